package com.obdarel.eazytype.malya.free.utils;

/** App-wide state: the sticker helpers write their trace here. */
public final class AppContext {
    public static final StringBuffer logBuffer = new StringBuffer();
}

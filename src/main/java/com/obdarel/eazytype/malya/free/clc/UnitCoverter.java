package com.obdarel.eazytype.malya.free.clc;

/**
 * The converter the area and length keypads consult; the factors live in the keypad listeners.
 */
public class UnitCoverter {

    public static int state;

    public UnitCoverter() {
    }
}

package com.android.inputmethod.latin;

import input.TextSink;

/** Holds the keyboard's connection to the current editor. */
public final class InputLogic {
    public final TextSink connection = new TextSink();
}

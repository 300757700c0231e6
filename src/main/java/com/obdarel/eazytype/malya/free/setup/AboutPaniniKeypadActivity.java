/*
 * Shows a static info page about the Panini keypad on top of the themed base screen.
 */
package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;

import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/**
 * Info screen about the Panini keypad.
 */
public class AboutPaniniKeypadActivity extends ThemedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // The base class's onCreate runs before the layout is set.
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_panini_keypad);
    }
}

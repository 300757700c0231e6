package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;

import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/**
 * Info screen on how to switch to the Panini keypad.
 */
public class SwitchToPaniniKeypadActivity extends ThemedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_switch_to_panini_keypad);
    }
}

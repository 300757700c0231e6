package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;

import app.setup.listeners.HowToWriteClickListener;
import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/**
 * Help screen: how to write with the keyboard. Its toolbar logo opens this screen again.
 */
public class HowToWriteActivity extends ThemedActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_how_to_write);
        findViewById(R.id.custom_background_image).setOnClickListener(new HowToWriteClickListener(this));
    }
}

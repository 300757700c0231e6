package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;

import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/** Tells how to have the ads removed by hand. */
public class AdsRemoveFormActivity extends ThemedActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_remove_form);
    }
}

/*
 * Shows the about page and makes its policy link clickable through a custom movement method.
 */
package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;
import android.widget.TextView;

import app.setup.listeners.PolicyLinkMovementMethod;
import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/**
 * About the keyboard, with a link to the privacy policy.
 */
public class AboutUsActivity extends ThemedActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so the policy_link lookup finds its view. The consent
        // screen uses the same movement method class with 1 instead of 0.
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.policy_link)).setMovementMethod(new PolicyLinkMovementMethod(this, 0));
    }
}

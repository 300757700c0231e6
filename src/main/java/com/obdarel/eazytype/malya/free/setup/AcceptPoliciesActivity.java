/*
 * Shows the policy text from the help_popup layout, makes its policy link clickable, and turns the
 * layout's close button into the agree action.
 */
package com.obdarel.eazytype.malya.free.setup;

import android.os.Bundle;
import android.widget.TextView;

import app.setup.listeners.AcceptPoliciesClickListener;
import app.setup.listeners.PolicyLinkMovementMethod;
import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

/**
 * The consent screen: the policy text with its link and an agree button.
 */
public class AcceptPoliciesActivity extends ThemedActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the help_popup layout, so help_details_close_button and policy_link must both
        // exist in it.
        setContentView(R.layout.help_popup);
        // The close button gets the agree handler, so closing this screen goes through
        // AcceptPoliciesClickListener.
        findViewById(R.id.help_details_close_button).setOnClickListener(new AcceptPoliciesClickListener(this));
        ((TextView) findViewById(R.id.policy_link)).setMovementMethod(new PolicyLinkMovementMethod(this, 1));
    }
}

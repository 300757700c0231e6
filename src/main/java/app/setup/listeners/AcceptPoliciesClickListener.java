/*
 * Records the user's consent when tapped and, once the check confirms it, sends the user on to the
 * system keyboard settings. The shared preferences handle c_2.a is static and is created here from
 * this activity if no earlier caller set it.
 */
package app.setup.listeners;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.setup.AcceptPoliciesActivity;

import prefs.PrefsFactory;

/**
 * Stores policy consent. When c_2.isPrivacyAgreed passes, it closes this screen and opens the
 * system input method settings.
 */
public final class AcceptPoliciesClickListener implements View.OnClickListener {
    public final AcceptPoliciesActivity activity;

    public AcceptPoliciesClickListener(AcceptPoliciesActivity acceptPoliciesActivity) {
        this.activity = acceptPoliciesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (c_2.a == null) {
            c_2.a = PrefsFactory.getDefaultPreferences(this.activity);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read of the same preferences straight after sees true.
        c_2.a.edit().putBoolean("privacy_agreed", true).apply();
        if (c_2.isPrivacyAgreed(this.activity)) {
            // The consent screen is finished before the settings screen is started, so Back from
            // settings does not return to it.
            this.activity.finish();
            Intent intent = new Intent();
            intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            this.activity.startActivity(intent);
        }
    }
}

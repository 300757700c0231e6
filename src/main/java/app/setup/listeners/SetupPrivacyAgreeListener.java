/*
 * Agree handler on the setup screen. It works through the activity's helpPopup and the static
 * handler SetupBaseActivity.keyboardSetupHelper, and shares the static c_2.a preferences and the
 * privacy_agreed key with the other consent listener.
 */
package app.setup.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

import prefs.PrefsFactory;

/**
 * Stores consent. When c_2.isPrivacyAgreed passes, it closes the help popup, opens input method
 * settings, and schedules message 0.
 */
public final class SetupPrivacyAgreeListener implements View.OnClickListener {
    public final SetupBaseActivity activity;

    public SetupPrivacyAgreeListener(SetupBaseActivity setupBaseActivity) {
        this.activity = setupBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (c_2.a == null) {
            c_2.a = PrefsFactory.getDefaultPreferences(this.activity);
        }
        // apply() makes true visible to reads of these preferences at once, before the disk write
        // completes.
        c_2.a.edit().putBoolean("privacy_agreed", true).apply();
        SetupBaseActivity setupBaseActivity = this.activity;
        if (c_2.isPrivacyAgreed(setupBaseActivity)) {
            setupBaseActivity.helpPopup.dismiss();
            Intent intent = new Intent();
            intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            setupBaseActivity.startActivity(intent);
            Handler handler = SetupBaseActivity.keyboardSetupHelper;
            // Message 0 is sent 200 ms after the settings screen is requested; obtainMessage ties
            // it to this same handler.
            handler.sendMessageDelayed(handler.obtainMessage(0), 200);
        }
    }
}

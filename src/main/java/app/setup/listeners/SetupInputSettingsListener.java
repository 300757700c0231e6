package app.setup.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

/**
 * Enable-keyboard button. When c_2.isPrivacyAgreed passes, it opens input method settings and
 * schedules message 0; otherwise it shows the help popup.
 */
public final class SetupInputSettingsListener implements View.OnClickListener {
    public final SetupBaseActivity activity;

    public SetupInputSettingsListener(SetupBaseActivity setupBaseActivity) {
        this.activity = setupBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetupBaseActivity setupBaseActivity = this.activity;
        if (c_2.isPrivacyAgreed(setupBaseActivity)) {
            Intent intent = new Intent();
            intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            setupBaseActivity.startActivity(intent);
            Handler handler = SetupBaseActivity.keyboardSetupHelper;
            // Posts the same delayed message 0 after 200 ms as SetupPrivacyAgreeListener.
            handler.sendMessageDelayed(handler.obtainMessage(0), 200);
            return;
        }
        // The popup is centred in enableButton's window with no offset.
        setupBaseActivity.helpPopup.showAtLocation(setupBaseActivity.enableButton, Gravity.CENTER, 0, 0);
    }
}

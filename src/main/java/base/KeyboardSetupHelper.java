package base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

import ime.InputMethodHelper;

/**
 * Message 0 polls every 200 ms until the keyboard is enabled, then marks the enable step done and
 * brings the setup screen back. Polling stops when the setup screen is finishing.
 */
public final class KeyboardSetupHelper extends Handler {
    public final SetupBaseActivity activity;
    public final InputMethodManager inputMethodManager;

    public KeyboardSetupHelper(SetupBaseActivity setupBaseActivity, InputMethodManager inputMethodManager) {
        super(Looper.getMainLooper());
        this.activity = setupBaseActivity;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 0 || this.activity.isFinishing()) {
            return;
        }
        if (!InputMethodHelper.isKeyboardEnabled(this.activity, this.inputMethodManager)) {
            sendMessageDelayed(obtainMessage(0), 200);
            return;
        }
        this.activity.applyButtonStyle(this.activity.enableButton);
        Intent intent = new Intent(this.activity, SetupBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(intent);
    }
}

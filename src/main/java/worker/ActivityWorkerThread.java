package worker;

import android.content.Intent;

import com.obdarel.eazytype.malya.free.setup.MainSettingsActivity;
import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

import ime.InputMethodHelper;

/**
 * Mode 2 waits (polling every 200 ms, for about a minute) until the keyboard is selected, then on
 * the UI thread marks the switch step done, opens the main settings and closes the setup screen.
 */
public final class ActivityWorkerThread extends Thread {
    public final int mode;
    public final SetupBaseActivity activity;

    public ActivityWorkerThread(int mode, SetupBaseActivity setupBaseActivity) {
        this.mode = mode;
        this.activity = setupBaseActivity;
    }

    @Override
    public final void run() {
        if (this.mode != 2) {
            return;
        }
        for (int i = 0; i < 300; i++) {
            if (InputMethodHelper.isKeyboardSelected(this.activity, this.activity.inputMethodManager)) {
                this.activity.runOnUiThread(this::openMainSettings);
                return;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void openMainSettings() {
        this.activity.applyButtonStyle(this.activity.switchButton);
        Intent intent = new Intent(this.activity, MainSettingsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}

/*
 * Opens the system keyboard picker after starting the activity's popupHelper thread.
 */
package app.setup.listeners;

import android.view.View;

import com.obdarel.eazytype.malya.free.setup.SetupBaseActivity;

import worker.ActivityWorkerThread;

public final class SetupKeyboardPickerListener implements View.OnClickListener {
    public final SetupBaseActivity activity;

    public SetupKeyboardPickerListener(SetupBaseActivity setupBaseActivity) {
        this.activity = setupBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetupBaseActivity setupBaseActivity = this.activity;
        // A Thread can be started only once, so a new one is made when none exists or the previous
        // one has ended.
        if (setupBaseActivity.popupHelper == null || !setupBaseActivity.popupHelper.isAlive()) {
            setupBaseActivity.popupHelper = new ActivityWorkerThread(2, setupBaseActivity);
        }
        // If the existing thread is still running, start throws IllegalThreadStateException, which
        // is caught and printed so the picker still opens.
        try {
            setupBaseActivity.popupHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupBaseActivity.inputMethodManager.showInputMethodPicker();
    }
}

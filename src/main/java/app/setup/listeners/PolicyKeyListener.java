/*
 * Key handler for the progress dialog of PolicyContentActivity. It reads that activity's
 * progressDialog field, so the field must be set before any key reaches the dialog.
 */
package app.setup.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obdarel.eazytype.malya.free.setup.PolicyContentActivity;

public final class PolicyKeyListener implements DialogInterface.OnKeyListener {
    public final PolicyContentActivity activity;

    public PolicyKeyListener(PolicyContentActivity policyContentActivity) {
        this.activity = policyContentActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Back closes the dialog and the policy screen; every other key is consumed.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // The dialog is closed first, so no dialog window stays attached when the activity
        // finishes.
        this.activity.progressDialog.dismiss();
        this.activity.finish();
        return true;
    }
}

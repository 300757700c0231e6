/*
 * Click handler for the main settings screen: any click calls HelpLauncher.launch with the stored
 * activity. The view argument is not read.
 */
package app.setup.listeners;

import android.view.View;

import app.sticker.HelpLauncher;

import com.obdarel.eazytype.malya.free.setup.MainSettingsActivity;

public final class MainSettingsClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime, so a registered listener keeps this activity reachable.
     */
    public final MainSettingsActivity activity;

    public MainSettingsClickListener(MainSettingsActivity mainSettingsActivity) {
        this.activity = mainSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HelpLauncher.launch(this.activity);
    }
}

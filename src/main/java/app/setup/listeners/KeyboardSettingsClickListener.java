/*
 * Click handler for the keyboard settings screen: every click, on whichever view, calls
 * HelpLauncher.launch with the stored activity as context.
 */
package app.setup.listeners;

import android.view.View;

import app.sticker.HelpLauncher;

import com.obdarel.eazytype.malya.free.setup.KeyboardSettingsActivity;

public final class KeyboardSettingsClickListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime, so a registered listener keeps this activity reachable.
     */
    public final KeyboardSettingsActivity activity;

    public KeyboardSettingsClickListener(KeyboardSettingsActivity keyboardSettingsActivity) {
        this.activity = keyboardSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HelpLauncher.launch(this.activity);
    }
}

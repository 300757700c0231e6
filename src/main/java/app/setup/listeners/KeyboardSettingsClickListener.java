package app.setup.listeners;

import android.view.View;

import app.sticker.HelpLauncher;

import com.obdarel.eazytype.malya.free.setup.KeyboardSettingsActivity;

public final class KeyboardSettingsClickListener implements View.OnClickListener {
    public final KeyboardSettingsActivity activity;

    public KeyboardSettingsClickListener(KeyboardSettingsActivity keyboardSettingsActivity) {
        this.activity = keyboardSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null singleton throws here before the static launch receives this activity.
        HelpLauncher.getInstance().getClass();
        HelpLauncher.launch(this.activity);
    }
}

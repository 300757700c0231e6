/*
 * Click handler for the how-to-write screen that passes its activity to HelpLauncher.launch. The
 * clicked view is ignored, so every view it is attached to behaves the same.
 */
package app.setup.listeners;

import android.view.View;

import app.sticker.HelpLauncher;

import com.obdarel.eazytype.malya.free.setup.HowToWriteActivity;

public final class HowToWriteClickListener implements View.OnClickListener {
    public final HowToWriteActivity activity;

    public HowToWriteClickListener(HowToWriteActivity howToWriteActivity) {
        this.activity = howToWriteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HelpLauncher.launch(this.activity);
    }
}

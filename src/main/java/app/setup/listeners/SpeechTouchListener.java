package app.setup.listeners;

import android.view.MotionEvent;
import android.view.View;

/** Lets touches on the speech panel's areas pass through to the views' own handling. */
public class SpeechTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

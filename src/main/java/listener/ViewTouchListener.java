/*
 * Forwards every touch unchanged to the wrapped listener and returns that listener's answer, so
 * the delegate alone decides whether the event is consumed.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

/** Hands each touch on to another touch listener. */
public class ViewTouchListener implements View.OnTouchListener {
    public final View.OnTouchListener delegate;

    public ViewTouchListener(View.OnTouchListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return delegate.onTouch(v, event);
    }
}

/*
 * Used as a click handler that finishes the given activity, returning to whatever screen is below
 * it.
 */
package base;

import android.app.Activity;
import android.view.View;

/** Closes its screen when clicked. */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public NavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}

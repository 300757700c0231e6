/*
 * Click handler whose onClick is empty, so clicks on its view have no effect.
 */
package app.setup.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}

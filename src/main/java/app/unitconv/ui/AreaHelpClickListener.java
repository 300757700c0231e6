/*
 * Any click, whatever view raised it, passes one fixed resource id to UnitHelper.showResource.
 */
package app.unitconv.ui;

import android.view.View;

public final class AreaHelpClickListener implements View.OnClickListener {
    public AreaHelpClickListener() {
    }

    @Override
    public void onClick(View view) {
        UnitHelper.showResource(2131623988);
    }
}

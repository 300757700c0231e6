/*
 * Maps the tapped view's id to one of four fixed resource ids and passes it to
 * UnitHelper.showResource. A view with any other id does nothing, and only the first matching
 * branch runs.
 */
package app.unitconv.ui;

import android.view.View;

public final class AreaConverterMenuClickListener implements View.OnClickListener {

    public AreaConverterMenuClickListener() {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == 2131427492) {
            UnitHelper.showResource(2131623993);
        } else if (id == 2131427799) {
            UnitHelper.showResource(2131623995);
        } else if (id == 2131428238) {
            UnitHelper.showResource(2131623997);
        } else if (id == 2131428162) {
            UnitHelper.showResource(2131623996);
        }
    }
}

/*
 * On each touch, refills one spinner of the shared UnitArea with a fixed array resource through
 * UnitHelper.fillSpinner: type 0 fills toSpinner and any other type fills fromSpinner. Returning
 * false leaves the event unconsumed, so the spinner still receives it.
 */
package app.unitconv.ui;

import android.view.MotionEvent;
import android.view.View;

import com.obdarel.eazytype.malya.free.clc.UnitArea;

public final class AreaTouchListener implements View.OnTouchListener {
    public final int type;
    public final UnitArea area;

    public AreaTouchListener(UnitArea area, int type) {
        this.type = type;
        this.area = area;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                UnitHelper.fillSpinner(2130903040, area.toSpinner);
                break;
            default:
                UnitHelper.fillSpinner(2130903040, area.fromSpinner);
                break;
        }
        return false;
    }
}

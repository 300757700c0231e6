package app.unitconv.ui;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.malya.free.clc.UnitArea;

/**
 * Attached to the input and output fields so the keypad knows where to type.
 */
public final class AreaFocusClickListener implements View.OnClickListener {
    public final UnitArea area;

    public AreaFocusClickListener(UnitArea area) {
        this.area = area;
    }

    // The tapped field becomes the one the keypad writes to
    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if this listener is set on a view that is not an
        // EditText.
        area.currentInput = (EditText) v;
    }
}

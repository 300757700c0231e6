package app.unitconv.ui;

import android.view.View;
import android.widget.EditText;

import com.obdarel.eazytype.malya.free.clc.UnitLength;

/**
 * Attached to the input and output fields so the keypad knows which one receives keys.
 */
public final class LengthFocusClickListener implements View.OnClickListener {
    public final UnitLength length;

    public LengthFocusClickListener(UnitLength length) {
        this.length = length;
    }

    // The tapped field becomes the one the keypad writes to
    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if this listener is set on a view that is not an
        // EditText.
        length.currentInput = (EditText) v;
    }
}

/*
 * Sets up the length converter screen by passing the length layout, the length unit list and
 * length-specific listeners to the shared converter setup.
 */
package com.obdarel.eazytype.malya.free.clc;

import android.os.Bundle;

import app.unitconv.ui.LengthFocusClickListener;
import app.unitconv.ui.LengthInfoClickListener;
import app.unitconv.ui.LengthKeypadClickListener;
import app.unitconv.ui.LengthTouchListener;

import com.obdarel.eazytype.malya.free.R;

/**
 * The length converter screen; the keypad listener does the editing and the conversion.
 */
public class UnitLength extends UnitScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same argument order as the area screen: the touch listener built with 1 goes on the from
        // spinner, the one built with 0 on the to spinner.
        setUpConverter(R.layout.unit_length, R.array.length_units, new LengthKeypadClickListener(this),
                new LengthFocusClickListener(this), new LengthTouchListener(this, 1),
                new LengthTouchListener(this, 0), new LengthInfoClickListener());
    }
}

/*
 * Sets up the area converter screen through the shared converter setup, then wires a help button
 * and four menu views. The field, spinner and keypad wiring is inherited, so this screen only
 * supplies the area layout, the area unit list and area-specific listeners.
 */
package com.obdarel.eazytype.malya.free.clc;

import android.os.Bundle;

import app.unitconv.ui.AreaConverterMenuClickListener;
import app.unitconv.ui.AreaFocusClickListener;
import app.unitconv.ui.AreaHelpClickListener;
import app.unitconv.ui.AreaInfoClickListener;
import app.unitconv.ui.AreaKeypadClickListener;
import app.unitconv.ui.AreaTouchListener;

import com.obdarel.eazytype.malya.free.R;

/**
 * The area converter screen; the keypad listener does the editing and the conversion.
 */
public class UnitArea extends UnitScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By setUpConverter's parameter order, the touch listener built with 1 goes on the from
        // spinner and the one built with 0 goes on the to spinner.
        setUpConverter(R.layout.unit_area, R.array.area_units, new AreaKeypadClickListener(this),
                new AreaFocusClickListener(this), new AreaTouchListener(this, 1),
                new AreaTouchListener(this, 0), new AreaInfoClickListener());
        findViewById(R.id.help_button).setOnClickListener(new AreaHelpClickListener());
        // One listener instance serves all four menu views.
        AreaConverterMenuClickListener menu = new AreaConverterMenuClickListener();
        findViewById(R.id.area_menu_1).setOnClickListener(menu);
        findViewById(R.id.area_menu_2).setOnClickListener(menu);
        findViewById(R.id.area_menu_3).setOnClickListener(menu);
        findViewById(R.id.area_menu_4).setOnClickListener(menu);
    }
}

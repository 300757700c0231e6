package com.obdarel.eazytype.malya.free.clc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import app.unitconv.ui.AreaConverterMenuClickListener;
import app.unitconv.ui.AreaFocusClickListener;
import app.unitconv.ui.AreaHelpClickListener;
import app.unitconv.ui.AreaInfoClickListener;
import app.unitconv.ui.AreaKeypadClickListener;
import app.unitconv.ui.AreaTouchListener;
import app.unitconv.ui.UnitHelper;

import com.obdarel.eazytype.malya.free.R;

/**
 * The area converter screen; the keypad listener does the editing and the conversion.
 */
public class UnitArea extends Activity {

    public EditText currentInput, inputText, outputText;

    public Spinner fromSpinner, toSpinner;

    public int decimalCount;

    public UnitCoverter converter = new UnitCoverter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_area);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        fromSpinner = findViewById(R.id.from_spinner);
        toSpinner = findViewById(R.id.to_spinner);
        currentInput = inputText;
        UnitHelper.fillSpinner(R.array.area_units, fromSpinner);
        UnitHelper.fillSpinner(R.array.area_units, toSpinner);
        int[] keypadIds = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.point,
                R.id.clear, R.id.backspace, R.id.convert};
        AreaKeypadClickListener keypad = new AreaKeypadClickListener(this);
        for (int id : keypadIds) {
            findViewById(id).setOnClickListener(keypad);
        }
        AreaFocusClickListener focus = new AreaFocusClickListener(this);
        inputText.setOnClickListener(focus);
        outputText.setOnClickListener(focus);
        fromSpinner.setOnTouchListener(new AreaTouchListener(this, 1));
        toSpinner.setOnTouchListener(new AreaTouchListener(this, 0));
        findViewById(R.id.info_button).setOnClickListener(new AreaInfoClickListener());
        findViewById(R.id.help_button).setOnClickListener(new AreaHelpClickListener());
        AreaConverterMenuClickListener menu = new AreaConverterMenuClickListener();
        findViewById(R.id.area_menu_1).setOnClickListener(menu);
        findViewById(R.id.area_menu_2).setOnClickListener(menu);
        findViewById(R.id.area_menu_3).setOnClickListener(menu);
        findViewById(R.id.area_menu_4).setOnClickListener(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnitHelper.activity = this;
    }
}

package com.obdarel.eazytype.malya.free.clc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import app.unitconv.ui.LengthFocusClickListener;
import app.unitconv.ui.LengthInfoClickListener;
import app.unitconv.ui.LengthKeypadClickListener;
import app.unitconv.ui.LengthTouchListener;
import app.unitconv.ui.UnitHelper;

import com.obdarel.eazytype.malya.free.R;

/**
 * The length converter screen; the keypad listener does the editing and the conversion.
 */
public class UnitLength extends Activity {

    public EditText currentInput, inputText, outputText;

    public Spinner fromSpinner, toSpinner;

    public int decimalCount;

    public UnitCoverter converter = new UnitCoverter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_length);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        fromSpinner = findViewById(R.id.from_spinner);
        toSpinner = findViewById(R.id.to_spinner);
        currentInput = inputText;
        UnitHelper.fillSpinner(R.array.length_units, fromSpinner);
        UnitHelper.fillSpinner(R.array.length_units, toSpinner);
        int[] keypadIds = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.point,
                R.id.clear, R.id.backspace, R.id.convert};
        LengthKeypadClickListener keypad = new LengthKeypadClickListener(this);
        for (int id : keypadIds) {
            findViewById(id).setOnClickListener(keypad);
        }
        LengthFocusClickListener focus = new LengthFocusClickListener(this);
        inputText.setOnClickListener(focus);
        outputText.setOnClickListener(focus);
        fromSpinner.setOnTouchListener(new LengthTouchListener(this, 1));
        toSpinner.setOnTouchListener(new LengthTouchListener(this, 0));
        findViewById(R.id.info_button).setOnClickListener(new LengthInfoClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        UnitHelper.activity = this;
    }
}

/*
 * Holds the state of a two-field unit converter and wires its views to listeners that subclasses
 * pass in. Subclasses call setUpConverter from onCreate with their layout and unit array. Every
 * layout must contain all the view ids looked up there. onResume registers the screen with
 * UnitHelper, so UnitHelper's dialogs open on whichever converter is in front.
 */
package com.obdarel.eazytype.malya.free.clc;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.unitconv.ui.UnitHelper;

import com.obdarel.eazytype.malya.free.R;

/**
 * What the area and length converter screens share: the fields their listeners edit, and the
 * wiring of the two fields, the two unit lists, the keypad and the info button.
 */
public abstract class UnitScreen extends Activity {

    /**
     * currentInput starts as inputText after setup.
     */
    public EditText currentInput, inputText, outputText;

    public Spinner fromSpinner, toSpinner;

    /**
     * Not set here, so it starts at 0.
     */
    public int decimalCount;

    protected final void setUpConverter(int layoutId, int unitsId, View.OnClickListener keypad,
            View.OnClickListener focus, View.OnTouchListener fromTouch, View.OnTouchListener toTouch,
            View.OnClickListener info) {
        // The layout must be set before the lookups below, or findViewById returns null.
        setContentView(layoutId);
        inputText = findViewById(R.id.input_text);
        outputText = findViewById(R.id.output_text);
        fromSpinner = findViewById(R.id.from_spinner);
        toSpinner = findViewById(R.id.to_spinner);
        currentInput = inputText;
        // Both spinners get the same unit list. fillSpinner keeps a previous selection only when
        // it is still a valid position.
        UnitHelper.fillSpinner(unitsId, fromSpinner);
        UnitHelper.fillSpinner(unitsId, toSpinner);
        // Fourteen ids: ten digits, the point, clear, backspace and convert. One keypad listener
        // handles them all, so the layout must contain every id or setOnClickListener throws
        // NullPointerException.
        int[] keypadIds = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4,
                R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.point,
                R.id.clear, R.id.backspace, R.id.convert};
        for (int id : keypadIds) {
            findViewById(id).setOnClickListener(keypad);
        }
        inputText.setOnClickListener(focus);
        outputText.setOnClickListener(focus);
        fromSpinner.setOnTouchListener(fromTouch);
        toSpinner.setOnTouchListener(toTouch);
        findViewById(R.id.info_button).setOnClickListener(info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, not in onCreate, so returning to an earlier converter makes it the
        // target again.
        UnitHelper.activity = this;
    }
}

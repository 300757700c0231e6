/*
 * Handles every keypad button of the length screen by view id, editing whichever field
 * UnitLength.currentInput points to. Digits and the point are appended through
 * InputHelper.appendText, clear empties both fields, and backspace drops the last character.
 * Convert parses inputText, scales it through a common unit chosen by the two spinner positions,
 * and writes the result to outputText. The shared decimalCount field records whether a point has
 * been typed, so the point, clear and backspace branches must keep it matching the text.
 */
package app.unitconv.ui;

import android.view.View;

import com.obdarel.eazytype.malya.free.clc.UnitLength;

import textinput.InputHelper;

public final class LengthKeypadClickListener implements View.OnClickListener {
    public final UnitLength length;

    public LengthKeypadClickListener(UnitLength length) {
        this.length = length;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131427912) {
            // currentInput must be non-null before any digit, point or backspace button is
            // pressed; LengthFocusClickListener sets it when a field is tapped.
            InputHelper.appendText(length.currentInput,new StringBuilder(),"0",length.currentInput);
        } else if (v.getId() == 2131427913) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"1",length.currentInput);
        } else if (v.getId() == 2131427914) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"2",length.currentInput);
        } else if (v.getId() == 2131427915) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"3",length.currentInput);
        } else if (v.getId() == 2131427916) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"4",length.currentInput);
        } else if (v.getId() == 2131427917) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"5",length.currentInput);
        } else if (v.getId() == 2131427918) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"6",length.currentInput);
        } else if (v.getId() == 2131427919) {
            InputHelper.appendText(length.currentInput,new StringBuilder(),"7",length.currentInput);
        } else if (v.getId() == 2131427920){
            InputHelper.appendText(length.currentInput,new StringBuilder(),"8",length.currentInput);
        } else if (v.getId() == 2131427921){
            InputHelper.appendText(length.currentInput,new StringBuilder(),"9",length.currentInput);
        } else if (v.getId() == 2131427624) {
            // Only one decimal point is allowed
            if(length.decimalCount==0)
            {
                InputHelper.appendText(length.currentInput,new StringBuilder(),".",length.currentInput);
                // The counter is shared by inputText and outputText, so a point typed in either
                // field blocks a point in the other until clear or a backspace over the point
                // resets it.
                length.decimalCount++;
            }
        } else if (v.getId() == 2131427555) {
            length.inputText.setText("");
            length.outputText.setText("");
            // Resetting here lets a point be typed again once both fields are empty.
            length.decimalCount=0;
        } else if (v.getId() == 2131427505){
            if(length.currentInput.length()!=0)
            {
                String str =length.currentInput.getText().toString();
                if(str.endsWith("."))
                {
                    // Only a trailing point frees the counter: backspacing "2.5" to "2." leaves it
                    // at 1, so no second point can be added.
                    length.decimalCount=0;
                }
                str = str.substring(0, str.length() - 1);
                length.currentInput.setText(str);
            }
        } else if (v.getId() == 2131427667){
            // getSelectedItemPosition gives a zero-based list index that selects the case in both
            // switches below.
            int from_index = length.fromSpinner.getSelectedItemPosition();
            int to_index = length.toSpinner.getSelectedItemPosition();

            // This always reads inputText, even when outputText is focused. Empty or non-numeric
            // text converts nothing.
            double value;
            try {
                value = Double.parseDouble(length.inputText.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            double result=0;
            if(from_index!=to_index)
            {
                // Convert to the common unit first, then to the target unit
                switch(from_index){
                    // Index 3 is the common unit and is left as is; every other case scales into
                    // it by its own factor. Example: 2 at index 4 becomes 2 * 1000 = 2000.
                    case 0:
                        result = (value/1000000000);
                        break;
                    case 1:
                        result = (value/1000);
                        break;
                    case 2:
                        result = (value/100);
                        break;
                    case 3:
                        result = value;
                        break;
                    case 4:
                        result = (value*1000);
                        break;
                    case 5:
                        result = (value/39.3701);
                        break;
                    case 6:
                        result = (value/3.28084);
                        break;
                    case 7:
                        result = (value/1.09361);
                        break;
                    case 8:
                        result = (value/0.000621371);
                        break;
                }
                // Each case applies the inverse of its from-factor. Continuing the example, to
                // index 2 gives 2000 * 100 = 200000. There is no case 3, so the default keeps the
                // common-unit value, and a from-index outside 0 to 8 leaves result at 0.
                switch(to_index){
                    case 0:
                        result = (result*1000000000);
                        break;
                    case 1:
                        result = (result*1000);
                        break;
                    case 2:
                        result = (result*100);
                        break;
                    case 4:
                        result = (result/1000);
                        break;
                    case 5:
                        result = (result*39.3701);
                        break;
                    case 6:
                        result = (result*3.28084);
                        break;
                    case 7:
                        result = (result*1.09361);
                        break;
                    case 8:
                        result = (result*0.000621371);
                        break;
                    default:
                        break;
                }
            }
            else
            {
                result=value;
            }
            // Double.toString renders results of 10^7 or more in E notation; for example, 1 from
            // index 4 to index 0 is 1000 * 1000000000 and shows as 1.0E12.
            length.outputText.setText(""+result);
        }
    }
}

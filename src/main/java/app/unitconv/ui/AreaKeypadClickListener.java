/*
 * Handles every keypad button of the area screen by view id, editing whichever field
 * UnitArea.currentInput points to. Digits and the point are appended through
 * InputHelper.appendText, clear empties both fields, and backspace drops the last character.
 * Convert parses inputText, scales it through a common unit chosen by the two spinner positions,
 * and writes the result to outputText. The shared decimalCount field tracks whether a point has
 * been typed, so the point, clear and backspace branches must keep it in step with the text.
 */
package app.unitconv.ui;

import android.view.View;

import com.obdarel.eazytype.malya.free.clc.UnitArea;

import textinput.InputHelper;

public final class AreaKeypadClickListener implements View.OnClickListener {
    public final UnitArea area;

    public AreaKeypadClickListener(UnitArea area) {
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131427912) {
            // currentInput must be non-null before a digit, point or backspace is pressed;
            // AreaFocusClickListener sets it when a field is tapped.
            InputHelper.appendText(area.currentInput, new StringBuilder(), "0", area.currentInput);
        } else if (v.getId() == 2131427913) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "1", area.currentInput);
        } else if (v.getId() == 2131427914) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "2", area.currentInput);
        } else if (v.getId() == 2131427915) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "3", area.currentInput);
        } else if (v.getId() == 2131427916) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "4", area.currentInput);
        } else if (v.getId() == 2131427917) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "5", area.currentInput);
        } else if (v.getId() == 2131427918) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "6", area.currentInput);
        } else if (v.getId() == 2131427919) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "7", area.currentInput);
        } else if (v.getId() == 2131427920) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "8", area.currentInput);
        } else if (v.getId() == 2131427921) {
            InputHelper.appendText(area.currentInput, new StringBuilder(), "9", area.currentInput);
        } else if (v.getId() == 2131427624) {
            // Only one decimal point is allowed
            if (area.decimalCount == 0) {
                InputHelper.appendText(area.currentInput, new StringBuilder(), ".", area.currentInput);
                // One counter serves both fields, so a point typed in either field blocks a point
                // in the other until clear or backspace resets it.
                area.decimalCount++;
            }
        } else if (v.getId() == 2131427555) {
            area.inputText.setText("");
            area.outputText.setText("");
            area.decimalCount = 0;
        } else if (v.getId() == 2131427505) {
            if (area.currentInput.length() != 0) {
                String str = area.currentInput.getText().toString();
                if (str.endsWith(".")) {
                    // Only a trailing point frees the counter: "2.5" backspaced to "2." keeps it
                    // at 1.
                    area.decimalCount = 0;
                }
                str = str.substring(0, str.length() - 1);
                area.currentInput.setText(str);
            }
        } else if (v.getId() == 2131427667) {
            int from_index = area.fromSpinner.getSelectedItemPosition();
            int to_index = area.toSpinner.getSelectedItemPosition();
            // This always reads inputText, even when outputText is focused. Empty or non-numeric
            // text converts nothing.
            double value;
            try {
                value = Double.parseDouble(area.inputText.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            double result = 0;
            if (from_index != to_index) {
                // Convert to the common unit first, then to the target unit
                switch (from_index) {
                    // Index 2 is the common unit. Example: 2 at index 4 becomes 8093.72, and to
                    // index 5 that is divided by 10000, giving 0.809372.
                    case 0:
                        result = (value / 1000000);
                        break;
                    case 1:
                        result = (value / 10000);
                        break;
                    case 2:
                        result = value;
                        break;
                    case 3:
                        result = (value * 1000000);
                        break;
                    case 4:
                        result = (value * 4046.86);
                        break;
                    case 5:
                        result = (value * 10000);
                        break;
                }
                // There is no case 2 here, so the default leaves the value in the common unit; a
                // from-index outside 0 to 5 leaves result at 0.
                switch (to_index) {
                    case 0:
                        result = (result * 1000000);
                        break;
                    case 1:
                        result = (result * 10000);
                        break;
                    case 3:
                        result = (result / 1000000);
                        break;
                    case 4:
                        result = (result / 4046.86);
                        break;
                    case 5:
                        result = (result / 10000);
                        break;
                    default:
                        break;
                }
            } else {
                result = value;
            }
            // Concatenation uses Double.toString, so results of 10^7 or more show in E notation; 1
            // from index 3 to index 0 shows 1.0E12.
            area.outputText.setText("" + result);
        }
    }
}

/*
 * Drives the area and length converter screens through their on-screen keypad. Each conversion
 * clears the input, types a value, picks source and target units by spinner index, taps convert
 * and reads the output field. It also checks keypad editing rules, which field the keys write to,
 * and that touching a unit list refills it without losing the choice. The info, help and menu
 * buttons each open a dialog with their page text that the positive button closes.
 */
package com.obdarel.eazytype.malya.free.clc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import com.obdarel.eazytype.malya.free.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnitConvertersTest {

    /**
     * Indexed by digit value, so DIGITS[c - '0'] maps '0' to R.id.digit_0 and so on.
     */
    private static final int[] DIGITS = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3,
            R.id.digit_4, R.id.digit_5, R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9};

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the keys: digits, '.' point, '<' backspace, 'C' clear, '=' convert. */
    private static void tap(Activity activity, String keys) {
        for (char c : keys.toCharArray()) {
            // Any character other than the five special keys is treated as a digit. A letter would
            // index outside DIGITS and throw.
            int id = c == '.' ? R.id.point : c == '<' ? R.id.backspace : c == 'C' ? R.id.clear
                    : c == '=' ? R.id.convert : DIGITS[c - '0'];
            activity.findViewById(id).performClick();
        }
    }

    /**
     * Clearing first makes each call start from an empty field. Units are chosen before tapping
     * convert, so the conversion uses the new pair.
     */
    private static String convert(Activity activity, Spinner from, Spinner to, int fromIndex,
            int toIndex, String value) {
        tap(activity, "C" + value);
        from.setSelection(fromIndex);
        to.setSelection(toIndex);
        tap(activity, "=");
        return ((TextView) activity.findViewById(R.id.output_text)).getText().toString();
    }

    @Test
    public void areaConvertsBetweenUnits() {
        UnitArea area = start(UnitArea.class);
        Spinner from = area.fromSpinner, to = area.toSpinner;
        // Index 4 to 5 turns 2 into 0.809372. The same unit on both sides returns the input. A
        // large result prints in exponent form (1.0E12).
        assertEquals("0.809372", convert(area, from, to, 4, 5, "2"));
        assertEquals("2.5", convert(area, from, to, 3, 3, "2.5"));
        assertEquals("1.0E12", convert(area, from, to, 3, 0, "1"));
        // A lone point cannot be converted and leaves the output empty instead of failing.
        assertEquals("", convert(area, from, to, 4, 5, "."));
    }

    @Test
    public void lengthConvertsBetweenUnits() {
        UnitLength length = start(UnitLength.class);
        Spinner from = length.fromSpinner, to = length.toSpinner;
        // Compared as a number within 1e-5, so the exact text of this result does not matter.
        assertEquals(1.0, Double.parseDouble(convert(length, from, to, 5, 6, "12")), 1e-5);
        assertEquals("1000.0", convert(length, from, to, 4, 3, "1"));
        // Empty input gives empty output.
        assertEquals("", convert(length, from, to, 4, 3, ""));
    }

    @Test
    public void keypadEditsTheChosenField() {
        UnitArea area = start(UnitArea.class);
        // The second point is ignored, so "1..5" yields "1.5". A second tap on '.' never adds
        // another decimal point.
        tap(area, "1..5");
        assertEquals("1.5", area.inputText.getText().toString());
        // Two backspaces remove "5" and ".", then ".2" is typed back, giving "1.2".
        tap(area, "<<.2");
        assertEquals("1.2", area.inputText.getText().toString());
        // Backspace on an empty field leaves it empty.
        tap(area, "C<");
        assertEquals("", area.inputText.getText().toString());
        tap(area, ".");
        // Tapping the output field makes it the target of later keys. The point typed there is not
        // accepted, so "7." gives "7", while the input keeps its ".".
        area.outputText.performClick();
        tap(area, "7.");
        assertEquals(".", area.inputText.getText().toString());
        assertEquals("7", area.outputText.getText().toString());
        // Clear acts on the chosen field, here the output.
        tap(area, "C");
        assertEquals("", area.outputText.getText().toString());
    }

    /**
     * A touch down on the list must install a new adapter yet keep position 4 selected, so
     * refilling does not reset the chosen unit.
     */
    private static void touchKeepsUnit(Spinner spinner) {
        spinner.setSelection(4);
        SpinnerAdapter before = spinner.getAdapter();
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNotSame(before, spinner.getAdapter());
        assertEquals(4, spinner.getSelectedItemPosition());
    }

    @Test
    public void touchingAUnitListRefillsItAndKeepsTheUnit() {
        touchKeepsUnit(start(UnitArea.class).fromSpinner);
        touchKeepsUnit(start(UnitLength.class).toSpinner);
    }

    /**
     * Taps the button, reads the page text from the newest AlertDialog, then presses its positive
     * button. Idling the main looper lets the dismissal finish before checking that the dialog is
     * closed.
     */
    private static void showsPage(Activity activity, int buttonId, int textId) {
        activity.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(textId),
                ((TextView) dialog.findViewById(R.id.page_text)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void infoHelpAndMenuEntriesShowTheirPages() {
        UnitArea area = start(UnitArea.class);
        showsPage(area, R.id.info_button, R.string.converter_info_text);
        showsPage(area, R.id.help_button, R.string.converter_help_text);
        showsPage(area, R.id.area_menu_1, R.string.area_page_1_text);
        showsPage(area, R.id.area_menu_2, R.string.area_page_2_text);
        showsPage(area, R.id.area_menu_3, R.string.area_page_3_text);
        showsPage(area, R.id.area_menu_4, R.string.area_page_4_text);
        showsPage(start(UnitLength.class), R.id.info_button,
                R.string.converter_info_text);
    }
}

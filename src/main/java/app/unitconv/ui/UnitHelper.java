package app.unitconv.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.setup.listeners.DismissDialogListener;

/**
 * Shared by the converter screens; activity is the screen in front, set in its onResume.
 */
public final class UnitHelper {

    public static Activity activity;

    /** Fills the spinner from the array resource and keeps the unit chosen before. */
    public static void fillSpinner(int arrayId, Spinner spinner) {
        int selected = spinner.getSelectedItemPosition();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                spinner.getContext(), arrayId, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (selected >= 0 && selected < adapter.getCount()) {
            spinner.setSelection(selected);
        }
    }

    /** Shows the layout in a dialog on the current screen; its button closes it. */
    public static void showResource(int layoutId) {
        new AlertDialog.Builder(activity)
                .setView(layoutId)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener())
                .show();
    }
}

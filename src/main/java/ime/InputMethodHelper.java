/*
 * Checks by package name whether one of this app's input methods is enabled in the system list,
 * and whether one is the default input method.
 */
package ime;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Reads the keyboard's state from the system: enabled in the input method list, and selected as
 * the default input method.
 */
public final class InputMethodHelper {
    public static boolean isKeyboardEnabled(Context context, InputMethodManager inputMethodManager) {
        for (InputMethodInfo info : inputMethodManager.getEnabledInputMethodList()) {
            // Matches by package only, so any input method from this app's package counts as
            // enabled.
            if (info.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isKeyboardSelected(Context context, InputMethodManager inputMethodManager) {
        // The setting holds a flattened component name, package then class. It is null when no
        // default is set.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // unflattenFromString returns null for a value without a slash, so a null or malformed
        // setting yields false.
        ComponentName component = id == null ? null : ComponentName.unflattenFromString(id);
        return component != null && component.getPackageName().equals(context.getPackageName());
    }
}

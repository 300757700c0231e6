// Stand-in for AndroidX PreferenceManager: the app's default shared preferences.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsFactory {
    public static SharedPreferences getDefaultPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}

package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsFactory;

/**
 * The app's preference helper. Callers fill {@link #a} with the default preferences before use.
 */
public final class c_2 {
    public static SharedPreferences a;

    /** Whether the user has agreed to the privacy policy. */
    public static boolean isPrivacyAgreed(Context context) {
        if (a == null) {
            a = PrefsFactory.getDefaultPreferences(context);
        }
        return a.getBoolean("privacy_agreed", false);
    }

    /** Marks the app ad-free. */
    public static void n(Context context) {
        if (a == null) {
            a = PrefsFactory.getDefaultPreferences(context);
        }
        a.edit().putBoolean("ad_free", true).apply();
    }

    /** Whether the app is ad-free. */
    public static boolean k(Context context) {
        if (a == null) {
            a = PrefsFactory.getDefaultPreferences(context);
        }
        return a.getBoolean("ad_free", false);
    }
}

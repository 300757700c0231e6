package keyboard;

import android.content.Context;

import input.InputSession;

import java.util.Locale;

/**
 * The keyboard's engine settings. The instance stays null until one is created; callers skip the
 * setup then.
 */
public final class KeyboardEngine {
    public static KeyboardEngine instance;

    public Locale locale;
    public InputSession session;

    /** Takes the locale and input session that the keyboard works with from now on. */
    public void setup(Context context, Locale locale, InputSession session) {
        this.locale = locale;
        this.session = session;
    }
}

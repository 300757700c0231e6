/*
 * Holds fixed symbol sets for the keyboard's symbol panel and turns each one into a list of
 * SymbolKey items once, when the class loads. It also picks one of those lists from the element id
 * of the keyboard currently held by LatinIME.keyboardSwitcher. The String arrays are declared
 * above the static block, so their initializers run first and the block can read them. Both
 * selectors read the shared switcher state each time they are called and need no setup beyond
 * class loading. A separate helper reads a stored install time from shared preferences.
 */
package app.sticker;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.inputmethod.latin.LatinIME;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import keyboard.KeyboardSession;

import model.SymbolKey;

/**
 * Shared symbol/emoji data, the key lists built from it and the layout-key selector.
 */
public abstract class SymbolData {

    /**
     * Array order is key order in emailKeys, and keysForCurrentLayout offers that list for element
     * id 11. The array holds 36 entries: 5 on the first line, 15 on the second, 11 on the third
     * and 5 on the last.
     */
    public static final String[] emailSymbols = {"@", ".com", ".in", ".co", ".net",
            ".org", ".info", "_", ".", "-", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "+", "=", "#", "<", ">", "$", "%", "^", "*", "(", ")",
            "[", "]", "{", "}", ";"};

    /**
     * Entries repeat: "(", ")", "[", "]" and "@" appear twice and ":" three times. Each copy still
     * becomes its own key, so englishKeys shows the repeats.
     */
    public static final String[] englishSymbols = {".", "!", "?", "-", ",", "'", ":", ";", "@", "\"",
            "(", ")", "[", "]", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "=", "$", "\u20B9", ":", "<", ">",
            "(", ")", "{", "}", ":", "[", "]", "&", "@", "^", };

    /**
     * Holds the same entries as englishSymbols with the ten digits moved to the front, repeats
     * included. The static block wraps it into englishNumericKeys.
     */
    public static final String[] englishNumericSymbols = {"1", "2", "3", "4", "5", "6", "7",
            "8", "9", "0", ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"",
            "(", ")", "[", "]", "=", "$", "\u20B9", ":", "<", ">",
            "(", ")", "{", "}", ":", "[", "]", "&", "@", "^",};
    public static final String[] malayalamSymbols = {"\u0D67", "\u0D68",
            "\u0D69", "\u0D6A", "\u0D6B", "\u0D6C", "\u0D6D", "\u0D6E", "\u0D6F", "\u0D66",
            "\u20B9", "\u00B1", "\u00A7", "\u00B5", "\u5350", "\u0950", "\u271E", "\u2721", "\u262C", "\u0A74",
            "\u262A", "\uFDF2", "\u2600", "\u2602", "\u266B", "\u26BE", "\u26C5", "\u26C8", "\u2708",
            "\u2709", "\u2704", "\u2714", "\u271A", "\u2740", "\u2764", "\u2615", "\uD83C\uDF6D", "\uD83D\uDD25",
    };

    /**
     * Starts with the same run of ten escapes that opens malayalamSymbols, after two leading
     * entries and the English punctuation. It ends with the same tail of signs, so hindiKeys and
     * malayalamKeys share those keys.
     */
    public static final String[] hindiSymbols = {"\u0964", "\u0965",
            ".", "!", "?", "-", ",", "'", ":", ";", "@", "\"",
            "(", ")", "[", "]", "\u0D67", "\u0D68",
            "\u0D69", "\u0D6A", "\u0D6B", "\u0D6C", "\u0D6D", "\u0D6E", "\u0D6F", "\u0D66",
            "\u20B9", "#", "_", "<", ">", "\"", "`", "$", "%", "^", "*", "+", "=",
            "\u5350", "\u0950", "\u271E", "\u2721", "\u262C", "\u0A74",
            "\u262A", "\uFDF2", "\u2600", "\u2602", "\u266B", "\u26BE", "\u26C5", "\u26C8", "\u2708",
            "\u2709", "\u2704", "\u2714", "\u271A", "\u2740", "\u2764", "\u2615", "\uD83C\uDF6D", "\uD83D\uDD25",

    };
    public static final String[] mathOperators = {"+", "-", "/", "*", "=", "%", "$",
            "\u20B9", "\u00D7", "<", ">", "(", ")", "[", "]", "{", "}", "$", "|", "\u0D67", "\u0D68",
            "\u0D69", "\u0D6A", "\u0D6B", "\u0D6C", "\u0D6D", "\u0D6E", "\u0D6F", "\u0D66",
    };
    public static final String[] scientificSymbols = {"\u20B9", "\u2260", "\u2248",
            ">", "<", "\u2265", "\u2264", "\u00D7", "\u00B1", "\u00B1", "\u00B1", "*", "\u00F7", "/",
            "\u00B0", "\u03C0", "\u221E", "\u2248",
            "\u00A7", "\u00B5", "\u2600", "\u2602", "\u266B", "\u0950", "\u26BE", "\u26C5", "\u26C8", "\u2708",
            "\u2709", "\u2704", "\u2714", "\u271A", "\u2740", "\u2764", "\u2615", "\uD83C\uDF6D", "\uD83D\uDD25",
    };
    public static final String[] extendedSymbols = {"\u0D67", "\u0D68",
            "\u0D69", "\u0D6A", "\u0D6B", "\u0D6C", "\u0D6D", "\u0D6E", "\u0D6F", "\u0D66", "=",
            "[", "]", "{", "}", "|", "^", "`", "\"", "<", ">", "\u20B9", "\u2260", "\u2248",
            ">", "<", "\u2265", "\u2264", "\u00D7", "\u00B1", "\u00B1", "\u00B1", "*", "\u00F7", "/",
            "\u00B0", "\u03C0", "\u221E", "\u2248",
            "\u00A7", "\u00B5", "\u5350", "\u0950", "\u271E", "\u2721", "\u262C", "\u0A74",
            "\u262A", "\uFDF2", "\u2600", "\u2602", "\u266B", "\u26BE", "\u26C5", "\u26C8", "\u2708",
            "\u2709", "\u2704", "\u2714", "\u271A", "\u2740", "\u2764", "\u2615", "\uD83C\uDF6D", "\uD83D\uDD25",
    };

    public static final String[] asciiSymbols = {"~", "@", "?", "!", ",", "'", "@",
            "-", "#", "_", "<", ">", "\"", "`", "$", "%", "^", "*", "(", ")", "+", "=", "[", "]", ";",
    };
    /**
     * The largest set, returned for element id 19. "-" occurs twice, once after the punctuation
     * and once among the operators, and the URL parts are appended at the end.
     */
    public static final String[] fullSymbols = {"\u0964", "\u0965",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "!", "?", "-", ",",
            "\u0D67", "\u0D68", "\u0D69", "\u0D6A", "\u0D6B", "\u0D6C", "\u0D6D", "\u0D6E", "\u0D6F", "\u0D66", ";",
            "+", "-", "/", "*", "=", "%", "$", "\u20B9", "\u00D7", "<", ">", "(", ")", "[", "]", "{", "}",
            "~", "@", "'", "#", "_", "\"", "`", "^",
            "\u5350", "\u0950", "\u271E", "\u2721", "\u262C", "\u0A74",
            "\u262A", "\uFDF2", "\u2600", "\u2602", "\u266B", "\u26BE", "\u26C5", "\u26C8", "\u2708",
            "\u2709", "\u2704", "\u2714", "\u271A", "\u2740", "\u2764", "\u2615", "\uD83C\uDF6D", "\uD83D\uDD25", "www.", ".com", ".in", ".org", ".net", ".info",
    };
    /**
     * Holds 21 entries: six URL fragments, five punctuation marks and ten digits. Each entry maps
     * to one key in urlKeys, used for element id 12.
     */
    public static final String[] urlParts = {"www.", ".com", ".in", ".org", ".net", ".info",
            ".", "?", "\"", "%", "=", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
    };
    /**
     * These raw lists hold SymbolKey objects and are filled only by the static block below. Being
     * final stops reassignment but not changes to their contents, which every caller shares.
     */
    public static final ArrayList malayalamKeys = new ArrayList();
    public static final ArrayList hindiKeys = new ArrayList();
    public static final ArrayList mathKeys = new ArrayList();
    public static final ArrayList scientificKeys = new ArrayList();
    public static final ArrayList extendedKeys = new ArrayList();
    public static final ArrayList asciiKeys = new ArrayList();
    public static final ArrayList urlKeys = new ArrayList();
    public static final ArrayList emailKeys = new ArrayList();
    public static final ArrayList englishKeys = new ArrayList();
    public static final ArrayList englishNumericKeys = new ArrayList();
    public static final ArrayList fullKeys = new ArrayList();

    // Wrap every symbol of each set in a key item for its list
    static {
        // Each loop makes one fresh SymbolKey per string and sets only its label, so list size
        // equals array length. For example, urlKeys ends with 21 keys, in array order.
        for (String symbol : englishNumericSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            englishNumericKeys.add(key);
        }
        for (String symbol : fullSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            fullKeys.add(key);
        }
        for (String symbol : malayalamSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            malayalamKeys.add(key);
        }
        for (String symbol : hindiSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            hindiKeys.add(key);
        }
        for (String symbol : mathOperators) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            mathKeys.add(key);
        }
        for (String symbol : scientificSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            scientificKeys.add(key);
        }
        for (String symbol : extendedSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            extendedKeys.add(key);
        }
        for (String symbol : asciiSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            asciiKeys.add(key);
        }
        for (String symbol : urlParts) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            urlKeys.add(key);
        }
        for (String symbol : emailSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            emailKeys.add(key);
        }
        for (String symbol : englishSymbols) {
            SymbolKey key = new SymbolKey();
            key.label = symbol;
            englishKeys.add(key);
        }
        ArrayList list = new ArrayList();
        list.add("00000000-0000-4000-8000-000000000001");
        list.add("00000000-0000-4000-8000-000000000002");
    }

    /**
     * True for element ids 0 to 4, 9, 14 and 19. Returns false when there is no session, no
     * keyboard or no keyboard id.
     */
    public static boolean isLetterLayout() {
        // All three null checks must pass before elementId is read. Otherwise the method returns
        // false instead of throwing. The keyboard is fetched again on every comparison, so the
        // checks rely on getKeyboard returning the same object each time.
        if (LatinIME.keyboardSwitcher != null && LatinIME.keyboardSwitcher.getKeyboard() != null &&
                LatinIME.keyboardSwitcher.getKeyboard().id != null) {
            // The ids matched here are the ones keysForCurrentLayout maps to englishKeys (0 to 4),
            // hindiKeys (9 and 14) or fullKeys (19). For example, id 14 gives true here and
            // hindiKeys there. Ids 6 and 8 also map to hindiKeys but give false here.
            return LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 0 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 1 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 4 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 3 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 2 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 9 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 14 ||
                    LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 19;
        }
        return false;
    }

    /**
     * Picks the symbol key list that matches the element id of the current keyboard.
     */
    public static ArrayList keysForCurrentLayout() {
        // A missing session, keyboard or keyboard id yields hindiKeys, and an id not listed below
        // yields englishKeys. The returned list is the shared static instance, not a copy.
        KeyboardSession session = LatinIME.keyboardSwitcher;
        if (session != null && session.getKeyboard() != null && session.getKeyboard().id != null) {
            // Every branch tests a different id, so the order of the chain does not change the
            // result. For example, id 12 gives urlKeys, 11 gives emailKeys, 5 gives
            // scientificKeys, and 17 or 18 give extendedKeys. An unlisted id such as 7 falls
            // through to englishKeys.
            if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 12) {
                return urlKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 11) {
                return emailKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 0) {
                return englishKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 1) {
                return englishKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 4) {
                return englishKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 3) {
                return englishKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 2) {
                return englishKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 9) {
                return hindiKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 14) {
                return hindiKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 19) {
                return fullKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 17) {
                return extendedKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 5) {
                return scientificKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 8) {
                return hindiKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 6) {
                return hindiKeys;
            } else if (LatinIME.keyboardSwitcher.getKeyboard().id.elementId == 18) {
                return extendedKeys;
            } else {
                return englishKeys;
            }
        } else {
            return hindiKeys;
        }
    }

    /**
     * Reads the install time kept in the "AdHandlerPref" preferences file and turns the time since
     * then into whole days. It returns nothing to the caller.
     */
    public static void logDaysSinceInstall(Context context) {
        // When this call on the context returns true, the method returns before opening any
        // preferences.
        if (com.bumptech.glide.c_2.k(context)) {
            return;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(
                "AdHandlerPref", Context.MODE_PRIVATE);
        // When "app_install_time" was never stored, the default is -1. The difference below is
        // then the current time plus one millisecond, which is days counted from the epoch rather
        // than from install.
        long installTime = sharedPref.getLong("app_install_time", -1L);
        long currentTime = System.currentTimeMillis();
        // toDays truncates toward zero, so 36 hours (129,600,000 ms) gives 1 day and 23 hours
        // gives 0.
        TimeUnit.MILLISECONDS.toDays(currentTime - installTime);
    }
}

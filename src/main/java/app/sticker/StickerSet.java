/*
 * Builds two fixed suggestion lists once, when the class loads, for Malayalam and English.
 */
package app.sticker;

import java.util.ArrayList;

import model.SuggestionTag;

/** The speech panel's suggestions in each language (at most 101 each, the panel's pool size). */
public final class StickerSet {
    private StickerSet() {
    }

    public static final ArrayList malayalamSuggestions = tags("നമസ്കാരം", "നന്ദി", "സുപ്രഭാതം", "ശുഭരാത്രി",
            "ശരി", "സുഖമാണോ?", "എവിടെയാണ്?", "വരുന്നു", "പിന്നെ കാണാം", "അഭിനന്ദനങ്ങൾ");

    public static final ArrayList englishSuggestions = tags("Hello", "Thank you", "Good morning", "Good night",
            "OK", "How are you?", "Where are you?", "On my way", "See you later", "Congratulations");

    /**
     * Wraps each string in a SuggestionTag, in the given order. The lists are raw, so callers must
     * cast each element to SuggestionTag.
     */
    private static ArrayList tags(String... texts) {
        ArrayList list = new ArrayList();
        for (String text : texts) {
            SuggestionTag tag = new SuggestionTag();
            tag.text = text;
            list.add(tag);
        }
        return list;
    }
}

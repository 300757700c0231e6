/*
 * Groups Malayalam script characters into named tables for syllable handling. Each static array is
 * made by splitting a space-separated string, and the constructor maps category keys to those
 * arrays in a HashMap. Keys differ from field names: vowelSigns is stored under vowelMarks and
 * digits under symbols, so lookups must use the map keys. Every instance shares the same array
 * objects, so changing an element affects every map.
 */
package script;

import java.util.HashMap;

public final class MalayalamSyllableTables {

    public static final String[] vowels = "അ ആ ഇ ഈ ഉ ഊ ഋ ൠ ഌ ൡ എ ഏ ഐ ഒ ഓ ഔ".split(" ");
    public static final String[] vowelSigns = "ാ ി ീ ു ൂ ൃ ൄ ൢ ൣ െ േ ൈ ൊ ോ ൌ".split(" ");
    public static final String[] anusvaras = "ം ഃ ഁ".split(" ");
    public static final String[] virama = "്".split(" ");
    /**
     * The last two entries are conjunct clusters joined by a virama, so not every entry is a
     * single character.
     */
    public static final String[] consonants = "ക ഖ ഗ ഘ ങ ച ഛ ജ ഝ ഞ ട ഠ ഡ ഢ ണ ത ഥ ദ ധ ന പ ഫ ബ ഭ മ യ ര ല വ ശ ഷ സ ഹ ള ക്ഷ ജ്ഞ".split(" ");
    public static final String[] digits = "൦ ൧ ൨ ൩ ൪ ൫ ൬ ൭ ൮ ൯ \u0d50 \u0d3d \u0d64 \u0d65".split(" ");
    public static final String[] zwjChars = new String[]{"\u200d"};
    public static final String[] skipChars = "".split(" ");
    public static final String[] accents = new String[]{"\u0d51", "\u0d52"};
    public static final String[] comboAccents = "\u0d03\u0d51 \u0d03\u0d52 \u0d02\u0d51 \u0d02\u0d52".split(" ");
    public static final String[] candra = "\u0d45".split(" ");
    public static final String[] nuktaConsonants = "\u0d3c\u0d15 \u0d3c\u0d16 \u0d3c\u0d17 \u0d3c\u0d1c \u0d3c\u0d21 \u0d3c\u0d22 \u0d3c\u0d2b \u0d3c\u0d2f \u0d3c\u0d30".split(" ");
    public final HashMap tables;

    public MalayalamSyllableTables() {
        this.tables = new HashMap();
        this.tables.put("vowels", vowels);
        this.tables.put("vowelMarks", vowelSigns);
        this.tables.put("otherMarks", anusvaras);
        this.tables.put("virama", virama);
        this.tables.put("consonants", consonants);
        this.tables.put("symbols", digits);
        this.tables.put("zwj", zwjChars);
        this.tables.put("skip", skipChars);
        this.tables.put("accent", accents);
        this.tables.put("comboAccent", comboAccents);
        this.tables.put("candra", candra);
        this.tables.put("other", nuktaConsonants);
    }
}

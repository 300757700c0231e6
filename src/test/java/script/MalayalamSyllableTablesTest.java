/*
 * Checks that the tables map three category names to String arrays and that each array starts with
 * the expected character.
 */
package script;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.junit.Test;

public class MalayalamSyllableTablesTest {

    @Test
    public void mapsCategoriesToLetters() {
        Map tables = new MalayalamSyllableTables().tables;
        assertEquals("ക", ((String[]) tables.get("consonants"))[0]);
        assertEquals("ാ", ((String[]) tables.get("vowelMarks"))[0]);
        assertEquals("്", ((String[]) tables.get("virama"))[0]);
    }
}

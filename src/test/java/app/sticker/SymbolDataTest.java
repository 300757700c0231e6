/*
 * Checks that SymbolData picks its key list from the keyboard element id. A freshly started
 * keyboard gives hindiKeys, switching to element 12 gives urlKeys and switching to 19 gives
 * fullKeys. Only that last one counts as a letter layout. StickerUtils is still expected to report
 * keyboard id 9 afterwards.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.inputmethod.latin.KeyboardStarter;
import com.android.inputmethod.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymbolDataTest {

    @Test
    public void symbolKeysFollowTheKeyboardsElementId() {
        KeyboardStarter keyboard = new KeyboardStarter("com.example.chat", true);
        assertSame(SymbolData.hindiKeys, SymbolData.keysForCurrentLayout());
        assertFalse(SymbolData.isLetterLayout());

        LatinIME.keyboardSwitcher.switchToKeyboard(12);
        assertSame(SymbolData.urlKeys, SymbolData.keysForCurrentLayout());
        assertFalse(SymbolData.isLetterLayout());
        LatinIME.keyboardSwitcher.switchToKeyboard(19);
        assertSame(SymbolData.fullKeys, SymbolData.keysForCurrentLayout());
        assertTrue(SymbolData.isLetterLayout());

        assertEquals(9, StickerUtils.getCurrentKeyboardId(keyboard.ime));
    }
}

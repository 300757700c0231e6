/*
 * Checks how StickerUtils keeps purchase states in the app preferences. With nothing stored the
 * purchase state reads -1. Storing 0 reads back as 1 and storing -1 as -1. For the subscription
 * state, read straight from the preferences file, storing 2 gives 1 and -1 gives -1.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseStateTest {
    @Test
    public void onlyMinusOneIsStoredAsMinusOne() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(-1, StickerUtils.getInAppPurchaseState(c));
        StickerUtils.setInAppPurchaseState(c, 0);
        assertEquals(1, StickerUtils.getInAppPurchaseState(c));
        StickerUtils.setInAppPurchaseState(c, -1);
        assertEquals(-1, StickerUtils.getInAppPurchaseState(c));

        StickerUtils.setInAppSubsPurchaseState(c, 2);
        assertEquals(1, c.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0).getInt("inAppSubsPurchaseState", 0));
        StickerUtils.setInAppSubsPurchaseState(c, -1);
        assertEquals(-1, c.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences", 0).getInt("inAppSubsPurchaseState", 0));
    }
}

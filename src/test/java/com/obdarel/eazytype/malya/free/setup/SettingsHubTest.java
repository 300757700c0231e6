/*
 * Drives MainSettingsActivity and its sibling screens, checking that each row, logo and menu item
 * starts the expected screen or intent. The share action depends on the editor the keyboard
 * service is serving, so startKeyboard must run before the hub is started. Screen navigation is
 * checked through assertOpens, which takes the next started intent off Robolectric's queue and
 * requires exactly FLAG_ACTIVITY_SINGLE_TOP. The theme list test checks that a tapped row's
 * position is stored under keyboard_theme_id and read back through ThemeOption.resolve.
 */
package com.obdarel.eazytype.malya.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.ImageView;
import android.widget.ListView;

import app.sticker.StickerUtils;

import com.android.inputmethod.latin.LatinIME;
import com.obdarel.eazytype.malya.free.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import theme.ThemeOption;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // menu exist.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the keyboard service and an editor of the given input type, as the system does. */
    private static void startKeyboard(int inputType) {
        // Creates the LatinIME service and starts input on it through its InputMethod interface
        // with a null input token, so the service holds this editor as its current one.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        EditorInfo editor = new EditorInfo();
        editor.inputType = inputType;
        editor.packageName = "com.example.editor";
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(null, editor);
    }

    /** Clicks the view labelled with the given string. */
    private static void clickLabel(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views showing the label's text; get(0) throws if none
        // matches, so a missing label fails the test.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static void assertShows(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        // Passes when at least one view in the window shows the string.
        assertFalse(found.isEmpty());
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the returned intent from its queue, so each call sees the next
        // started activity or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_SINGLE_TOP exactly, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainSettingsActivity hub = start(MainSettingsActivity.class);
        // Rows and screens are matched by position, so rows[i] must open screens[i]; both arrays
        // hold 8 entries.
        int[] rows = {R.id.resetMainBtn, R.id.resetSettingsBtn, R.id.setTopBgColourTxt,
                R.id.switchToPNKeyboardAcitivyBtn, R.id.switchToPNKeyboardBtn, R.id.switchToPNKeyboardBtn1,
                R.id.translatorText, R.id.tryItNowText};
        Class<?>[] screens = {AboutUsActivity.class, KeyboardSettingsActivity.class, HowToWriteActivity.class,
                RemoveAdsActivity.class, SpeechToTextActivity.class, ThemeListActivity.class,
                AboutPaniniKeypadActivity.class, SwitchToPaniniKeypadActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // assertOpens takes each intent off the queue, so every iteration checks only the
            // intent its own click started.
            hub.findViewById(rows[i]).performClick();
            assertOpens(hub, screens[i]);
        }
    }

    @Test
    public void toolbarLogoShowsImageAndOpensHelp() {
        MainSettingsActivity hub = start(MainSettingsActivity.class);
        ImageView logo = hub.findViewById(R.id.custom_background_image);
        // The toolbar logo opens HowToWriteActivity with the same single-top flag as the rows.
        logo.performClick();
        assertOpens(hub, HowToWriteActivity.class);
    }

    @Test
    public void shareGoesToKeyboardToastInEditorOfType64() {
        // With the keyboard serving an editor of input type 64, sharing shows a toast containing
        // the download text instead of starting anything.
        startKeyboard(64);
        MainSettingsActivity hub = start(MainSettingsActivity.class);
        shadowOf(hub).clickMenuItem(R.id.menu_overflow_web_share);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Download Link"));
        assertNull(next(hub));
    }

    @Test
    public void shareRowStartsChooserInOtherEditors() {
        // With a plain text editor, the share row starts a chooser that wraps an ACTION_SEND
        // intent carrying the download text.
        startKeyboard(EditorInfo.TYPE_CLASS_TEXT);
        MainSettingsActivity hub = start(MainSettingsActivity.class);
        clickLabel(hub, R.string.hub_share);
        Intent chooser = next(hub);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download Link"));
        // Robolectric clears toasts between tests, so null here means this share showed none.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void menuAndRateRowOpenPagesAndHomeFinishes() {
        MainSettingsActivity hub = start(MainSettingsActivity.class);
        ShadowActivity shadow = shadowOf(hub);
        shadow.clickMenuItem(R.id.menu_website);
        // The website menu item and the rate row both open a market URI.
        assertEquals("market", next(hub).getData().getScheme());
        clickLabel(hub, R.string.hub_rate);
        assertEquals("market", next(hub).getData().getScheme());
        shadow.clickMenuItem(R.id.menu_overflow_web_search);
        Intent web = next(hub);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
        // The screen is still open after the other actions; only the home item finishes it.
        assertFalse(hub.isFinishing());
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void themeListStoresTheTappedTheme() {
        ThemeListActivity list = start(ThemeListActivity.class);
        // Before any theme is chosen, resolve returns the very first entry of StickerUtils.themes.
        assertSame(StickerUtils.themes[0], ThemeOption.resolve(list));
        ListView view = list.findViewById(android.R.id.list);
        assertEquals(26, view.getCount());
        // Tapping row 22 stores 22 and finishes the list; the default of -1 in getInt proves the
        // value was written.
        shadowOf(view).performItemClick(22);
        assertEquals(22, list.getSharedPreferences("com.obdarel.eazytype.malayalam_preferences",
                Context.MODE_PRIVATE).getInt("keyboard_theme_id", -1));
        assertTrue(list.isFinishing());
        // The theme resolved from the stored id 22 is named "Theme 18".
        assertEquals("Theme 18", ThemeOption.resolve(list).name);
    }

    @Test
    public void infoScreensShowTheirText() {
        HowToWriteActivity howTo = start(HowToWriteActivity.class);
        assertShows(howTo, R.string.hub_how_to_write_text);
        // On the how-to screen, the logo opens HowToWriteActivity again.
        howTo.findViewById(R.id.custom_background_image).performClick();
        assertOpens(howTo, HowToWriteActivity.class);
        assertShows(start(AboutPaniniKeypadActivity.class), R.string.hub_about_panini_text);
        assertShows(start(SwitchToPaniniKeypadActivity.class), R.string.hub_switch_panini_text);
    }
}

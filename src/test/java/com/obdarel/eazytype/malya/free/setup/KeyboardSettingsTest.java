/*
 * Drives KeyboardSettingsActivity and SpeechToTextActivity under Robolectric against the default
 * preferences from PrefsFactory. It checks that each switch shows its stored value, writes its key
 * when tapped and sets a status label whose text and colour follow the value. Permission-gated
 * switches are checked on both paths. Without the permission they stay off and request it, and a
 * granted result or an existing grant turns them on. The tests set shared statics such as
 * LatinIME.instance, ServiceRegistry.instance and SuggestionStripHalperView.iconView themselves,
 * so the order of those steps matters.
 */
package com.obdarel.eazytype.malya.free.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.sticker.StickerUtils;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.R;
import input.ServiceRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import prefs.PrefsFactory;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSettingsTest {
    /**
     * Colour of an "on" label ("Enabled", "Shown", "Activated"). "Off" labels are expected in
     * Color.BLACK.
     */
    private static final int GREEN = Color.parseColor("#30BA0A");
    private Application app;
    private SharedPreferences prefs;

    /**
     * Resets static instances so each activity is built without objects left by an earlier test.
     */
    @Before
    public void setUp() {
        c_2.a = null;
        LatinIME.instance = null;
        app = RuntimeEnvironment.getApplication();
        prefs = PrefsFactory.getDefaultPreferences(app);
    }

    private KeyboardSettingsActivity keyboardSettings() {
        return Robolectric.buildActivity(KeyboardSettingsActivity.class).setup().get();
    }

    private SpeechToTextActivity speechToText() {
        return Robolectric.buildActivity(SpeechToTextActivity.class).setup().get();
    }

    /**
     * Checks both the text and the colour, since the label's colour follows the value.
     */
    private static void assertLabel(TextView status, String text, int colour) {
        assertEquals(text, status.getText().toString());
        assertEquals(colour, status.getCurrentTextColor());
    }

    @Test
    public void opensWithStoredValuesAndMissingKeysOff() {
        // Only these two keys are stored. Every other switch must then open unchecked with a black
        // "Disabled" label.
        prefs.edit().putBoolean("sound_on", true).putBoolean("hide_clc_icon_from_keyboard", true).commit();
        KeyboardSettingsActivity a = keyboardSettings();
        assertTrue(a.soundSwitch.isChecked());
        assertLabel(a.soundStatus, "Enabled", GREEN);
        // A stored true under hide_clc_icon_from_keyboard gives a checked switch with the label
        // "Shown".
        assertTrue(a.hideIconSwitch.isChecked());
        assertLabel(a.hideIconStatus, "Shown", GREEN);
        assertFalse(a.popupSwitch.isChecked());
        assertLabel(a.popupStatus, "Disabled", Color.BLACK);
        assertLabel(a.voiceInputStatus, "Disabled", Color.BLACK);
        // Restoring fires no listener, so nothing was written back.
        assertFalse(prefs.contains("popup_on"));
        // The text options row is expected to stay hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.switch_text_options).getVisibility());
    }

    @Test
    public void switchesStoreTheirPreferenceAndLabel() {
        KeyboardSettingsActivity a = keyboardSettings();
        assertEquals(View.VISIBLE, a.findViewById(R.id.vibrate_setting).getVisibility());
        // The three arrays run in parallel by index: switch, its label, its preference key.
        Switch[] switches = {a.vibrateSwitch, a.soundSwitch, a.popupSwitch, a.doubleSpaceSwitch};
        TextView[] labels = {a.vibrateStatus, a.soundStatus, a.popupStatus, a.doubleSpaceStatus};
        String[] keys = {"vibrate_on", "sound_on", "popup_on", "pref_key_use_double_space_period"};
        for (int i = 0; i < keys.length; i++) {
            switches[i].performClick();
            assertTrue(keys[i], prefs.getBoolean(keys[i], false));
            assertLabel(labels[i], "Enabled", GREEN);
            switches[i].performClick();
            // Turning a switch off writes false rather than removing the key, so contains stays
            // true.
            assertTrue(prefs.contains(keys[i]) && !prefs.getBoolean(keys[i], true));
            assertLabel(labels[i], "Disabled", Color.BLACK);
        }
    }

    @Test
    public void vibrateRowHiddenWithoutVibrator() {
        // The vibrate row is hidden both when the vibrator has no hardware and when the registry
        // holds no vibrator. The finally block puts the shared vibrator back so later tests see
        // it.
        Vibrator vibrator = ServiceRegistry.instance.vibrator;
        shadowOf(vibrator).setHasVibrator(false);
        assertEquals(View.GONE, keyboardSettings().findViewById(R.id.vibrate_setting).getVisibility());
        ServiceRegistry.instance.vibrator = null;
        try {
            assertEquals(View.GONE, keyboardSettings().findViewById(R.id.vibrate_setting).getVisibility());
        } finally {
            ServiceRegistry.instance.vibrator = vibrator;
        }
    }

    @Test
    public void showIconSwitchStoresAndSetsKeyboardIcon() {
        KeyboardSettingsActivity a = keyboardSettings();
        a.hideIconSwitch.performClick();
        assertTrue(prefs.getBoolean("hide_clc_icon_from_keyboard", false));
        assertLabel(a.hideIconStatus, "Shown", GREEN);

        // The first tap above ran with no keyboard service. From here a running LatinIME and a
        // known icon view let the test see the switch's effect on the keyboard.
        LatinIME ime = Robolectric.setupService(LatinIME.class);
        View icon = new View(app);
        SuggestionStripHalperView.iconView = icon;
        a.hideIconSwitch.performClick();
        // With suggestionStripView still null, the icon is left alone even though the preference
        // changes.
        assertEquals(View.VISIBLE, icon.getVisibility()); // no strip: left alone
        assertFalse(prefs.getBoolean("hide_clc_icon_from_keyboard", true));
        assertLabel(a.hideIconStatus, "Hidden", Color.BLACK);
        // With a strip present, the two taps go Shown then Hidden, and turning the switch off
        // hides the icon.
        ime.suggestionStripView = new View(app);
        a.hideIconSwitch.performClick();
        a.hideIconSwitch.performClick();
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void voiceAndContactsSwitchesAskForPermission() {
        KeyboardSettingsActivity a = keyboardSettings();
        ShadowActivity shadow = shadowOf(a);
        // Without RECORD_AUDIO the tap leaves the switch unchecked and writes nothing. It only
        // requests the permission with request code 1.
        a.voiceInputSwitch.performClick();
        assertFalse(a.voiceInputSwitch.isChecked());
        assertFalse(prefs.contains("pref_voice_input_key"));
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // A granted result for code 1 is what finally stores true and turns the label green.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("pref_voice_input_key", false));
        assertLabel(a.voiceInputStatus, "Enabled", GREEN);

        // The extra switch follows the same pattern with READ_CONTACTS and request code 2.
        a.extraSwitch.performClick();
        assertFalse(a.extraSwitch.isChecked());
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, shadow.getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Preferences are cleared first, so voice_mode "0" and the true key can only come from
        // this tap. With the permission already granted, the switch turns on directly.
        prefs.edit().clear().commit();
        a.voiceInputSwitch.performClick();
        assertTrue(a.voiceInputSwitch.isChecked());
        assertEquals("0", prefs.getString("voice_mode", null));
        assertTrue(prefs.getBoolean("pref_voice_input_key", false));
    }

    @Test
    public void toolbarLogoAndMenu() {
        KeyboardSettingsActivity a = keyboardSettings();
        View logo = a.findViewById(R.id.custom_background_image);
        // The toolbar logo shows only while the purchase state is not 1, and tapping it opens
        // HowToWriteActivity.
        assertEquals(View.VISIBLE, logo.getVisibility());
        logo.performClick();
        ShadowActivity shadow = shadowOf(a);
        assertEquals(HowToWriteActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        // Each menu item starts its own intent: share wraps an ACTION_SEND in a chooser, the
        // website entry uses a market: URI and web search opens a fixed web host. Home finishes
        // the screen.
        shadow.clickMenuItem(R.id.menu_overflow_web_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadow.clickMenuItem(R.id.menu_website);
        assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());
        shadow.clickMenuItem(R.id.menu_overflow_web_search);
        assertEquals("www.facebook.com", shadow.getNextStartedActivity().getData().getHost());
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());

        // Storing purchase state 1 makes a newly built settings screen hide the logo.
        StickerUtils.setInAppPurchaseState(app, 1);
        assertEquals(View.GONE, keyboardSettings().findViewById(R.id.custom_background_image).getVisibility());
    }

    @Test
    public void speechToTextAsksForPermissionThenActivates() {
        // The stored key alone is not enough. Without the permission the status still reads
        // "Activated", but the switch opens unchecked and permission is requested with code 1.
        prefs.edit().putBoolean("pref_voice_input_key", true).commit();
        SpeechToTextActivity a = speechToText();
        assertEquals("Activated", a.statusText.getText().toString());
        assertFalse(a.voiceSwitch.isChecked());
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant the switch is hidden and the label turns green.
        assertEquals(View.GONE, a.voiceSwitch.getVisibility());
        assertLabel(a.statusText, "Activated", GREEN);
    }

    @Test
    public void speechToTextWithPermissionStoresSwitchAndLogoCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechToTextActivity a = speechToText();
        assertEquals(View.GONE, a.voiceSwitch.getVisibility());
        assertLabel(a.statusText, "Activated", GREEN);
        // With the permission already held, no request is made and opening the screen itself
        // stores the key as true.
        assertNull(shadowOf(a).getLastRequestedPermission());
        assertTrue(prefs.getBoolean("pref_voice_input_key", false));
        // The hidden switch keeps its listener, so unchecking it still writes false and sets the
        // label to "Disabled".
        a.voiceSwitch.setChecked(false);
        assertFalse(prefs.getBoolean("pref_voice_input_key", true));
        assertEquals("Disabled", a.statusText.getText().toString());

        // On this screen the logo closes the activity instead of opening another one.
        a.findViewById(R.id.toolbarLogo).performClick();
        assertTrue(a.isFinishing());
    }
}

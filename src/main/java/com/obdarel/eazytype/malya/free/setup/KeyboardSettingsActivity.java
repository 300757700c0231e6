/*
 * Runs the keyboard settings screen: a set of switches whose on/off state is read from boolean
 * preferences at start-up and written back with a matching label. onCreate binds the views and
 * sets up KeyboardEngine for the ml-IN locale if an engine instance exists. It hides the vibration
 * row when no vibrator is reported, loads each switch, and only then attaches the listeners.
 * loadSwitchState and saveSwitchState both fill the c_2.a field lazily and use the same label text
 * and colours, so the two must stay in step. A permission result with request code 1 stores the
 * voice-input choice.
 */
package com.obdarel.eazytype.malya.free.setup;

import imagecache.DiskCacheStrategy;

import keyboard.KeyboardEngine;

import app.setup.listeners.KeyboardSettingsClickListener;
import app.setup.listeners.SettingsCheckedChangeListener;
import app.setup.listeners.ThemedActivity;

import app.sticker.StickerUtils;

import input.InputSession;
import input.ServiceRegistry;

import imagerequest.RequestOptions;

import imagetarget.ImageTarget;

import prefs.PrefsFactory;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestBuilder;

import com.obdarel.eazytype.malya.free.R;

import java.util.Locale;

public class KeyboardSettingsActivity extends ThemedActivity {
    public Switch vibrateSwitch;
    public Switch extraSwitch;
    /**
     * Copied from KeyboardEngine.instance in onCreate and may be null, in which case engine setup
     * is skipped.
     */
    public KeyboardEngine keyboardEngine;
    /**
     * Assigned in onCreate before the preference lookup that passes instance instead of this, so
     * that assignment must come first.
     */
    public static KeyboardSettingsActivity instance;
    public Switch voiceInputSwitch, popupSwitch, doubleSpaceSwitch, soundSwitch, hideIconSwitch;
    /**
     * Each label mirrors its switch as Enabled or Disabled, except hideIconStatus, which reads
     * Shown or Hidden.
     */
    public TextView vibrateStatus, hideIconStatus, popupStatus, soundStatus, voiceInputStatus, doubleSpaceStatus;

    /**
     * Reads the boolean for key, defaulting to false when it is absent, then sets the switch and
     * paints the label, Enabled in #30BA0A or Disabled in black.
     */
    public final void loadSwitchState(String key, TextView status, Switch s) {
        // Filled on first use, so this works whichever of the two methods runs first.
        if (c_2.a == null) {
            c_2.a = PrefsFactory.getDefaultPreferences(this);
        }
        boolean isEnabled = c_2.a.getBoolean(key, false);
        s.setChecked(isEnabled);
        if (isEnabled) {
            status.setText("Enabled");
            status.setTextColor(Color.parseColor("#30BA0A"));
        } else {
            status.setText("Disabled");
            status.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Relabels first, then stores the value with apply(), which writes in the background and
     * reports no failure. The switch itself is not changed here, so a caller that needs it moved
     * must set it separately.
     */
    public final void saveSwitchState(boolean isEnabled, String key, TextView status) {
        if (isEnabled) {
            status.setText("Enabled");
            status.setTextColor(Color.parseColor("#30BA0A"));
        } else {
            status.setText("Disabled");
            status.setTextColor(Color.parseColor("#000000"));
        }
        if (c_2.a == null) {
            c_2.a = PrefsFactory.getDefaultPreferences(this);
        }
        c_2.a.edit().putBoolean(key, isEnabled).apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_keyboard_settings);

        instance = this;
        keyboardEngine = KeyboardEngine.instance;
        Locale locale = new Locale("ml", "IN");
        // A blank EditorInfo and this app's package name make up the session handed to the engine
        // together with the ml-IN locale.
        EditorInfo infoEditor = new EditorInfo();
        InputSession sessionInputInfo = new InputSession(infoEditor, false, getPackageName());
        if (keyboardEngine != null) {
            keyboardEngine.setup(this, locale, sessionInputInfo);
        }

        soundSwitch = findViewById(R.id.sound_switch);
        popupSwitch = findViewById(R.id.popup_switch);
        voiceInputSwitch = findViewById(R.id.voice_input_switch);
        vibrateSwitch = findViewById(R.id.vibrate_switch);
        extraSwitch = findViewById(R.id.extra_switch);
        doubleSpaceSwitch = findViewById(R.id.double_space_switch);
        doubleSpaceStatus = findViewById(R.id.double_space_status);
        soundStatus = findViewById(R.id.sound_effects_status);
        popupStatus = findViewById(R.id.popup_status);
        hideIconStatus = findViewById(R.id.hide_keyboard_icon_status);
        hideIconSwitch = findViewById(R.id.hide_keyboard_icon_switch);
        vibrateStatus = findViewById(R.id.vibrate_duration_status);

        findViewById(R.id.switch_text_options).setVisibility(View.GONE);

        if (c_2.a == null) {
            c_2.a = PrefsFactory.getDefaultPreferences(KeyboardSettingsActivity.instance);
        }
        // A stored true here means the icon is shown on the keyboard
        boolean isHidden = c_2.a.getBoolean("hide_clc_icon_from_keyboard", false);
        // The switch is set before its listener is attached at the end of onCreate, so this does
        // not trigger a save.
        if (isHidden) {
            hideIconStatus.setText("Shown");
            hideIconStatus.setTextColor(Color.parseColor("#30BA0A"));
            hideIconSwitch.setChecked(true);
        } else {
            hideIconStatus.setText("Hidden");
            hideIconStatus.setTextColor(Color.parseColor("#000000"));
            hideIconSwitch.setChecked(false);
        }
        // noVibrator starts true, so a null vibrator service also hides the row; only a service
        // whose hasVibrator() returns true keeps it visible.
        boolean noVibrator = true;
        if (ServiceRegistry.instance.vibrator != null) noVibrator = !ServiceRegistry.instance.vibrator.hasVibrator();
        if (noVibrator) {
            findViewById(R.id.vibrate_setting).setVisibility(View.GONE);
        }

        voiceInputStatus = findViewById(R.id.voice_input_status);

        Toolbar toolbar = findViewById(R.id.UITabbedMenuTopCustomToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ImageView logo_img = toolbar.findViewById(R.id.custom_background_image);
        // A purchase state of 1 or more hides the logo; any lower value loads the drawable through
        // Glide with automatic disk caching and makes the logo clickable.
        if (StickerUtils.getInAppPurchaseState(this) >= 1) {
            logo_img.setVisibility(View.GONE);
        } else {
            int imgid = R.drawable.ic_settings_actionbar_back;
            RequestBuilder request = Glide.get(this).with(this)
                    .load(imgid)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
            // Load the image into the toolbar logo
            request.into(new ImageTarget(logo_img, 1), request);
            logo_img.setOnClickListener(new KeyboardSettingsClickListener(this));
        }

        // These calls run before any listener is attached, so the setChecked calls inside them do
        // not reach the listeners or write the values back.
        loadSwitchState("pref_voice_input_key", voiceInputStatus, voiceInputSwitch);
        loadSwitchState("sound_on", soundStatus, soundSwitch);
        loadSwitchState("popup_on", popupStatus, popupSwitch);
        loadSwitchState("pref_key_use_double_space_period", doubleSpaceStatus, doubleSpaceSwitch);
        loadSwitchState("vibrate_on", vibrateStatus, vibrateSwitch);

        // Each switch gets its own SettingsCheckedChangeListener, and the index is the only
        // argument that differs: 0 for the hide-icon switch through 6 for double-space.
        hideIconSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));
        vibrateSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 1));
        extraSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 2));
        voiceInputSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 3));
        soundSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 4));
        popupSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 5));
        doubleSpaceSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 6));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = findViewById(R.id.UITabbedMenuTopCustomToolbar);
        toolbar.inflateMenu(R.menu.menu_tutorial);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_overflow_web_share) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Malayalam:_ https://play.google.com/store/apps/details?id=com.example.quickkeyboard.malayalam&hl=en&gl=US");
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                String name = "Share Quick Keyboard";
                startActivity(Intent.createChooser(share, name));
            } catch (Exception ignored) {
            }
            return true;
        } else if (item.getItemId() == R.id.menu_website) {
            try {
                // The market: scheme needs an installed app that handles it; without one
                // startActivity throws and the toast appears instead.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quickkeyboard.malayalam"));
                startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        // Items not matched here are handled in this order: home closes the screen, every item
        // but web search goes to super, and web search opens the Facebook page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() != R.id.menu_overflow_web_search) {
            return super.onOptionsItemSelected(item);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplekeyboard/"));
                startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        }
    }

    /**
     * Only request code 1 with at least one result stores anything. The voice-input preference
     * becomes true only when the first result is PERMISSION_GRANTED, so a denial saves false and
     * relabels the row Disabled. voiceInputSwitch itself is left as it is.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                 final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean enabled;
        if (requestCode == 1 && grantResults != null && grantResults.length > 0) {
            enabled = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            saveSwitchState(enabled, "pref_voice_input_key", voiceInputStatus);
        } else if (requestCode == 2 && grantResults != null && grantResults.length > 0) {
            int res = grantResults[0];
        }
    }
}

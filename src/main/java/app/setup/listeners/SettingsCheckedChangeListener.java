/*
 * Persists keyboard and voice settings when a switch changes, with switchId choosing both the
 * setting and the owner's class. Ids 0 to 6 cast the owner to KeyboardSettingsActivity and any
 * other id casts it to SpeechToTextActivity, so a mismatched owner makes the cast throw
 * ClassCastException. Some cases write through the static preferences handle c_2.a, creating it on
 * first use, while others hand a key and a status label to the activity's saveSwitchState.
 * Switches that need a runtime permission are turned back off, and a request is made when the
 * permission is missing.
 */
package app.setup.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.suggestions.SuggestionStripHalperView;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.setup.KeyboardSettingsActivity;
import com.obdarel.eazytype.malya.free.setup.SpeechToTextActivity;

import permissions.PermissionCompat;
import prefs.PrefsFactory;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the setting: 0 hide_clc_icon_from_keyboard, 1 vibrate_on, 2 contacts permission, 3
     * voice input, 4 sound_on, 5 popup_on, 6 pref_key_use_double_space_period, and any other value
     * the speech-to-text switch.
     */
    public final int switchId;
    public final ThemedActivity owner;

    public SettingsCheckedChangeListener(ThemedActivity themedActivity, int switchId) {
        this.switchId = switchId;
        this.owner = themedActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.switchId) {
            case 0:
                KeyboardSettingsActivity keyboardSettingsActivity = (KeyboardSettingsActivity) this.owner;
                if (isChecked) {
                    LatinIME latinIME = LatinIME.instance;
                    // The icon view, a static field on SuggestionStripHalperView, is changed at
                    // once only when the keyboard service instance and its suggestion strip exist.
                    // Otherwise only the label and the preference change.
                    if (latinIME != null && latinIME.suggestionStripView != null) {
                        SuggestionStripHalperView.iconView.setVisibility(View.VISIBLE);
                    }
                    keyboardSettingsActivity.hideIconStatus.setText("Shown");
                    keyboardSettingsActivity.hideIconStatus.setTextColor(Color.parseColor("#30BA0A"));
                } else {
                    LatinIME latinIME2 = LatinIME.instance;
                    if (latinIME2 != null && latinIME2.suggestionStripView != null) {
                        SuggestionStripHalperView.iconView.setVisibility(View.GONE);
                    }
                    keyboardSettingsActivity.hideIconStatus.setText("Hidden");
                    keyboardSettingsActivity.hideIconStatus.setTextColor(Color.parseColor("#000000"));
                }
                // The preferences come from the static KeyboardSettingsActivity.instance, not from
                // the owner cast above.
                Context context = KeyboardSettingsActivity.instance;
                if (c_2.a == null) {
                    c_2.a = PrefsFactory.getDefaultPreferences(context);
                }
                // isChecked is stored as it is, so true under hide_clc_icon_from_keyboard goes
                // with the icon shown and the label Shown.
                c_2.a.edit().putBoolean("hide_clc_icon_from_keyboard", isChecked).apply();
                return;
            case 1:
                KeyboardSettingsActivity keyboardSettingsActivity2 = (KeyboardSettingsActivity) this.owner;
                // saveSwitchState gets the new value, the preference key and the status TextView
                // to update; cases 4, 5 and 6 follow the same pattern.
                keyboardSettingsActivity2.saveSwitchState(isChecked, "vibrate_on", keyboardSettingsActivity2.vibrateStatus);
                return;
            case 2:
                KeyboardSettingsActivity keyboardSettingsActivity3 = (KeyboardSettingsActivity) this.owner;
                // Without contacts permission, the switch is reset to off and a request is made with
                // code 2. With permission granted, this case writes no preference.
                if (PermissionCompat.checkSelfPermission(keyboardSettingsActivity3, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                    keyboardSettingsActivity3.extraSwitch.setChecked(false);
                    if (PermissionCompat.checkSelfPermission(keyboardSettingsActivity3, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                        try {
                            // Code 2 keeps this request apart from the audio ones. Any exception
                            // from the request is printed, and the switch stays off.
                            PermissionCompat.requestPermissions(keyboardSettingsActivity3, new String[]{"android.permission.READ_CONTACTS"}, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 3:
                KeyboardSettingsActivity keyboardSettingsActivity4 = (KeyboardSettingsActivity) this.owner;
                // With audio permission, voice_mode is set to "0" and the voice flag is set to the
                // switch state, in two separate apply() commits.
                if (PermissionCompat.checkSelfPermission(keyboardSettingsActivity4, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    if (c_2.a == null) {
                        c_2.a = PrefsFactory.getDefaultPreferences(keyboardSettingsActivity4);
                    }
                    c_2.a.edit().putString("voice_mode", "0").apply();
                    c_2.a.edit().putBoolean("pref_voice_input_key", isChecked).apply();
                    return;
                }
                // Without permission, the switch is turned off before permission is requested with
                // code 1, and no preference is written.
                keyboardSettingsActivity4.voiceInputSwitch.setChecked(false);
                if (PermissionCompat.checkSelfPermission(keyboardSettingsActivity4, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                    PermissionCompat.requestPermissions(keyboardSettingsActivity4, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                }
                return;
            case 4:
                KeyboardSettingsActivity keyboardSettingsActivity5 = (KeyboardSettingsActivity) this.owner;
                keyboardSettingsActivity5.saveSwitchState(isChecked, "sound_on", keyboardSettingsActivity5.soundStatus);
                return;
            case 5:
                KeyboardSettingsActivity keyboardSettingsActivity6 = (KeyboardSettingsActivity) this.owner;
                keyboardSettingsActivity6.saveSwitchState(isChecked, "popup_on", keyboardSettingsActivity6.popupStatus);
                return;
            case 6:
                KeyboardSettingsActivity keyboardSettingsActivity7 = (KeyboardSettingsActivity) this.owner;
                keyboardSettingsActivity7.saveSwitchState(isChecked, "pref_key_use_double_space_period", keyboardSettingsActivity7.doubleSpaceStatus);
                return;
            default:
                SpeechToTextActivity speechToTextActivity = (SpeechToTextActivity) this.owner;
                // Permission is judged here by the activity's hasAudioPermission, while the
                // request below checks again through PermissionCompat and uses the activity's
                // permissionRequestCode.
                if (!speechToTextActivity.hasAudioPermission()) {
                    speechToTextActivity.voiceSwitch.setChecked(false);
                    if (PermissionCompat.checkSelfPermission(speechToTextActivity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        PermissionCompat.requestPermissions(speechToTextActivity, new String[]{"android.permission.RECORD_AUDIO"}, speechToTextActivity.permissionRequestCode);
                    }
                    return;
                } else {
                    TextView textView = speechToTextActivity.statusText;
                    if (c_2.a == null) {
                        c_2.a = PrefsFactory.getDefaultPreferences(speechToTextActivity);
                    }
                    // Unlike case 3, voice_mode is left unchanged; only pref_voice_input_key
                    // follows the switch.
                    c_2.a.edit().putBoolean("pref_voice_input_key", isChecked).apply();
                    if (isChecked) {
                        textView.setText("Activated");
                        speechToTextActivity.descriptionText.setText("Speech to Text");
                        textView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Turning off only rewrites the status text; its visibility and the
                    // description stay as they were.
                    textView.setText("Disabled");
                    return;
                }
        }
    }
}

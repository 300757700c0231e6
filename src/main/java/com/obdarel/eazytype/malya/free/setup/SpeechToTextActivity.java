/*
 * Shows the speech-to-text setting and obtains the microphone permission it depends on. onCreate
 * shows the stored voice input preference in the switch and status text, then hides the switch
 * when RECORD_AUDIO is already granted and requests the permission otherwise.
 * onRequestPermissionsResult re-checks the permission and shows the activated state once it is
 * granted. The toolbar menu offers the share, rate and action_gotofb actions handled in
 * onOptionsItemSelected.
 */
package com.obdarel.eazytype.malya.free.setup;

import permissions.PermissionCompat;

import imagecache.DiskCacheStrategy;

import app.setup.listeners.ThemedActivity;
import app.setup.listeners.SettingsCheckedChangeListener;
import base.NavigationClickListener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import imagerequest.RequestOptions;

import imagetarget.ImageTarget;

import prefs.PrefsFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.c_2;
import com.obdarel.eazytype.malya.free.R;

public class SpeechToTextActivity extends ThemedActivity {


    /**
     * This code is passed to requestPermissions; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    public final int permissionRequestCode = 1;
    public Switch voiceSwitch;
    public TextView statusText,descriptionText;



    /**
     * Reads the live permission state on each call, so it reflects a grant made after the screen
     * opened.
     */
    public final boolean hasAudioPermission() {
        return PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Speech to text");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView toolbarLogoview = (ImageView) toolbar.findViewById(R.id.toolbarLogo);

        RequestBuilder logoRequest = Glide.get(this).with(this).load(R.mipmap.ic_launcher_round).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
        logoRequest.into(new ImageTarget(toolbarLogoview, 1), logoRequest);
        // Loads the launcher icon through Glide with automatic disk caching; unlike the ad-removal
        // screen, the logo is always shown here.
        toolbarLogoview.setOnClickListener(new NavigationClickListener(SpeechToTextActivity.this));

        voiceSwitch = (Switch) findViewById(R.id.voiceSwitch);
        statusText = (TextView) findViewById(R.id.status);
        descriptionText = (TextView) findViewById(R.id.sectionDescription);

        // The listener is attached before the setChecked calls below, so those programmatic
        // changes also reach it whenever they flip the checked state.
        voiceSwitch.setOnCheckedChangeListener(new SettingsCheckedChangeListener(
                SpeechToTextActivity.this, 7));

        // Show the stored voice input setting.
        if (c_2.a == null) {
            // If the shared field is not set yet, it is filled from
            // PrefsFactory.getDefaultPreferences, so getBoolean below always has an object to
            // read.
            c_2.a = PrefsFactory.getDefaultPreferences(this);
        }
        boolean voiceInputEnabled = c_2.a.getBoolean("pref_voice_input_key", false);
        voiceSwitch.setChecked(voiceInputEnabled);
        // A false preference only changes the text to Disabled; the status view keeps the
        // visibility the layout gives it.
        if (voiceInputEnabled) {
            statusText.setText("Activated");
            statusText.setVisibility(View.VISIBLE);
            descriptionText.setText("Speech to Text");
        } else {
            statusText.setText("Disabled");
        }

        // With permission granted, the switch is hidden and forced on and the status turns green,
        // while its text still comes from the stored preference read above.
        if (hasAudioPermission()) {

            voiceSwitch.setEnabled(false);
            statusText.setTextColor(Color.parseColor("#30BA0A"));
            voiceSwitch.setVisibility(View.GONE);
            voiceSwitch.setChecked(true);
        }

        // Without permission, the switch is forced off and the system dialog is requested; its
        // answer arrives in onRequestPermissionsResult.
        if (!hasAudioPermission()) {
            voiceSwitch.setChecked(false);


            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, permissionRequestCode);
            }
        }
    }





    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu goes straight into the toolbar, not into the passed menu; returning true keeps
        // the options menu enabled.
        toolbar.inflateMenu(R.menu.main);

        return true;
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if(item.getItemId()== R.id.action_share){
            try {
                String link = "*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes* " +
                        " _Download Quick Malayalam:_ https://play.google.com/store/apps/details?id=com.obdarel.eazytype.malya.free&hl=en&gl=US";

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(shareIntent, "Share Soft Keyboard"));
            } catch (Exception e) {
            }
            return true;
        }else if(item.getItemId()== R.id.action_rateus){
            try {
                // The market scheme needs an installed store app; if nothing handles it,
                // startActivity throws and a long toast is shown.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.obdarel.eazytype.malya.free")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        }else if(item.getItemId()== R.id.action_gotofb){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/example.page/")));
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                        "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        }else {

            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions, grantResults);
        // Re-reads the permission instead of grantResults, and a denial leaves the screen as
        // onCreate set it.
        if(permissionRequestCode == requestCode) {
            if (hasAudioPermission()) {
                voiceSwitch.setChecked(hasAudioPermission());
                statusText.setText("Activated");
                statusText.setVisibility(View.VISIBLE);
                descriptionText.setText("Speech to Text");
                statusText.setTextColor(Color.parseColor("#30BA0A"));
                voiceSwitch.setVisibility(View.GONE);
            }
        }
    }
}

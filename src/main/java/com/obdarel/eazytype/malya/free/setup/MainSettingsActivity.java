/*
 * Runs the main settings menu: six rows, a back button and a done button all share one
 * MainSettingsNavListener, and the toolbar logo gets its own click listener. The options menu and
 * the rateThisApp and shareThisApp handlers share the app, open the market page or open the
 * Facebook page. Sharing always goes through shareApp, which needs LatinIME.instance to be set.
 * For one input type shareApp passes the text to LatinIME.messenger instead of opening a share
 * chooser.
 */
package com.obdarel.eazytype.malya.free.setup;

import imagecache.DiskCacheStrategy;

import app.setup.listeners.MainSettingsClickListener;
import app.setup.listeners.MainSettingsNavListener;
import app.setup.listeners.ThemedActivity;

import imagetarget.ImageTarget;

import imagerequest.RequestOptions;

import com.android.inputmethod.latin.LatinIME;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obdarel.eazytype.malya.free.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

public class MainSettingsActivity extends ThemedActivity {

    public View facebookRow, feedbackRow, languageRow, policyRow, rateRow, shareRow;
    /**
     * Created with the object, before onCreate runs, and shared by all eight clickable views wired
     * there.
     */
    public final MainSettingsNavListener clickListener = new MainSettingsNavListener(this);

    /**
     * Reads the current editor info outside the try block, so LatinIME.instance must already
     * be set. A failure there is not caught.
     */
    public final void shareApp() {
        // When the current editor's inputType equals 64, the text goes to
        // LatinIME.messenger.showToast and no chooser opens; any other value starts the share
        // chooser.
        if (LatinIME.instance.getCurrentInputEditorInfo().inputType == 64) {
            String txt = "ഹലോ സുഹൃത്തുക്കളെ, ഞങ്ങൾ വളരെക്കാലമായി Quick Malayalam കീബോർഡ് ഉപയോഗിക്കുന്നു. മൊബൈലിൽ ഹിന്ദി എളുപ്പത്തിൽ എഴുതാൻ, നിങ്ങൾ ഒരിക്കൽ അത് ഉപയോഗിക്കാൻ ശ്രമിക്കണം. "+"\n\nDownload Link:\n https://play.google.com/store/apps/details?id=com.example.quickkeyboard.malayalam ";
            LatinIME.messenger.showToast(txt);
        } else {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,"ഹലോ സുഹൃത്തുക്കളെ, ഞങ്ങൾ വളരെക്കാലമായി Quick Malayalam കീബോർഡ് ഉപയോഗിക്കുന്നു. മൊബൈലിൽ ഹിന്ദി എളുപ്പത്തിൽ എഴുതാൻ, നിങ്ങൾ ഒരിക്കൽ അത് ഉപയോഗിക്കാൻ ശ്രമിക്കണം. "+"\n\nDownload Link:\n https://play.google.com/store/apps/details?id=com.example.quickkeyboard.malayalam ");
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                String name = "Share Soft Keyboard";
                startActivity(Intent.createChooser(share, name));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_nav_option);
        shareRow = findViewById(R.id.resetMainBtn);
        rateRow = findViewById(R.id.resetSettingsBtn);
        feedbackRow = findViewById(R.id.setTopBgColourTxt);
        facebookRow = findViewById(R.id.switchToPNKeyboardAcitivyBtn);
        policyRow = findViewById(R.id.switchToPNKeyboardBtn);
        languageRow = findViewById(R.id.switchToPNKeyboardBtn1);
        shareRow.setOnClickListener(this.clickListener);
        rateRow.setOnClickListener(this.clickListener);
        feedbackRow.setOnClickListener(this.clickListener);
        facebookRow.setOnClickListener(this.clickListener);
        policyRow.setOnClickListener(this.clickListener);
        languageRow.setOnClickListener(this.clickListener);

        ImageButton backButton = findViewById(R.id.translatorText);
        Button done = findViewById(R.id.tryItNowText);

        backButton.setOnClickListener(this.clickListener);
        done.setOnClickListener(this.clickListener);

        Toolbar toolbar = findViewById(R.id.UITabbedMenuTopCustomToolbar);
        setSupportActionBar(toolbar);
        // The title is left empty, so the toolbar shows only the logo and the up arrow.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final ImageView logo_img = toolbar.findViewById(R.id.custom_background_image);
        int imgid = R.drawable.ic_settings_actionbar_back;
        RequestBuilder request = Glide.get(this).with(this)
                .load(imgid)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
        // Load the image into the toolbar logo
        request.into(new ImageTarget(logo_img, 1), request);
        // Unlike the keyboard settings screen, the logo here is always loaded and clickable, with
        // no purchase-state check.
        logo_img.setOnClickListener(new MainSettingsClickListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ((Toolbar) findViewById(R.id.UITabbedMenuTopCustomToolbar)).inflateMenu(R.menu.menu_tutorial);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_overflow_web_share) {
            shareApp();
            return true;
        } else if (item.getItemId() == R.id.menu_website) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quickkeyboard.malayalam"));
                startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (item.getItemId() == R.id.menu_overflow_web_search) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplekeyboard/"));
                startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
            }
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the same market intent as the menu item and shows the same toast on failure; the View
     * argument is not used.
     */
    public void rateThisApp(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quickkeyboard.malayalam"));
            startActivity(intent);
        } catch (Exception ignored) {
            Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delegates to shareApp, so it has the same need for LatinIME.instance; the View argument is
     * not used.
     */
    public void shareThisApp(View view) {
        shareApp();
    }
}

/*
 * Shows the privacy policy in a WebView with JavaScript enabled, under a cancelable Loading dialog
 * that appears before the page starts loading. The dialog is kept in the public progressDialog
 * field, and both PolicyKeyListener and PolicyWebViewClient receive this activity. Back and the
 * toolbar up arrow behave differently. The menu offers share, market and Facebook actions handled
 * like those on the other settings screens.
 */
package com.obdarel.eazytype.malya.free.setup;

import app.setup.listeners.PolicyKeyListener;
import app.setup.listeners.PolicyWebViewClient;
import app.setup.listeners.ThemedActivity;

import com.obdarel.eazytype.malya.free.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

public class PolicyContentActivity extends ThemedActivity {
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        // moveTaskToBack(true) sends the whole task behind other apps and keeps this activity
        // alive, so Back does not return to the previous screen; only the up arrow finishes it.
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nb_tips_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.UITabbedMenuTopCustomToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.progressDialog = ProgressDialog.show(this, "", "Loading...", true);
        // Being cancelable lets Back close the dialog, but the key listener set next sees key
        // presses first and can consume them.
        this.progressDialog.setCancelable(true);
        this.progressDialog.setOnKeyListener(new PolicyKeyListener(this));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The custom client is handed this activity so that page events can reach it.
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.loadUrl("https://www.keyboard-policies.example/keyboardPolicies.html");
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
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,"*Easy way to express ones own feeling in own language through Quick Keyboard with beautiful colourful themes*  _Download Quick Malayalam:_ https://play.google.com/store/apps/details?id=com.example.quickkeyboard.malayalam&hl=en&gl=US");
                share.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                String name = "Share Soft Keyboard";
                startActivity(Intent.createChooser(share, name));
            } catch (Exception ignored) {
            }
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
}

/*
 * Hides the progress dialog of PolicyContentActivity once the WebView finishes loading the page or
 * reports a load error, so the spinner does not stay over the content.
 */
package app.setup.listeners;

import android.app.Dialog;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdarel.eazytype.malya.free.setup.PolicyContentActivity;

public final class PolicyWebViewClient extends WebViewClient {
    public final PolicyContentActivity activity;

    public PolicyWebViewClient(PolicyContentActivity policyContentActivity) {
        super();
        this.activity = policyContentActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        Dialog dialog = this.activity.progressDialog;
        // A finish callback can arrive after the dialog was already closed, so it is dismissed
        // only while it exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The base handler runs first, and then the dialog is closed as it is on a normal finish.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        this.activity.progressDialog.dismiss();
    }
}

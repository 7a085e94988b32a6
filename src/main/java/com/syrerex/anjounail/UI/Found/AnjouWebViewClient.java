/*
 * WebView client for the JS bridge that shows a loading dialog while a page loads and tells a
 * listener when loading fails. onPageStarted shows the dialog, and onPageFinished and
 * onReceivedError dismiss it. Each override calls super first, so the bridge client's own page
 * handling runs. A failed load also logs the error details and then calls the optional
 * WebViewClientListener.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

import com.android.commonbase.widget.dialog.toast.BridgeManager;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class AnjouWebViewClient extends BridgeWebViewClient {
    private final String TAG = "AnjouWebViewClient";
    /**
     * Built from the constructor's context; supplies the loading dialog that is shown and
     * dismissed around each load.
     */
    private BridgeManager dialogFactory;
    private Context context = null;

    /**
     * The context has to be one that can host a dialog, since BridgeManager uses it for the
     * loading dialog. The listener may be null.
     */
    public AnjouWebViewClient(Context context, BridgeWebView webView, WebViewClientListener linstener) {
        super(webView);
        this.context = context;
        dialogFactory = new BridgeManager(context);
        this.linstener = linstener;
    }

    /**
     * Optional; onReceivedError checks it for null before calling.
     */
    private WebViewClientListener linstener;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismissed when a load finishes; onPageStarted shows the dialog again for the next load.
        dialogFactory.dismissDialog();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // getDialog is called on every page start, including each redirect or reload, so the
        // dialog is shown again each time.
        dialogFactory.getDialog().show();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Dismissed here too, so a failed load does not leave the loading dialog on screen.
        dialogFactory.dismissDialog();
        Log.i(TAG, "-MyWebViewClient->onReceivedError()--" + "\n " +
                "errorCode=" + errorCode + " \n" +
                "description=" + description + " \n" +
                "failingUrl=" + failingUrl);
        // A null listener means errors are only logged.
        if (linstener != null) {
            linstener.onReceivedError();
        }
    }

    /**
     * Lets the hosting screen react to a failed load, for example by showing an empty or retry
     * view.
     */
    public interface WebViewClientListener {
        void onReceivedError();
    }
}

/*
 * Shows the recommended-albums web page in a JS-bridge WebView and returns the album the page
 * picks to a static finish callback. newInstance stores the listener and starts the screen for a
 * result. init sets up the WebView, a loading and error client, a retry button and the first load.
 * setListener then registers the bridge handlers the page calls: init for login data,
 * albumCallback for the pick, and onBackPressed to close. Each resume sends comeBack to the page.
 */
package com.syrerex.anjounail.UI.Found;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.WebViewJsCallback;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;

public class AlbumSelectActivity  extends BaseNormalActivity {

    /**
     * Static: set by newInstance, overwritten by each call, and read by the albumCallback handler.
     */
    private static BaseActivity.FinishCallback mFinishListener;

    /**
     * Stores the listener before starting, so it is already in place when the page calls
     * albumCallback. The request code is 100.
     */
    public static void newInstance(Activity activity, BaseActivity.FinishCallback listener) {
        mFinishListener = listener;
        Intent intent = new Intent(activity, AlbumSelectActivity.class);
        activity.startActivityForResult(intent, 100);
    }


    private String TAG = AlbumSelectActivity.class.getSimpleName();

    private BridgeWebView bridgeWebView;
    private LinearLayout ll_anjougally_empty;
    private Button btn_anjougally_empty;

    /**
     * Handlers are registered by name; the page reaches them through the bridge, so the names here
     * must match what the page calls.
     */
    private void setListener() {
        bridgeWebView.registerHandler("init", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);
                // Passing false to isLogined is taken as-is from the base class; the result is
                // sent to the page as isLogin.
                boolean isLogin = isLogined(false);
                String token = getToken();
                // Example reply: {"token":"...","isLogin":true,"webVersion":"2.0","userId":"..."}.
                // The page reads login state and version from this.
                JsonObject callbackJson = new JsonObject();
                callbackJson.addProperty("token", token);
                callbackJson.addProperty("isLogin", isLogin);
                callbackJson.addProperty("webVersion", "2.0");
                // When getUserInfo returns null, userId is sent as an empty string instead of
                // failing.
                callbackJson.addProperty("userId", getUserInfo() != null ? getUserInfo().getUserId() : "");
                String callbackStr = callbackJson.toString();
                Log.i(TAG, "init callback:" + callbackStr);
                function.onCallBack(callbackStr);
            }
        });
        // Receives the chosen album as a raw string from the page and forwards it unparsed to the
        // caller.
        bridgeWebView.registerHandler("albumCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);
                // The listener call and finish are posted to the UI thread, while the
                // acknowledgement below is sent straight away, before they run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mFinishListener must have been set by newInstance before the page fires
                        // this handler.
                        mFinishListener.finish(data);
                        finish();
                    }
                });
                // The reply is just an acknowledgement string for the page.
                function.onCallBack("topicCallback onSuccess.");
            }
        });
        // Lets the page close the screen itself, for example from its own back button.
        bridgeWebView.registerHandler("onBackPressed", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "onBackPressed data:" + data);
                finish();
                function.onCallBack("onBackPressed onSuccess.");
            }
        });

        //对外接口
        new WebViewJsCallback(this, bridgeWebView).registerHandler();
    }

    @Override
    public void init() {
        // The layout must supply all three ids used here; see getContentLayoutId.
        bridgeWebView = findViewById(R.id.bridgeWebView);
        ll_anjougally_empty = (LinearLayout) findViewById(R.id.ll_anjougally_empty);
        btn_anjougally_empty = (Button) findViewById(R.id.btn_anjougally_empty);
        WebSettings webSettings = bridgeWebView.getSettings();

        // LOAD_DEFAULT uses the cache only while entries are valid; DOM storage and database let
        // the page keep its own local data.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The client shows a loading dialog while pages load. On a load error, the listener swaps
        // the WebView for the empty view.
        bridgeWebView.setWebViewClient(new AnjouWebViewClient(this, bridgeWebView, new AnjouWebViewClient.WebViewClientListener() {
            @Override
            public void onReceivedError() {
                // Hiding the WebView and showing the empty view gives the user the retry button.
                bridgeWebView.setVisibility(View.GONE);
                ll_anjougally_empty.setVisibility(View.VISIBLE);
            }
        }));

        btn_anjougally_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, retry shows a dialog and stays on the empty view instead of
                // loading into an error again.
                if (!NetworkUtils.isNetworkAvailable(AppApplication.getInstance())) {
                    showNoNetworkDialog();
                    return;
                }
                // The WebView is shown again and the same album URL reloaded, so a second failure
                // goes back through onReceivedError.
                bridgeWebView.setVisibility(View.VISIBLE);
                ll_anjougally_empty.setVisibility(View.GONE);
                bridgeWebView.loadUrl(Html5Url.FOUND_RECDALBUMS_URL);
            }
        });

        // The first load starts here, before setListener has run. A handler call the page makes
        // before registration would find no handler.
        bridgeWebView.loadUrl(Html5Url.FOUND_RECDALBUMS_URL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and runs init, which must come before setListener uses
        // bridgeWebView.
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate means bridgeWebView is already assigned by init.
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "callHandler comeBack.");
        // Runs on every resume, including the first one right after onCreate, and tells the page
        // the screen is in front again; the page's reply is only logged.
        bridgeWebView.callHandler("comeBack", "comeBack", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "comeBack onCallBack:" + data);
            }
        });
    }


    @Override
    public int getContentLayoutId() {
        // This layout has to contain bridgeWebView, ll_anjougally_empty and btn_anjougally_empty.
        return R.layout.base_webweview;
    }
}

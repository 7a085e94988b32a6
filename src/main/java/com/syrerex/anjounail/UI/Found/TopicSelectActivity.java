/*
 * Shows the topic-selection web page in a BridgeWebView and answers its JavaScript bridge calls.
 * init finds the views, turns on caching and DOM storage, swaps in an empty layout with a retry
 * button when loading fails, and loads the page. setListener then registers handlers that report
 * login state and page settings, return a chosen topic to the caller's callback, and close the
 * screen. onResume calls the page's comeBack handler each time the screen returns to the
 * foreground.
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

public class TopicSelectActivity extends BaseNormalActivity {
    /**
     * Static so that newInstance can pass the callback to this activity; topicCallback reads it
     * when the page reports a choice.
     */
    private static BaseActivity.FinishCallback mFinishListener;
    private String TAG = TopicSelectActivity.class.getSimpleName();
    private BridgeWebView bridgeWebView;
    private LinearLayout ll_anjougally_empty;
    private Button btn_anjougally_empty;

    public static void newInstance(Activity activity, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, TopicSelectActivity.class);
        // Started for result with request code 100, while the chosen topic itself goes back
        // through mFinishListener.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and runs init, which must come before setListener, because
        // the handlers are registered on the bridgeWebView that init looks up.
        super.onCreate(savedInstanceState);
        setListener();
    }

    //jsBridge 相关处理
    private void setListener() {
        //获取 登录状态信息
        bridgeWebView.registerHandler("getLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);

                // Replies with a JSON string holding token and isLogin.
                boolean isLogin = isLogined(false);
                String token = getToken();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("isLogin", isLogin);
                String result = jsonObject.toString();
                Log.i(TAG, "getLogin callback, isLogin:" + isLogin);
                function.onCallBack(result);
            }
        });

        //去登录页面
        bridgeWebView.registerHandler("toLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only echoes "toLogin" back to the page; no login screen is opened here.
                function.onCallBack("toLogin");
            }
        });

        //页面初始化信息，登录信息，高度等
        bridgeWebView.registerHandler("init", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);

                boolean isLogin = isLogined(false);
                String token = getToken();
                Log.i(TAG, "isLogin:" + isLogin);
                // Sends the same login fields as getLogin plus fixed values: webVersion "2.0",
                // height 140, and latitude and longitute as the strings "100" and "200".
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("webVersion", "2.0");
                jsonObject.addProperty("isLogin", isLogin);
                jsonObject.addProperty("height", 140);
                jsonObject.addProperty("latitude", "100");
                jsonObject.addProperty("longitute", "200");
                String result = jsonObject.toString();
                Log.i(TAG, "getLogin callback, isLogin:" + isLogin);
                function.onCallBack(result);
            }
        });

        //选择 话题回调
        bridgeWebView.registerHandler("topicCallback", new BridgeHandler() {
            @Override
            public void handler(final String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);
                // The raw data string goes unchanged to the caller's callback, and then the
                // activity closes, both run through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFinishListener.finish(data);
                        finish();
                    }
                });
                function.onCallBack("topicCallback onSuccess.");
            }
        });

        //关闭页面事件
        bridgeWebView.registerHandler("onBackPressed", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);
                // Closes the screen, then acknowledges the call to the page.
                finish();
                function.onCallBack("onBackPressed onSuccess.");
            }
        });

        //暴露出去的方法，供WebView 中JS调用
        new WebViewJsCallback(this, bridgeWebView).registerHandler();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.base_webweview;
    }

    @Override
    public void init() {
        bridgeWebView = (BridgeWebView) findViewById(R.id.bridgeWebView);
        ll_anjougally_empty = (LinearLayout) findViewById(R.id.ll_anjougally_empty);
        btn_anjougally_empty = (Button) findViewById(R.id.btn_anjougally_empty);

        /**
         * 使用缓存的步骤：
         *  1. 设置 WebSettings.LOAD_DEFAULT 为默认模式。
         *  2. 设置 setDomStorageEnabled(true)
         *  3. 设置 setDatabaseEnabled(true)
         *  4. 设置 setAppCacheEnabled(true)
         */
        WebSettings mWebSettings = bridgeWebView.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 开启缓存
        mWebSettings.setDomStorageEnabled(true); //开启本地DOM存储
        mWebSettings.setDatabaseEnabled(true);   //开启数据库缓存
        mWebSettings.setAppCacheEnabled(true);   //开启 Application Caches 功能

        // On a load error the web view is hidden and the empty layout takes its place.
        bridgeWebView.setWebViewClient(new AnjouWebViewClient(this, bridgeWebView, new AnjouWebViewClient.WebViewClientListener() {
            @Override
            public void onReceivedError() {
                bridgeWebView.setVisibility(View.GONE);
                ll_anjougally_empty.setVisibility(View.VISIBLE);
            }
        }));

        btn_anjougally_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry checks the network first; without a network it only shows the no-network
                // dialog and leaves the empty layout up.
                if (!NetworkUtils.isNetworkAvailable(AppApplication.getInstance())) {
                    showNoNetworkDialog();
                    return;
                }
                // Restores the web view and reloads the same topic-select address as the first
                // load.
                bridgeWebView.setVisibility(View.VISIBLE);
                ll_anjougally_empty.setVisibility(View.GONE);
                bridgeWebView.loadUrl(Html5Url.FOUND_TOPICSELECT_URL);
            }
        });

        bridgeWebView.loadUrl(Html5Url.FOUND_TOPICSELECT_URL);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "callHandler comeBack.");
        // Runs on every resume, including the first one after onCreate, to tell the page the
        // screen is back; the page's reply is only logged.
        bridgeWebView.callHandler("comeBack", "comeBack", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "comeBack onCallBack:" + data);
            }
        });
    }
}

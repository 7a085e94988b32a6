/*
 * Loads the H5 host in a BridgeWebView and answers the page's bridge calls. initView finds the web
 * view, so it must run before initData and setListener. initData enables DOM storage, sets the web
 * view client, loads the page and asks the presenter for the machine's location. setListener
 * registers the handlers. The init handler reads machine when the page calls it, so coordinates
 * are sent only if loadMachineGps has already answered. login() builds the token and login flag
 * that getLogin and init both return.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.view.View;

import com.android.commonbase.Utils.Utils.JsonUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.syrerex.anjounail.Presenter.Community.FoundPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.API.AResponse.LatLng;
import com.syrerex.anjounail.UI.Found.AnjouWebViewClient;
import com.syrerex.anjounail.UI.Found.ArticleDetailActivity;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.WebViewJsCallback;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

/**
 * Found tab: the H5 home page in the fragment's root view, with the bridge handlers the page calls
 * (login state, login, a note, analytics). Its init answer carries the nail machine's location.
 */
public class FoundImpl<T extends MBasePresenter> extends MBaseImpl<T> {
    private BridgeWebView bridgeWebView;
    /** The machine's location from loadMachineGps; null until it arrives. */
    private LatLng machine;

    public FoundImpl(Activity activity, View view) {
        super(activity, activity, false);
        mView = view;
    }

    @Override
    public void initView() {
        bridgeWebView = findViewById(R.id.bridgeWebView);
    }

    @Override
    public void initData() {
        // Pages that use localStorage need DOM storage, and it is switched on before the URL
        // loads.
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.setWebViewClient(new AnjouWebViewClient(getContext(), bridgeWebView, null));
        bridgeWebView.loadUrl(Html5Url.getHtml5Host());
        ((FoundPresenter) mPresenter).loadMachineGps(new SuccessCallback<LatLng>() {
            @Override
            public void onSuccess(LatLng latLng) {
                machine = latLng;
            }
        });
    }

    @Override
    public void setListener() {
        bridgeWebView.registerHandler("getLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack(login().toString());
            }
        });
        bridgeWebView.registerHandler("init", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Starts from the same token and isLogin fields that getLogin returns, then adds
                // the version and the user id.
                JsonObject jsonObject = login();
                jsonObject.addProperty("webVersion", "2.0");
                jsonObject.addProperty("userId", getUserId());
                // Both keys are left out while machine is null. Otherwise the numbers are sent as
                // strings, so 31.2 becomes "31.2".
                if (machine != null) {
                    // The key names as TopicSelectActivity's init sends them.
                    jsonObject.addProperty("latitude", String.valueOf(machine.latitude));
                    jsonObject.addProperty("longitute", String.valueOf(machine.longitude));
                }
                function.onCallBack(jsonObject.toString());
            }
        });
        bridgeWebView.registerHandler("toLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Answers "toLogin" straight after opening the login screen, without waiting for
                // the login result.
                LoginActivity.newInstance(getContext(), null);
                function.onCallBack("toLogin");
            }
        });
        bridgeWebView.registerHandler("toArticletwo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // articleId and comform are read from the page's JSON. This handler never calls
                // function back.
                ArticleDetailActivity.newInstance(getContext(), JsonUtils.getString(data, "articleId"),
                        JsonUtils.getString(data, "comform"));
            }
        });
        // Further handlers from WebViewJsCallback are registered on the same web view.
        new WebViewJsCallback(getContext(), bridgeWebView).registerHandler();
    }

    private JsonObject login() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("isLogin", isLogined(false));
        return jsonObject;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Moves the web view's own scroll position back to the top-left corner.
     */
    public void scrollToTop() {
        bridgeWebView.scrollTo(0, 0);
    }
}

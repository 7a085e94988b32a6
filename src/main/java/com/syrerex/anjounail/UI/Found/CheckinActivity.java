/*
 * Hosts a BridgeWebView that loads the URL from the WebViewModel extra and exposes native features
 * to the page through named JS bridge handlers. init sets up the view, its settings, an empty
 * state for load errors and the first load. setListener runs after super.onCreate and registers
 * the handlers on that same view. Page calls such as getLogin, toPage, shareCallback and
 * downCallback arrive as strings and are answered through CallBackFunction. Native events such as
 * resume, the back key and closing the share sheet are pushed to the page with callHandler. The
 * web view, the share popup and the latest share bitmap are the state these paths share.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.Utils.Utils.ClipboardUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.ShareHelper;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.UserDetailImpl;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.WebViewJsCallback;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.CommonUtil.ImageUtils;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Views.SharePopupWindow;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CheckinActivity extends BaseHtml5Activity {

    private BridgeWebView mBridgeWebView;

    /**
     * Created lazily on the first share request and reused for every later one.
     */
    private SharePopupWindow mPopupWindow;
    /**
     * Holds the bitmap of the latest share request; the popup's click listener reads this field
     * rather than a captured value, so a reused popup shares the newest image.
     */
    private Bitmap mShareBitmap;
    /**
     * Read from the intent in init; its url is loaded at start and again on each retry.
     */
    protected WebViewModel mWebViewModel;

    /**
     * Empty-state layout shown in place of the web view when a load error is reported.
     */
    private LinearLayout ll_anjougally_empty;
    private Button btn_anjougally_empty;

    private static final String TAG = "CheckinActivity";

    public static void newInstance(Context activity, WebViewModel webViewModel) {
        // The WebViewModel goes in as a serializable extra, which init reads back with
        // getSerializableExtra.
        Intent intent = new Intent(activity, CheckinActivity.class);
        intent.putExtra("WebViewModel", webViewModel);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already set the layout and run init().
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because the handlers are registered on mBridgeWebView, which
        // init assigns.
        setListener();
    }

    /*
     * 关闭webview
     * */
    private void closeWebview() {
        // Tells the page through its "cancleClick" handler that the share sheet was used; the
        // page's reply is only logged.
        mBridgeWebView.callHandler("cancleClick", "cancleClick", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "cancleClick onCallBack:" + data);
            }
        });
    }

    private void handleShare(Bitmap bitmap, SHARE_MEDIA share_media) {

        // Only a failure is acted on; a successful share needs no further step here.
        ShareHelper.shareBitmap(this, bitmap, share_media, new ResultCallback<SHARE_MEDIA>() {
            @Override
            public void onSuccess(SHARE_MEDIA data) {
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Only a failure message that contains "2008" shows a one-button dialog with the
                // common_no_app_install text; every other failure is silent.
                if (errorMsg != null && errorMsg.contains("2008")) {
                    mImpl.showOneBtnDialog("",
                            getString(R.string.common_no_app_install),
                            getString(R.string.common_ok))
                            .showDialog();

                }
            }
        });
    }

    public void showSharePlatform(View view, final Bitmap bitmap) {

        // Stored before the popup check, so a popup built on an earlier call still shares this new
        // bitmap.
        mShareBitmap = bitmap;
        if (mPopupWindow == null) {
            mPopupWindow = new SharePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click closes the sheet first and, after the switch, calls
                    // closeWebview, so the page is told even when nothing was shared.
                    if (mPopupWindow.isShowing()) mPopupWindow.dismiss();
                    switch (v.getId()) {
                        case R.id.weixinTv:
                            Log.i(TAG, "weixin click.");
                            handleShare(mShareBitmap, SHARE_MEDIA.WEIXIN);
                            break;
                        case R.id.weiboTv:
                            Log.i(TAG, "weibo click.");
                            handleShare(mShareBitmap, SHARE_MEDIA.SINA);
                            break;
                        case R.id.qqTv:
                            Log.i(TAG, "qq click.");
                            handleShare(mShareBitmap, SHARE_MEDIA.QQ);
                            break;
                        case R.id.saveTv:
                            Log.i(TAG, "saved click.");
                            // Saves the bitmap through ImageUtils using the application context
                            // rather than this activity.
                            ImageUtils.saveBitmap(AppApplication.getInstance(), mShareBitmap);
                            break;
                        case R.id.closeIv:
                            Log.i(TAG, "close click.");
                            mPopupWindow.dismiss();
                            break;
                    }
                    closeWebview();
                }

            });
        }
        // Keeps the same popup from being shown twice when the page asks again while it is open.
        if (!mPopupWindow.isShowing()) {

            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "callHandler comeBack.");
        // Tells the page each time the screen returns to the foreground, including the first
        // resume after creation.
        mBridgeWebView.callHandler("comeBack", "comeBack", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "comeBack onCallBack:" + data);
            }
        });
    }

    @Override
    public void init() {

        // The impl is what handleShare uses to show its one-button dialog.
        mImpl = new UserDetailImpl<>(this, this);

        mWebViewModel = (WebViewModel) getIntent().getSerializableExtra("WebViewModel");
        mBridgeWebView = findViewById(R.id.bridgeWebView);
        ll_anjougally_empty = findViewById(R.id.ll_anjougally_empty);
        btn_anjougally_empty = findViewById(R.id.btn_anjougally_empty);

        WebSettings settings = mBridgeWebView.getSettings();
        // LOAD_DEFAULT uses cached resources while they are valid; DOM storage and the database
        // are enabled for the page scripts.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // When the client reports a load error, the web view is hidden and the empty state with
        // its retry button is shown.
        mBridgeWebView.setWebViewClient(new AnjouWebViewClient(this, mBridgeWebView, new AnjouWebViewClient.WebViewClientListener() {
            @Override
            public void onReceivedError() {
                mBridgeWebView.setVisibility(View.GONE);
                ll_anjougally_empty.setVisibility(View.VISIBLE);
            }
        }));

        btn_anjougally_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks connectivity first; with no network it shows the no-network dialog
                // and leaves the empty state in place.
                if (!NetworkUtils.isNetworkAvailable(AppApplication.getInstance())) {
                    showNoNetworkDialog();
                    return;
                }
                // Visibility is swapped back before the reload, so if the reload fails too the
                // client listener hides the view again.
                mBridgeWebView.setVisibility(View.VISIBLE);
                ll_anjougally_empty.setVisibility(View.GONE);
                mBridgeWebView.loadUrl(mWebViewModel.url);
            }
        });

        // First load; an error here ends in the empty state set up above.
        mBridgeWebView.loadUrl(mWebViewModel.url);
    }

    private void setListener() {
        // getLogin replies with a JSON string such as {"token":"abc","isLogin":true}, built from
        // the base-class calls isLogined(false) and getToken; Gson writes a null token as
        // "token":null.
        mBridgeWebView.registerHandler("getLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "得到JS传过来的数据：" + data);

                boolean isLogin = isLogined(false);
                String token = getToken();
                Log.i(TAG, "isLogin:" + isLogin);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("isLogin", isLogin);

                Log.i(TAG, "getLogin callback, isLogin:" + isLogin);
                function.onCallBack(jsonObject.toString());
            }
        });

        // init answers with the same two fields as getLogin plus webVersion "2.0".
        mBridgeWebView.registerHandler("init", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "得到JS传过来的数据：" + data);

                boolean isLogin = isLogined(false);
                String token = getToken();
                Log.i(TAG, "isLogin:" + isLogin);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("isLogin", isLogin);
                jsonObject.addProperty("webVersion", "2.0");

                Log.i(TAG, "getLogin callback, isLogin:" + isLogin);
                function.onCallBack(jsonObject.toString());
            }
        });

        mBridgeWebView.registerHandler("onBackPressed", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "得到JS传过来的数据：" + data);

                // Back from the page pops web history first and closes the activity only when no
                // history is left; the reply is sent either way.
                if (mBridgeWebView.canGoBack()) {
                    mBridgeWebView.goBack();
                } else {
                    finish();
                }
                function.onCallBack("onBackPressed onSuccess.");

            }
        });

        mBridgeWebView.registerHandler("toPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "toPage:" + data);
                // The page's code goes straight to handleFeedback, so for example "14" opens the
                // profile screen.
                handleFeedback(data);
                function.onCallBack("toPage onCallBack.");
            }

        });

        mBridgeWebView.registerHandler("copeTextshare", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "copyTextshare:" + data);
                // A follow request is fired with no callback, so its result is ignored. Then the
                // text is copied, a toast is shown and the package com.tencent.mm is launched if
                // it has a launch intent.
                followThheWechat(null);
                ClipboardUtils.copyText(data, CheckinActivity.this);
                Toast.makeText(CheckinActivity.this, R.string.comment_copy_redy, Toast.LENGTH_LONG).show();

                PackageManager packageManager = getPackageManager();
                Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");

                // WeChat may not be installed
                if (it != null) {
                    // A fresh MAIN/LAUNCHER intent with that component starts the app in a new
                    // task, as a launch from the home screen would.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(it.getComponent());
                    startActivity(intent);
                }
                function.onCallBack("copyTextshare onCallBack.");

            }

        });

        mBridgeWebView.registerHandler("downCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "downCallback:" + data);
                try {
                    followThheWechat(null);
                    // Only JPEG data URLs are decoded and saved; other strings, and any decode or
                    // save failure caught below, still get the reply.
                    if (data.startsWith("data:image/jpeg;base64,")) {
                        Bitmap bitmap = ImageUtils.stringToBitmap(data);
                        ImageUtils.saveFile(bitmap);
                        Toast.makeText(CheckinActivity.this, R.string.found_saved_success, Toast.LENGTH_LONG).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack("downCallback onCallBack.");
            }

        });

        mBridgeWebView.registerHandler("toLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The reply is sent at once, before any login has finished.
                LoginActivity.newInstance(CheckinActivity.this, null);
                function.onCallBack("toLogin");
            }
        });

        mBridgeWebView.registerHandler("shareCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "shareCallback data：" + data);
                try {
                    // Same JPEG data-URL check as downCallback; the decoded bitmap opens the share
                    // sheet anchored to the web view.
                    if (data.startsWith("data:image/jpeg;base64,")) {
                        Bitmap bitmap = ImageUtils.stringToBitmap(data);
                        showSharePlatform(mBridgeWebView, bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack("shareCallback success.");

            }

        });

        mBridgeWebView.registerHandler("checkinSuccess", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                Log.i(TAG, "checkinSuccess data：" + data);
                try {
                    // The check-in success screen closes itself when its text is tapped.
                    startActivity(CheckinSuccessDialog.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack("checkinSuccess success.");

            }

        });

        // WebViewJsCallback registers more handlers on the same web view after the ones above.
        WebViewJsCallback webViewJsCallback = new WebViewJsCallback(this, mBridgeWebView);
        webViewJsCallback.registerHandler();
    }

    /**
     * Calls the follow endpoint through AnjouRequestFactory. On an access-token timeout it calls
     * itself again with the same callback. On success it forwards a non-null response to a
     * non-null callback. Errors are not shown to the user, because shouldShowErrorMessage returns
     * false.
     */
    public void followThheWechat(SuccessCallback<BaseResponse> callback) {

        AnjouRequestFactory.followThheWechat()
                .subscribe(new ResponseSubscriber<BaseResponse>(this, false) {
                    @Override
                    public void onAccessTokenTimeout() {
                        followThheWechat(callback);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {

                        if (response != null) {
                            if (callback != null) {
                                callback.onSuccess(response);
                            }
                        }
                    }

                    @Override
                    public boolean shouldShowErrorMessage() { return false; }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a back press counts; repeats from a held key fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The page is told of every back press. Then web history is popped if it can be,
            // returning true to consume the key; otherwise the event goes to super.
            mBridgeWebView.callHandler("back", "back", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Log.i(TAG, "back onCallBack:" + data);
                }
            });

            if (mBridgeWebView.canGoBack()) {
                mBridgeWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentLayoutId() {

        // This layout must hold the bridgeWebView, ll_anjougally_empty and btn_anjougally_empty
        // ids that init looks up.
        return R.layout.base_webweview;
    }

}

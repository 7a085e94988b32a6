/*
 * Hosts a JavaScript-bridged web page whose address comes from a WebViewModel in the launching
 * intent, and links that page to native login state, navigation, sharing, album picking and
 * keyboard height. Startup has two stages: the base class's onCreate calls init, which configures
 * and loads the web view, and only afterwards does onCreate here register the layout listener and
 * the named bridge handlers the page calls. Native code also calls into the page by handler name:
 * setHeight after layout passes, comeBack on every resume, back on the back key, cancleClick after
 * clicks in the link-sharing popup, and shareBack after a share reports success. The share popup
 * field and the topic field are written by one callback and read by later ones.
 */
package com.syrerex.anjounail.UI.Found;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.HeightUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.JsonUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.ShareHelper;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.UserDetailImpl;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.WebViewJsCallback;
import com.syrerex.anjounail.UI.Found.View.WebShareView;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.ArticleCommentDetailsActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.MultipleAlbumActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileActivity;
import com.syrerex.anjounail.Utils.CommonUtil.ImageUtils;
import com.syrerex.anjounail.Utils.Views.SelectPicPopupWindow;
import com.syrerex.anjounail.Utils.Views.SharePopupWindow;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Html5Activity extends BaseHtml5Activity {

    /**
     * Log tag used for every message written here.
     */
    private String TAG = Html5Activity.class.getSimpleName();
    /**
     * Cached answer of isAllScreenDevice; it is static, so one check serves every instance in the
     * process.
     */
    private static volatile boolean mIsAllScreenDevice = false;
    /**
     * Set to true before the check runs, so later calls return mIsAllScreenDevice without
     * measuring again, even when the first call returned early on an older API level and left the
     * cached answer false.
     */
    private static volatile boolean mHasCheckAllScreen = false;
    /**
     * Resource entry name that isNavigationBarExist looks for among the decor view's direct
     * children.
     */
    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * Topic taken from the startCamera bridge call; openAlbum later hands it to the album picker,
     * so it holds whichever topic the page sent last.
     */
    private Topic mTopic;

    private SelectPicPopupWindow mPopupWindow = null;

    final int REQUEST_VIDEO;

    /**
     * REQUEST_VIDEO is a blank final, so the constructor must assign it; it always holds 99.
     */
    public Html5Activity(){
        super();
        REQUEST_VIDEO = 99;
    }

    private static BaseActivity.FinishCallback mFinishListener;

    /**
     * The model is stored under the key "WebViewModel", which init reads back with
     * getSerializableExtra, so both sides must use the same key.
     */
    public static void newInstance(Context context, WebViewModel webViewModel) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtra("WebViewModel", webViewModel);
        context.startActivity(intent);
    }

    /**
     * Layout inflated by the base class; it must contain the bridgeWebView, imageShareView,
     * rootView and empty-state views that init looks up by id.
     */
    public int getContentLayoutId() {
        return R.layout.base_webweview;
    }

    /**
     * Model from the launch intent; its url is loaded at startup and loaded again by the retry
     * button.
     */
    protected WebViewModel mWebViewModel;
    private Handler handler = new Handler();

    private BridgeWebView bridgeWebView;
    private WebShareView webShareView;
    private View imageShareView;
    private FrameLayout rootView;
    private LinearLayout ll_anjougally_empty;
    private Button btn_anjougally_empty;

    /**
     * Reads the model, binds views, sets caching and storage on the web view, installs an error
     * client and a retry button, then starts loading. The launch extra must be present, because
     * its url is dereferenced right away for the log line.
     */
    public void init() {
        mImpl = new UserDetailImpl(this, this);
        mWebViewModel = (WebViewModel) getIntent().getSerializableExtra("WebViewModel");

        bridgeWebView = (BridgeWebView) findViewById(R.id.bridgeWebView);
        // The share view receives mImpl, so mImpl has to be created on the line above before this
        // runs.
        webShareView = new WebShareView(findViewById(R.id.imageShareView), mImpl);

        rootView = (FrameLayout) findViewById(R.id.rootView);
        Log.i(TAG, "loadUrl:" + mWebViewModel.url);

        ll_anjougally_empty = (LinearLayout) findViewById(R.id.ll_anjougally_empty);
        btn_anjougally_empty = (Button) findViewById(R.id.btn_anjougally_empty);
        imageShareView = findViewById(R.id.imageShareView);

        // LOAD_DEFAULT follows normal HTTP cache rules; DOM storage, database and app cache let
        // the page use its web storage APIs.
        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // On a load error the web view is hidden and the empty-state layout is shown instead; the
        // retry button below reverses this swap.
        bridgeWebView.setWebViewClient(new AnjouWebViewClient(this, bridgeWebView, new AnjouWebViewClient.WebViewClientListener() {
            @Override
            public void onReceivedError() {
                bridgeWebView.setVisibility(View.GONE);
                ll_anjougally_empty.setVisibility(View.VISIBLE);
            }

        }));
        btn_anjougally_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network the retry only shows a dialog and leaves the empty state in
                // place.
                if (!NetworkUtils.isNetworkAvailable(AppApplication.getInstance())) {
                    showNoNetworkDialog();
                    return;
                }
                // Views are swapped back before reloading the same url, so if the load fails again
                // the client callback hides the web view once more.
                bridgeWebView.setVisibility(View.VISIBLE);
                ll_anjougally_empty.setVisibility(View.GONE);
                bridgeWebView.loadUrl(mWebViewModel.url);
            }
        });
        // Initial load; the bridge handlers are registered afterwards in onCreate, after this call
        // has returned.
        bridgeWebView.loadUrl(mWebViewModel.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already set the layout and run init().
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off, so leaving the page goes through the back key or the page's
        // onBackPressed handler.
        setSwipeBackEnable(false);
        // Failures while registering are only logged, so the page still shows even if a listener
        // or handler could not be set up.
        try {
            registSolftListener();
            setListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the platform dimension navigation_bar_height. If that name is not found, getIdentifier
     * returns 0 and getDimensionPixelSize throws; the try block in onGlobalLayout catches that and
     * leaves inputSoftHeight out.
     */
    private int getNavigationBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        return navigationBarHeight;
    }

    /**
     * Same lookup for status_bar_height, with the same failure path.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Estimates the on-screen keyboard height in pixels. The visible frame excludes the system
     * bars, so both bar heights are subtracted from the gap between decor height and frame height.
     * Example: decor 1920, status 72, navigation 144, keyboard hidden gives a frame of 1704, and
     * 1920 - 1704 - 144 - 72 = 0; an 800-pixel keyboard shrinks the frame to 904 and gives 800.
     */
    public int getInputSoftHeight() {
       /*获取Activity的根视图*/
        View contentView = getWindow().getDecorView();

       /*获取屏幕的高度*/
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getHeight();
        int visibleHeight = rect.height();
        int navigationHeight = getNavigationBarHeight();
        int statusHeight = getStatusBarHeight();

        // On a tall screen with no navigation bar view, the platform dimension can still be
        // non-zero while the bar takes no space, so it is zeroed to keep it from being subtracted.
        if (isAllScreenDevice(this) && !isNavigationBarExist(this)) {
            //全面屏，并且没有导航栏
            navigationHeight = 0;
        }

        // No clamping is applied; whatever this subtraction gives, negative or not, is sent to the
        // page.
        int solftHeight = screenHeight - visibleHeight - navigationHeight - statusHeight;

        Log.i(TAG, "screenHeight:" + screenHeight + ",visibleHeight:" + visibleHeight + "  navigationHeight: " + navigationHeight +
                "  statusHeight :" + statusHeight + ",  solftHeight:" + solftHeight + "   isAllScreenDevice " + isAllScreenDevice(this) + "   isNavigationBarExist :" + isNavigationBarExist(this));

        return solftHeight;
    }

    /**
     * Detects a navigation bar by scanning only the decor view's direct children for one whose id
     * has the entry name navigationBarBackground. Children with NO_ID are skipped because
     * getResourceEntryName would throw for them.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        //虚拟键存在则返回true，反之返回false
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是不是全面屏手机
     *
     * @param context
     * @return
     */
    public static boolean isAllScreenDevice(Context context) {
        // Returns the cached result after the first call; nothing here resets the flags, so a
        // rotation or display change is not measured again.
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            // getRealSize includes system decoration areas, so the ratio is measured on the whole
            // panel.
            display.getRealSize(point);
            float width,height;
            // The shorter side is taken as width, so the result is the same in portrait and
            // landscape.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            // Aspect threshold: 1080x2160 gives 2.0 and counts as full screen, while 1080x1920
            // gives about 1.78 and does not.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

    /**
     * The listener on the decor view fires on every global layout pass, including those caused by
     * the keyboard opening or closing, and each pass reports heights to the page.
     */
    private void registSolftListener() {
        this.getWindow().getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        JsonObject jsonObject = new JsonObject();

                        int screenHeight = getWindow().getDecorView().getHeight();
                        // screenHeight is added before the keyboard calculation, so it stays in
                        // the JSON even if getInputSoftHeight throws.
                        try {
                            jsonObject.addProperty("screenHeight", screenHeight);
                            jsonObject.addProperty("inputSoftHeight", getInputSoftHeight());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        final String callbackString = jsonObject.toString();
                        Log.i(TAG, "callbackString height:" + callbackString);
                        // The setHeight call is delayed 500 ms on a new Handler and expects no
                        // reply. Each layout pass queues its own call, so several may arrive in a
                        // burst, each with the values measured at its own pass.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bridgeWebView.callHandler("setHeight",
                                        callbackString, null);
                            }
                        }, 500);
                    }
                });
    }

    /**
     * Registers the handlers the page calls by name. Most answer through function.onCallBack, but
     * toArticletwo, toEdit, toFocus, getHeight and toReply send no reply.
     */
    private void setListener() {

        // Login state and token are read again on each call, so the page sees changes made after
        // it loaded.
        bridgeWebView.registerHandler("getLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);

                boolean login = isLogined(false);
                String token = getToken();

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("isLogin", login);

                String callbackStr = jsonObject.toString();
                Log.i(TAG, "getLogin callback isLogin:" + login);
                function.onCallBack(callbackStr);
            }

        });

        // Same answer as getLogin plus a fixed webVersion of "2.0" and a userId.
        bridgeWebView.registerHandler("init", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);

                boolean login = isLogined(false);
                String token = getToken();

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", token);
                jsonObject.addProperty("isLogin", login);
                jsonObject.addProperty("webVersion", "2.0");
                // When getUserInfo returns null, userId is sent as an empty string instead of
                // failing.
                jsonObject.addProperty("userId", getUserInfo() != null ? getUserInfo().getUserId() : "");

                String callbackStr = jsonObject.toString();
                Log.i(TAG, "init callback isLogin:" + login);
                function.onCallBack(callbackStr);
            }

        });

        // 按手机返回按钮时触发此方法
        bridgeWebView.registerHandler("onBackPressed", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);
                // Walks the web view's own history first and finishes the activity only when there
                // is nothing to go back to; the reply is sent in both cases.
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                } else {
                    finish();
                }

                function.onCallBack("onBackPressed onSuccess.");
            }

        });

        // 分享 h5端接收响应
        bridgeWebView.registerHandler("shareCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "shareCallback data：" + data);
                try {

                    // The payload type is chosen by prefix: a base64 JPEG data URI becomes a
                    // bitmap share, anything starting with http is shared as a plain link, and
                    // anything else is read as JSON with userUrl, userName and userImg.
                    if (data.startsWith("data:image/jpeg;base64,")) {
                        // 说明是分享图片
                        Bitmap bitmap = ImageUtils.stringToBitmap(data);
                        showSharePlatform(bridgeWebView, bitmap);
                    } else if (data.startsWith("http")) {
                        //说明是分享url
                        showSharePlatform(bridgeWebView, data);
                    } else {
                        // 说明是分享话题

                        String userUrl = JsonUtils.getString(data, "userUrl");
                        String userName = JsonUtils.getString(data, "userName");
                        String userImg = JsonUtils.getString(data, "userImg");
                        // The topic share opens only when all three fields are non-empty;
                        // otherwise nothing is shown, yet the success reply below is still sent.
                        if (!TextUtils.isEmpty(userUrl) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userImg)) {

                            // The user name replaces the literal text Aima inside the title string
                            // resource.
                            String title = getString(R.string.ugc_other_text16).replace("Aima", userName);
                            String content = getString(R.string.ugc_share_content);
                            String shareImgUrl = ImageLoader.resolveUrl(userImg);
                            showSharePlatform(bridgeWebView, title, content, shareImgUrl, userUrl);
                        }
                    }

                } catch (Exception e) {
                    // Decoding or parsing errors are only logged, so the page always receives the
                    // same success reply.
                    e.printStackTrace();
                }
                function.onCallBack("shareCallback success.");
            }

        });

        bridgeWebView.registerHandler("toLogin", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Opens the login screen with no finish callback; the page is told only that the
                // request was made.
                LoginActivity.newInstance(Html5Activity.this, null);
                function.onCallBack("toLogin");
            }

        });

        //到作品详情页
        bridgeWebView.registerHandler("toArticletwo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toArticletwo data：" + data);
                // articleId and comform are read from the JSON payload; no reply is sent to the
                // page.
                String articleId = JsonUtils.getString(data, "articleId");
                String comform = JsonUtils.getString(data, "comform");
                ArticleDetailActivity.newInstance(Html5Activity.this, articleId, comform);
            }

        });

        //到图集详情页
        bridgeWebView.registerHandler("toAblums", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toAblums data：" + data);
                try {
                    Album mAlbum = new Album();
                    // The raw payload string is used as the album id as it is, without JSON
                    // parsing.
                    mAlbum.albumsId = data;
                    AlbumDetailsActivity.start(Html5Activity.this, null, mAlbum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                function.onCallBack("toAblums success.");
            }

        });

        //打开相机
        bridgeWebView.registerHandler("startCamera", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "得到JS传过来的数据：" + data);

                String topicId = JsonUtils.getString(data, "topicId");
                String topicTitle = JsonUtils.getString(data, "topicTitle");
                // The topic goes into the field because openAlbum runs later and the picker reads
                // it from there.
                mTopic = new Topic(topicId, topicTitle);
                // openAlbum is posted with runOnUiThread, and the reply below is sent at once,
                // before any permission is granted or any photo is chosen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openAlbum();
                    }
                });
                function.onCallBack("打开相机成功.");
            }

        });
        //打开个人中心
        bridgeWebView.registerHandler("toUserInfo", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toUserInfo data:" + data);
                startActivity(ProfileActivity.class);
                function.onCallBack("toUserInfo onSuccess.");
            }

        });

        bridgeWebView.registerHandler("toNearby", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toNearby data:" + data);
                // toNearby and toAlbum both reopen MainActivity, each with its own boolean extra.
                toFound();
                function.onCallBack("toNearby onSuccess.");
            }

        });

        bridgeWebView.registerHandler("toAlbum", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toAlbum data:" + data);
                toAlbum();
                function.onCallBack("toAlbum onSuccess.");
            }

        });

        //打开话题发布搞
        bridgeWebView.registerHandler("toIssutopic", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toIssutopic data:" + data);
                // The finish callback is empty, so nothing from the publish screen is passed back
                // to the page.
                ArticlePublishActivity.newInstance(Html5Activity.this, data, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object data) {

                    }
                });
                function.onCallBack("toIssutopic onSuccess.");
            }

        });

        //登录后打开个人资料页
        bridgeWebView.registerHandler("toEdit", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The profile screen is opened from the FinishCallback given to isLogined; no
                // reply is sent either way.
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object data) {
                        startActivity(ProfileActivity.class);
                    }
                });
                Log.i(TAG, "toArticle data：" + data);
            }

        });

        //关注处理
        bridgeWebView.registerHandler("toFocus", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Only logs the payload and sends no reply.
                Log.i(TAG, "toFocus data：" + data);

            }

        });

        //图片加载完成页面高度重设
        bridgeWebView.registerHandler("getHeight", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The height is sent only while HeightUtils reports that it has not been set for
                // this activity.
                if (!HeightUtils.isHeightSet(Html5Activity.this)) {
                    HeightUtils.sendHeight(Html5Activity.this, bridgeWebView);
                }
            }

        });

        //到评论详情
        bridgeWebView.registerHandler("toReply", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toReply data：" + data);
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {
                        // The payload is parsed into an ArticleComment only when the callback
                        // runs, not when the page makes the call.
                        ArticleComment mArticleComment = new Gson().fromJson(data, ArticleComment.class);
                        Log.i(TAG, "toReply ArticleComment：" + new Gson().toJson(mArticleComment));
                        ArticleCommentDetailsActivity.start(Html5Activity.this, mArticleComment);
                    }
                });
            }
        });

        bridgeWebView.registerHandler("toPage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i(TAG, "toPage:" + data);
                // handleFeedback receives the raw payload; the reply is sent right after it
                // returns.
                handleFeedback(data);
                function.onCallBack("toPage onCallBack.");
            }

        });

        // More handlers are registered on the same web view by WebViewJsCallback.
        WebViewJsCallback webViewJsCallback = new WebViewJsCallback(this, bridgeWebView);
        webViewJsCallback.registerHandler();
    }


    @Override
    public void onResume() {
        super.onResume();

        Log.i(TAG, "callHandler comeBack.");
        // Runs on every resume, including the first one right after onCreate, and also on
        // returning from any screen opened through the bridge.
        bridgeWebView.callHandler("comeBack", "comeBack", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "comeBack onCallBack:" + data);

            }

        });
    }

    /**
     * 打开相册操作
     */
    private void openAlbum() {
        // The storage label is filled into the common no-permission string shown with the request.
        String title = getResources().getString(R.string.common_store);
        String content = getResources().getString(R.string.common_nopermission, title);
        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Write and read storage permissions are requested together with that message.
        requestPermession(permission.toArray(new String[0]), content, new BasePermissionActivity.PermissionCallback() {
            @Override
            public void allHandled(int agree, int refuse) {
                // The picker opens only when agree is above zero; refusals alone lead to nothing.
                if (agree > 0) {
                    // The stored mTopic and the "publish" mode are passed to the multi-select
                    // album screen.
                    MultipleAlbumActivity.startWithItem(Html5Activity.this, true, mTopic, "publish", new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object data) {
                            if (data != null) {
                                String dataString = (String) data;
                                // The result is one string of file paths joined by "@@"; each path
                                // that exists on disk is only logged.
                                String[] dataArray = dataString.split("@@");
                                if (dataArray == null || dataArray.length == 0) {
                                    return;
                                }

                                for (String userHeadPath : dataArray) {
                                    File headFile = new File(userHeadPath);
                                    if (headFile.exists()) {
                                        Log.i(TAG, "select file path:" + userHeadPath);
                                    }
                                }

                            }

                        }
                    });
                }
            }

            @Override
            public void onAgree(String permission) {

            }

            @Override
            public void onRefuse(String refusePermission) {

            }
        });
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {

        // Only the first press of a held back key is handled here; repeats go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // The page is told about the press before native history is checked, so it hears about
            // it even when the key then falls through to super.
            bridgeWebView.callHandler("back", "back", new CallBackFunction() {

                @Override
                public void onCallBack(String data) {
                    Log.i(TAG, "back onCallBack:" + data);
                }

            });
            // Returning true consumes the key, so the activity stays open while web history
            // remains.
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭h5页面
     */
    private void closeWebview() {
        // Calls the page's cancleClick handler; the popups from both link-sharing overloads call
        // this after every click.
        bridgeWebView.callHandler("cancleClick", "cancleClick", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "cancleClick onCallBack:" + data);

            }

        });
    }

    private void shareBack() {

        Log.i(TAG, "shareBack call.");
        // Notifies the page after a share through a card, a link or webShareView has reported
        // success.
        bridgeWebView.callHandler("shareBack", "shareBack", new CallBackFunction() {

            @Override
            public void onCallBack(String data) {
                Log.i(TAG, "shareBack onCallBack:" + data);

            }

        });
    }

    /**
     * 跳到关注列表
     */
    private void toAlbum() {
        // Opens MainActivity with the toAlbum extra set to true; the receiving side decides what
        // that shows.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("toAlbum", true);
        startActivity(intent);
    }

    /**
     * 跳到发现列表
     */
    private void toFound() {
        // Same as toAlbum, but with the toFound extra.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("toFound", true);
        startActivity(intent);
    }

    /**
     * Popup shared by both link-sharing overloads; its click listeners read this field instead of
     * a local, so they act on whichever popup was stored last.
     */
    private SharePopupWindow mSharePopupWindow;

    /**
     * Shows the share popup for a titled web card. A popup still showing is dismissed first, and a
     * popup is built whenever none is showing, so its listener holds this call's title, content,
     * image and url.
     */
    public void showSharePlatform(View parent, final String title,
                                  final String content, final String shareImgUrl, final String shareUrl) {
        if (mSharePopupWindow != null && mSharePopupWindow.isShowing()) {
            mSharePopupWindow.dismiss();
        }
        if (mSharePopupWindow == null || !mSharePopupWindow.isShowing()) {
            mSharePopupWindow = new SharePopupWindow(this,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The popup is dismissed before the share starts; the clicked id then
                            // selects the platform, and closeWebview runs after every click,
                            // including close and ids matched by no branch.
                            if (mSharePopupWindow.isShowing()) {
                                mSharePopupWindow.dismiss();
                            }

                            int i = v.getId();
                            if (i == R.id.weixinTv) {
                                Log.i(TAG, "weixin click.");
                                handleShare(title, content, shareImgUrl, shareUrl, SHARE_MEDIA.WEIXIN);

                            } else if (i == R.id.weiboTv) {
                                Log.i(TAG, "weibo click.");
                                handleShare(title, content, shareImgUrl, shareUrl, SHARE_MEDIA.SINA);

                            } else if (i == R.id.qqTv) {
                                Log.i(TAG, "qq click.");
                                handleShare(title, content, shareImgUrl, shareUrl, SHARE_MEDIA.QQ);

                            } else if (i == R.id.closeIv) {
                                Log.i(TAG, "close click.");
                                mSharePopupWindow.dismiss();

                            }

                            closeWebview();
                        }
                    });
            mSharePopupWindow.setSaveEnable(false);
        }
        if (!mSharePopupWindow.isShowing()) {
            mSharePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Link-only variant: it records the anjou_share event and builds a new popup each time without
     * dismissing an old one, then shows it at the bottom of parent.
     */
    public void showSharePlatform(View parent, String url) {
        UmengStatistics.onEvent(Html5Activity.this, "anjou_share");
        mSharePopupWindow = new SharePopupWindow(this,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (mSharePopupWindow.isShowing()) {
                            mSharePopupWindow.dismiss();
                        }

                        int i = v.getId();
                        if (i == R.id.weixinTv) {
                            Log.i(TAG, "weixin click.");
                            handleShare(url, SHARE_MEDIA.WEIXIN);

                        } else if (i == R.id.weiboTv) {
                            Log.i(TAG, "weibo click.");
                            handleShare(url, SHARE_MEDIA.SINA);

                        } else if (i == R.id.qqTv) {
                            Log.i(TAG, "qq click.");
                            handleShare(url, SHARE_MEDIA.QQ);

                        } else if (i == R.id.closeIv) {
                            Log.i(TAG, "close click.");
                            mSharePopupWindow.dismiss();
                        }

                        closeWebview();
                    }
                });
        mSharePopupWindow.setSaveEnable(false);
        mSharePopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares a web card through ShareHelper. Success notifies the page through shareBack; a
     * failure message containing "2008" shows a one-button dialog with the no-app-installed text,
     * and other failures are silent.
     */
    private void handleShare(final String title, final String content, String shareImgUrl, String shareUrl, SHARE_MEDIA type) {
        ShareHelper.shareWebToMedia(type, content, shareImgUrl, title, shareUrl, this, new ResultCallback<SHARE_MEDIA>() {
            @Override
            public void onSuccess(SHARE_MEDIA object) {
                shareBack();
            }

            @Override
            public void onFailed(String key, String msg) {
                if (msg != null && msg.contains("2008")) {
                    mImpl.showOneBtnDialog("", getString(R.string.common_no_app_install), getString(R.string.common_ok)).showDialog();
                }
            }
        });

    }

    /**
     * Shares only the link. Success notifies the page, failures follow the same "2008" rule, and
     * the branches on the platform are empty.
     */
    private void handleShare(String url, SHARE_MEDIA type) {
        ShareHelper.shareUrl(this, type, url, new ResultCallback<SHARE_MEDIA>() {
            @Override
            public void onSuccess(SHARE_MEDIA object) {
                shareBack();
                if (object == SHARE_MEDIA.WEIXIN) { //微信好友分享

                } else if (object == SHARE_MEDIA.SINA) { //微博分享

                } else if (object == SHARE_MEDIA.QQ) {//QQ好友分享
                }
            }

            @Override
            public void onFailed(String key, String msg) {
                if (msg != null && msg.contains("2008")) {
                    mImpl.showOneBtnDialog("", getString(R.string.common_no_app_install), getString(R.string.common_ok)).showDialog();
                }
            }
        });

    }

    /**
     * Bitmap variant: success does not call shareBack, and failures follow the same "2008" rule.
     */
    private void handleShare(Bitmap bitmap, SHARE_MEDIA type) {
        ShareHelper.shareBitmap(this, bitmap, type, new ResultCallback<SHARE_MEDIA>() {
            @Override
            public void onSuccess(SHARE_MEDIA object) {
            }

            @Override
            public void onFailed(String key, String msg) {
                if (msg != null && msg.contains("2008")) {
                    mImpl.showOneBtnDialog("", getString(R.string.common_no_app_install), getString(R.string.common_ok)).showDialog();
                }
            }
        });

    }

    /**
     * Image shares go through webShareView instead of the popup field, after recording the same
     * anjou_share event. Its success callback notifies the page.
     */
    public void showSharePlatform(View parent, Bitmap bitmap) {
        UmengStatistics.onEvent(this, "anjou_share");
        webShareView.showData(bitmap);
        webShareView.showPopwindow(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                shareBack();
            }
        });
        webShareView.setDissmissCallback(new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // When the share view is dismissed, the web view is asked to lay out and redraw
                // again.
                bridgeWebView.requestLayout();
                bridgeWebView.postInvalidate();
            }
        });
    }
}

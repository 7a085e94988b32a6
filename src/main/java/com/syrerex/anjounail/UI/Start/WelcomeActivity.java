/*
 * Launch screen that picks an API host, checks the agreement version, and shows ProtocolActivity
 * when acceptance is needed. After acceptance it requests runtime permissions, then opens
 * GuideActivity or MainActivity. A launch URI skips all of that and goes straight to MainActivity.
 * A stored api_speed_choose of 0 triggers getUSEnv and getLocalEnv, which time one env request per
 * host and keep the faster; 1 or 2 reuses the earlier choice. Each step hands off to the next from
 * a network callback or from a handler post delayed by splashDelay, and onDestroy drops any
 * pending posts.
 */
package com.syrerex.anjounail.UI.Start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.AgreementVersionResultBean;
import com.syrerex.anjounail.Api.AResponse.model.EnvModel;
import com.syrerex.anjounail.Api.Home.BodyEmpty;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.webview.Html5Url;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 欢迎页
 */

public class WelcomeActivity extends BasePermissionActivity {
    private final static String TAG = "WelcomeActivity";
    /**
     * Delay in milliseconds before each posted step runs, either checkAgreementVersion or
     * requestStartPermissions.
     */
    private int splashDelay = 500;
    /**
     * Round-trip times in milliseconds of the env request against the US host and the local host.
     * getLocalEnv compares them, and a tie favors local.
     */
    private long usSpeed;
    private long localSpeed;
    /**
     * Created lazily before each post and cleared in onDestroy, so delayed steps do not outlive
     * the activity.
     */
    private Handler handler;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void init() {
        Log.d(TAG, "init()");
        UmengStatistics.onEvent(this, "anjou_start_app");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so no delayed step fires
            // after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These window calls run before super.onCreate; requestWindowFeature in particular must
        // come before any content is set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applyDecorFlags();
        initStatusBar();

        super.onCreate(savedInstanceState);
        init();
        Uri data = getIntent().getData();
        // A launch URI passes its articleId query parameter to MainActivity and finishes this
        // screen without the start-up steps below. The parameter is null if absent.
        if (data != null) {
            String articleId = data.getQueryParameter("articleId");
            MainActivity.launch(this, articleId);
            finish();
            return;
        }
        setSwipeBackEnable(false);
        initApiEnv();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume()");
    }

    private void initApiEnv() {
        Log.d(TAG, "initData()");
        //设置服务器
        int serverSelect = AppApplication.getInstance()
                .getPreferenceManager()
                .getInt("api_speed_choose");

        // The measuring path calls checkAgreementVersion from its own callbacks, without the
        // splashDelay wait used below.
        if (serverSelect == 0) {
            getUSEnv();
        } else {
            if (serverSelect == 1) {
                setLocalApi();
            } else if (serverSelect == 2) {
                setUSApi();
            }

            if (handler == null)
                handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAgreementVersion();
                }
            }, splashDelay);
        }
    }

    /**
     * Compares the server's agreement version with the stored protocol_version. A higher server
     * number, for example 3 against a stored 2, clears protocol_accepted, stores 3 and opens
     * ProtocolActivity. An equal or lower number, a null body or a request error falls back to
     * checkIfNeedShowProtocol.
     */
    private void checkAgreementVersion() {
        Log.d(TAG, "checkAgreementVersion()");

        int agreementVersion = AppApplication.getInstance()
                .getPreferenceManager()
                .getInt("protocol_version");

        AnjouRequestFactory.getAgreementVersion()
                .subscribe(new MRequestSubscriber<AgreementVersionResultBean>(this, false) {
                    @Override
                    public void onSuccess(AgreementVersionResultBean bean) {
                        if (bean == null) {
                            checkIfNeedShowProtocol();
                            return;
                        }
                        int version = bean.data;
                        if (version > agreementVersion) {
                            // Acceptance is reset when the new version is saved. If the user
                            // leaves without accepting, the next launch finds the versions equal
                            // but protocol_accepted still false, and shows the agreement again.
                            AppApplication.getInstance().getPreferenceManager().putBoolean("protocol_accepted", false);
                            AppApplication.getInstance().getPreferenceManager().putInt("protocol_version", version);

                            Intent intent = new Intent(WelcomeActivity.this, ProtocolActivity.class);
                            startActivityForResult(intent, ProtocolActivity.REQUEST_PROTOCOL);
                        } else {
                            checkIfNeedShowProtocol();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(TAG, "getAgreementVersion().onError()");
                        checkIfNeedShowProtocol();
                    }
                });
    }

    private void checkIfNeedShowProtocol() {
        Log.d(TAG, "checkIfNeedShowProtocol()");
        // ProtocolActivity's accept button sets this flag. When it is true, permissions are
        // requested after splashDelay; otherwise the agreement screen is started for a result.
        if (AppApplication.getInstance()
                .getPreferenceManager()
                .getBoolean("protocol_accepted")) {
            Log.d(TAG, "isAccepted = true ");
            if (handler == null)
                handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStartPermissions();
                }
            }, splashDelay);
        } else {
            Log.d(TAG, "isAccepted = false ");
            Intent intent = new Intent(this, ProtocolActivity.class);
            startActivityForResult(intent, ProtocolActivity.REQUEST_PROTOCOL);
        }
    }

    /**
     * On API 23 and up, makes the status bar transparent with content laid out behind it. Each
     * setSystemUiVisibility call replaces the whole flag set, so the final value is
     * LIGHT_STATUS_BAR with LAYOUT_FULLSCREEN, in place of the flags applyDecorFlags set just
     * before. Any exception goes to CommonUtil.saveException instead of being thrown.
     */
    public void initStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//透明状态栏
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0以上状态栏图标改为深色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted agreement, RESULT_OK under REQUEST_PROTOCOL, moves on to permissions.
        // Any other result, such as RESULT_CANCELED from the back key, leaves this screen with
        // nothing scheduled.
        if (requestCode == ProtocolActivity.REQUEST_PROTOCOL && resultCode == RESULT_OK) {
            if (handler == null)
                handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestStartPermissions();
                }
            }, splashDelay);
        }

    }

    /**
     * Switches to the US host and times one env request. A null model, a stateCode other than 200
     * or an error settles on the local host, stores 1 and moves on to the agreement check.
     * Otherwise usSpeed is recorded and getLocalEnv times the local host.
     */
    private void getUSEnv() {
        Log.d(TAG, "getUSEnv()");
        setUSApi();
        // start is taken just before the request, so the measured time covers the whole round
        // trip; a request sent at 1000 ms and answered at 1250 ms gives 250.
        long start = System.currentTimeMillis();
        AnjouRequestFactory.getEnv(this, new BodyEmpty())
                .subscribe(new MRequestSubscriber<EnvModel>(this, false) {
                    @Override
                    public void onSuccess(EnvModel model) {
                        if (model == null || model.stateCode != 200) {
                            Log.d(TAG, "getUSEnv().onError()");
                            setLocalApi();
                            AppApplication.getInstance()
                                    .getPreferenceManager()
                                    .putInt("api_speed_choose", 1);
                            checkAgreementVersion();
                        } else {
                            usSpeed = System.currentTimeMillis() - start;
                            getLocalEnv();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(TAG, "getUSEnv().onError()");
                        setLocalApi();
                        AppApplication.getInstance()
                                .getPreferenceManager()
                                .putInt("api_speed_choose", 1);
                        checkAgreementVersion();
                    }
                });
    }

    /**
     * Switches to the local host and times the same env request, then keeps whichever host
     * answered faster.
     */
    private void getLocalEnv() {
        Log.d(TAG, "getLocalEnv()");
        setLocalApi();
        long start = System.currentTimeMillis();
        // The choice is written as 1 before the request, so if no callback ever arrives, the next
        // launch reuses the local host instead of measuring again.
        AppApplication.getInstance()
                .getPreferenceManager()
                .putInt("api_speed_choose", 1);
        AnjouRequestFactory.getEnv(this, new BodyEmpty())
                .subscribe(new MRequestSubscriber<EnvModel>(this, false) {
                    @Override
                    public void onSuccess(EnvModel model) {
                        localSpeed = System.currentTimeMillis() - start;
                        // Ties go to local. With usSpeed 250, a localSpeed of 250 keeps 1, while a
                        // localSpeed of 300 switches back to US and stores 2.
                        if (localSpeed <= usSpeed) {
                            AppApplication.getInstance()
                                    .getPreferenceManager()
                                    .putInt("api_speed_choose", 1);
                        } else {
                            setUSApi();
                            AppApplication.getInstance()
                                    .getPreferenceManager()
                                    .putInt("api_speed_choose", 2);
                        }
                        checkAgreementVersion();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d(TAG, "getLocalEnv().onError()");
                        // A failed local request falls back to the US host and stores 2, then
                        // continues to the agreement check like the success path.
                        setUSApi();
                        AppApplication.getInstance()
                                .getPreferenceManager()
                                .putInt("api_speed_choose", 2);
                        checkAgreementVersion();
                    }
                });
    }

    /**
     * Maps the current host code to its US counterpart: 1001 to 1009, 1006 to 1010 and 1007 to
     * 1011. Codes already on the US side are set again unchanged, and any other code is left
     * alone. Html5Url is switched to the same code as ConstantService.
     */
    private void setUSApi() {
        Log.d(TAG, "setUSApi()");
        int env = ConstantService.sCurrentHost;
        switch (env) {
            case 1001:
                ConstantService.setDevelop(1009);
                Html5Url.setEnv(1009);
                break;

            case 1006:
                ConstantService.setDevelop(1010);
                Html5Url.setEnv(1010);
                break;

            case 1007:
                ConstantService.setDevelop(1011);
                Html5Url.setEnv(1011);
                break;

            case 1009:
                ConstantService.setDevelop(1009);
                Html5Url.setEnv(1009);
                break;

            case 1010:
                ConstantService.setDevelop(1010);
                Html5Url.setEnv(1010);
                break;

            case 1011:
                ConstantService.setDevelop(1011);
                Html5Url.setEnv(1011);
                break;

            default:
                break;
        }
    }

    /**
     * Inverse of setUSApi: 1009 to 1001, 1010 to 1006 and 1011 to 1007, with local codes kept and
     * unknown codes untouched. Calling setUSApi and then setLocalApi ends on the starting local
     * code; for example, 1006 goes to 1010 and back to 1006.
     */
    private void setLocalApi() {
        Log.d(TAG, "setLocalApi()");
        int env = ConstantService.sCurrentHost;
        switch (env) {
            case 1009:
                ConstantService.setDevelop(1001);
                Html5Url.setEnv(1001);
                break;
            case 1001:
                ConstantService.setDevelop(1001);
                Html5Url.setEnv(1001);
                break;
            case 1010:
                ConstantService.setDevelop(1006);
                Html5Url.setEnv(1006);
                break;
            case 1006:
                ConstantService.setDevelop(1006);
                Html5Url.setEnv(1006);
                break;
            case 1011:
                ConstantService.setDevelop(1007);
                Html5Url.setEnv(1007);
                break;
            case 1007:
                ConstantService.setDevelop(1007);
                Html5Url.setEnv(1007);
                break;

            default:
                break;
        }
    }

    private void goToNextPage() {
        Log.d(TAG, "next()");
        // A true First_Launch value opens GuideActivity and false opens MainActivity. This screen
        // then finishes, so Back does not return to it.
        boolean isFirstLaunch = AppApplication.getInstance().getPreferenceManager().getBooleanDefaultTrue("First_Launch");
        if (isFirstLaunch) {//如果是第一次打开
            startActivity(GuideActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * Requests seven runtime permissions in one batch through the base class's requestPermession.
     */
    private void requestStartPermissions() {
        Log.d(TAG, "requestPermission()");
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        requestPermession(permissions.toArray(new String[]{}),
                new BasePermissionActivity.PermissionCallback() {

                    @Override
                    public void onAgree(String permission) {
                    }

                    // A refusal finishes every activity in ActivityStack, except for a permission
                    // whose name contains REQUEST_INSTALL_PACKAGES, which is ignored.
                    @Override
                    public void onRefuse(String permission) {
                        Log.d(TAG, "onRefuse() --> " + permission);
                        if (permission.contains("REQUEST_INSTALL_PACKAGES")) {
                            return;
                        }
                        try {
                            ActivityStack.getInstance().finishAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Navigation goes ahead whatever the agreed and refused counts are.
                    @Override
                    public void allHandled(int agreeCount, int refuseCount) {
                        goToNextPage();
                    }
                });
    }

    /**
     * From API 19 the decor hides the navigation and status bars in sticky immersive mode; the
     * other branch covers API 12 through 18.
     */
    protected void applyDecorFlags() {
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}

/*
 * Application subclass that runs the app-wide startup sequence and exposes itself through a static
 * instance. onCreate stores the instance and preferences first, because the environment lookup,
 * the directory helper and the push callbacks all reach back through getInstance or the
 * preferences field. It then picks the server and web environment, installs the crash handler,
 * starts logging into the Log folder, creates the picture subfolders, registers network error
 * texts and applies the language. Last, it deletes leftover update and remote-config files and
 * starts sharing and push.
 */
package com.syrerex.anjounail.Global;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.android.commonbase.Api.vava.Body.Custom;
import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.Api.vava.RequestImpl.ResponseCode;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.base.BaseApplication;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.crash.CrashHandlerInstaller;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.share.ShareHelper;
import com.android.commonbase.share.UmengPushHelper;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.ObtainMedalActivity;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.webview.Html5Url;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

public class AppApplication extends BaseApplication {

    public static String apiKey = "YOUR_API_KEY";
    public static String apiSecret = "YOUR_API_SECRET";

    /**
     * Assigned in onCreate and null before that, so AppDirectories and other callers of
     * getInstance must run after application startup.
     */
    private static AppApplication instance;

    public static String sessionToken;
    public static String deviceId;
    private boolean ready;

    private static final String LOG_TAG = "Anjou-Nail";

    private SharedPrefs preferences;

    private CrashHandlerInstaller serviceHelper;

    /**
     * 设置空的 VmPolicy，不再对 file:// URI 的暴露报错
     */
    private void enableStrictMode() {
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        if (Build.VERSION.SDK_INT >= 24) {
            vmPolicyBuilder.detectFileUriExposure();
        }
    }

    public static AppApplication getInstance() {
        return instance;
    }


    private void setupResponseCodes() {
        // Registers a callback that fills the shared code map with localized messages for three
        // negative network error codes, read through getResources.
        ResponseCode.setCode(new ResponseCode.ISetCodeCallback() {
            @Override
            public void setCodeMap(HashMap<String, String> codeMap) {
                codeMap.put("-100", getResources().getString(R.string.common_no_network));
                codeMap.put("-102", getResources().getString(R.string.common_network_timeout));
                codeMap.put("-103", getResources().getString(R.string.common_network_anomaly));
            }
        });
    }

    private void initPush() {
        try {
            // The channel comes from the manifest meta-data; if the lookup or any push call
            // throws, the catch below prints the stack trace and onCreate carries on.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            UmengPushHelper.initUmeng(this, channel);
            UmengPushHelper.registerDevice(this, new SuccessCallback<String>() {
                @Override
                public void onSuccess(String umengPushToken) {
                    Log.i("AppApplication", "registerToGetToken onSuccess:" + umengPushToken);
                    // The key equals AppConstants.UMENG_PUSH_TOKEN, and the value is prefixed,
                    // e.g. token abc is saved as android_abc.
                    preferences.putString("umeng_push_token", "android_" + umengPushToken);
                }
            });
            UmengPushHelper.setCustomMessageListener(this, new SuccessCallback<Custom>() {
                @Override
                public void onSuccess(com.android.commonbase.Api.vava.Body.Custom custom) {
                    //未登录不管
                    User user = GreenDaoHelp.getUserInfo();
                    if (user == null) {
                        return;
                    }
                    if (user.getUserId().equals(custom.getUserId())) {
                        Log.i("AppApplication", "UmengPush setMessageHandler.");
                        ObtainMedalActivity.newInstance(AppApplication.getInstance(), custom);
                    } else {
                        Log.e("AppApplication", "UmengPush setMessageHandler. message is not current user's");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public SharedPrefs getPreferenceManager() {
        return preferences;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void applyLanguage() {
        // An empty label means no explicit choice: a Chinese system language gives Locale.CHINESE
        // and any other, e.g. French, gives Locale.ENGLISH; a non-empty label goes through
        // LanguageUtils.parseLocale.
        String languageLabel = SharedPrefs.getInstance(this).getStringWithDefault("default_language", "");
        Locale locale = TextUtils.isEmpty(languageLabel) ?
                (Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage()) ? Locale.CHINESE : Locale.ENGLISH) :
                LanguageUtils.parseLocale(languageLabel);
        LanguageUtils.changeAppLanguage(this, locale);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = SharedPrefs.getInstance(this);
        // Needs instance and preferences set above. A stored flag of 0 selects environment 1007
        // for both the API service and the HTML5 URLs; any other value is passed to both
        // unchanged, so the two always share one environment.
        int configFlag = AppApplication.getInstance().getPreferenceManager().getInt(AppConstants.SERVER_URL_FLAG);
        if (configFlag == 0) {
            ConstantService.setDevelop(1007);
            Html5Url.setEnv(1007);
        } else {
            ConstantService.setDevelop(configFlag);
            Html5Url.setEnv(configFlag);
        }
        enableStrictMode();

        serviceHelper = new CrashHandlerInstaller(this);
        serviceHelper.install();

        boolean debuggable = DeviceInfoUtils.isDebuggable(this);
        // getLogDir also creates the Log folder when storage is mounted, so the logger gets a
        // directory to write into.
        String logDir = AppDirectories.getInstance().getLogDir();
        Logger.init(LOG_TAG, logDir, debuggable, false, 0);

        if (debuggable) {
            // 调试版本下启动 SQLiteStudio 远程服务
            SQLiteStudioService.instance().start(this);
        }

        // Creates the Cache, DIY and Temp folders; errors go to CommonUtil.saveException instead
        // of being thrown.
        AppDirectories.getInstance().initDirectories();
        setupResponseCodes();
        applyLanguage();
        // Update archive, update APK and remote config files from an earlier run are deleted on
        // every launch; a failure only prints the stack trace so startup continues.
        try {
            File zipFile = FileUtils.getUpdateZipFile(this);
            File apkFile = FileUtils.getUpdateFile();
            File configFile = FileUtils.getRemoteConfigFile(this);
            if (zipFile.exists()) {
                boolean result = zipFile.delete();
                Log.d(LOG_TAG, "zipFile delete = " + result);
            }
            if (apkFile.exists()) {
                boolean result = apkFile.delete();
                Log.d(LOG_TAG, "apkFile delete = " + result);
            }
            if (configFile.exists()) {
                boolean result = configFile.delete();
                Log.d(LOG_TAG, "remoteConfigFile delete = " + result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ShareHelper.initSdk(this);

        // The registration callback writes into the preferences field, which is already set by
        // this point.
        initPush();
        initOptionalModules();
    }

    private void initOptionalModules() {
    }

    public void onAppStarted() {
    }

}

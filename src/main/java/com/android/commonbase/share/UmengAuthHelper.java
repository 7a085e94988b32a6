/*
 * Wraps the Umeng social SDK for third-party login. deleteAuthThenFetch first deletes any stored
 * authorization for a platform, then requests that platform's user info, and the resulting
 * key-value map goes to a SuccessCallback. Both steps are asynchronous and report through
 * UMAuthListener, and only a completed info fetch reaches the caller. A separate helper checks
 * whether a package is installed by scanning the device's package list.
 */
package com.android.commonbase.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class UmengAuthHelper {

    private static final String LOG_TAG = "Umeng";

    /**
     * Both deletion success and deletion error go on to fetchPlatformInfo, so a platform with
     * nothing to delete is still fetched. Only a cancel stops the chain, and in that case the
     * callback is never called.
     */
    public static void deleteAuthThenFetch(final Activity activity, final SHARE_MEDIA media, final SuccessCallback<Map<String, String>> callback) {
        UMShareAPI.get(activity).deleteOauth(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.log("UmengLogin deleteOauth  onStart", LogLevel.DEBUG);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Logger.log("UmengLogin deleteOauth  onComplete", LogLevel.DEBUG);
                fetchPlatformInfo(activity, media, callback);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.log("UmengLogin deleteOauth onError", LogLevel.DEBUG);
                fetchPlatformInfo(activity, media, callback);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Logger.log("UmengLogin deleteOauth  onCancel", LogLevel.DEBUG);
            }
        });

    }

    /**
     * The callback fires only from onComplete. On error or cancel the event is only logged, and
     * the caller receives nothing.
     */
    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA media, final SuccessCallback<Map<String, String>> callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.log("UmengLogin getPlatformInfo onStart", LogLevel.DEBUG);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Logger.log("UmengLogin getPlatformInfo onComplete", LogLevel.DEBUG);
                // only the keys are logged, the values hold the access token
                Logger.log("UmengLogin  map:" + map.keySet().toString(), LogLevel.DEBUG);

                // A null callback is allowed, in which case the fetch only logs.
                if (callback != null) {
                    callback.onSuccess(map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Logger.log("UmengLogin getPlatformInfo onError", LogLevel.DEBUG);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Logger.log("UmengLogin getPlatformInfo onCancel", LogLevel.DEBUG);
            }
        });
    }

    /**
     * Scans every installed package for a case-insensitive name match. Flag 0 requests no extra
     * package details, and a null list counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

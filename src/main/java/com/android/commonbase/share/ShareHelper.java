/*
 * Shares to a social platform through UMShareAPI and records the matching analytics event. share()
 * first checks that the platform's app is installed, for the platforms that have a package name;
 * it then logs the share event and hands the request to the SDK, turning its success and error
 * callbacks into the ResultCallback. Login tracking uses its own mapping, which covers fewer
 * platforms than sharing does.
 */
package com.android.commonbase.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.android.commonbase.callback.ResultCallback;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sharing to the social platforms and the events that go with it. A platform whose app is not
 * installed fails with code "2008", which the screens turn into the "app not installed" dialog.
 */
public class ShareHelper {
    /**
     * Used both as the failure code and as the start of the failure message.
     */
    public static final String CODE_NOT_INSTALLED = "2008";

    public static void initSdk(Context context) {
        // Uses the keys from UmengKeys, an empty channel and the phone device type; must run
        // before any share or analytics call.
        UMConfigure.init(context.getApplicationContext(), UmengKeys.UMENG_APP_KEY, "", UMConfigure.DEVICE_TYPE_PHONE,
                UmengKeys.UMENG_MESSAGE_SECRET);
    }

    public static void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA media, ResultCallback<SHARE_MEDIA> callback) {
        share(activity, media, callback);
    }

    public static void shareUrl(Activity activity, SHARE_MEDIA media, String url, ResultCallback<SHARE_MEDIA> callback) {
        share(activity, media, callback);
    }

    public static void shareWebToMedia(SHARE_MEDIA media, String content, String imageUrl, String title, String url,
                                       Activity activity, ResultCallback<SHARE_MEDIA> callback) {
        share(activity, media, callback);
    }

    /**
     * Only WEIXIN, QQ and SINA have login events; WEIXIN_CIRCLE and any other platform log
     * nothing.
     */
    public static void trackLoginEvent(Context context, SHARE_MEDIA media) {
        String event = loginEvent(media);
        if (event != null) {
            UmengStatistics.onEvent(context, event);
        }
    }

    private static void share(Activity activity, SHARE_MEDIA media, final ResultCallback<SHARE_MEDIA> callback) {
        String packageName = appPackage(media);
        // A platform with no package name skips the install check and goes straight to the SDK.
        if (packageName != null && !UmengAuthHelper.isAppInstalled(activity, packageName)) {
            // For example QQ without its app gives onFailed("2008", "2008 app not installed"), and
            // neither the event nor the SDK call happens.
            callback.onFailed(CODE_NOT_INSTALLED, CODE_NOT_INSTALLED + " app not installed");
            return;
        }
        // Logged once the install check passes, before the SDK reports any outcome, so it counts
        // attempts rather than completed shares.
        String event = shareEvent(media);
        if (event != null) {
            UmengStatistics.onEvent(activity, event);
        }
        UMShareAPI.get(activity).share(activity, media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                callback.onSuccess(platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // SDK errors carry an empty code, which keeps them apart from CODE_NOT_INSTALLED;
                // the message is empty when there is no throwable.
                callback.onFailed("", t != null ? t.getMessage() : "");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        });
    }

    /**
     * Package names for the install check; both WEIXIN targets share one app.
     */
    private static String appPackage(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            default:
                return null;
        }
    }

    private static String shareEvent(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return AnalyticsEvents.EVENT_SHARE_WEIXIN;
            case QQ:
                return AnalyticsEvents.EVENT_SHARE_QQ;
            case SINA:
                return AnalyticsEvents.EVENT_SHARE_WEIBO;
            default:
                return null;
        }
    }

    /**
     * Unlike the share mapping, WEIXIN_CIRCLE is not matched here.
     */
    private static String loginEvent(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return AnalyticsEvents.EVENT_LOGIN_WEIXIN;
            case QQ:
                return AnalyticsEvents.EVENT_LOGIN_QQ;
            case SINA:
                return AnalyticsEvents.EVENT_LOGIN_WEIBO;
            default:
                return null;
        }
    }
}

package com.android.commonbase.Utils.Utils;

import android.app.Activity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells the web page of an activity its screen height once, through the "setHeight" handler.
 */
public class HeightUtils {
    private static final Map<Activity, Boolean> sentActivities = new WeakHashMap<>();

    public static boolean isHeightSet(Activity activity) {
        return sentActivities.containsKey(activity);
    }

    public static void sendHeight(Activity activity, BridgeWebView webView) {
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        webView.callHandler("setHeight", "{\"screenHeight\":" + screenHeight + "}", null);
        sentActivities.put(activity, Boolean.TRUE);
    }
}

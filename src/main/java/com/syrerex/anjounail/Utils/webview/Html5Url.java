package com.syrerex.anjounail.Utils.webview;

import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;

/**
 * Addresses of the H5 pages the app opens. They hang off the H5 host that
 * ConstantService.setDevelop chose (or the local server), so setEnv must be called after it with
 * the same environment code; it rebuilds every address.
 */
public class Html5Url {

    public static String FOUND_TOPICSELECT_URL;
    public static String FOUND_RECDALBUMS_URL;
    public static String FOUND_USER_DETAIL_URL;
    public static String FOUND_TOPIC_URL;
    public static String FOUND_MEDALWALL_URL;
    public static String FOUND_CHECKIN_URL;

    public static void setEnv(int env) {
        String host = getHtml5Host();
        FOUND_TOPICSELECT_URL = host + "#/topicSelect";
        FOUND_RECDALBUMS_URL = host + "#/recommendAlbums";
        FOUND_USER_DETAIL_URL = host + "#/userDetail";
        FOUND_TOPIC_URL = host + "#/topic";
        FOUND_MEDALWALL_URL = host + "#/medalWall";
        FOUND_CHECKIN_URL = host + "#/checkIn";
    }

    /**
     * The H5 host, always ending in "/".
     */
    public static String getHtml5Host() {
        String host = RetrofitManager.getH5Host();
        if (host == null) return "/";
        return host.endsWith("/") ? host : host + "/";
    }
}

package com.android.commonbase.share;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics calls. Event ids are the AnalyticsEvents keys; "from" tells where the event came from
 * (for example "H5" for pages inside the web view).
 */
public class UmengStatistics {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEventFrom(Context context, String eventId, String from) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("from", from);
        MobclickAgent.onEventObject(context, eventId, attributes);
    }

    public static void onPageStartFrom(String page, String from) {
        MobclickAgent.onPageStart(from + "_" + page);
    }

    public static void onPageEndFrom(String page, String from) {
        MobclickAgent.onPageEnd(from + "_" + page);
    }
}

/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}

/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tools;

import android.os.Handler;
import android.os.Looper;

public class ThreadTools {
    private static Handler uiHandler;

    public static synchronized void runOnUiThread(Runnable runnable) {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(runnable);
    }
}

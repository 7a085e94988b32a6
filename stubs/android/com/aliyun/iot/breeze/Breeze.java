/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.breeze.fragment.BreezeMessage;

public class Breeze {
    private static Handler uiHandler;

    public interface OnMessageCallback {
        void onMessage(BreezeMessage message);
    }

    public static synchronized void runOnUiHandler(Runnable runnable) {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        uiHandler.post(runnable);
    }
}

package app.ble.channel;

import android.os.Looper;
import android.util.Log;

/**
 * Debug check for BleDeviceManager: open and close are meant to be called on the main thread.
 */
public class DebugHelper {
    private static final String TAG = "DebugHelper";

    /**
     * Only logs, and only while BleConfig.logEnabled is set.
     */
    public void check() {
        if (BleConfig.logEnabled && Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "called off the main thread: " + Thread.currentThread().getName());
        }
    }
}

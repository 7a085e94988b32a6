/*
 * Invokes configHciSnoopLog on the adapter's runtime class by reflection and returns its boolean
 * result.
 */
package com.aliyun.iot.ble.util;

import android.bluetooth.BluetoothAdapter;

import java.lang.reflect.Method;

/**
 * Bluetooth Adapter 兼容类。
 *
 */
public class BluetoothAdapterCompat {

    /**
     * 使用反射调用 bluetoothAdapter.configHciSnoopLog(boolean enable).
     */
    public static boolean setHciSnoopLog(BluetoothAdapter thiz, boolean enable) {
        try {
            Method method = thiz.getClass().getMethod("configHciSnoopLog",  boolean.class);
            if (null != method) {
              return  (boolean) method.invoke(thiz, enable);
            }
        } catch (Exception e) {
            // Any reflection failure, including the method being absent, ends here and yields
            // false.
            e.printStackTrace();
        }
        return false;

    }
}

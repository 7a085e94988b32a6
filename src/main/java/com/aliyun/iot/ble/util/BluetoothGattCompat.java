package com.aliyun.iot.ble.util;

import android.bluetooth.BluetoothGatt;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * BluetoothGatt 兼容类。
 *
 */
public class BluetoothGattCompat {
    private final static String TAG = "BluetoothGattCompat";
    /**
     * 使用反射调用 gatt.refresh 函数。
     *
     * @param gatt The gatt.
     * @return boolean  Return whether success.
     */
    public static boolean refreshGatt(BluetoothGatt gatt) {
        try {
            // A null gatt, missing method or throwing call ends here: only a warning without the
            // exception is logged, then false.
            Method method = gatt.getClass().getMethod("refresh");
            if (method != null) {
                return  (boolean) method.invoke(gatt);
            }
        } catch (Exception e) {
            Log.w(TAG, "call gatt.refresh failed.");
        }
        return false;

    }
}

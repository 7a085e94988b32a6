/*
 * Contract for operating on one gatt through callbacks. Writes and notification or indication
 * toggles each return a boolean and later report through an OperationCallback, either success or a
 * failure code with a description. GattEventListener instances can be attached and detached.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 通过回调操作Gatt对象
 */
public interface GattOperationQueue {
    /**
     * 加入事件监听
     */
    boolean addListener(GattEventListener listener);
    boolean removeListener(GattEventListener listener);
    /**
     * 关闭操作
     */
    void close();

    /**
     * 执行一次写操作
     * @param callback 写结果回调
     */
    boolean enqueueWrite(BluetoothGattCharacteristic characteristic, byte[] data, OperationCallback callback);
    /**
     * 设置对应BluetoothGattCharacteristic与BluetoothGattDescriptor是否可读
     *
     * @param enable       是否开启读
     * @param notification 对应BluetoothGattCharacteristic
     * @param callback     写是否成功回调
     */
    boolean enqueueNotification(final boolean enable, final BluetoothGattCharacteristic notification, OperationCallback callback);
    boolean enqueueIndication(final boolean enable, final BluetoothGattCharacteristic indication, OperationCallback callback);

    long getTimeoutMillis();

    /**
     * The level constants rise from LEVEL_LOW at 1 to LEVEL_HIGH at 3, with LEVEL_MAX at
     * Integer.MAX_VALUE above them all.
     */
    interface OperationCallback {
        static final int LEVEL_MAX = Integer.MAX_VALUE;
        static final int LEVEL_HIGH = 3;
        static final int LEVEL_MEDIUM = 2;
        static final int LEVEL_LOW = 1;
        void onSuccess();

        /**
         * @param result 错误码
         * @param resultDesc 失败描述
         */
        void onFailure(int result, String resultDesc);
    }
}

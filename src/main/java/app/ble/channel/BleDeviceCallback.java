package app.ble.channel;

import android.bluetooth.BluetoothDevice;

/**
 * 连接蓝牙设备 回调接口
 *
 */
public interface BleDeviceCallback {

    /**
     * Opens a GATT connection; the result is delivered through resultCallback, not a return value.
     */
    void open(BluetoothDevice bluetoothDevice, ScanResultCallback resultCallback);

    /**
     * Closes the device with the given mac.
     */
    void close(String mac, ScanResultCallback callback);


    interface ScanResultCallback {
        void onResult(int entity, int status, BleDevice bleDevice);
    }



}

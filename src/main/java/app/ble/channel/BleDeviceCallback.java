package app.ble.channel;

import android.bluetooth.BluetoothDevice;

/**
 * 连接蓝牙设备 回调接口
 *
 */
public interface BleDeviceCallback {

    /**
     * The scan result is delivered through resultCallback, not a return value.
     */
    void scan(BluetoothDevice bluetoothDevice, ScanResultCallback resultCallback);

    void connect(String serviceUUID, ScanResultCallback callback);


    interface ScanResultCallback {
        void onResult(int entity, int status, BleDevice bleDevice);
    }



}

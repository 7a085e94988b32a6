/*
 * Declares the five callbacks that GattCallbackDispatcher forwards from the shared
 * BluetoothGattCallback. Each is called, after the dispatcher's own logging, with the arguments
 * the stack gave the dispatcher.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * Gatt实例共用一个gatt回调. {@link GattCallbackDispatcher}
 * 将gatt的回调分派至各gatt实例自己的回调
 * {@link GattEventListener} 替换 {@link android.bluetooth.BluetoothGattCallback}
 */
public interface GattEventListener {
    /**
     * Status is passed through unchanged, including failures.
     */
    void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState);

    void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    void onServicesDiscovered2(BluetoothGatt gatt, int status);
}

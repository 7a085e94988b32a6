/*
 * Implements every GattEventListener callback with an empty body, so code can subclass it and
 * override only the events it needs.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * Holds no state, and a plain instance registered with the dispatcher receives every event with no
 * effect.
 */
public class NoOpGattListener implements GattEventListener {
    @Override
    public void onCharacteristicWrite2(BluetoothGatt gatt,
                                       BluetoothGattCharacteristic characteristic,
                                       int status) {

    }

    @Override
    public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {

    }

    @Override
    public void onDescriptorWrite2(BluetoothGatt gatt,
                                   BluetoothGattDescriptor descriptor,
                                   int status) {

    }

    @Override
    public void onCharacteristicChanged2(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic) {

    }

    @Override
    public void onServicesDiscovered2(BluetoothGatt gatt, int status) {

    }
}

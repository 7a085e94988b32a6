/*
 * Keeps the BleDevice objects opened for the app: open creates, records and connects a new device,
 * close finds one by address and starts its close, and devices remove themselves through
 * removeDevice once torn down. Every change to the list happens under one lock. Static helpers log
 * which devices the system reports for each GATT connection state.
 */
package app.ble.channel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * BleDevice manager and dispatcher.
 */
public class BleDeviceManager implements BleDeviceCallback {
    private static final String TAG = "BleDeviceManager";
    private static final boolean DEBUG = false;

    private final Handler handler;
    private final Context context;

    private List<BleDevice> devices;

    /**
     * Guards devices. targetDevice.close may reach removeDevice while close still holds this lock,
     * which works because Java monitors are reentrant on the same thread.
     */
    private Object lock;

    public BleDeviceManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

        this.devices = new ArrayList<BleDevice>();

        this.lock = new Object();
    }

    @Override
    public void open(BluetoothDevice device, ScanResultCallback callback) {
        // No duplicate check: opening the same address twice keeps two devices, and close then
        // picks the first in list order, matching the address case-insensitively.
        synchronized (lock) {
            new DebugHelper().check();

            Log.d(TAG, "open  mac:" + device.getAddress() + " callback:" + callback + " device:" + device);
            BleDevice bleDevice = new BleDevice(device, handler, this);
            devices.add(bleDevice);
            bleDevice.connect(callback, this.context);
        }
    }

    /**
     * Closes the device with the given mac, if it is managed here.
     */
    @Override
    public void close(String mac, BleDeviceCallback.ScanResultCallback callback) {
        synchronized (lock) {
            new DebugHelper().check();
            Log.d(TAG, "close mac:" + mac + " callback:" + callback);
            boolean found = false;
            BleDevice targetDevice = null;
            for (BleDevice device : devices) {
                if (mac.equalsIgnoreCase(device.getAddress())) {
                    found = true;
                    targetDevice = device;
                    break;
                }
            }

            // Removed before close so a repeat close for the same address finds nothing; if no
            // device matches, the callback is never called.
            if (found) {
                // disconnect, close gatt
                devices.remove(targetDevice);
                targetDevice.close(callback);
            }

            if (devices.size() > 1) {
                Log.w(TAG, "some devices may be not closed. size:" + devices.size());
            }
        }
    }

    /**
     * Called from BleDevice.onDisconnected; removing a device that is already gone does nothing.
     */
    void removeDevice(BleDevice device) {
        synchronized (lock) {
            devices.remove(device);
        }
    }

    /**
     * Null or empty lists log the header plus "empty"; otherwise each address goes on its own
     * line.
     */
    public static void logDevices(String head, List<BluetoothDevice> list) {
        if (list == null || list.size() == 0) {
            Log.d(TAG, head + "empty");
        } else {
            for (BluetoothDevice device : list) {
                head += "\n    mac:" + device.getAddress();
            }
            Log.w(TAG, head);
        }
    }

    /**
     * Four separate queries, one per GATT connection state, each logged under its own header.
     */
    public static void logConnectionStates(Context context) {
        BluetoothManager mgr = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        logDevices("gatt device in connected state    :", mgr.getDevicesMatchingConnectionStates(BluetoothProfile.GATT, new int[] { BluetoothProfile.STATE_CONNECTED }));
        logDevices("gatt device in connecting state   :", mgr.getDevicesMatchingConnectionStates(BluetoothProfile.GATT, new int[] { BluetoothProfile.STATE_CONNECTING }));
        logDevices("gatt device in disconnected state :", mgr.getDevicesMatchingConnectionStates(BluetoothProfile.GATT, new int[] { BluetoothProfile.STATE_DISCONNECTED }));
        logDevices("gatt device in disconnecting state:", mgr.getDevicesMatchingConnectionStates(BluetoothProfile.GATT, new int[] { BluetoothProfile.STATE_DISCONNECTING }));
    }
}

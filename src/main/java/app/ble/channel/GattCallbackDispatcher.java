/*
 * Receives each BluetoothGatt callback from the Android Bluetooth stack through one shared object.
 * It fans five event kinds out to registered GattEventListener instances by calling the matching
 * method ending in 2: characteristic changed, characteristic write, connection state, descriptor
 * write and services discovered. Each handler logs first; failures are logged even when
 * BleConfig.logEnabled is off. It then takes a locked snapshot of the listeners with copyCallbacks
 * and walks it in registration order between beginDispatch and endDispatch. Reads, descriptor
 * reads, MTU, RSSI and reliable-write results are only logged.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import androidx.annotation.RequiresApi;

import android.util.Log;
import com.aliyun.iot.ble.util.BleUuidUtils;
import com.aliyun.iot.ble.util.BleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * gatt回调分发，所有回调会在此进行分发，分发到每个gatt实例中
 *
 * 使用 {@link #addCallback(GattEventListener)}加入回调监听
 * 使用 {@link #removeCallback(GattEventListener)}移除回调监听
 */
@RequiresApi(api = 18)
public class GattCallbackDispatcher extends BluetoothGattCallback {
    public static final String TAG = "GattCallbackDispatcher";
    public static final boolean VERBOSE_DATA = false;
    public static final boolean VERBOSE_TRACE = false;

    private static final boolean TIMING_ENABLED = false;
    /**
     * Elapsed milliseconds above which endDispatch logs a warning: a loop taking 70 ms triggers
     * it, one taking exactly 50 ms does not.
     */
    private static final int DISPATCH_WARN_MS = 50;

    /**
     * Registered listeners in registration order. The list stays null until the first addCallback
     * and is read and changed only under the instance lock, except by getCallbacks.
     */
    private List<GattEventListener> callbacks;

    /**
     * When true, the characteristic, descriptor and services-discovered handlers also log a
     * BleUtils.dump of the object they received.
     */
    private boolean dumpEnabled;

    /**
     * Holds the start time after beginDispatch, then endDispatch overwrites it with the elapsed
     * time, so the two calls must pair up around each dispatch loop.
     */
    private long dispatchStartMs;

    /**
     * Formats a thread as name@id, so a thread named worker with id 12 gives worker@12.
     */
    public static String describeThread(Thread thread) {
        return thread.getName() + "@" + thread.getId();
    }

    /**
     * Creates the list on first use. Duplicates are not checked, so a listener added twice is
     * called twice per event and needs two removeCallback calls.
     */
    public void addCallback(GattEventListener cb) {
        synchronized(this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            callbacks.add(cb);
        }
    }

    /**
     * Builds a fresh list of the same listener references under the lock. The dispatch loops can
     * then call listeners without holding the lock, and a listener that adds or removes listeners
     * during a callback affects only later events. The list is empty if nothing was ever added.
     */
    List<GattEventListener> copyCallbacks() {
        synchronized(this) {
            List<GattEventListener> nl = new ArrayList<>();
            if (callbacks != null) {
                for (GattEventListener gel : callbacks) {
                    nl.add(gel);
                }
            }
            return nl;
        }
    }

    public void setDumpEnabled(boolean enabled) {
        this.dumpEnabled = enabled;
    }

    /** BleDevice passes BleConfig.fastCloseEnabled; this dispatcher has no fast-close path to switch. */
    public void setFastClose(boolean fastClose) {
    }

    /**
     * Returns the internal list itself, not a snapshot, and returns null before any addCallback;
     * callers iterating it get no protection from the instance lock.
     */
    public List<GattEventListener> getCallbacks() {
        return callbacks;
    }

    /**
     * Lets other code inject a connection-state event. After its own log line it goes through
     * onConnectionStateChange, so it takes the same logging and listener path as an event from the
     * stack.
     */
    public void dispatchConnectionStateFromLib(BluetoothGatt gatt,
                                               int status,
                                               int newState) {
        Log.d(TAG, "onConnectionStateChangeFromLib. status:" +
                BleUtils.toGattConnectStatusString(status) +
                " newState:" + BleUtils.toBtProfileStateString(newState) +
                " gatt:" + gatt);
        onConnectionStateChange(gatt, status, newState);
    }

    /**
     * Empties the list but keeps it, so later addCallback calls reuse it; with no list yet it only
     * logs a warning.
     */
    public void removeAllCallbacks() {
        synchronized(this) {
            Log.d(TAG, "" + "removeAllCallbacks");
            if (callbacks != null) {
                callbacks.clear();
            } else {
                Log.w(TAG, "no callback to removed.");
            }
        }
    }
    /**
     * Removes only the first occurrence equal to cb. A listener that was never added, or a call
     * before any addCallback, just logs a warning.
     */
    public void removeCallback(GattEventListener cb) {
        synchronized(this) {
            if (callbacks != null) {
                boolean ret = callbacks.remove(cb);
                if (!ret) {
                    Log.w(TAG, "removeCallback failed callback:" + cb);
                }
            } else {
                Log.w(TAG, "no callback to removed.");
            }
        }

    }

    /**
     * Timing runs only when BleConfig.retryEnabled is set; otherwise begin and end return at once
     * and nothing is measured.
     */
    void beginDispatch(String desc) {
        if (!BleConfig.retryEnabled) {
            return;
        }
        dispatchStartMs = System.currentTimeMillis();
        Log.d(TAG, "begin dispatch " + desc);
    }
    void endDispatch(String desc) {
        if (!BleConfig.retryEnabled) {
            return;
        }
        // Replaces the start time with the difference. For example, a start at 1000 and an end at
        // 1070 gives 70, which exceeds DISPATCH_WARN_MS and adds a warning.
        dispatchStartMs = System.currentTimeMillis() - dispatchStartMs;
        Log.d(TAG, "dispatch " + desc + " elapse time:" + dispatchStartMs);
        if (dispatchStartMs > DISPATCH_WARN_MS) {
            Log.w(TAG, "dispatch " + desc + " exceed:" + DISPATCH_WARN_MS);
        }
    }
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // Notifications carry no status, so unlike the other handlers this log is never forced on
        // and depends only on BleConfig.logEnabled.
        if (BleConfig.logEnabled) {
            Log.d(TAG, "onCharacteristicChanged\n" +
                    "characteristic:" + characteristic + " value:" + BleUtils.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt);
        }

        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, characteristic);
            Log.d(TAG, stringBuilder.toString());
        }
        // Uses the C-<---P marker for incoming data. GattHelper.writeCharacteristic logs outgoing
        // data under this same TAG with C--->-P, so both directions can be read from one log tag.
        if (BleConfig.cacheEnabled && characteristic != null) {
            Log.d(TAG, "C-<---P:" +
                    BleUtils.toHexString(characteristic.getValue()) +
                    " uuid:" + BleUuidUtils.shortenUuid(characteristic.getUuid()));
        }
        beginDispatch("onCharacteristicChanged");
        // The snapshot is taken once per event and size is fixed from it, so a listener removed
        // during the loop is still called for this event.
        List<GattEventListener> l = copyCallbacks();
        final int size = l.size();
        // With BleConfig.discoveryEnabled set, an event with no listeners is warned about, and
        // each delivery is logged with its position, such as [2/3].
        if (BleConfig.discoveryEnabled && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onCharacteristicChanged.");
        }
        for (int i = 0; i < size; i ++) {
            GattEventListener gel = l.get(i);
            if (BleConfig.discoveryEnabled) {
                Log.d(TAG, "  [" + (i+1) + "/"+ size + "]dispatch onCharacteristicChanged to " + gel);
            }
            gel.onCharacteristicChanged2(gatt, characteristic);
        }
        endDispatch("onCharacteristicChanged");
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                     int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        // A failed status forces the log even with BleConfig.logEnabled off and raises it from
        // debug to warn; every handler below that carries a status follows the same pattern.
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onCharacteristicRead\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " value:" + BleUtils.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        // listeners are not notified of reads here.
        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, characteristic);
            Log.d(TAG, stringBuilder.toString());
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                      int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);

        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onCharacteristicWrite\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " value:" + BleUtils.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }

        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, characteristic);
            Log.d(TAG, stringBuilder.toString());
        }

        // Failure forces this C--->-P line too. Success logs "has write" at debug only when
        // BleConfig.cacheEnabled is set; any other status logs "has not write" at warn.
        if (BleConfig.cacheEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "C--->-P:" + BleUtils.toHexString(characteristic.getValue()) +
                        " has write.");
            } else {
                Log.w(TAG, "C--->-P:" + BleUtils.toHexString(characteristic.getValue()) +
                        " has not write.");
            }
        }

        beginDispatch("onCharacteristicWrite");
        List<GattEventListener> l = copyCallbacks();
        final int size = l.size();
        if (BleConfig.discoveryEnabled && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onCharacteristicWrite.");
        }
        for (int i = 0; i < size; i ++) {
            GattEventListener gel = l.get(i);
            if (BleConfig.discoveryEnabled) {
                Log.d(TAG, "  [" + (i+1) + "/"+ size + "]dispatch onCharacteristicWrite to " + gel);
            }
            // Listeners get the raw status, failures included, so each one must check it itself.
            gel.onCharacteristicWrite2(gatt, characteristic, status);
        }
        endDispatch("onCharacteristicWrite");
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Connection-state failures are logged at error level rather than warn, as are failed
        // service discoveries below.
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onConnectionStateChange\n" +
                    "status:" + BleUtils.toGattConnectStatusString(status) +
                    " newState:" + BleUtils.toBtProfileStateString(newState) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.e(TAG, log);
            }
        }
        beginDispatch("onConnectionStateChange");
        List<GattEventListener> l = copyCallbacks();
        final int size = l.size();
        if (BleConfig.discoveryEnabled && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onConnectionStateChange.");
        }
        for (int i = 0; i < size; i ++) {
            GattEventListener gel = l.get(i);
            if (BleConfig.discoveryEnabled) {
                Log.d(TAG, "  [" + (i+1) + "/"+ size + "]dispatch onConnectionStateChange to " + gel);
            }
            gel.onConnectionStateChange2(gatt, status, newState);
        }
        endDispatch("onConnectionStateChange");
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onDescriptorRead\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " value:" + BleUtils.toHexString(descriptor.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, descriptor);
            Log.d(TAG, stringBuilder.toString());
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onDescriptorWrite\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " value:" + BleUtils.toHexString(descriptor.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, descriptor);
            Log.d(TAG, stringBuilder.toString());
        }
        beginDispatch("onDescriptorWrite");
        List<GattEventListener> l = copyCallbacks();
        final int size = l.size();
        if (BleConfig.discoveryEnabled && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onDescriptorWrite.");
        }
        for (int i = 0; i < size; i ++) {
            GattEventListener gel = l.get(i);
            if (BleConfig.discoveryEnabled) {
                Log.d(TAG, "  [" + (i+1) + "/"+ size + "]dispatch onDescriptorWrite to " + gel);
            }
            gel.onDescriptorWrite2(gatt, descriptor, status);
        }
        endDispatch("onDescriptorWrite");
    }

    /**
     * MTU, RSSI and reliable-write results are only logged. GattEventListener has no method for
     * them, so no listener learns of them from this class.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onMtuChanged\n" +
                    "mtu:" + mtu + " status:" + BleUtils.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onReadRemoteRssi\n" +
                    "rssi:" + rssi + " status:" + BleUtils.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onReliableWriteCompleted\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG,log);
            } else {
                Log.w(TAG,log);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        if (BleConfig.logEnabled || status != BluetoothGatt.GATT_SUCCESS) {
            final String log = "onServicesDiscovered\n" +
                    "status:" + BleUtils.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, log);
            } else {
                Log.e(TAG, log);
            }
        }
        // Dumps the gatt object as a whole; an empty result is reported at error level as "empty
        // service".
        if (dumpEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            BleUtils.dump(stringBuilder, 0, gatt);

            // long dumps are logged in chunks
            final int logMaxLen = 4000;
            if (stringBuilder.length() > logMaxLen) {
                // Ceiling division: a 9000-character dump gives 12999/4000 = 3 chunks, covering 0
                // to 4000, 4000 to 8000 and 8000 to 9000, each prefixed like (2/3).
                int loopCount = (stringBuilder.length() + logMaxLen - 1) / logMaxLen;
                for (int i = 0; i < loopCount; i++) {
                    String desc = "(" + (i+1) + "/" + loopCount + ") ";
                    final int from = i * logMaxLen;
                    final int end = Math.min(stringBuilder.length(), i * logMaxLen + logMaxLen);
                    Log.d(TAG, desc + stringBuilder.substring(from, end));
                }
            } else if (stringBuilder.length() == 0) {
                Log.e(TAG, "empty service");
            } else {
                Log.d(TAG, stringBuilder.toString());
            }
        }
        beginDispatch("onServicesDiscovered");
        List<GattEventListener> l = copyCallbacks();
        final int size = l.size();
        if (BleConfig.discoveryEnabled && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onServicesDiscovered.");
        }
        for (int i = 0; i < size; i ++) {
            GattEventListener gel = l.get(i);
            if (BleConfig.discoveryEnabled) {
                Log.d(TAG, "  [" + (i+1) + "/"+ size + "]dispatch onServicesDiscovered to " + gel);
            }
            // Delivered even when discovery failed, so listeners must check status before reading
            // services.
            gel.onServicesDiscovered2(gatt, status);
        }
        endDispatch("onServicesDiscovered");
    }
}

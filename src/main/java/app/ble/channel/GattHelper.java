/*
 * Static wrappers around BluetoothGatt calls. Each accepts a null gatt by skipping the call and
 * returning false or null, then logs the outcome: failures always at warn, successes at debug only
 * with BleConfig.logEnabled. A registry of gatt descriptions, filled by registerGatt and drained
 * by closeGatt, lets checkGattCount warn when more than one registered gatt is still open. The
 * boolean results only say whether the request was started; the outcome arrives later through the
 * gatt callback, such as GattCallbackDispatcher.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import android.util.Log;
import com.aliyun.iot.ble.util.BleUuidUtils;
import com.aliyun.iot.ble.util.BleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GattHelper {

    private static  final  String TAG = "GattHelper";


    private static final boolean DEBUG = false;

    /**
     * Holds each registered gatt's toString text rather than the gatt itself, so entries match by
     * description. A gatt registered twice appears twice and needs two closes to clear.
     */
    private static List<String> gattRegistry = new ArrayList<>();
    /**
     * checkGattCount warns once the registry holds more entries than this, that is two or more.
     */
    private static int gattWarnThreshold = 1;

    /**
     * Unlike disconnectGatt, this releases the gatt and drops its registry entry; the gatt should
     * not be used afterwards.
     */
    public static void closeGatt(BluetoothGatt gatt) {
        if (BleConfig.logEnabled) { Log.d(TAG, "try close gatt:" + gatt); }
        releaseGatt(gatt);
    }

    /**
     * Only disconnects: the gatt stays registered, and closeGatt is still needed to release it.
     */
    public static void disconnectGatt(BluetoothGatt gatt) {
        if (BleConfig.logEnabled) {
            Log.d(TAG, "try disconnect gatt:" + gatt);
        }
        disconnectQuietly(gatt);
    }

    public static boolean discoverServices(BluetoothGatt gatt) {
        if (BleConfig.logEnabled) { Log.d(TAG, "try discoverServices gatt:" + gatt); }
        return discoverServicesInternal(gatt);
    }

    private static void releaseGatt(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
        // Removal goes through describeGatt, so a null gatt removes a "null" entry if one was
        // registered. An unknown description leaves the list unchanged, and the count is logged
        // anyway.
        gattRegistry.remove(describeGatt(gatt));
        checkGattCount();
        if (BleConfig.logEnabled) { Log.d(TAG, "close gatt: " + gatt + "  gatt: " + gatt); }
    }

    private static final void disconnectQuietly(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.disconnect();
        }
        if (BleConfig.logEnabled) { Log.d(TAG, "disconnect gatt: " + gatt + "  gatt: " + gatt); }
    }

    private static boolean discoverServicesInternal(BluetoothGatt gatt) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.discoverServices();
        }

        if (!ret || BleConfig.logEnabled) {
            String log = "[" + ret + "]discoverServices ";
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        return ret;
    }

    private static String describeGatt(BluetoothGatt gatt) {
        return gatt == null ? "null": gatt.toString();
    }

    /**
     * Returns null both for a null gatt and when the gatt has no service with this uuid, so
     * callers cannot tell the two apart from the result.
     */
    public static BluetoothGattService getService(BluetoothGatt gatt, UUID uuid) {
        BluetoothGattService service = null;
        if (gatt != null) {
            service = gatt.getService(uuid);
        }
        if (BleConfig.logEnabled) {
            Log.d(TAG, "getService. uuid:" + BleUuidUtils.shortenUuid(uuid) + " service:" + service);
        }
        return service;
    }

    /**
     * Null only when gatt is null; otherwise it returns whatever gatt.getServices gives, which
     * holds services only after discovery has completed.
     */
    public static List<BluetoothGattService> getServices(BluetoothGatt gatt) {
        List<BluetoothGattService> services = null;
        if (gatt != null) {
            services = gatt.getServices();
        }
        if (BleConfig.logEnabled) {
            Log.d(TAG, "getServices. services:" + services);
        }
        return services;
    }

    public static boolean readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic bgc) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.readCharacteristic(bgc);
        }

        if (!ret || BleConfig.logEnabled) {
            String log = "[" + ret + "]readCharacteristic. uuid:" + BleUuidUtils.shortenUuid(bgc.getUuid()) ;
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        return ret;
    }

    /**
     * Needs API 21. The log shows the priority through BleUtils.toConnectionPriority.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean requestConnectionPriority(BluetoothGatt gatt, int connectionPriority) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.requestConnectionPriority(connectionPriority);
        }
        if (!ret || BleConfig.logEnabled) {
            String log = "[" +ret + "]requestConnectionPriority. connectionPriority:" + BleUtils.toConnectionPriority(connectionPriority);
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        return ret;
    }


    public static boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic bgc, boolean enable) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.setCharacteristicNotification(bgc, enable);
        }

        if (!ret || BleConfig.logEnabled) {
            String log = "[" + ret + "]setCharacteristicNotification uuid:" + BleUuidUtils.shortenUuid(bgc.getUuid()) + " enable:" + enable;
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        return ret;
    }

    /**
     * Any exception while building the warning is caught and printed, so registering or closing a
     * gatt never fails because of this check. For example, two registered gatts give size 2 > 1
     * and a warning listing [0] and [1] with their descriptions.
     */
    private static void checkGattCount() {
        try {
            int gattSize = gattRegistry.size();
            Log.d(TAG, "total gatt count:" + gattSize);
            if (gattSize > gattWarnThreshold) {
                String gattList = "may be too many gatt instances[" + gattSize + "]. remember to close it.";
                for (int i = 0; i < gattSize; i ++) {
                    String gatt = gattRegistry.get(i);
                    gattList += "\n[" + i + "] " + gatt;
                }
                Log.w(TAG, gattList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic bgc) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.writeCharacteristic(bgc);
        }

        if (!ret || BleConfig.logEnabled) {
            String log = "[" + ret + "]writeCharacteristic. uuid:" + BleUuidUtils.shortenUuid(bgc.getUuid()) + " data:" + BleUtils.toHexString(bgc.getValue(), 4);
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        // Also logs under GattCallbackDispatcher.TAG with the C--->-P marker, so outgoing data
        // lines up with the dispatcher's write-result and notification lines under one tag. This
        // line is written whether or not the write was accepted.
        if (BleConfig.cacheEnabled) {
            Log.d(GattCallbackDispatcher.TAG, "C--->-P:" + BleUtils.toHexString(bgc.getValue()) + " uuid:" + BleUuidUtils.shortenUuid(bgc.getUuid()));
        }
        return ret;
    }

    public static boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor bgd) {
        boolean ret = false;
        if (gatt != null) {
            ret = gatt.writeDescriptor(bgd);
        }

        if (!ret || BleConfig.logEnabled) {
            String log = "[" + ret + "]writeDescriptor uuid:" + BleUuidUtils.shortenUuid(bgd.getUuid()) + " data: " + BleUtils.toHexString(bgd.getValue(), 4);
            if (ret) {
                Log.d(TAG, log);
            } else {
                Log.w(TAG, log);
            }
        }
        return ret;

    }


    /**
     * An instance method, unlike the rest of this class, so callers need a GattHelper object. Each
     * call adds an entry and reruns the count check.
     */
    public void registerGatt(BluetoothGatt gatt) {
        gattRegistry.add(describeGatt(gatt));
        checkGattCount();
    }
}

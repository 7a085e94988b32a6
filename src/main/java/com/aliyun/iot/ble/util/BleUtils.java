/*
 * Helpers for Android Bluetooth LE code: they turn short UUID text into full UUIDs, look up a
 * characteristic through its service, and render byte arrays, status codes and a gatt's service
 * tree as text for logs. Every method is static and keeps no state. The dump overloads nest: the
 * gatt form walks the services and calls the characteristic form one level deeper, which calls the
 * descriptor form one level deeper again. Each writes its line through indent and toHexString.
 */
package com.aliyun.iot.ble.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;

import java.util.UUID;

/**
 * 蓝牙工具类：UUID 转换、特征查找、日志用的状态与数据文本。
 */
public class BleUtils {

    /**
     * A 4-digit ("2902") or 8-digit short form is placed into the Bluetooth base UUID; any other
     * text is parsed as a full UUID.
     */
    public static UUID toUuid(String uuid) {
        // A null argument throws NullPointerException here. The two checks run in order, so a
        // 4-digit form is first padded to 8 digits and then caught by the next check: "2902"
        // becomes "00002902" and then "00002902-0000-1000-8000-00805F9B34FB".
        if (uuid.length() == 4) {
            uuid = "0000" + uuid;
        }
        if (uuid.length() == 8) {
            uuid = uuid + "-0000-1000-8000-00805F9B34FB";
        }
        // Text of any other length goes straight to UUID.fromString, which throws
        // IllegalArgumentException when the text is not a UUID; a 6-digit string, for example, is
        // not padded.
        return UUID.fromString(uuid);
    }

    /**
     * Returns null when the gatt, the service or the characteristic is missing.
     */
    public static BluetoothGattCharacteristic find(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        if (gatt == null) {
            return null;
        }
        // getService gives null for a UUID the gatt does not list, and that null is passed on
        // rather than thrown.
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return null;
        }
        // This is also null when the service has no such characteristic, so callers must check the
        // result in every case.
        return service.getCharacteristic(characteristicUuid);
    }

    public static String toHexString(byte[] data) {
        // Passing the array's own length means nothing is cut off; a null array still reaches the
        // overload, which prints "null".
        return toHexString(data, data == null ? 0 : data.length);
    }

    /**
     * Hex of at most maxBytes bytes; a longer value ends with "...(length)".
     */
    public static String toHexString(byte[] data, int maxBytes) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        // Bytes past maxBytes are not printed: for {0x0A, 0xFF, 0x01} and maxBytes 2, count is 2
        // and the result is "0AFF...(3)". A maxBytes of zero or below prints no hex digits, only
        // the length suffix, and an empty array gives "".
        int count = Math.min(data.length, maxBytes);
        for (int i = 0; i < count; i++) {
            // Masking with 0xFF turns the signed byte into 0..255, so each byte is exactly two
            // uppercase digits; -1, for example, prints as "FF".
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        if (count < data.length) {
            sb.append("...(").append(data.length).append(")");
        }
        return sb.toString();
    }

    public static String toScanFailedReason(int errorCode) {
        // Unknown codes are not rejected; they come back as "UNKNOWN(n)" with the raw number, as
        // in every converter below.
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                return "SCAN_FAILED_ALREADY_STARTED";
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                return "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                return "SCAN_FAILED_INTERNAL_ERROR";
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                return "SCAN_FAILED_FEATURE_UNSUPPORTED";
            default:
                return "UNKNOWN(" + errorCode + ")";
        }
    }

    public static String toBtProfileStateString(int state) {
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "STATE_DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "STATE_CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "STATE_CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "STATE_DISCONNECTING";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }

    public static String toGattConnectStatusString(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "GATT_SUCCESS";
            // Only GATT_SUCCESS is a framework constant in this switch; the other statuses are
            // matched as bare numbers, each labelled by the string it returns.
            case 8:
                return "GATT_CONN_TIMEOUT";
            case 19:
                return "GATT_CONN_TERMINATE_PEER_USER";
            case 22:
                return "GATT_CONN_TERMINATE_LOCAL_HOST";
            case 34:
                return "GATT_CONN_LMP_TIMEOUT";
            case 62:
                return "GATT_CONN_FAIL_ESTABLISH";
            case 133:
                return "GATT_ERROR";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }

    /**
     * 133 gets the same label here as in the connection-status converter; every other case uses a
     * BluetoothGatt constant.
     */
    public static String toGattOperateStatusString(int status) {
        switch (status) {
            case BluetoothGatt.GATT_SUCCESS:
                return "GATT_SUCCESS";
            case BluetoothGatt.GATT_READ_NOT_PERMITTED:
                return "GATT_READ_NOT_PERMITTED";
            case BluetoothGatt.GATT_WRITE_NOT_PERMITTED:
                return "GATT_WRITE_NOT_PERMITTED";
            case BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION:
                return "GATT_INSUFFICIENT_AUTHENTICATION";
            case BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED:
                return "GATT_REQUEST_NOT_SUPPORTED";
            case BluetoothGatt.GATT_INVALID_OFFSET:
                return "GATT_INVALID_OFFSET";
            case BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH:
                return "GATT_INVALID_ATTRIBUTE_LENGTH";
            case BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION:
                return "GATT_INSUFFICIENT_ENCRYPTION";
            case 133:
                return "GATT_ERROR";
            case BluetoothGatt.GATT_CONNECTION_CONGESTED:
                return "GATT_CONNECTION_CONGESTED";
            case BluetoothGatt.GATT_FAILURE:
                return "GATT_FAILURE";
            default:
                return "UNKNOWN(" + status + ")";
        }
    }

    public static String toConnectionPriority(int priority) {
        switch (priority) {
            case BluetoothGatt.CONNECTION_PRIORITY_BALANCED:
                return "CONNECTION_PRIORITY_BALANCED";
            case BluetoothGatt.CONNECTION_PRIORITY_HIGH:
                return "CONNECTION_PRIORITY_HIGH";
            case BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER:
                return "CONNECTION_PRIORITY_LOW_POWER";
            default:
                return "UNKNOWN(" + priority + ")";
        }
    }

    /**
     * Appends the gatt's services with their characteristics and descriptors, indented by level.
     */
    public static void dump(StringBuilder sb, int level, BluetoothGatt gatt) {
        if (gatt == null) {
            return;
        }
        // Services are written at the given level and their characteristics one level deeper; a
        // gatt with no services in its list appends nothing.
        for (BluetoothGattService service : gatt.getServices()) {
            indent(sb, level).append("service:").append(BleUuidUtils.shortenUuid(service.getUuid())).append('\n');
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                dump(sb, level + 1, c);
            }
        }
    }

    public static void dump(StringBuilder sb, int level, BluetoothGattCharacteristic c) {
        if (c == null) {
            return;
        }
        // Properties print as unpadded lowercase hex, such as 0x1a, and a characteristic whose
        // value is null prints value:null.
        indent(sb, level).append("characteristic:").append(BleUuidUtils.shortenUuid(c.getUuid()))
                .append(" properties:0x").append(Integer.toHexString(c.getProperties()))
                .append(" value:").append(toHexString(c.getValue())).append('\n');
        // Descriptors go one level below their characteristic, so under a gatt dumped at level 0
        // they are indented by four spaces.
        for (BluetoothGattDescriptor d : c.getDescriptors()) {
            dump(sb, level + 1, d);
        }
    }

    public static void dump(StringBuilder sb, int level, BluetoothGattDescriptor d) {
        if (d == null) {
            return;
        }
        indent(sb, level).append("descriptor:").append(BleUuidUtils.shortenUuid(d.getUuid()))
                .append(" value:").append(toHexString(d.getValue())).append('\n');
    }

    /**
     * Two spaces per level; a level of 0 or below appends nothing. It returns the same builder so
     * callers can chain their appends.
     */
    private static StringBuilder indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append("  ");
        }
        return sb;
    }
}

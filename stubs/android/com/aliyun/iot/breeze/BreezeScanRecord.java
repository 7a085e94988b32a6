/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze;

import com.aliyun.iot.ble.util.BleUtils;

/**
 * Breeze advertising data. In this stand-in it is valid when it has at least a 2-byte header.
 */
public class BreezeScanRecord {
    private final byte[] data;

    private BreezeScanRecord(byte[] data) {
        this.data = data;
    }

    /** Null for null or empty data. */
    public static BreezeScanRecord parse(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new BreezeScanRecord(data);
    }

    public boolean dataValid() {
        return data.length >= 2;
    }

    @Override
    public String toString() {
        return "BreezeScanRecord{" + BleUtils.toHexString(data) + "}";
    }
}

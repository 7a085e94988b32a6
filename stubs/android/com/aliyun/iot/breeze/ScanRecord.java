/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Parses raw advertising bytes (length, type, data structures): manufacturer data (0xFF) and
 * 16-bit service data (0x16).
 */
public class ScanRecord {
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private final SparseArray<byte[]> manufacturerData = new SparseArray<>();
    private final Map<ParcelUuid, byte[]> serviceData = new HashMap<>();

    /** Null when the bytes are null or malformed. */
    public static ScanRecord parseFromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        ScanRecord record = new ScanRecord();
        int i = 0;
        try {
            while (i < bytes.length) {
                int len = bytes[i++] & 0xFF;
                if (len == 0) {
                    break;
                }
                int type = bytes[i] & 0xFF;
                int start = i + 1;
                int end = i + len;
                if (type == 0xFF && len >= 3) {
                    int id = ((bytes[start + 1] & 0xFF) << 8) | (bytes[start] & 0xFF);
                    record.manufacturerData.put(id, Arrays.copyOfRange(bytes, start + 2, end));
                } else if (type == 0x16 && len >= 3) {
                    long shortUuid = ((bytes[start + 1] & 0xFF) << 8) | (bytes[start] & 0xFF);
                    UUID uuid = new UUID(BASE_UUID.getMostSignificantBits() | (shortUuid << 32),
                            BASE_UUID.getLeastSignificantBits());
                    record.serviceData.put(new ParcelUuid(uuid), Arrays.copyOfRange(bytes, start + 2, end));
                }
                i = end;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return null;
        }
        return record;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerData;
    }

    public byte[] getManufacturerSpecificData(int manufacturerId) {
        return manufacturerData.get(manufacturerId);
    }

    public byte[] getServiceData(ParcelUuid uuid) {
        return serviceData.get(uuid);
    }
}

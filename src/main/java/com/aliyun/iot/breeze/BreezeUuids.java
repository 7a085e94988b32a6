/*
 * Adds the Breeze characteristic UUIDs FED4 to FED8, built from their short forms by
 * BleUtils.toUuid, to the shared BLE UUID constants, so one class offers both.
 */
package com.aliyun.iot.breeze;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.ble.util.BleUuidUtils;

import java.util.UUID;

public class BreezeUuids extends BleUuidUtils {
    public static final UUID UUID_FED4 = BleUtils.toUuid("FED4");

    public static final UUID UUID_FED5 = BleUtils.toUuid("FED5");

    public static final UUID UUID_FED6 = BleUtils.toUuid("FED6");

    public static final UUID UUID_FED7 = BleUtils.toUuid("FED7");

    public static final UUID UUID_FED8 = BleUtils.toUuid("FED8");
}

/*
 * Rename request body pairing a device id with its new name.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyDeviceRename {
    public String deviceName;
    public String deviceId;

    /**
     * @param deviceId 设备id
     * @param deviceName  设备名称
     */
    public BodyDeviceRename(String deviceId, String deviceName) {
        // The constructor takes the id first and the name second, the reverse of the field order.
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }
}

/*
 * Request body listing the device ids to delete; the caller's list is held as it is.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.List;

public class BodyDeviceDelete {
    public List<String> deviceId;

    /**
     * @param deviceId 设备id
     */
    public BodyDeviceDelete(List<String> deviceId) {
        this.deviceId = deviceId;
    }
}

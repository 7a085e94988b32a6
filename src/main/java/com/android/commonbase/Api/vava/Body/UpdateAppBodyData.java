package com.android.commonbase.Api.vava.Body;

/**
 * Update check: the installed version, the channel ("" for none) and the device id.
 */
public class UpdateAppBodyData {
    public String version;
    public String channel;
    public String deviceId;

    public UpdateAppBodyData(String version, String channel, String deviceId) {
        this.version = version;
        this.channel = channel;
        this.deviceId = deviceId;
    }
}

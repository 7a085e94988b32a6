package com.syrerex.anjounail.Api.ABody;

/**
 * Body of the OTA host's token call: the client grant for this device, as AuthBodyData sends
 * to the base host.
 */
public class BodyOTA {
    public String grantType = "client";
    public String deviceId;

    public BodyOTA(String deviceId) {
        this.deviceId = deviceId;
    }
}

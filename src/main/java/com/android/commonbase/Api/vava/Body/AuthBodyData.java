package com.android.commonbase.Api.vava.Body;

/**
 * Client login of the app itself (no user), answered with the app-level token.
 */
public class AuthBodyData {
    public String grantType = "client";
    public String deviceId;

    public AuthBodyData(String deviceId) {
        this.deviceId = deviceId;
    }
}

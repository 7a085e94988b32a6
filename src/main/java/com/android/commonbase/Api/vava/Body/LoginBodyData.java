/*
 * Request body for phone and password login, with grantType preset to "password" and the push
 * token sent alongside.
 */
package com.android.commonbase.Api.vava.Body;

/**
 * Phone and password login. The dialing code loses its leading "+", as in CodeBodyData.
 */
public class LoginBodyData {
    public String grantType = "password";
    public String countryCode;
    public String mobile;
    public String password;
    public String deviceId;
    public String pushToken;

    public LoginBodyData(String countryCode, String mobile, String password, String deviceId, String pushToken) {
        // Only a leading "+" with at least one character after it is removed: "+86" becomes "86",
        // a lone "+" stays as it is, and null or "86" pass through unchanged.
        if (countryCode != null && countryCode.length() >= 2 && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.password = password;
        this.deviceId = deviceId;
        this.pushToken = pushToken;
    }
}

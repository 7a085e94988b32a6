package com.android.commonbase.Api.vava.Body;

/**
 * Phone and SMS code login; the dialing code loses its leading "+", as in CodeBodyData.
 */
public class VerifyLoginBodyData {
    public String grantType = "sms";
    public String countryCode;
    public String mobile;
    public String verifyCode;
    public String deviceId;

    public VerifyLoginBodyData(String countryCode, String mobile, String verifyCode, String deviceId) {
        if (countryCode != null && countryCode.length() >= 2 && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.deviceId = deviceId;
    }
}

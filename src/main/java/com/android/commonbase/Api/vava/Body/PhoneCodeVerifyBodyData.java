/*
 * Body for checking an SMS code against a phone number.
 */
package com.android.commonbase.Api.vava.Body;

public class PhoneCodeVerifyBodyData {
    public String countryCode;
    public String mobile;
    public String verifyCode;

    public PhoneCodeVerifyBodyData(String countryCode, String mobile, String verifyCode) {
        // Strips one leading "+" as the login bodies do, so "+1" is sent as "1"; a lone "+" or a
        // null code is kept.
        if (countryCode != null && countryCode.length() >= 2 && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.verifyCode = verifyCode;
    }
}

/*
 * A password-reset body holding a verification code and a new password. It also carries either a
 * mobile number with an optional dialing code or, through the static factory, an email. Fields
 * that are never assigned stay null.
 */
package com.android.commonbase.Api.vava.Body;

public class FindPwdBodyData {

    public String mobile;
    public String countryCode;
    public String verifyCode;
    public String password;
    public String email;

    public FindPwdBodyData() {

    }

    public static FindPwdBodyData createEmailFindPwdBodyData(String email, String verifyCode, String password) {
        FindPwdBodyData data = new FindPwdBodyData();
        data.email = email;
        data.verifyCode = verifyCode;
        data.password = password;
        return data;
    }

    public FindPwdBodyData(String mobile, String verifyCode, String password) {
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.password = password;
    }

    public FindPwdBodyData(String countryCode, String mobile, String verifyCode, String password) {
        // drop the first character of the dialing code
        if (countryCode != null && countryCode.length() >= 2) {
            this.countryCode = countryCode.substring(1);
        }
        this.mobile = mobile;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}

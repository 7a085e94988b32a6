/*
 * Phone sign-up body with password, verification code and inviteUser.
 */
package com.android.commonbase.Api.vava.Body;

public class RegisterBodyData {
    public String countryCode;
    public String mobile;
    public String password;
    public String verifyCode;
    public String inviteUser;

    public RegisterBodyData(String countryCode, String mobile, String password, String verifyCode, String inviteUser) {
        // The dialing code is normalised like the login bodies: "+44" is stored as "44", while
        // null, "+" and codes without a "+" are stored unchanged.
        if (countryCode != null && countryCode.length() >= 2 && countryCode.startsWith("+")) {
            countryCode = countryCode.substring(1);
        }
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.password = password;
        this.verifyCode = verifyCode;
        this.inviteUser = inviteUser;
    }
}

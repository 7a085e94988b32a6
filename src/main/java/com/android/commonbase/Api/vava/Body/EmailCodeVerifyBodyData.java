/*
 * Body pairing an email address with the verification code to be checked.
 */
package com.android.commonbase.Api.vava.Body;

public class EmailCodeVerifyBodyData {
    public String email;
    public String verifyCode;

    public EmailCodeVerifyBodyData(String email, String verifyCode) {
        this.email = email;
        this.verifyCode = verifyCode;
    }
}

/*
 * Email sign-up body: address, password and verification code, plus inviteUser, each stored as
 * passed, null included.
 */
package com.android.commonbase.Api.vava.Body;

public class EmailRegisterBodyData {
    public String email;
    public String password;
    public String verifyCode;
    public String inviteUser;

    public EmailRegisterBodyData(String email, String password, String verifyCode, String inviteUser) {
        this.email = email;
        this.password = password;
        this.verifyCode = verifyCode;
        this.inviteUser = inviteUser;
    }
}

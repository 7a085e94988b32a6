/*
 * Email password body: the address, its verification code and a password, all stored exactly as
 * passed.
 */
package com.android.commonbase.Api.vava.Body;

public class FindEmailPwdBodyData {
    public String email;
    public String verifyCode;
    public String password;

    public FindEmailPwdBodyData(String email, String verifyCode, String password) {
        this.email = email;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}

/*
 * Email and password login body with grantType preset; unlike the phone bodies, no field is
 * rewritten, so the email is sent as passed.
 */
package com.android.commonbase.Api.vava.Body;

public class LoginEmailBodyData {
    public String grantType = "email";
    public String email;
    public String password;
    public String deviceId;
    public String pushToken;

    public LoginEmailBodyData(String email, String password, String deviceId, String pushToken) {
        this.email = email;
        this.password = password;
        this.deviceId = deviceId;
        this.pushToken = pushToken;
    }
}

/*
 * Login body for a third-party account: the provider's user id and token, the device id and a
 * nickname, with grantType preset below.
 */
package com.android.commonbase.Api.vava.Body;

public class BodyLoginSina {
    public String grantType = "sina";
    public String thirdId;
    public String thirdToken;
    public String deviceId;
    public String nickname;

    public BodyLoginSina(String thirdId, String thirdToken, String deviceId, String nickname) {
        this.thirdId = thirdId;
        this.thirdToken = thirdToken;
        this.deviceId = deviceId;
        this.nickname = nickname;
    }
}

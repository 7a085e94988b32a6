/*
 * Login body for a third-party account, with grantType preset below; unlike the other third-party
 * bodies it also carries an appId.
 */
package com.android.commonbase.Api.vava.Body;

public class BodyLoginQQ {
    public String grantType = "qq";
    public String appId;
    public String thirdId;
    public String thirdToken;
    public String deviceId;
    public String nickname;

    public BodyLoginQQ(String appId, String thirdId, String thirdToken, String deviceId, String nickname) {
        this.appId = appId;
        this.thirdId = thirdId;
        this.thirdToken = thirdToken;
        this.deviceId = deviceId;
        this.nickname = nickname;
    }
}

/*
 * Same fields as BodyLoginSina; the two bodies differ only in the grantType value preset below.
 */
package com.android.commonbase.Api.vava.Body;

public class BodyLoginWeixin {
    public String grantType = "wechat";
    public String thirdId;
    public String thirdToken;
    public String deviceId;
    public String nickname;

    public BodyLoginWeixin(String thirdId, String thirdToken, String deviceId, String nickname) {
        this.thirdId = thirdId;
        this.thirdToken = thirdToken;
        this.deviceId = deviceId;
        this.nickname = nickname;
    }
}

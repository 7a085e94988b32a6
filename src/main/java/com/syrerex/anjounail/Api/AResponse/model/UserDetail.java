/*
 * User profile: identity and avatar, level with its title, follow and self flags, and following,
 * fan and praise counts as strings. It also holds a QR code, an introduction and the medal count
 * as an int.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import java.io.Serializable;

public class UserDetail implements Serializable {

    public String uid;
    public String nickname;
    public String headPortrait;
    public String headPortraitThumbnail;
    /**
     * level 用户等级 -1-4
     */
    public String level;

    public String levelTitle;
    /**
     * 是否关注用户
     */
    public boolean attention;
    /**
     * 是否指定用户
     */
    public boolean isSelf;
    /**
     * 关注用户数量
     */
    public String attentionNumber;
    /**
     * 粉丝数
     */
    public String fansNumber;
    /**
     * 赞数量
     */
    public String befocused;
    /**
     * Kept as a string, like befocused beside it, so numeric use needs parsing.
     */
    public String praiseNum;

    /**
     * qr-code 二维码
     */
    public String qrCode;

    public String introduce;

    public int medalNum; //徽章数量
}

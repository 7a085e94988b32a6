/*
 * Serializable model of the signed-in account, holding credentials, token data, profile fields and
 * level stats. Token validity is judged only by startTime being zero; expiresIn and refresh_token
 * are stored but never checked here. Profile data arrives through the full constructor, through
 * setters, or through synProfile, which copies four fields from a server Profile. Display helpers
 * derive values: getUserName falls back from nickname to the account text before '@', and
 * getShowID never returns null.
 */
package com.syrerex.anjounail.Bean;

import android.text.TextUtils;

import com.android.commonbase.Api.vava.Response.Profile;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Fixed rather than computed from the class shape; changing it makes previously serialized
     * User objects fail to deserialize.
     */
    private static final long serialVersionUID = 100000017L;

    /**
     * 本地记录的id
     */
    private Long id;

    private String userId;
    private String userAccount;
    private String userPwd;

    /**
     * accesstoken创建时间，为0表示token无效
     */
    private long startTime;

    private String createTime;

    private String accessToken;

    /**
     * 刷新accesstoken 会用
     */
    private String refresh_token;

    /**
     * Token的过期时间
     */
    private long expiresIn;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * 邮箱
     */
    private String userMail;

    /**
     * 头像信息
     */
    private String avatar;

    /**
     * 用于显示的用户ID
     */
    private String uid;

    /**
     * 登录类型
     */
    private String loginType;

    /**
     * 第三方账号类型
     */
    private String type;

    /**
     * 第三方AccessToken
     */
    private String thirdToken;

    /**
     * 第三方用户ID
     */
    private String thirdUserId;

    /**
     * Public and also reachable through getters and setters, so either path can change them.
     */
    public String level;
    public String levelTitle;
    public int growthValue;
    public int medalNum;

    /**
     * Leaves startTime at 0, so a fresh User reports isTokenInvalid() as true until setStartTime
     * is called.
     */
    public User() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public Long getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /**
     * Returns uid, but maps null or empty to "" so callers can display it directly.
     */
    public String getShowID() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMail() {
        return userMail;
    }

    public String getUserName() {
        try {
            if (!TextUtils.isEmpty(nickName)) {
                return nickName;
            } else if (!TextUtils.isEmpty(userAccount)) {
                return userAccount.split("@")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getUserPwd() {
        return userPwd;
    }

    /**
     * 是否为第三方登录
     */
    public boolean isThird() {
        // Needs both a third-party type and a third-party token to be non-empty; a type alone does
        // not count.
        return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(thirdToken);
    }

    /**
     * Checks startTime only, so a token older than startTime plus expiresIn still reads as valid
     * here.
     */
    public boolean isTokenInvalid() {
        return startTime == 0;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * Writes uid, the same field setUid sets, so the two setters are interchangeable.
     */
    public void setShowID(String uid) {
        this.uid = uid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    /**
     * Overwrites nickName, avatar, uid and userId with the profile's values, including nulls;
     * profile itself must not be null. Tokens, account and level fields are left unchanged.
     */
    public void synProfile(Profile profile) {
        nickName = profile.nickname;
        avatar = profile.headPortrait;
        uid = profile.uid;
        userId = profile.userId;
    }

    /**
     * Takes every field in declaration order, with id first and medalNum last, and assigns the
     * arguments without checks.
     */
    public User(Long id, String userId, String userAccount, String userPwd, long startTime, String createTime, String accessToken, String refresh_token, long expiresIn, String nickName, String userMail, String avatar, String uid, String loginType, String type, String thirdToken, String thirdUserId, String level, String levelTitle, int growthValue, int medalNum) {
        this.id = id;
        this.userId = userId;
        this.userAccount = userAccount;
        this.userPwd = userPwd;
        this.startTime = startTime;
        this.createTime = createTime;
        this.accessToken = accessToken;
        this.refresh_token = refresh_token;
        this.expiresIn = expiresIn;
        this.nickName = nickName;
        this.userMail = userMail;
        this.avatar = avatar;
        this.uid = uid;
        this.loginType = loginType;
        this.type = type;
        this.thirdToken = thirdToken;
        this.thirdUserId = thirdUserId;
        this.level = level;
        this.levelTitle = levelTitle;
        this.growthValue = growthValue;
        this.medalNum = medalNum;
    }
}

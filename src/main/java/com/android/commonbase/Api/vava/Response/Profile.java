package com.android.commonbase.Api.vava.Response;

/**
 * Data of /users/detail. Fields keep the wire names and are read directly.
 */
public class Profile {
    public String userId;
    public String uid;
    public String nickname;
    public String headPortrait;
    public String headPortraitThumbnail;
    public String sex;
    public String birthday;
    public String mobile;
    public String email;
    public String city;
    public String industry;
    public String industryId;
    public String introduce;
}

package com.android.commonbase.Api.vava.Body;

/**
 * Body of /users/update. Callers set only the fields they change; Gson leaves null fields out.
 */
public class BodyModifyProfile {
    public String nickname;
    public String headPortrait;
    public String headPortraitThumbnail;
    public String sex;
    public String birthday;
    public String mobile;
    public String city;
    public String industry;
    public String industryId;
    public String introduce;
}

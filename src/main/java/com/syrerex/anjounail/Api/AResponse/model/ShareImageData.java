package com.syrerex.anjounail.Api.AResponse.model;

/**
 * Plain holder; every field, including the collection flag, is a string.
 */
public class ShareImageData {

    public String id;

    public String galleryOutId;
    //昵称
    public String nickname;
    //用户uid
    public String creatorId;
    //个人头像
    public String headPortrait;

    //作品是否还以收藏 0否 1是
    public String isCollection;
    //作品名
    public String galleryName;
    //作品地址
    public String galleryUrl;
}

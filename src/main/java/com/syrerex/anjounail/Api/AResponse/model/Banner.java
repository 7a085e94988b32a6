/*
 * Banner item with an image, a jump type and a jump target. getBannerImg turns a null or empty
 * galleryUrl into an empty string.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

public class Banner {

    public String galleryId;
    public int imgId; // 图片ID

    public String bannerId; // 轮播ID
    public String jumpType; // 跳转类型
    public String jumpDestination; // 跳转链接

    public String galleryUrl; // 轮播图URL
    public String galleryThumbnailUrl; // 图片缩图
    public String getBannerImg() {
        if (!TextUtils.isEmpty(galleryUrl)) {
            return galleryUrl;
        } else {
            return "";
        }
    }
}

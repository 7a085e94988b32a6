/*
 * Nail show feed item for an image-text or video post. It holds author, album, topic, counts,
 * location and media URLs, mostly as strings. getRate gives the cover aspect ratio, picking the
 * size string that matches the article type.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.List;

public class NailShow implements Serializable {
    public String id;

    //发布用户id
    public String creatorId;
    /**
     * 发布用户姓名
     */
    public String creatorName;
    /**
     * 发布用户头像
     */
    public String creatorPortrait;
    public String creatorPortraitLitimg;
    /**
     * 专辑ID
     */
    public String albumsId;
    /**
     * 话题
     */
    public String topicId;
    /**
     * 内容
     */
    public String content;
    /**
     * 浏览数
     */
    public String viewsNum;
    /**
     * 分享数
     */
    public String shareNum;
    /**
     * 赞数
     */
    public String praiseNum;
    /**
     * 文章类型 1：图文、2：视频
     */
    public int articleType;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 视频自定义封面图标准图
     */
    public String imagesFallsStandard;
    /**
     * 视频自定义封面图
     */

    public String imagesFallsUrl;


    public String imagesFallsLitimgUrl;


    /*
     * 视频文件
     */
    public String videoUrl;

    //原图
    /**
     * @description 高清图
     * width*height
     */
    public String galleryStandard;
    //视频封面原图
    public String videoFallsStandard;
    /**
     * 视频自定义封面图
     */

    public String videoFallsUrl;


    public String videoFallsLitimgUrl;


    public List<String> imagesLitimgUrls;

    public List<String> imagesUrls;


    public int ssenceType;  // 1: 图文 2:视频

    //用户是否喜欢
    public boolean userPraise;

    public int articleStatus;   // 0是保存,1是分享，2是删除

    //文章距离
    public String distance;

    //纬度
    public String latitude;
    //经度
    public String longitude;

    //地址
    public String address;


    /**
     * Copies the size string for the article type into galleryStandard before parsing, which
     * overwrites that field. Type 1 takes imagesFallsStandard, type 2 takes videoFallsStandard,
     * and any other type keeps galleryStandard as received. Then "1080x1920" gives 1080/1920 =
     * 0.5625. Empty text returns 1.0, and text without an x throws on strs[1], which is caught and
     * also returns 1.0.
     */
    public float getRate() {
        if(articleType == 1){
            galleryStandard = imagesFallsStandard;
        }else if(articleType == 2){
            galleryStandard = videoFallsStandard;
        }

        float rate = 1.0F;
        try {
            if(TextUtils.isEmpty(galleryStandard)){
                return rate;
            }
            String[] strs = this.galleryStandard.split("x");
            float width = NumberFormatUtils.parseFloatSafe(strs[0]);
            float height = NumberFormatUtils.parseFloatSafe(strs[1]);
            return width / height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rate;
    }

}

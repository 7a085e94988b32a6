/*
 * Album detail payload: title, description, author, cover, picture list and the album's color
 * entries, plus praise, share and download lock state. Each BannerImg holds one color entry with
 * image URLs, a hex value, separate r, g and b strings and a colloid id.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.syrerex.anjounail.Model.Home.ImageUrl;

import java.io.Serializable;
import java.util.List;

public class AlbumDetail implements Serializable {

    public String albumsId;
    public String albumsTitle;

    public String albumsDescribe;
    /**
     * 作者头像
     */
    public String authorHeadPortrait;
    /**
     * 作者头像缩略图
     */
    public String authorHeadPortraitThumbnailUrl;
    /**
     * 作者昵称
     */
    public String authorNickname;

    /**
     * 创建时间
     */
    public String createTime;

    /**
     * 封面图
     */
    public String galleryUrl;

    public String galleryThumbnailUrl;

    /**
     * 图片列表
     */
    public List<ImageUrl> pictureList;
    /**
     * 色值
     */
    public List<BannerImg> ablumsColorDtoList;

    /**
     * 点赞
     */
    public boolean hasPraise;
    /**
     * 是否分享
     */
    public boolean hasShare;
    /**
     * 能否下载 0 锁 1开 2下载中
     */
    public int lockStatus;
    /**
     * 点赞数
     */
    public int praiseNum;
    /**
     * 是否落单
     */
    public boolean allConnection;
    /**
     * 分享数量
     */
    public int shareNum;



    /**
     * Declared non-static, so building one in code needs an enclosing AlbumDetail instance.
     */
    public class BannerImg {

        public String url;
        public String thumbnailUrl;

        /**
         * 16进制色值
         */
        public String hexName;
        //屏幕呈现16进制色值

        public String r;
        public String g;
        public String b;
        public String colloidId;
        public String name;
        public String exist;

        public String picName;
    }



}

/*
 * Share request body giving the shared id, a shareType from the first three constants and a
 * shareWay from the last three.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 分享
 */

public class BodyShare {
    /**
     * Values for shareType.
     */
    public static final int ShareTypeAlbum = 1;//专辑
    public static final int ShareTypeCommunity = 2;//社区
    public static final int ShareTypeSystem = 3;//系统

    /**
     * Values for shareWay.
     */
    public static final int ShareWayWeixin = 1;
    public static final int ShareWayWeibo = 2;
    public static final int ShareWayQQ = 3;

    public String sharedId;
    public int shareType;
    public int shareWay;


    public BodyShare(String sharedId, int shareType, int shareWay) {
        this.sharedId = sharedId;
        this.shareType = shareType;
        this.shareWay = shareWay;
    }
}

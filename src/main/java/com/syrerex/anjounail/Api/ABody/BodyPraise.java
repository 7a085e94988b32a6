package com.syrerex.anjounail.Api.ABody;

/**
 * 点赞
 */

public class BodyPraise {
    public static final int TypeAlbum = 1;//专辑
    public static final int TypeCommunity = 2;//社区
    public static final int TypeSystem = 3;//系统

    public int praiseType;//点赞类型，见 TypeAlbum / TypeCommunity / TypeSystem
    public String praisedId;//附件或帖子ID

    /**
     * praiseType is not checked against the three constants; any int is sent.
     */
    public BodyPraise(int praiseType, String praisedId) {
        this.praiseType = praiseType;
        this.praisedId = praisedId;
    }
}

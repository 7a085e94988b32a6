/*
 * Praise request body holding a staticType, the target object id and a shareWay.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 点赞
 */

public class BodyNailShowPraise {
    public int staticType;
    public String objectId;//附件或帖子ID
    public int shareWay;

    public BodyNailShowPraise(int staticType, String objectId, int shareWay) {
        this.staticType = staticType;
        this.objectId = objectId;
        this.shareWay = shareWay;
    }

    /**
     * Album shortcut: staticType is set to 2 with the album id as objectId, and shareWay stays 0.
     */
    public BodyNailShowPraise(String albumsId) {
        this.staticType = 2;
        this.objectId = albumsId;
    }
}

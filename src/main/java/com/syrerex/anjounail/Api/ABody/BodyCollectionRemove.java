/*
 * Request body removing a picture from an album, with collectVersion fixed at "2.0".
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyCollectionRemove {
    public String albumsId;// 专辑id
    public String galleryId;// 图片id
    public boolean allConnectionRemove;
    public String collectVersion;// 2.0

    /**
     * The connection flag is stored as allConnectionRemove, which controls whether the whole album
     * is targeted.
     */
    public BodyCollectionRemove(String albumsId, String galleryId, boolean connection) {
        this.albumsId = albumsId;
        this.galleryId = galleryId;
        this.allConnectionRemove = connection;
        this.collectVersion = "2.0";
    }
}

/*
 * Collect-to-album request body with a fixed collectVersion of "2.0"; the two constructors choose
 * between one picture and the whole album.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 收藏到相册
 */

public class BodyCollection {
    public String albumsId;// 专辑id
    public boolean allConnection;
    public String galleryId;// 图片id
    public String collectVersion;// 2.0

    /**
     * Single-picture form: allConnection is false and galleryId names the picture.
     */
    public BodyCollection(String albumsId, String galleryId) {
        this.albumsId = albumsId;
        this.galleryId = galleryId;
        this.allConnection = false;
        this.collectVersion = "2.0";
    }

    /**
     * Whole-album form: allConnection is true and galleryId is left null.
     */
    public BodyCollection(String albumsId) {
        this.albumsId = albumsId;
        this.allConnection = true;
        this.collectVersion = "2.0";
    }
}

/*
 * Album detail request body; collectVersion is always "2.0", so only the album id varies.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyAlbumDetail {
    public String albumsId;// 专辑id
    public String collectVersion;// 2.0

    public BodyAlbumDetail(String albumsId) {
        this.albumsId = albumsId;
        this.collectVersion = "2.0";
    }
}

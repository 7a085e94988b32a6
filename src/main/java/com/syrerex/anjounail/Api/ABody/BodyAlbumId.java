/*
 * Paged request body keyed by album id; page number and size go up to BodyPage.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;

/**
 * 收藏图片的byid专辑id
 */

public class BodyAlbumId extends BodyPage {

    public String albumsId;// 专辑id

    public BodyAlbumId(String albumsId, int currentPage, int pageSize) {
        super(currentPage, pageSize);
        this.albumsId = albumsId;
    }

}

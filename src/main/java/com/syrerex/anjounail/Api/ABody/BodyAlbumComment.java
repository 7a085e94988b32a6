/*
 * Paged request body for an album's comment list; BodyPage holds the page number and size.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;

/**
 * 专辑评论列表
 */

public class BodyAlbumComment extends BodyPage {
    public String albumsId;//专辑id

    public BodyAlbumComment(String albumsId, int currentPage, int pageSize) {
        super(currentPage, pageSize);
        this.albumsId = albumsId;
    }
}

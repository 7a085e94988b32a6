/*
 * Paged request body for my shared articles, filtered by galleryStatus; it keeps its own paging
 * fields instead of extending BodyPage.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 我分享的文章
 */

public class BodyMyShare {
    public int currentPage;
    public int pageSize;
    public String galleryStatus;// 图片类型

    public BodyMyShare(String galleryStatus, int currentPage, int pageSize) {
        this.galleryStatus = galleryStatus;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}

package com.syrerex.anjounail.Api.FavoriteDiy;

/**
 * Page number and page size, sent unchanged.
 */
public class FavoriteDiyBody {
    private int pageNo;
    private int pageSize;

    public FavoriteDiyBody(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

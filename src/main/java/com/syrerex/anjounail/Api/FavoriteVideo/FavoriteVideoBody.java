/*
 * Page number and size for the favorite video list request, fixed once by the constructor.
 */
package com.syrerex.anjounail.Api.FavoriteVideo;

public class FavoriteVideoBody {
    private int pageNo;
    private int pageSize;

    public FavoriteVideoBody(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

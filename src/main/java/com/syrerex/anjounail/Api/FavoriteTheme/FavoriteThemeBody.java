/*
 * Page number and size for a list request, set once in the constructor and never changed
 * afterwards.
 */
package com.syrerex.anjounail.Api.FavoriteTheme;

public class FavoriteThemeBody {
    private int pageNo;
    private int pageSize;

    public FavoriteThemeBody(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

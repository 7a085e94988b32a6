/*
 * Page request for collected albums that carries removeUnShelve together with the page number and
 * size, all three set by the constructor.
 */
package com.syrerex.anjounail.Api.Home;

public class BodyCollectionAlbum {
    // 当前页
    public int currentPage;

    // 页尺寸
    public int pageSize;

    public boolean removeUnShelve;

    public BodyCollectionAlbum(int currentPage, int pageSize, boolean removeUnShelve) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.removeUnShelve = removeUnShelve;
    }
}

/*
 * Collection list request that stores int page values as strings, so 1 and 20 are sent as "1" and
 * "20", and it always sends collectVersion "2.0".
 */
package com.syrerex.anjounail.Api.Home;

public class BodyCollectionList {

    // 当前页
    public String currentPage;

    // 页尺寸
    public String pageSize;

    public boolean removeUnShelve;

    public String collectVersion;

    public BodyCollectionList(int currentPage, int pageSize, boolean removeUnShelve) {
        this.currentPage = String.valueOf(currentPage);
        this.pageSize = String.valueOf(pageSize);
        this.removeUnShelve = removeUnShelve;
        this.collectVersion = "2.0";
    }
}

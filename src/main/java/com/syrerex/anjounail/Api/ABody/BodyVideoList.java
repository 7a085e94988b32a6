/*
 * Paged video list request body; page values are sent as strings and columnId is always "1".
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyVideoList {
    public String currentPage;
    public String pageSize;
    public String columnId;

    public BodyVideoList(int currentPage, int pageSize) {
        this.currentPage = String.valueOf(currentPage);
        this.pageSize = String.valueOf(pageSize);
        this.columnId = "1";
    }

}

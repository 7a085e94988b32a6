/*
 * Tag search request body; page number and size are sent as strings and collectVersion is fixed at
 * "2.0".
 */
package com.syrerex.anjounail.Api.ABody;

public class BodySearchByTag {
    public String name;
    public String currentPage;
    public String pageSize;
    public String collectVersion;

    /**
     * Search without a name, which is left null; for example, (1, 20) gives currentPage "1" and
     * pageSize "20".
     */
    public BodySearchByTag(int currentPage, int pageSize) {
        this.currentPage = String.valueOf(currentPage);
        this.pageSize = String.valueOf(pageSize);
        this.collectVersion = "2.0";
    }

    public BodySearchByTag(String name, int currentPage, int pageSize) {
        this.name = name;
        this.currentPage = String.valueOf(currentPage);
        this.pageSize = String.valueOf(pageSize);
        this.collectVersion = "2.0";
    }
}

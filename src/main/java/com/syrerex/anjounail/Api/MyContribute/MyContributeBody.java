package com.syrerex.anjounail.Api.MyContribute;

/**
 * Review state filter ("1" in review, "3" published, "2" adopted), page number and page size.
 */
public class MyContributeBody {
    private String status;
    private int pageNo;
    private int pageSize;

    public MyContributeBody(String status, int pageNo, int pageSize) {
        this.status = status;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

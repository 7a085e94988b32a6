package com.syrerex.anjounail.Api.MyContribute;

/**
 * User id, page number and page size.
 */
public class MyContributeBody {
    private String uid;
    private int pageNo;
    private int pageSize;

    public MyContributeBody(String uid, int pageNo, int pageSize) {
        this.uid = uid;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

package com.syrerex.anjounail.Api.MessageBroad;

/**
 * Page number and page size, sent unchanged.
 */
public class MessageBroadBody {
    private int pageNo;
    private int pageSize;

    public MessageBroadBody(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

package com.syrerex.anjounail.Api.MessageNotice;

/**
 * Page number and page size, sent unchanged.
 */
public class MessageNoticeBody {
    private int pageNo;
    private int pageSize;

    public MessageNoticeBody(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}

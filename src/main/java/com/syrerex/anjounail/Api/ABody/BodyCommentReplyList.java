/*
 * Paged request body for the replies under one comment; BodyPage holds the paging values.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;

/**
 * 回复列表请求接口体
 */
public class BodyCommentReplyList extends BodyPage {
    public String commentId;// 评论id

    public BodyCommentReplyList(String commentId, int currentPage, int pageSize) {
        super(currentPage, pageSize);
        this.commentId = commentId;

    }
}

/*
 * Request body naming the reply to delete by its id.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 删除评论是回复id为空
 */
public class BodyCommentReplyDelete {
    public String replyId;

    public BodyCommentReplyDelete(String replyId) {
        this.replyId = replyId;
    }
}

package com.syrerex.anjounail.Api.ReplyComment;

/**
 * Topic id, comment id, comment type code ("B03B06") and the reply text.
 */
public class ReplyCommentBody {
    private String topicId;
    private String commentId;
    private String type;
    private String content;

    public ReplyCommentBody(String topicId, String commentId, String type, String content) {
        this.topicId = topicId;
        this.commentId = commentId;
        this.type = type;
        this.content = content;
    }
}

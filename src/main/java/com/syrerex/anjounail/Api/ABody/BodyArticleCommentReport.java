package com.syrerex.anjounail.Api.ABody;

/**
 * 社区评论举报
 */
public class BodyArticleCommentReport {
    /**
     * No constructor; the caller fills every field, unset ones stay null, and type codes are
     * strings.
     */
    public String articleId;//文章Id
    public String commentId;//评论id
    public String replyId;//回复id
    public String uid;//当前用户id
    public String toUid;//目标用户id
    public String replyType;//回复类型，0：评论，1：回复
    public String complaintType;//举报类型，0：文章，1：评论，2：回复，3：用户
    public String content;//举报内容
}

package com.syrerex.anjounail.Api.ABody;

/**
 * No constructor; the caller fills every field, and type codes are sent as strings.
 */
public class BodyCommentReport {
    public String toUid;//目标用户id
    public String albumsId;//专辑id
    public String commentId;//评论id
    public String replyId;//回复id
    public String replyType;//回复类型，0：评论，1：回复
    public String uid;//评论用户id
    public String complaintType;//举报类型，0：文章，1：评论，2：回复，3：用户
    public String content;//举报内容
}

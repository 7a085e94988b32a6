package com.syrerex.anjounail.Api.ABody;

/**
 * 添加回复
 */
public class BodyCommentReply {
    public String commentId;// 被回复的评论id
    public String replyId;// 被回复的回复id
    public String replyType;// 回复类型,0回复评论,1回复回复
    public String toUid;// 被回复的用户id
    public String content;// 内容

    /**
     * All arguments are stored as given. replyType is the string "0" or "1", not an int, and both
     * ids are kept whichever type is used.
     */
    public BodyCommentReply(String commentId, String replyId, String replyType, String toUid, String content) {
        this.commentId = commentId;//评论id
        this.replyId = replyId;//回复id
        this.replyType = replyType;//0回复评论,1回复回复
        this.toUid = toUid;//作者id
        this.content = content;//内容
    }
}

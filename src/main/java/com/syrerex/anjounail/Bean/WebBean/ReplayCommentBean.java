package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Comment the community page asks to reply to. Read from the page's JSON and passed on as an intent extra.
 */
public class ReplayCommentBean implements Serializable {
    private String commentId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommmentId(String commentId) {
        this.commentId = commentId;
    }
}

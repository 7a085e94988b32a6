/*
 * Request body adding one comment, given as content, to the album with albumsId.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 添加评论
 */
public class BodyCommentAdd {
    public String albumsId;
    public String content;// 内容

    public BodyCommentAdd(String albumsId, String content) {
        this.albumsId = albumsId;
        this.content = content;
    }
}

/*
 * Request body adding one comment, given as content, to the article with articleId.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 社区评论添加
 */
public class BodyArticleCommentAdd {
    public String articleId;//文章id
    public String content;//评论内容

    public BodyArticleCommentAdd(String articleId, String content) {
        this.articleId = articleId;
        this.content = content;
    }
}

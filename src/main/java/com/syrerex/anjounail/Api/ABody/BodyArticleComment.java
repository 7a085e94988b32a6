/*
 * Paged request body for an article's comment list; BodyPage holds the paging values.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Api.Home.BodyPage;

/**
 * 社区评论列表
 */

public class BodyArticleComment extends BodyPage {
    public String articleId;//文章id

    public BodyArticleComment(String articleId, int currentPage, int pageSize) {
        super(currentPage, pageSize);
        this.articleId = articleId;
    }

}

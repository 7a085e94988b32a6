package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Article the community page asks to open. Read from the page's JSON and passed on as an intent extra.
 */
public class ArticleBean implements Serializable {
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}

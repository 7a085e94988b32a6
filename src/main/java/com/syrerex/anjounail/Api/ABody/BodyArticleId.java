/*
 * Share detail request body carrying a single article id.
 */
package com.syrerex.anjounail.Api.ABody;

/**
 * 获取分享详情
 */

public class BodyArticleId {
    public String id;// 文章id

    public BodyArticleId(String id) {
        this.id = id;
    }
}

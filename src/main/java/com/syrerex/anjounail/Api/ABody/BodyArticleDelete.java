/*
 * Request body for deleting shared articles; the list can hold several ids, but the constructor
 * puts in exactly one.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除我分享的文章
 */

public class BodyArticleDelete {
    public List<String> articleIdList;// 被删除的文章id,支持一次删除多个
    /**
     * Neither portrait field is set by the constructor, so both stay null unless assigned.
     */
    public String modifierPortrait;
    public String modifierPortraitLitimg;

    public BodyArticleDelete(String articleId) {
        articleIdList = new ArrayList<>();
        articleIdList.add(articleId);
    }
}

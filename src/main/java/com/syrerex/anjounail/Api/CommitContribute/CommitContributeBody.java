package com.syrerex.anjounail.Api.CommitContribute;

/**
 * Contribution id (from the userid call), label code, title and the HTML content, in the order ContributePage passes them.
 */
public class CommitContributeBody {
    private String id;
    private String category;
    private String title;
    private String content;

    public CommitContributeBody(String id, String category, String title, String content) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.content = content;
    }
}

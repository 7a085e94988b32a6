/*
 * Request body that names one article by its id, which stays null unless a caller sets it.
 */
package com.syrerex.anjounail.Api.Found;

public class ArticleQueryBody {
    public String id;
}

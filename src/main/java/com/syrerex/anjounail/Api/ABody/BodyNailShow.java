/*
 * Paged album request body with no constructor; callers set its fields directly.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyNailShow {

    public String albumsId;//专辑
    public int currentPage;//当前页数
    public int pageSize;//页面大小
}

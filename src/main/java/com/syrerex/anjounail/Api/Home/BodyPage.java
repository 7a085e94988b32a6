/*
 * Base page request with page number and size; it is Serializable, and subclasses such as
 * BodyPageAi inherit that.
 */
package com.syrerex.anjounail.Api.Home;

import java.io.Serializable;

public class BodyPage implements Serializable {
    public BodyPage(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    // 当前页
    public int currentPage;

    // 页尺寸
    public int pageSize;
}

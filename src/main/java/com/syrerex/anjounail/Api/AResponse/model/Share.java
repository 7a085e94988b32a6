/*
 * Response holding a share count as an integer value.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class Share {
    /**
     * 分享数量
     */
    public int shareNum;
}

/*
 * Tag list request body filtered by a status string.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyTagList {
    public String status;

    public BodyTagList(String status) {
        this.status = status;
    }
}

/*
 * Request body carrying a single user id.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyUserId {
    public String userId;

    public BodyUserId(String userId) {
        this.userId=userId;
    }
}

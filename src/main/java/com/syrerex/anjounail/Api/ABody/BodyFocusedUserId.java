/*
 * Request body carrying the id of the user to be followed.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyFocusedUserId {
    public String focusedUserId;

    public BodyFocusedUserId(String focusedUserId) {
        this.focusedUserId=focusedUserId;
    }
}

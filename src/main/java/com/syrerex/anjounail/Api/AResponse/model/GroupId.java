/*
 * Serializable wrapper for a single integer group id from the server.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import java.io.Serializable;

public class GroupId implements Serializable {
    public int groupid;
}

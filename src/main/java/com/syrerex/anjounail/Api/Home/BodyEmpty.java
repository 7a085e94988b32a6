/*
 * Request body with no fields, for POST calls such as getEnv that carry no data.
 */
package com.syrerex.anjounail.Api.Home;

public class BodyEmpty {
    public BodyEmpty() {
    }
}

/*
 * Unchecked exception that carries the server state code alongside the message;
 * ResponseCheckFunction throws it.
 */
package com.android.commonbase.Utils.Net.Retrofit;

public class ApiException extends RuntimeException {
    public String stateCode;

    public ApiException(String stateCode, String detailMessage) {
        super(detailMessage);
        this.stateCode = stateCode;
    }

}

package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Error the community page reports: its code and the message to show. Read from the page's JSON and passed on as an intent extra.
 */
public class ErrorCodeBean implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

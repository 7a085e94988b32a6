package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Video list the community page asks to open, by its code. Read from the page's JSON and passed on as an intent extra.
 */
public class MoreVideoBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}

package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Picture the community page asks to show full screen. Read from the page's JSON and passed on as an intent extra.
 */
public class ImagePreviewBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}

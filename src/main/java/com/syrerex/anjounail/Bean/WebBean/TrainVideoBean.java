package com.syrerex.anjounail.Bean.WebBean;

import java.io.Serializable;

/**
 * Training video the community page asks to open. Read from the page's JSON and passed on as an intent extra.
 */
public class TrainVideoBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}

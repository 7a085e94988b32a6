/*
 * Serializable title, URL and left and right drawable resource ids for a web page.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import java.io.Serializable;

public class WebViewModel implements Serializable {
    public String title;
    public String url;

    public int leftDrawableId;
    public int rightDrawableId;


}

/*
 * Banner request body; the constructor takes the banner model and always sets appType to 1.
 */
package com.syrerex.anjounail.Api.Home;

public class BodyBanner {
    public BodyBanner(String bannerModel) {
        this.bannerModel = bannerModel;
        appType = 1;
    }

    public String bannerModel;
    public int appType;
}

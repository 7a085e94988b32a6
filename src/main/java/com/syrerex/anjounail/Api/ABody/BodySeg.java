/*
 * Request body carrying an image URL and its name.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodySeg {
    public String imageUrl;
    public String imageName;

    /**
     * @param imageUrl 图片地址
     */
    public BodySeg(String imageUrl, String imageName) {
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }
}

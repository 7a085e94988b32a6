/*
 * Result for one image in a multi-image upload: name, original, thumbnail and standard URLs, pixel
 * width and height, and a state message.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class MultipUploadImg {

    public String pictureName;
    public String pictureUrl;
    //缩略图
    public String thumbnailPictureUrl;
    //标准图
    public String standardPictureUrl;
    public String stateMsg;
    public int pictureWidth;
    public int pictureHeight;
}

/*
 * Image upload result with name, URL, thumbnail URL and task id.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class UploadImg {
    public String pictureName;
    public String pictureUrl;
    //缩略图
    public String thumbnailPictureUrl;
    //任务ID
    public String taskId;
}

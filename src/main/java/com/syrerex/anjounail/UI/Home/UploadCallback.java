/*
 * Second link of the chain that collects an image with no server id. Once the upload returns the
 * picture and thumbnail URLs, it asks the dialog to register the same local file as a DIY image,
 * passing a DiyServerIdCallback that reads this object's dialog and item.
 */
package com.syrerex.anjounail.UI.Home;

import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.android.commonbase.callback.SuccessCallback;

import java.io.File;

class UploadCallback implements SuccessCallback<UploadImg> {
    final ImagePreviewDialog2 imagePreviewDialog;
    final ImageUrl url;

    UploadCallback(ImagePreviewDialog2 imagePreviewDialog, ImageUrl url) {
        this.imagePreviewDialog = imagePreviewDialog;
        this.url = url;
    }

    @Override
    public void onSuccess(UploadImg uploadImg) {
        imagePreviewDialog.insertDiyImage(new File(url.file), uploadImg.pictureUrl, uploadImg.thumbnailPictureUrl,
                new DiyServerIdCallback(this));
    }
}

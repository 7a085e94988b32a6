/*
 * Finishes the chain that collects an uploaded DIY image. Given the picture id from the server, it
 * sets the item's gallery type and id, updates the matching local DIY record with that id and type
 * if one exists, then has the dialog mark the item collected.
 */
package com.syrerex.anjounail.UI.Home;

import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.android.commonbase.callback.SuccessCallback;

class DiyServerIdCallback implements SuccessCallback<String> {

    final UploadCallback callback;

    DiyServerIdCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String id) {
        // id is the pictureId returned by the server
        callback.url.galleryType = "3";
        callback.url.id = id;
        ImageDIY image = GreenDaoHelp.getImageDIY(callback.url.diyImageId);
        if (image != null) {
            image.setServerId(id);
            image.setType("1");
            GreenDaoHelp.saveImageDIY(image);
        }
        callback.imagePreviewDialog.markCollected(callback.url);
    }

}

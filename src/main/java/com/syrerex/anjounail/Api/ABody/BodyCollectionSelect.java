/*
 * Request body sending the album chosen for device preview, built from an AlbumDetail's album id
 * and picture list.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Model.Home.ImageUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备选中预览，记录选中的相框，将选中的相册中图片传后台
 */

public class BodyCollectionSelect {
    public String albumsId;// 专辑id
    public List<ImageUrl> pictureList = new ArrayList<>();// 保存图片id

    /**
     * The field's initial empty list is replaced by albumDetail's own list, so both objects share
     * it; a null albumDetail throws NullPointerException.
     */
    public BodyCollectionSelect(AlbumDetail albumDetail) {
        this.albumsId = albumDetail.albumsId;
        this.pictureList = albumDetail.pictureList;
    }
}

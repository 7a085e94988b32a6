/*
 * Collected album with a cover image, an optional gallery list and a status string. getImageUrls
 * always returns a list, filling it with the cover when there is no gallery list. isSoldOut reads
 * the status.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.syrerex.anjounail.Model.Home.ImageUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumCollect implements Serializable {

    public String id;
    public String albumsId;
    /**
     * 选中图集封面
     */
    public String coverGalleryUrl;
    public String coverGalleryThumbnailUrl;
    /**
     * 选中图集
     */
    public List<ImageUrl> galleryList;
    /**
     * 图集数量
     */
    public String picNum;
    /**
     * 创建时间
     */
    public String createTime;
    //状态 0：保存 1：分享 2：下架 3：删除 4:暂无数据
    public String albumsStatus;

    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }



    /**
     * A null galleryList gives a new list of four entries all built from coverGalleryUrl. A
     * non-null list, even an empty one, is returned as is.
     */
    public List<ImageUrl> getImageUrls(){
        if(galleryList == null){
            List<ImageUrl> list = new ArrayList<>();// use cover pic for default
            list.add(new ImageUrl(coverGalleryUrl));
            list.add(new ImageUrl(coverGalleryUrl));
            list.add(new ImageUrl(coverGalleryUrl));
            list.add(new ImageUrl(coverGalleryUrl));
            return list;
        }
        return galleryList;
    }


    /**
     * True only when albumsStatus is exactly "3"; null or empty gives false.
     */
    public boolean isSoldOut() {
        if(TextUtils.isEmpty(albumsStatus)){
            return false;
        }
        return albumsStatus.equals("3");
    }
}

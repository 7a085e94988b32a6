/*
 * Collect request body for when there is no target album. It carries collectStatus, a fixed
 * collectVersion of "2.0" and a list of pictures. Each picture is a gallery id paired with its
 * collection type.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏接口体（没有目标专辑，需要申请相册）
 */

public class BodyCollectionAccess {
    public List<CollectionImg> picList = new ArrayList<>();
    public String collectStatus;// 0 : 新建专辑,新建专辑后进行收藏
    public String collectVersion;// 2.0

    /**
     * Single-picture form: appends one CollectionImg to the empty list made by the field
     * initializer.
     */
    public BodyCollectionAccess(String collectStatus, String galleryId, String collectionType) {
        this.picList.add(new CollectionImg(galleryId, collectionType));
        this.collectStatus = collectStatus;
        this.collectVersion = "2.0";
    }

    /**
     * Replaces the initial list with the caller's own list object, so later edits to it show up
     * here; a null argument leaves picList null.
     */
    public BodyCollectionAccess(String collectStatus, List<CollectionImg> picList) {
        this.picList = picList;
        this.collectStatus = collectStatus;
        this.collectVersion = "2.0";
    }

    /**
     * Static nested class, so an entry can be built without an enclosing BodyCollectionAccess.
     */
    public static class CollectionImg {
        public CollectionImg(String galleryId, String collectionType) {
            this.galleryId = galleryId;
            this.collectionType = collectionType;
        }

        public String galleryId;//图库图片id，自定义相片id
        public String collectionType;//图库类型，0：默认相片，1：自定义相片

    }
}

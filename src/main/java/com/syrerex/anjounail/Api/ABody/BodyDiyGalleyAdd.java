/*
 * Request body adding a custom gallery picture, given by its name, image URL, thumbnail URL and
 * collection type.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyDiyGalleyAdd {
    public String galleryUrl;//图库图片地址
    public String galleryThumbnailUrl;//图库图片缩略图地址
    public String galleryName;//图库图片名称
    public String collectionType;//图库类型，0：默认相片，1：自定义相片

    /**
     * The argument order differs from the field order: name comes first, then the URL and the
     * thumbnail URL, then the type.
     */
    public BodyDiyGalleyAdd(String galleryName, String galleryUrl,
                            String galleryThumbnailUrl, String collectionType) {
        this.galleryUrl = galleryUrl;
        this.galleryThumbnailUrl = galleryThumbnailUrl;
        this.galleryName = galleryName;
        this.collectionType = collectionType;
    }
}

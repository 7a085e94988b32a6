/*
 * Gallery entry with an id, an image URL and a name.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class GalleryImg {
    public String id; // 图集ID

    public String galleryUrl; // 图集URL
    public String galleryName;

}

/*
 * Collection state and ids of one gallery item within an album.
 */
package com.syrerex.anjounail.Api.AResponse.model;

public class CollectionSelect {
    public String albumsId;
    public String galleryId;
    public boolean collection;
    public String galleryShowId;
}

/*
 * Holds only an album id and has no constructor, so callers set albumsId directly.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyAlbumRecommend {
    public String albumsId;// 专辑id
}

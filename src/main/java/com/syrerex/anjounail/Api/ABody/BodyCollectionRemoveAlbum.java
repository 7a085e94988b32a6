/*
 * Request body listing album ids to remove; the caller's list is held, not copied.
 */
package com.syrerex.anjounail.Api.ABody;

import java.util.List;

public class BodyCollectionRemoveAlbum {
    public List<String> albumsIdList;// 专辑id

    public BodyCollectionRemoveAlbum(List<String> albumsIdList) {
        this.albumsIdList = albumsIdList;
    }
}

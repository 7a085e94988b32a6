/*
 * Presenter for the favorites album list, adding one paging entry point on top of the inherited
 * request methods of MBasePresenter.
 */
package com.syrerex.anjounail.mvp.presenter;

import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.List;

/**
 * Favorites screens: the user's collected albums, sold-out ones included.
 */
public class CollectionPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public CollectionPresenter(T impl) {
        super(impl);
    }

    /**
     * Passes the page number, page size and callback through unchanged, with false fixed as the
     * third argument of the inherited collectionAlbumList call.
     */
    public void loadCollectionAlbums(int pageNo, int pageSize, ResultCallback<List<AlbumCollect>> callback) {
        collectionAlbumList(pageNo, pageSize, false, callback);
    }
}

package com.syrerex.anjounail.presenter.collection;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.mvp.presenter.CollectionPresenter;

/**
 * Favorites tabs (DIY pictures, albums). FavoriteAlbumView reaches it as a CollectionPresenter.
 */
public class CollectionPresenter2<T extends MBaseImpl> extends CollectionPresenter<T> {

    public CollectionPresenter2(T impl) {
        super(impl);
    }
}

package com.syrerex.anjounail.mvp.presenter;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.List;

/**
 * Search screens: pictures by tag or keyword, and albums by keyword.
 */
public class AlbumSearchPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public AlbumSearchPresenter(T impl) {
        super(impl);
    }

    public void searchImagesByTag(String keyword, int pageNo, int pageSize, ResultCallback<ResponseData<List<ImageUrl>>> callback) {
        searchByTag(keyword, pageNo, pageSize, callback);
    }

    /**
     * Albums of any tag whose text matches the keyword.
     */
    public void searchAlbums(String keyword, int pageNo, int pageSize, ResultCallback<ResponseData<List<Album>>> callback) {
        loadAlbumList(pageNo, pageSize, "", keyword, callback);
    }
}

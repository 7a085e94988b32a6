/*
 * Presenter that removes items from the user's favorites, implementing ListActionCallback so that
 * each of its three list methods maps to a different delete request: uploadList removes DIY
 * favorites, deleteList removes video favorites and saveList removes theme favorites. Every method
 * posts the given id list through AnjouRequestFactory, passes the typed response to the
 * FinishCallback on success and null on error, and leaves the no-network case to the base
 * subscriber. The method names come from the shared interface, so callers must pick the method by
 * content type, not by its name.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelBody;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelResponse;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelBody;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelResponse;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelBody;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.ListActionCallback;

import java.util.List;

/**
 * 对于喜爱的取消收藏
 */
public class FavoriteRemovePresenter<T extends MBaseImpl> extends MBasePresenter implements ListActionCallback {
    public FavoriteRemovePresenter(T impl) {
        super(impl);
    }

    //删除喜爱的diy
    @Override
    public void uploadList(List<String> ids, final FinishCallback callback) {
        // Sends the ids to the favorite-DIY delete request, the same one
        // FavoriteDiyPresenter.loadAll uses, but here the response object itself reaches
        // onFinishSuccess instead of null.
        AnjouRequestFactory.getFavoritedDiyDel(new FavoriteDiyDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteDiyDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteDiyDelResponse favoriteDiyDelResponse) {
                if(callback != null)
                    callback.onFinishSuccess(favoriteDiyDelResponse);
            }

            @Override
            public void onError(Throwable e) {
                // The base onError runs before the callback; the error itself is dropped and
                // onFinishFail always gets null.
                super.onError(e);
                if(callback != null)
                    callback.onFinishFail(null);
            }

            @Override
            public void onNoConnectNetwork() {
                // No callback is made when there is no network, so any caller waiting for
                // onFinishSuccess or onFinishFail is not told.
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public void deleteList(List<String> ids, final FinishCallback callback) {
        // Despite the name, this posts the ids to the favorite-video delete request, the same
        // factory call FavoriteVideoPresenter.submitList uses.
        AnjouRequestFactory.getFavoritedVideoDel(new FavoriteVideoDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteVideoDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteVideoDelResponse favoriteVideoDelResponse) {
                if(callback != null)
                    callback.onFinishSuccess(favoriteVideoDelResponse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback != null)
                    callback.onFinishFail(null);
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public void saveList(List<String> ids, final FinishCallback callback) {
        // Posts the ids to the favorite-theme delete request, also used by
        // FavoriteThemePresenter.loadList; here the FavoriteThemeDelResponse is passed on, there
        // null is.
        AnjouRequestFactory.getFavoritedThemeDel(new FavoriteThemeDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteThemeDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteThemeDelResponse favoriteThemeDelResponse) {
                if(callback != null)
                    callback.onFinishSuccess(favoriteThemeDelResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Failure handling matches the other two methods: base handling first, then
                // onFinishFail(null).
                super.onError(e);
                if(callback != null)
                    callback.onFinishFail(null);
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }
}

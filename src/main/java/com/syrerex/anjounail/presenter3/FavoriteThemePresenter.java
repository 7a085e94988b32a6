/*
 * Presenter for favorite themes, implementing PageLoadCallback: loadPageRange fetches one page of
 * favorited themes for an id, and loadList sends a list of ids to the favorite-theme delete
 * request. Each method hands its result to a FinishCallback, with null on failure; the no-network
 * case only reaches the base subscriber. The two methods build their subscriber with different
 * boolean flags, false for the page fetch and true for the delete.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeBody;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelBody;
import com.syrerex.anjounail.Api.FavoriteThemeDel.FavoriteThemeDelResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.PageLoadCallback;

import java.util.List;

/**
 * 对于喜爱的主题分享
 */
public class FavoriteThemePresenter<T extends MBaseImpl> extends MBasePresenter implements PageLoadCallback {
    public FavoriteThemePresenter(T impl) {
        super(impl);
    }

    @Override
    public void loadPageRange(int id, int page, final FinishCallback callback) {
        // The subscriber is created with false here, unlike the delete request below, which passes
        // true; the whole FavoriteThemeResponse goes to the callback on success.
        AnjouRequestFactory.getFavoritedTheme(new FavoriteThemeBody(id,page)).subscribe(new MRequestSubscriber<FavoriteThemeResponse>(mImpl.getActivity(),false) {
            @Override
            public void onSuccess(FavoriteThemeResponse favoriteThemeResponse) {
                if(callback != null){
                    callback.onFinishSuccess(favoriteThemeResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is not called here, so the base subscriber's error handling is
                // skipped and the only sign of failure is onFinishFail(null).
                if(callback != null){
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public void loadList(List<String> ids, final FinishCallback callback) {
        // Deletes theme favorites by id despite the method name; success gives the callback null,
        // not the response, so the caller gets no data back about what was removed.
        AnjouRequestFactory.getFavoritedThemeDel(new FavoriteThemeDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteThemeDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteThemeDelResponse favoriteThemeDelResponse) {
                if (callback != null) {
                    callback.onFinishSuccess(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Here, unlike loadPageRange, the base error handling runs before the callback.
                super.onError(e);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }
}

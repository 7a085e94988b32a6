/*
 * Presenter for the favorite-DIY screen that implements ListLoadCallback by turning each call into
 * one request from AnjouRequestFactory and reporting the outcome to a FinishCallback. loadAll
 * posts a list of ids to the favorite-DIY delete request, and loadRange fetches one page of
 * favorite DIY items for an id. Both build their subscriber from mImpl.getActivity() and report
 * null to onFinishFail on error.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.FavoriteDiy.FavoriteDiyBody;
import com.syrerex.anjounail.Api.FavoriteDiy.FavoriteDiyResponse;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelBody;
import com.syrerex.anjounail.Api.FavoriteDiyDel.FavoriteDiyDelResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.ListLoadCallback;

import java.util.List;

/**
 * 对于喜爱的diy分享
 */
public class FavoriteDiyPresenter<T extends MBaseImpl> extends MBasePresenter implements ListLoadCallback {

    public FavoriteDiyPresenter(T impl) {
        super(impl);
    }

    @Override
    public void loadAll(List<String> ids, final FinishCallback callback) {
        // Despite the interface name, this sends the ids to the favorite-DIY delete request, and
        // on success the callback gets null rather than the response, so callers only learn that
        // the call finished.
        AnjouRequestFactory.getFavoritedDiyDel(new FavoriteDiyDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteDiyDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteDiyDelResponse favoriteDiyDelResponse) {
                if(callback != null)
                    callback.onFinishSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base subscriber's own error handling happens
                // before the caller is told; the Throwable is not forwarded, and onFinishFail
                // always receives null.
                super.onError(e);
                if(callback != null)
                    callback.onFinishFail(null);
            }

            @Override
            public void onNoConnectNetwork() {
                // Only the base handling runs when there is no network; neither callback method is
                // called, so a caller waiting on it is not told.
                super.onNoConnectNetwork();
            }
        });
    }

    @Override
    public void loadRange(int id, int page, final FinishCallback callback) {
        // Fetches one page of favorites for the given id and page number; unlike loadAll, the
        // success path hands the whole FavoriteDiyResponse to the callback.
        AnjouRequestFactory.getFavoritedDiy(new FavoriteDiyBody(id,page)).subscribe(new MRequestSubscriber<FavoriteDiyResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteDiyResponse favoriteDiyResponse) {
                if(callback != null){
                    callback.onFinishSuccess(favoriteDiyResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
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
}

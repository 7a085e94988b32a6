/*
 * Presenter for favorite videos, implementing ListSubmitCallback: submitList removes the given
 * video ids from favorites, and submitRange fetches one page of favorited videos for an id. Both
 * report to a FinishCallback, passing null on any failure and nothing when there is no network.
 * The fetch skips the base onError, while the delete runs it first.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoBody;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelBody;
import com.syrerex.anjounail.Api.FavoriteVideoDel.FavoriteVideoDelResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.network.callback.ListSubmitCallback;

import java.util.List;

public class FavoriteVideoPresenter<T extends MBaseImpl> extends MBasePresenter implements ListSubmitCallback {
    public FavoriteVideoPresenter(T impl) {
        super(impl);
    }

    @Override
    public void submitList(List<String> ids, final FinishCallback callback) {
        // Posts the ids to the favorite-video delete request, also used by
        // FavoriteRemovePresenter.deleteList, but here success hands the callback null instead of
        // the response.
        AnjouRequestFactory.getFavoritedVideoDel(new FavoriteVideoDelBody(ids)).subscribe(new MRequestSubscriber<FavoriteVideoDelResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(FavoriteVideoDelResponse favoriteVideoDelResponse) {
                if(callback != null)
                    callback.onFinishSuccess(null);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling first, then onFinishFail(null); the Throwable is never
                // passed to the caller.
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
    public void submitRange(int id, int page, final FinishCallback callback) {
        // Loads a page of favorite videos; as in FavoriteThemePresenter.loadPageRange, the
        // subscriber flag is false and the full response goes to the callback.
        AnjouRequestFactory.getFavoritedVideo(new FavoriteVideoBody(id,page)).subscribe(new MRequestSubscriber<FavoriteVideoResponse>(mImpl.getActivity(),false) {
            @Override
            public void onSuccess(FavoriteVideoResponse favoriteVideoResponse) {
                if(callback != null)
                    callback.onFinishSuccess(favoriteVideoResponse);
            }

            @Override
            public void onError(Throwable e) {
                // No super.onError call, so only the callback learns of the failure, again with
                // null.
                if(callback != null)
                    callback.onFinishFail(null);
            }

            @Override
            public void onNoConnectNetwork() {
                // With no network only the base handling runs; the callback is not invoked.
                super.onNoConnectNetwork();
            }
        });
    }
}

/*
 * Three request wrappers for the movie topic screen. Each builds a call through
 * AnjouRequestFactory, subscribes with an MRequestSubscriber tied to the view's activity, and
 * forwards the typed response or a null failure to an optional FinishCallback. uploadImage sends a
 * topic reply carrying a picture file, fetchPage sends a movie favorite request, and verifyImage
 * sends a movie detail request, each keyed by the strings passed in.
 */
package com.syrerex.anjounail.Presenter.Community;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailBody;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailResponse;
import com.syrerex.anjounail.Api.MovieFavorite.MovieFavoriteBody;
import com.syrerex.anjounail.Api.MovieFavorite.MovieFavoriteResponse;
import com.syrerex.anjounail.Api.ReplyTopic.ReplyTopicResponse;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.io.File;

public class MovieTopicPresenter<T extends MBaseImpl> extends MBasePresenter implements PlayVideoPresenter {

    public MovieTopicPresenter(MvpView mImpl) {
        super(mImpl);
    }

    /**
     * Sends the picture through the same topic reply request as TopicPresenter.postComment.
     */
    @Override
    public void uploadImage(String target_type, String target_id, String target_action_id, File picture, final FinishCallback callback) {
        // All three ids and the File go straight to topicReply; nothing here checks that the
        // picture exists or that the strings are non-null.
        AnjouRequestFactory.topicReply(target_type, target_id, target_action_id, picture).subscribe(new MRequestSubscriber<ReplyTopicResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(ReplyTopicResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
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

    /**
     * target_type is the sole field of the MovieFavoriteBody; success forwards the whole
     * MovieFavoriteResponse.
     */
    @Override
    public void fetchPage(String target_type, final FinishCallback callback) {
        MovieFavoriteBody body = new MovieFavoriteBody(target_type);
        // The second constructor argument is true for all three subscribers in this class.
        AnjouRequestFactory.movieFavorite(body).subscribe(new MRequestSubscriber<MovieFavoriteResponse>(mImpl.getActivity(), true) {
            @Override
            public void onSuccess(MovieFavoriteResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Base handling runs first, then the callback gets null instead of the exception;
                // the other two methods fail the same way.
                super.onError(ex);
                if (callback != null) {
                    callback.onFinishFail(null);
                }
            }

            // A lost connection is left to the base subscriber; this override does not call the
            // callback.
            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }
        });
    }

    /**
     * target_type becomes the only field of a MovieDetailBody, and the MovieDetailResponse is
     * passed through on success.
     */
    @Override
    public void verifyImage(String target_type, final FinishCallback callback) {
        MovieDetailBody body = new MovieDetailBody(target_type);
        AnjouRequestFactory.getMovieDetail(body).subscribe(new MRequestSubscriber<MovieDetailResponse>(mImpl.getActivity(),true) {
            @Override
            public void onSuccess(MovieDetailResponse data) {
                if (callback != null) {
                    callback.onFinishSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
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

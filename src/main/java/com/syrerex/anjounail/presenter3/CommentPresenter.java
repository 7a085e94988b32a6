/*
 * Fetches a page of album comment reply messages and sends the sign request, passing successful
 * results to optional callbacks. Both requests use a ResponseSubscriber bound to the view's
 * activity, with error messages turned off. On access-token timeout, each calls the same method
 * again with the same arguments. Failures and null responses never reach the callbacks, since only
 * onSuccess calls them.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

public class CommentPresenter<T extends MBaseImpl> extends MBasePresenter {

    public CommentPresenter(T mImpl) {
        super(mImpl);
    }

    public void getCommentReplyMessages(final int offset, final int limit, final SuccessCallback<List<CommentMessage>> callback) {
        AnjouRequestFactory.getAlbumsCommentReplyMessages(offset, limit)
                .subscribe(new ResponseSubscriber<ResponseData<List<CommentMessage>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<List<CommentMessage>> response) {
                        // A null response or a null data list is dropped without calling back,
                        // while an empty list still reaches the callback.
                        if (response != null && response.data != null) {
                            if (callback != null) {
                                callback.onSuccess(response.data);
                            }
                        }
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // Calls this method again with the same offset, limit and callback, so
                        // each timeout starts a fresh request.
                        getCommentReplyMessages(offset, limit, callback);
                    }

                    @Override
                    public boolean shouldShowErrorMessage() {
                        return false;
                    }
                });
    }

    /**
     * Passes the raw BaseResponse on success; its status fields are not checked here.
     */
    public void checkIn(final SuccessCallback<BaseResponse> callback) {
        AnjouRequestFactory.sign().subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                checkIn(callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return false;
            }
        });
    }
}

/*
 * Handles terminal sessions: authorizing a QR code id and taking the terminal offline. Both
 * methods subscribe with an MRequestSubscriber bound to the inherited mImpl's activity. The
 * callback is called only when isSuccessResponse holds, and it is never null-checked, so it must
 * be non-null. Unlike most presenters here, neither method re-requests on an access-token timeout.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.Api.vava.Body.BodyAuthorize;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class QrLoginPresenter<T extends MBaseImpl> extends MBasePresenter {
    public QrLoginPresenter(MvpView mView) {
        super(mView);
    }

    /**
     * authorizeId is wrapped in a BodyAuthorize. If a response arrives but fails
     * isSuccessResponse, neither onSuccess nor onFailed is called, so the caller hears nothing.
     */
    public void authorizeQrCode(String authorizeId, final ResultCallback callback) {
        AnjouRequestFactory.qrcodeAuthorize(new BodyAuthorize(authorizeId)).subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse.isSuccessResponse()) {
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. After that, every failure reaches onFailed.
                super.onError(e);
                if(e instanceof ApiException){
                    ApiException exception=(ApiException)e;
                    // An ApiException supplies its stateCode and message. Any other Throwable
                    // gives two empty strings.
                    callback.onFailed(exception.stateCode,exception.getMessage());
                } else {
                    callback.onFailed("", "");
                }
            }

            @Override
            public boolean shouldShowErrorMessage() {
                // The override returns true here, unlike loadAlbumDetail, which returns false.
                return true;
            }
        });
    }

    /**
     * Uses the constructor without the boolean flag and overrides only onSuccess. Errors are
     * therefore left to MRequestSubscriber, and the callback hears only of success.
     */
    public void logoutTerminal(final SuccessCallback callback){
        CommonRequestFactory.terminalOffline().subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(baseResponse.isSuccessResponse()){
                    callback.onSuccess(baseResponse);
                }
            }
        });
    }
}

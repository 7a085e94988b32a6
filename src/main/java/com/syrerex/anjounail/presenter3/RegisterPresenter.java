/*
 * Drives sign-up: it sends an email or phone verification code and then registers the account
 * through CommonRequestFactory. The code-sending methods show a loading dialog on the UI thread
 * before the request and hide it from the subscriber. Every method answers an access-token timeout
 * by sending a request again. register uses the older endpoint, but its timeout path goes to
 * registerNew, so a retry after a timeout always lands on the newer endpoint.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Api.vava.Response.LoginResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.CommonRequestFactory;

public class RegisterPresenter<T extends MBaseImpl> extends MBasePresenter<T> {
    public RegisterPresenter(T view) {
        super(view);
    }

    /**
     * Shows the dialog through runOnUiThread, so this works from any calling thread, and then
     * requests a registration code for the email.
     */
    public void sendEmailCodeForRegist(final String email,final SuccessCallback<CodeResponse> callback){
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendEmailCodeForRegist(mImpl.getContext(),email).subscribe(new MRequestSubscriber<CodeResponse>(mImpl.getActivity(),false){
            @Override
            public void onSuccess(CodeResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                    mImpl.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImpl.hideLoadingDialog();
                        }
                    });
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                sendEmailCodeForRegist(email,callback);
            }

            @Override
            public void onFail(Throwable e) {
               mImpl.getActivity().runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       mImpl.hideLoadingDialog();
                   }
               });
            }


        });
    }

    /**
     * Same flow as sendEmailCodeForRegist for an area code and phone number, which reach the
     * factory in that order.
     */
    public void sendPhoneCodeForRegist(final String areaCode,final String phone,final SuccessCallback<CodeResponse> callback){
        mImpl.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mImpl.showLoadingDisable().showDialog();
            }
        });
        CommonRequestFactory.sendPhoneCodeForRegist(mImpl.getContext(),areaCode,phone).subscribe(new MRequestSubscriber<CodeResponse>(mImpl.getActivity(),false){
            @Override
            public void onSuccess(CodeResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                    mImpl.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImpl.hideLoadingDialog();
                        }
                    });
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                sendPhoneCodeForRegist(areaCode,phone,callback);
            }

            @Override
            public void onFail(Throwable e) {
                mImpl.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mImpl.hideLoadingDialog();
                    }
                });
            }


        });
    }

    /**
     * Passes its arguments to the factory as userName, pwd, phoneCode, email, inviteCode, so the
     * position of each argument decides what it means.
     */
    public void register(final String userName, final String pwd,final String email, final String phoneCode,final String inviteCode, final SuccessCallback<BaseResponse> callback){
        //用旧接口
        CommonRequestFactory.register(mImpl.getContext(),userName,pwd,phoneCode,email,inviteCode).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(BaseResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                registerNew(userName,pwd,email,phoneCode,inviteCode,callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }


    /**
     * Subscribes for a LoginResponse and passes it to a BaseResponse callback, which compiles only
     * because LoginResponse is a BaseResponse subtype.
     */
    public void registerNew(final String userName, final String pwd,final String email, final String phoneCode,final String inviteCode, final SuccessCallback<BaseResponse> callback){
        //用新接口
        CommonRequestFactory.registerNew(mImpl.getContext(),userName,pwd,phoneCode,email,inviteCode).subscribe(new ResponseSubscriber<LoginResponse>(mImpl.getActivity()) {
            @Override
            public void onSuccess(LoginResponse response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onAccessTokenTimeout() {
                registerNew(userName,pwd,email,phoneCode,inviteCode,callback);
            }

            @Override
            public boolean shouldShowErrorMessage() {
                return true;
            }
        });
    }
}

/*
 * Presenter for editing the user's profile: modifyProfileSex sends a profile update that sets only
 * the sex field, and getProfessions loads the list of professions to choose from. Both subscribe
 * through MRequestSubscriber bound to the view's activity. The update reports to a FinishCallback
 * with null in both outcomes, while the profession load reports only success.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.adapter.AdapterListeners.FinishCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.List;

/**
 * 个人信息编辑
 */
public class ProfilePresenter2<T extends MBaseImpl> extends MBasePresenter {

    public ProfilePresenter2(T impl) {
        super(impl);
    }

    /**
     * 性别
     * @param sex
     * @param finishCallback
     */
    public void modifyProfileSex(String sex, final FinishCallback finishCallback){
        // A fresh body is built on each call, so every field other than sex keeps whatever value a
        // new BodyModifyProfile starts with.
        BodyModifyProfile body= new BodyModifyProfile();
        body.sex = sex;
        AnjouRequestFactory.modifyProfile(body)
                .subscribe(new MRequestSubscriber<BaseResponse>(mImpl.getActivity(), true) {

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before onFinishFail(null); the caller does
                        // not receive the error.
                        super.onError(e);
                        if (finishCallback != null) {
                            finishCallback.onFinishFail(null);
                        }
                    }

                    @Override
                    public void onNoConnectNetwork() {
                        super.onNoConnectNetwork();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (finishCallback != null) {
                            // Success also passes null; the server's BaseResponse is not handed
                            // on, so the caller relies on the value it sent.
                            finishCallback.onFinishSuccess(null);
                        }
                    }
                });
    }

    /**
     * 获取职业列表
     * @param resultCallback
     */
    public void getProfessions(SuccessCallback<List<DataBean>> resultCallback){
        // There is no onError override, so on failure resultCallback is never called; only success
        // is reported.
        AnjouRequestFactory.getProfession().subscribe(new MRequestSubscriber<ResponseData<List<DataBean>>>(mImpl.getActivity(), true) {
            @Override
            public void onNoConnectNetwork() {
                super.onNoConnectNetwork();
            }

            @Override
            public void onSuccess(ResponseData<List<DataBean>> listResponseData) {
                if (resultCallback != null) {
                    // Only the data list is passed on; the ResponseData wrapper is dropped.
                    resultCallback.onSuccess(listResponseData.data);
                }
            }
        });
    }

}

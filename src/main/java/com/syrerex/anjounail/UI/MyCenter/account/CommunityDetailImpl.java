/*
 * Shows a broadcast detail's HTML in the WebView inherited from CommunityWebImpl. loadBroadDetail
 * stores the id and then runs init, so initData fetches that id through BroadDetailPresenter and
 * writes the response content into wv_community. Running init before loadBroadDetail would fetch
 * with a null id.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.BroadDetail.BroadDetailResponse;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.MyCenter.contract.ToastContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.BroadDetailPresenter;

public class CommunityDetailImpl<T extends MBasePresenter> extends CommunityWebImpl<T> implements ToastContract {

    private String detailId;

    public CommunityDetailImpl(Activity activity, Context context, boolean after) {
        super(activity, context, after);
    }

    @Override
    public void initData() {
        // The base setup runs before the fetch is started.
        super.initData();
        ((BroadDetailPresenter) mPresenter).fetchByKey(detailId, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    // A wrong result type or a null nested field throws here and is recorded by
                    // saveException instead of crashing.
                    BroadDetailResponse data = (BroadDetailResponse) result;
                    if (null != data) {
                        // With no base URL, the content is loaded as standalone UTF-8 HTML.
                        wv_community.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object result) {

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void loadBroadDetail(String info) {
        // The id has to be set before init, because initData reads it.
        detailId = info;
        init();
    }

}

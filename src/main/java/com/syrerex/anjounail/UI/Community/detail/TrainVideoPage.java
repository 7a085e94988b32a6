/*
 * Shows the training-video page in the shared community web view, titled from the TrainVideoBean
 * when the bean has a title. showTrainVideo stores the bean and the finish callback, then calls
 * init.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.TrainVideoBean;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.contract.TrainVideoContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class TrainVideoPage<T extends MBasePresenter> extends CommunityWebImpl<T> implements TrainVideoContract {
    private TrainVideoBean trainVideo;

    public TrainVideoPage(Activity aty, Context ct, boolean isDialogIn) {
        super(aty, ct, isDialogIn);
    }

    @Override
    public void showTrainVideo(TrainVideoBean v, BaseActivity.FinishCallback fc) {
        this.trainVideo = v;
        this.mFinishListener = fc;
        init();
    }

    @Override
    public void initData() {
        super.initData();
        // A null bean or an empty title leaves the title bar unchanged here.
        if (trainVideo != null && !TextUtils.isEmpty(trainVideo.getTitle())) {
            mTitleType1.setTitle(trainVideo.getTitle());
        }

        StringBuffer tokenStr = new StringBuffer();
        // The route has no other parameters, so the token opens the query with "?", giving
        // host#/trainVideo?accessToken=…&lang=….
        tokenStr.append("?accessToken=").append(getToken())
                .append("&lang=").append(getLanguage());
        wv_community.loadUrl(Html5Url.getHtml5Host() + "#/trainVideo" + tokenStr.toString());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    /**
     * Does nothing; setListener registers no views of its own here.
     */
    @Override
    public void onClick(View v) {

    }
}

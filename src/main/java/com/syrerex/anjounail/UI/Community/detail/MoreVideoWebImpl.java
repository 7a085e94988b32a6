/*
 * Shows the list of more videos for one code. showMoreVideo stores the MoreVideoBean and the
 * finish callback, then calls init. initData loads the HTML5 host's videoMore route with that
 * code, the access token and the language.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.MoreVideoBean;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.contract.MoreVideoContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class MoreVideoWebImpl<T extends MBasePresenter> extends CommunityWebImpl<T> implements MoreVideoContract {

    private MoreVideoBean videoBean;

    public MoreVideoWebImpl(Activity activity, Context context, boolean hasOptionsMenu) {
        super(activity, context, hasOptionsMenu);
    }

    @Override
    public void initData() {
        super.initData();
        // The parameters start with & because code is already the first query parameter, giving
        // host#/videoMore?code=…&accessToken=…&lang=….
        String prefixUrl = "&accessToken=" + getToken() + "&lang=" + getLanguage();
        String more_url = Html5Url.getHtml5Host() + "#/videoMore?code=" + videoBean.getCode() + prefixUrl;
        wv_community.loadUrl(more_url);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    public void showMoreVideo(MoreVideoBean moreVideoBean, BaseActivity.FinishCallback finishListener) {
        // initData reads videoBean to build the URL, so it is stored before init().
        this.videoBean = moreVideoBean;
        this.mFinishListener = finishListener;
        init();
    }
}

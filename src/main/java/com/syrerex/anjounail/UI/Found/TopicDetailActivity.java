/*
 * Shows one article's topic detail: newInstance packs the ArticleBean into the intent and keeps
 * the finish callback in a static field, then init reads both back and hands them to
 * TopicDetailImpl.startInit behind a TopicPresenter.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;
import com.syrerex.anjounail.Presenter.Community.TopicPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.TopicDetailImpl;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;

public class TopicDetailActivity extends BaseCameraActivity {
    /**
     * Shared by every instance; a later newInstance call replaces the callback for whichever
     * screen runs init next.
     */
    private static BaseActivity.FinishCallback mFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_topic_detail;
    }

    public static void newInstance(Context context, ArticleBean bean, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(context, TopicDetailActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the "articleBean" lookup in init, and the bean travels as a
        // Serializable.
        bundle.putSerializable("articleBean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new TopicDetailImpl(this,this,false);
        mPresenter = new TopicPresenter(mImpl);
        ArticleBean articleBean = (ArticleBean) getIntent().getExtras().getSerializable("articleBean");
        ((TopicDetailImpl)mImpl).startInit(articleBean, mFinishListener);
    }

}

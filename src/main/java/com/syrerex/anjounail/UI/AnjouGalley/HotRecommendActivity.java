/*
 * Shows recommended nail pictures. init builds a HotPictureFragment view, attaches a
 * ContentPresenter and initializes the view. It then sets the title text and records an analytics
 * event.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.HotPictureFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.presenter.ContentPresenter;

/**
 * 美甲推荐图片
 */
public class HotRecommendActivity extends BaseNormalActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, HotRecommendActivity.class));
    }

    @Override
    public void init() {
        mImpl = new HotPictureFragment<>(this);
        mPresenter = new ContentPresenter<>((HotPictureFragment) mImpl);
        mImpl.init();
        // This getString is the Context overload that takes a string resource id, unlike the
        // String-key getString used by the search activities. The title is set only after
        // mImpl.init() has run.
        setText(R.id.titleTv, getString(R.string.home_recommended));
        UmengStatistics.onEvent(this, "anjou_click_hot");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_anjou_galley_class;
    }
}

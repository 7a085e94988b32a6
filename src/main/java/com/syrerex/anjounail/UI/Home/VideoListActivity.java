/*
 * Shows a video list: init builds a VideoListImpl bound to this activity, attaches a
 * VideoPresenter to it, and then initialises the view.
 */
package com.syrerex.anjounail.UI.Home;

import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.VideoListImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.VideoPresenter;

public class VideoListActivity extends BaseNormalActivity {

    private static BaseActivity.FinishCallback callback;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public void init() {
        mImpl = new VideoListImpl<>(this, this, false);
        // The presenter is built on the same view object before that view's init runs.
        mPresenter = new VideoPresenter<>((VideoListImpl) mImpl);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

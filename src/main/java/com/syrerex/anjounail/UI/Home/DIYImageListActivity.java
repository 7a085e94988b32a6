/*
 * Lists DIY images on a BaseCameraActivity screen. init pairs DiyAlbumView with DiyImagePresenter
 * and initialises the view. onCreate logs the "anjou_diy_all" Umeng statistics event each time the
 * activity is created.
 */
package com.syrerex.anjounail.UI.Home;

import android.os.Bundle;

import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.DiyAlbumView;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.presenter2.DiyImagePresenter;

public class DIYImageListActivity extends BaseCameraActivity {

    @Override
    public void init() {

        mImpl=new DiyAlbumView<>(this);
        mPresenter=new DiyImagePresenter<>(mImpl);
        mImpl.init();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout. activity_anjou_galley_diy;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengStatistics.onEvent(this, "anjou_diy_all");
    }
}

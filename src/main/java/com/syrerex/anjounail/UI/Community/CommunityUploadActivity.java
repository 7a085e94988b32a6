/*
 * Hosts an image upload screen by wrapping a ShareImageFragment in an UploadPresenter, then
 * setting the page title and recording an anjou_community_upload event.
 */
package com.syrerex.anjounail.UI.Community;

import android.os.Bundle;

import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.ShareImageFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.upload.UploadPresenter;

public class CommunityUploadActivity extends BaseNormalActivity {

  @Override
  public void init() {
    ShareImageFragment fragment = new ShareImageFragment<>(this);
    mImpl = fragment;
    mPresenter = new UploadPresenter<>(fragment);
    // The page's init is called here, after the presenter has been built around it.
    mImpl.init();
    setText(R.id.titleTv, getResources().getString(R.string.home_upload));
    UmengStatistics.onEvent(this, "anjou_community_upload");
  }

  @Override
  public int getContentLayoutId() {
    // Reuses the gallery class layout, which must contain titleTv for the setText call in init.
    return R.layout.activity_anjou_galley_class;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

}

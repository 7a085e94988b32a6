/*
 * Builds a contribution page on a BaseCameraActivity by pairing ContributePage with a
 * ContributePresenter and then running the page's init.
 */
package com.syrerex.anjounail.UI.Community;

import android.os.Bundle;

import com.syrerex.anjounail.Presenter.Community.ContributePresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.ContributePage;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;

/**
 * Contribution screen with no start method or extras.
 */
public class UserContributeActivity extends BaseCameraActivity {

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_user_contribute;
  }

  @Override
  public void init() {
    mImpl = new ContributePage<>(this, this, false);
    mPresenter = new ContributePresenter<>((ContributePage) mImpl);
    mImpl.init();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public void onBackPressed() {
    // The page's onDone runs after the default back handling, which normally finishes the
    // activity.
    super.onBackPressed();
    ((ContributePage) mImpl).onDone();
  }
}

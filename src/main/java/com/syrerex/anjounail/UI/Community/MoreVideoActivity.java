/*
 * Shows a more-videos page in two steps. start stores the finish callback statically and
 * serializes the MoreVideoBean into the intent. init builds a MoreVideoWebImpl wired to a
 * CommunityContentPresenter and passes the bean and callback to showMoreVideo.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.MoreVideoBean;
import com.syrerex.anjounail.Presenter.Community.CommunityContentPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.MoreVideoWebImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class MoreVideoActivity extends BaseNormalActivity {
  /**
   * One slot for the whole class: a second start call before the first screen's init runs would
   * hand that screen the newer callback.
   */
  private static BaseActivity.FinishCallback callback;

  public static void start(Context context, MoreVideoBean moreVideoBean, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, MoreVideoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("moreVideoBean", moreVideoBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_more_video;
  }

  @Override
  public void init() {
    mImpl = new MoreVideoWebImpl<>(this, this, false);
    mPresenter = new CommunityContentPresenter<>((MoreVideoWebImpl) mImpl);
    // The presenter is created before showMoreVideo runs, and the bean key must match the one
    // written in start.
    MoreVideoBean moreVideoBean = (MoreVideoBean) getIntent().getExtras().getSerializable("moreVideoBean");
    ((MoreVideoWebImpl) mImpl).showMoreVideo(moreVideoBean, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

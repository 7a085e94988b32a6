/*
 * Opens a block page in two steps. start stores the finish callback in a static field and passes
 * the BlockBean as a serialized extra. init then builds the page object and its
 * CommunityBasePresenter and hands the bean and the callback to showBlock.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.BlockBean;
import com.syrerex.anjounail.Presenter.Community.CommunityBasePresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.BlockWebImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class BlockActivity extends BaseNormalActivity {
  /**
   * Shared by every instance, so a later start call replaces the callback that an earlier screen
   * will read in init.
   */
  private static BaseActivity.FinishCallback callback;

  public static void start(Context context, BlockBean blockBean, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, BlockActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("blockBean", blockBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_block;
  }

  @Override
  public void init() {
    mImpl = new BlockWebImpl<>(this, this, false);
    mPresenter = new CommunityBasePresenter<>((BlockWebImpl) mImpl);
    // Reads the extra under the same key start used; a launch without that bundle leaves getExtras
    // null.
    BlockBean blockBean = (BlockBean) getIntent().getExtras().getSerializable("blockBean");
    ((BlockWebImpl) mImpl).showBlock(blockBean, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

}

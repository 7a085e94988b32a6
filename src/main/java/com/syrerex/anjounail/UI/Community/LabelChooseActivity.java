/*
 * Opens a label chooser in two steps. newInstance keeps the finish callback in a static field and
 * passes the label id as a plain string extra. init builds a LabelChooseImpl with a
 * LabelListPresenter and calls fetchText with that id and the callback.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Presenter.Community.LabelListPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.LabelChooseImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class LabelChooseActivity extends BaseNormalActivity {
  /**
   * Static, so the most recent newInstance call decides which callback any instance receives.
   */
  private static BaseActivity.FinishCallback callback;

  public static void newInstance(Context context, String labelId, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, LabelChooseActivity.class);
    intent.putExtra("labelId", labelId);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_label_choose;
  }

  @Override
  public void init() {
    mImpl = new LabelChooseImpl<>(this, this, false);
    mPresenter = new LabelListPresenter<>((LabelChooseImpl) mImpl);
    // A missing extra gives null here, and fetchText receives that null unchanged.
    String id = getIntent().getStringExtra("labelId");
    ((LabelChooseImpl) mImpl).fetchText(id, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

/*
 * Shows a training video in two steps. start keeps the finish callback statically and serializes
 * the TrainVideoBean. init builds a TrainVideoPage with a CommentListPresenter before passing the
 * bean and callback to showTrainVideo.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.TrainVideoBean;
import com.syrerex.anjounail.Presenter.Community.CommentListPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.TrainVideoPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class TrainVideoActivity extends BaseNormalActivity {
  /**
   * A class-wide slot written by start and read in init, so only the newest callback survives.
   */
  private static BaseActivity.FinishCallback callback;

  public static void start(Context context, TrainVideoBean trainVideoBean, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, TrainVideoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("trainVideoBean", trainVideoBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_train_video;
  }

  @Override
  public void init() {
    mImpl = new TrainVideoPage<>(this, this, false);
    mPresenter = new CommentListPresenter<>((TrainVideoPage) mImpl);
    // Runs after the presenter is built, and the extras bundle must hold the key written by start.
    TrainVideoBean trainVideoBean = (TrainVideoBean) getIntent().getExtras().getSerializable("trainVideoBean");
    ((TrainVideoPage) mImpl).showTrainVideo(trainVideoBean, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

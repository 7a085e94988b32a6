/*
 * Plays a video on a BaseCameraActivity screen in two steps. start keeps the finish callback
 * statically and serializes the PlayVideoBean under "video". init builds a PlayVideoPage with a
 * MovieTopicPresenter and calls showPlayVideo with the bean and the callback.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.PlayVideoBean;
import com.syrerex.anjounail.Presenter.Community.MovieTopicPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.PlayVideoPage;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;

public class PlayVideoActivity extends BaseCameraActivity {
  /**
   * Read in init rather than carried in the intent, so it is shared across instances and replaced
   * by each start call.
   */
  private static BaseActivity.FinishCallback callback;

  public static void start(Context context, PlayVideoBean video, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, PlayVideoActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("video", video);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_play_video;
  }


  @Override
  public void init() {
    mImpl = new PlayVideoPage<>(this, this, false);
    mPresenter = new MovieTopicPresenter<>((PlayVideoPage) mImpl);
    // Reads the same "video" key, and the cast expects the PlayVideoBean that start stored.
    PlayVideoBean video = (PlayVideoBean) getIntent().getExtras().getSerializable("video");
    ((PlayVideoPage) mImpl).showPlayVideo(video, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

/*
 * Opens a reply-to-comment screen in two steps. start stores the finish callback statically and
 * puts the article id and the ReplayCommentBean into one bundle. init builds a CommentReplyPage
 * with a CommentReplyPresenter and calls replyComment with the id, the bean and the callback.
 */
package com.syrerex.anjounail.UI.Community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.ReplayCommentBean;
import com.syrerex.anjounail.Presenter.Community.CommentReplyPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.CommentReplyPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class ReplyCommentActivity extends BaseNormalActivity {
  /**
   * Shared by all instances and overwritten by each start call.
   */
  private static BaseActivity.FinishCallback callback;

  public static void start(Context context, String articleId, ReplayCommentBean replayCommentBean, BaseActivity.FinishCallback finishCallback) {
    callback = finishCallback;
    Intent intent = new Intent(context, ReplyCommentActivity.class);
    Bundle bundle = new Bundle();
    // The id is stored with putSerializable but read back with getString in init; a String is
    // Serializable and getString returns it, so both sides agree on the articleId key.
    bundle.putSerializable("articleId", articleId);
    bundle.putSerializable("replayCommentBean", replayCommentBean);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_reply_comment;
  }

  @Override
  public void init() {
    mImpl = new CommentReplyPage<>(this, this, false);
    mPresenter = new CommentReplyPresenter<>((CommentReplyPage) mImpl);
    ReplayCommentBean replayCommentBean = (ReplayCommentBean) getIntent().getExtras().getSerializable("replayCommentBean");
    String articleId = getIntent().getExtras().getString("articleId");
    ((CommentReplyPage) mImpl).replyComment(articleId, replayCommentBean, callback);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}

/*
 * One-method interface that replies to a comment from a request string and a bean, then reports
 * through a finish callback.
 */
package com.syrerex.anjounail.UI.Community.contract;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.ReplayCommentBean;

public interface ReplyCommentContract {

    void replyComment(String requestdata ,ReplayCommentBean event ,BaseActivity.FinishCallback finishCallback);
}

/*
 * Shows one comment's reply thread in the shared community web view and lets the user post a reply
 * from a bottom sheet. replyComment stores the topic id, the comment and the finish callback, then
 * calls init. initData then uses commentBean and the dialogView inflated in initView, so both must
 * be in place before it runs. A tap on the reply bar opens the sheet, and the post button sends
 * the text through CommentReplyPresenter; on success the page reloads so the new reply appears.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Bean.WebBean.ReplayCommentBean;
import com.syrerex.anjounail.Presenter.Community.CommentReplyPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.contract.ReplyCommentContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class CommentReplyPage<T extends MBasePresenter> extends CommunityWebImpl<T> implements ReplyCommentContract {

    /**
     * Set only by replyComment; its comment id goes into both the page URL and each submitted
     * reply.
     */
    private ReplayCommentBean commentBean;
    private LinearLayout replyLayout;
    private View dialogView;
    private BottomSheetDialog replyDialog;
    private LinearLayout commentLayout;
    private EditText commentEdit;
    private TextView postButton;
    private TextView countText;
    /**
     * Sent with every reply; also set by replyComment.
     */
    private String topicId;

    public CommentReplyPage(Activity aty, Context ct, boolean isDialogIn) {
        super(aty, ct, isDialogIn);
    }

    @Override
    public void initData() {
        super.initData();
        replyDialog = new BottomSheetDialog(getContext());
        // Reuses the view inflated in initView, so initView has to run before initData.
        replyDialog.setContentView(dialogView);

        StringBuffer tokenStr = new StringBuffer();
        tokenStr.append("&accessToken=").append(getToken())
                .append("&lang=").append(getLanguage());
        // The token and language follow the commentId query parameter, so they join with "&". For
        // comment 42 this gives a URL of the form
        // host#/commentReply?commentId=42&accessToken=…&lang=….
        wv_community.loadUrl(Html5Url.getHtml5Host() + "#/commentReply?commentId=" + commentBean.getCommentId() + tokenStr.toString());
    }

    @Override
    public void initView() {
        super.initView();
        mTitleType1.setTitle(getContext().getResources().getString(R.string.community_reply));
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_replycomment, null);
        commentLayout = dialogView.findViewById(R.id.ll_replycomment);
        countText = dialogView.findViewById(R.id.tv_replycomment_count);
        postButton = dialogView.findViewById(R.id.tv_replycomment_post);
        commentEdit = dialogView.findViewById(R.id.et_replycomment);
        replyLayout = findViewById(R.id.ll_reply_comment_one);
    }

    @Override
    public void replyComment(String topicId, ReplayCommentBean commentBean, BaseActivity.FinishCallback fc) {
        this.topicId = topicId;
        this.commentBean = commentBean;
        this.mFinishListener = fc;
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_replycomment_post:
                ((CommentReplyPresenter) mPresenter).submitPost(topicId, commentBean.getCommentId(), "B03B06", commentEdit.getText().toString(), new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object obj) {
                        // Reloading the web view shows the new reply. The sheet is dismissed
                        // (it can be shown again) and the input is cleared.
                        wv_community.reload();
                        replyDialog.dismiss();
                        commentEdit.setText("");
                    }

                    @Override
                    public void onFinishFail(Object obj) {

                    }
                });
                break;
            case R.id.ll_reply_comment_one:
                replyDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Both views route to onClick, which tells them apart by id.
        replyLayout.setOnClickListener(this);
        postButton.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing keeps the sheet from staying attached to a window that is going away.
        replyDialog.dismiss();
    }


}

/*
 * Shows comment-reply messages as a paged list loaded through ReplyPresenter, with an empty-state
 * view that links to the album tab. page and pageSize drive loadMessages: resume, refresh, a
 * delete and a sent reply all reset page to 1, and a full page of 15 advances page and enables
 * load-more. Adapter actions open a comment's details, delete, mark read, or pick a reply target
 * that reveals an input bar; sendComment posts the reply to that target. Keyboard callbacks scroll
 * the content above the keyboard and hide the bar again when the keyboard closes.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.AlbumCommentDetailsActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.adapter.CommentMessageAdapter;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterGroupContract;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.presenter3.ReplyPresenter;

import java.util.List;

public class CommentMessageImpl<T extends MBasePresenter> extends MBaseRefreshImpl<T>
        implements CenterGroupContract, BaseKeyboardActivity.OnCYGlobalLayoutListener, TextWatcher {

    private LinearLayout noMessageLayout;
    private RecyclerView messageList;
    private TextView gotoAlbumBtn;
    private CommentMessageAdapter messageAdapter;
    /**
     * Reply input bar; hidden until onReply, and hidden again whenever the keyboard closes.
     */
    private View commentView;
    private EditText commentEdit;
    private TextView sendBtn;

    /**
     * Message chosen through onReply; sendComment does nothing while it is null, and it is not
     * cleared after sending.
     */
    private CommentMessage replyTarget;

    /**
     * Next page to request, counting from 1; it goes up only after a full page arrives.
     */
    private int page = 1;
    /**
     * A response with exactly this many items is taken to mean more may follow.
     */
    private int pageSize = 15;

    public CommentMessageImpl(Activity activity, Context context, boolean isFullScreen) {
        super(activity, context, isFullScreen);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            sendBtn.setEnabled(false);
            sendBtn.setAlpha(0.5f);
        } else {
            sendBtn.setEnabled(true);
            sendBtn.setAlpha(1f);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.comment_message));
        noMessageLayout = (LinearLayout) findViewById(R.id.layoutNoMessage);
        messageList = (RecyclerView) findViewById(R.id.messageRecyclerView);
        gotoAlbumBtn = (TextView) findViewById(R.id.gotoAlbumTv);
        gotoAlbumBtn.setOnClickListener(this);

        // Disabled and dimmed until afterTextChanged sees text.
        sendBtn = (TextView) findViewById(R.id.sendBtn);
        sendBtn.setOnClickListener(this);
        sendBtn.setAlpha(0.5f);
        sendBtn.setEnabled(false);

        commentEdit = (EditText) findViewById(R.id.commentContentEt);
        commentEdit.addTextChangedListener(this);

        commentView = findViewById(R.id.commentView);
        commentView.setVisibility(View.GONE);

        messageAdapter = new CommentMessageAdapter(getContext());
        messageList.setLayoutManager(new LinearLayoutManager(getContext()));
        messageList.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new CommentMessageAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(CommentMessage msgData) {
                // Opening a message builds an AlbumComment from its fields for the details screen,
                // with albumsId and replyCount fixed at "0", then marks the message read (third
                // argument 0, as in onMarkRead) with no callback.
                AlbumComment comment = new AlbumComment();
                comment.id = msgData.replyId;
                comment.albumsId = "0";
                comment.uid = msgData.id;
                comment.nickname = msgData.ctNickName;
                comment.headPortrait = msgData.ctHeadPortrait;
                comment.contentStatus = msgData.ctContentStatus;
                comment.content = msgData.ctContent;
                comment.replyCount = "0";
                comment.createTime = msgData.ctCreateTime;
                AlbumCommentDetailsActivity.start(getContext(), comment);

                ((ReplyPresenter) mPresenter).updateReplyMessage(msgData.id, 1, 0, null, false);
            }

            @Override
            public void onReply(CommentMessage msg) {
                replyTarget = msg;
                commentView.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                // The keyboard request is posted 100 ms later, after the input bar has been made
                // visible and focused.
                delay(100, new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(commentEdit, getContext());
                    }
                });
            }

            @Override
            public void onDelete(CommentMessage message) {
                ((ReplyPresenter) mPresenter).updateReplyMessage(message.id, 1, 1, new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        page = 1;
                        loadMessages();
                        showToastTips(getString(R.string.mymessage_delete_success), true);
                    }
                }, false);
            }

            @Override
            public void onMarkRead(CommentMessage message, SuccessCallback callback) {
                ((ReplyPresenter) mPresenter).updateReplyMessage(message.id, 1, 0, new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        showToastSuccess(getString(R.string.mymessage_setread_success)).showDialog();
                        callback.onSuccess(data);
                    }
                }, false);
            }
        });

        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling up (dy < 0) hides the keyboard.
                if (dy < 0) {//up
                    KeyboardUtils.hideSoftInput(getActivity(), commentEdit);
                }
            }
        });
    }

    /**
     * Requests the current page; success and failure both end the refresh indicator.
     */
    private void loadMessages() {
        ((ReplyPresenter) mPresenter).loadCommentReplyMessages(page, pageSize, new ResultCallback<List<CommentMessage>>() {
            @Override
            public void onSuccess(List<CommentMessage> msgs) {
                refreshFinished();

                // Page 1 replaces the list: null or empty shows the empty layout and returns
                // before load-more is updated. Later pages append.
                if (page == 1) {
                    messageAdapter.setDataList(msgs);
                    if(msgs==null || msgs.size() == 0){
                        noMessageLayout.setVisibility(View.VISIBLE);
                        messageList.setVisibility(View.GONE);
                        return;
                    }else{
                        noMessageLayout.setVisibility(View.GONE);
                        messageList.setVisibility(View.VISIBLE);
                    }
                } else {
                    messageAdapter.addData(msgs);
                }

                // E.g. 15 items make page 2 and keep load-more on, while 7 items turn it off; a
                // failure leaves page unchanged, so the same page is asked for again.
                if (msgs != null && msgs.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                refreshFinished();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens MainActivity with index 0 and goAlbum set, then closes this screen.
            case R.id.gotoAlbumTv:
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("goAlbum", true);
                getContext().startActivity(intent);
                finish();
                break;
            case R.id.sendBtn:
                // The click is ignored unless isLogined() is true.
                if (!isLogined()) {
                    return;
                }
                sendComment();
                break;
        }
    }

    /**
     * Posts the trimmed text as a reply to replyTarget, using its commentId, its id as the reply
     * id and its uid as the replied-to user; on success it hides the keyboard, clears the input
     * and reloads page 1.
     */
    private void sendComment() {
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (replyTarget == null) {
            return;
        }
        String commentId = replyTarget.commentId;
        String replyId = replyTarget.id;
        String rtUid = replyTarget.uid;
        ((MBasePresenter) mPresenter).addAlbumsCommentReply(commentId, replyId, "3", rtUid, content, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                KeyboardUtils.hideSoftInput(getActivity(), commentEdit);
                commentEdit.setText("");
                showNormalToast(getString(R.string.account_code_send_success));
                page = 1;
                loadMessages();
            }
        });
    }

    @Override
    public void onKeyboardHideNow() {
        Logger.log("onKeyboardHideNow-----", LogLevel.DEBUG);
        findViewById(R.id.myContentView).scrollTo(0, 0);
        commentView.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardShowedNow(int maxScrollHeight, Rect keyboardRect) {
        // Only while messages are listed, scroll the content up by maxScrollHeight minus (keyboard
        // bottom minus a 30dp margin), e.g. 1800 - (1000 - 90) = 890 px, and show the bar.
        if (messageAdapter.getItemCount() > 0) {
            View rootView = findViewById(R.id.myContentView);
            int margin = getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
            rootView.scrollTo(0, maxScrollHeight - (keyboardRect.bottom - margin));
            commentView.setVisibility(View.VISIBLE);
            Logger.log("onKeyboardShowedNow11-----", LogLevel.DEBUG);
        }
        Logger.log("onKeyboardShowedNow22-----", LogLevel.DEBUG);
    }

    @Override
    public void onLoadMore() {
        // Loads whatever page the last full load advanced to.
        loadMessages();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1.
        page = 1;
        loadMessages();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void setListener() {
        // A second scroll listener, besides the keyboard one from initView, closes any opened item
        // on every scroll.
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                messageAdapter.closeOpenedItems();
            }
        });
    }
}

/*
 * Shows one article comment with its paged replies and lets the user reply to the comment or to a
 * single reply, copy it, or report either. initData fills the header from the ArticleComment given
 * to the constructor and requests page 1. Each reply page comes back through ArticlePresenter and
 * either replaces or extends the CommentReplyAdapter list. The replyTarget field, set and cleared
 * by the click, menu and adapter callbacks, decides whether sendComment posts to the comment
 * itself or to one reply. Keyboard show and hide callbacks swap the share bar for the input bar,
 * and the text watcher enables the send button only for non-blank input.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Utils.ClipboardUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.CommentReplyAdapter;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter2.ArticlePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *   评论详情页
 */
public class ArticleCommentDetail<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener, CommentReplyAdapter.OnReplyActionListener, BaseKeyboardActivity.OnCYGlobalLayoutListener, TextWatcher {
    private CircleImageView headImage;
    private TextView nickNameView;
    private TextView dateView;
    private ImageView moreIcon;
    private TextView contentView;
    private TextView commentCountView;
    private RecyclerView commentList;
    private TextView showMoreView;
    private TextView sendButton;
    private CommentReplyAdapter adapter;
    private EditText commentInput;
    private NestedScrollView scrollView;
    /**
     * Comment shown in the header; its replyCount is overwritten after each reply page, and it is
     * handed back to the calling activity as the result.
     */
    private ArticleComment comment;

    // 查询条件
    private int pageIndex = 1;
    /**
     * Incremented by every loadComments call; a response whose captured id no longer equals this
     * value is discarded, so only the latest request updates the list.
     */
    private int replyRequestId = 0;
    /**
     * Together with pageIndex (1-based, the next page to request), this drives paging: a page that
     * returns exactly this many items is treated as possibly having more.
     */
    private int pageSize = 10;

    /**
     * shareView and commentView are shown one at a time, swapped by the keyboard callbacks and by
     * the reply actions.
     */
    private View shareView;
    private View commentView;

    /**
     * Reply being answered; null means the next send posts to the header comment itself. onReply
     * sets it, and the write-comment area and the menu's reply item clear it.
     */
    private CommentReply replyTarget;
    private boolean replying = false;

    /**
     * The host activity is passed as both context arguments; comment must be non-null because
     * initData and every request read its fields.
     */
    public ArticleCommentDetail(Activity activity, ArticleComment comment) {
        super(activity, activity, false);
        this.comment = comment;
    }


    @Override
    public void initData() {
        // The header is drawn from the passed-in comment first, so it shows the caller's reply
        // count until the first page response replaces it.
        bindHeader();
        loadData();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.comment_detial));

        headImage = (CircleImageView) findViewById(R.id.headIv);
        nickNameView = (TextView) findViewById(R.id.nickNameTv);
        dateView = (TextView) findViewById(R.id.dateTv);
        moreIcon = (ImageView) findViewById(R.id.moreIv);
        contentView = (TextView) findViewById(R.id.commentTv);
        commentCountView = (TextView) findViewById(R.id.commentCountTv);
        commentList = (RecyclerView) findViewById(R.id.commentRecyclerView);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList.setLayoutManager(layoutmanager);
        commentInput = (EditText) findViewById(R.id.commentContentEt);
        commentInput.addTextChangedListener(this);
        showMoreView= (TextView) findViewById(R.id.commentMoreTv);
        sendButton = (TextView) findViewById(R.id.sendBtn);
        // Send starts disabled and half transparent; afterTextChanged re-enables it once the input
        // has non-blank text.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.5f);
        adapter = new CommentReplyAdapter(getContext());
        adapter.setListener(this);
        commentList.setAdapter(adapter);
        shareView = findViewById(R.id.shareView);
        commentView = findViewById(R.id.commentView);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Negative when the content scrolls back up, which is what a downward finger drag
                // does. Example: scrollY 100 with old 105 gives -5, below -2, so the keyboard is
                // hidden; moves of -1 or -2 are ignored.
                int distance = scrollY - oldScrollY;

                Logger.log("ScrollY Destance : " + distance, LogLevel.DEBUG);
                if (distance < -2) {
                    //手指向下滑动,下滑隐藏
                    KeyboardUtils.hideSoftInput(getActivity(), commentInput);
                }
            }
        });

    }

    @Override
    public void setListener() {
        // All four clickable areas route to onClick below.
        setOnClick(R.id.saySomethingLayout,this);
        setOnClick(R.id.sendBtn,this);
        setOnClick(R.id.commentMoreTv,this);
        setOnClick(R.id.moreDetailIv,this);

    }

    private void loadComments(){
        // The id captured here lets the callback notice that a newer load has started, such as the
        // page-1 reload after sending, and drop this stale page.
        final int requestId = ++replyRequestId;
        ((ArticlePresenter)mPresenter).loadArticleCommentReplies(comment.id,pageIndex, pageSize, new SuccessCallback<ResponseData<List<CommentReply>>>() {
            @Override
            public void onSuccess(ResponseData<List<CommentReply>> re) {
                if (requestId != replyRequestId) return;
                List<CommentReply> data = re.data;
                if (data == null) {
                    return;
                }
                // The header count switches to the server's totalNum, which can differ from the
                // count the caller passed in.
                commentCountView.setText(getContext().getResources().getString(R.string.comment_comment)+ "("+re.totalNum+")");

               // The count is stored on the comment as a string and returned with RESULT_OK on
               // every successful page load, so the caller can refresh its copy.
               comment.replyCount = re.totalNum+"";
                Intent intent = new Intent();
                intent.putExtra("ArticleComment",comment);
                getActivity().setResult(Activity.RESULT_OK,intent);
                // Page 1 replaces the list, both on the first load and on the reload after
                // sending; later pages append.
                if (pageIndex == 1) {
                    adapter.setDataList(data);
                } else {
                    adapter.addData(data);
                }
                // A full page advances pageIndex for the next show-more click. Example with
                // pageSize 10 and 20 replies: page 1 returns 10 and pageIndex becomes 2; page 2
                // returns 10 and it becomes 3; page 3 returns 0 items, which are appended, and the
                // link switches to no-more.
                if(data != null && data.size() == pageSize){
                    pageIndex += 1;
                    showMoreView.setText(R.string.comment_show_more);
                    showMoreView.setEnabled(true);
                }else{
                    showMoreView.setText(R.string.comment_nomore);
                    showMoreView.setEnabled(false);
                }

                // Only an empty first page shows the empty-state image. A full page has already
                // moved pageIndex past 1, so it never lands here.
                if(pageIndex == 1 && (data == null || data.size() == 0)){
                    String text = getContext().getString(R.string.comment_be_first_comment);
                    showNoDateView(R.drawable.img_no_comment_nor,text);
                    showMoreView.setVisibility(View.GONE);
                }else {
                    hidNoDataView();
                }
            }
        });
    }


    private void bindHeader() {
        ImageLoader.loadWithPlaceholder(getContext(), comment.headPortrait, headImage, R.drawable.common_img_default_head_nor);
        nickNameView.setText(comment.getName());
        dateView.setText(comment.createTime);
        contentView.setText(comment.getContent());
        contentView.setTextColor(comment.getContentColor());
        commentCountView.setText(getContext().getResources().getString(R.string.comment_comment)+ "("+comment.replyCount+")");
    }

    private void loadData() {
        loadComments();
    }

    private void sendComment() {
        // Trimmed the same way as in afterTextChanged, so whitespace-only input never reaches the
        // presenter.
        String content = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // With no reply target the reply goes to the header comment: its id fills both id
        // arguments, replyType is "2", and the recipient uid is the comment's author.
        if(replyTarget == null){
            String id = comment.id;
            String replyType = "2";
            String uid = comment.uid;
            ((ArticlePresenter)mPresenter).addArticleCommentReply(id,id,replyType,uid,content, new SuccessCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse o) {
                    // Clearing the input also fires afterTextChanged, which disables send again.
                    // pageIndex is reset so the reload replaces the list with page 1, now
                    // including the new reply.
                    KeyboardUtils.hideSoftInput(getActivity(), commentInput);
                    commentInput.setText("");
                    showNormalToast(getString(R.string.account_code_send_success));
                    pageIndex = 1;
                    loadComments();
                }
            });
        }else{
            // Replying to one reply: replyType "3", with that reply's id as the replied id and its
            // author as recipient, while the comment id still identifies the thread.
            String id = comment.id;
            String replyId = replyTarget.id;
            String replyType = "3";
            String uid = replyTarget.uid;
            ((ArticlePresenter)mPresenter).addArticleCommentReply(id,replyId,replyType,uid,content, new SuccessCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse o) {
                    KeyboardUtils.hideSoftInput(getActivity(), commentInput);
                    commentInput.setText("");
                    showNormalToast(getString(R.string.account_code_send_success));
                    pageIndex = 1;
                    loadComments();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendBtn:
                // Sending requires login; when isLogined returns false, nothing is sent.
                if (!isLogined()) {
                    return;
                }
                sendComment();
                break;
            case R.id.saySomethingLayout:
                // 点击写评论的地方
                replyTarget = null;
                shareView.setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(commentInput, getContext());
                break;
            case R.id.moreDetailIv:
                // 点击更多
                showCommentMenu(comment);
                break;
            case R.id.commentMoreTv:
                // 点击加载评论
                loadComments();
                break;
        }
    }


    /**
     * Popup positions map to the switch below: 0 reply, 1 copy, 2 report.
     */
    public void showCommentMenu(ArticleComment commentReply){
        List<String> options = new ArrayList<>();
        options.add(getContext().getResources().getString(R.string.comment_reply_this));
        options.add(getContext().getResources().getString(R.string.comment_copy));
        options.add(getContext().getResources().getString(R.string.comment_report));
        ((BaseNormalActivity)getContext()).showListPop(options, new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                switch (type){
                    case 0:{
                        // replied
                        if(!isLogined()){
                            return;
                        }
                        // Works like tapping the write area, but focus is requested at once and
                        // the keyboard is opened 100 ms later through delay.
                        replyTarget = null;
                        replying = true;
                        shareView.setVisibility(View.GONE);
                        commentView.setVisibility(View.VISIBLE);
                        commentInput.requestFocus();
                        delay(100, new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showSoftInput(commentInput, getContext());
                                replying = false;
                            }
                        });
                    }
                    break;
                    case 1:{
                        // copy
                        ClipboardUtils.copyText(commentReply.content, (Activity)getContext());
                        ((BaseNormalActivity)getContext()).showNormalToast(getContext().getResources().getString(R.string.comment_copy_redy));
                    }
                    break;
                    case 2:{
                        if(!isLogined()){
                            return;
                        }
                        ((BaseNormalActivity)getContext()).showReportPop(new SuccessCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer type) {
                                // Report reasons come back zero-based while complaintType is
                                // one-based: picking the first reason (0) sends "1".
                                int realType = type+1;
                                BodyArticleCommentReport body = new BodyArticleCommentReport();
                                body.articleId = commentReply.articleId;
                                body.commentId = commentReply.id;
                                // Reporting the header comment itself uses replyType "1" with
                                // empty replyId and toUid, unlike onReport, which copies these
                                // from the reply.
                                body.replyId = "";
                                body.replyType = "1";
                                body.uid = commentReply.uid;
                                body.toUid = "";
                                body.content = commentReply.content;
                                body.complaintType = realType + "";
                                // 确定举报
                                submitReport(body);
                            }
                        });

                    }
                    break;
                }
            }
        });
    }

    /**
     * Shared by the menu report and the adapter's onReport; success only shows a toast.
     */
    public void submitReport(BodyArticleCommentReport body){
        // 确定举报
        ((ArticlePresenter)mPresenter).reportArticleCommentReply(body, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                showNormalToast(getString(R.string.comment_submit_succeed));
            }
        });
    }

    @Override
    public void onKeyboardShowedNow(int keyboardHeight, Rect bottomRect) {
        View myContentView = findViewById(R.id.myContentView);
        int dp30 = getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
        // Example: a keyboard of 800 px, a bottomRect bottom of 700 px and dp_30 resolving to 90
        // px give 800 - (700 - 90) = 190, so the content scrolls up 190 px; a negative result
        // scrolls it the other way.
        int destanceY = keyboardHeight - (bottomRect.bottom- dp30);
        myContentView.scrollTo(0,destanceY);
        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHideNow() {
        // Undoes the keyboard scroll and brings the share bar back.
        findViewById(R.id.myContentView).scrollTo(0,0);
        shareView.setVisibility(View.VISIBLE);
        commentView.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the comment field, so inside this method comment is the tapped reply,
     * which becomes replyTarget for the next send.
     */
    @Override
    public void onReply(CommentReply comment) {
        // 回复
        if(!isLogined()){
            return;
        }
        replyTarget = comment;
        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
        replying = true;
        commentInput.requestFocus();
        delay(100, new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(commentInput, getContext());
                replying = false;
            }
        });
    }

    @Override
    public void onReport(CommentReply commentReply) {
        if(!isLogined()){
            return;
        }
        ((BaseNormalActivity)getContext()).showReportPop(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer type) {
                int realType = type+1;
                BodyArticleCommentReport body = new BodyArticleCommentReport();
                // articleId comes from the header comment field, which is not shadowed here; every
                // other field comes from the reported reply, so the report keeps that reply's own
                // replyType and target.
                body.articleId = comment.articleId;
                body.commentId = commentReply.id;
                body.replyId = commentReply.replyId;
                body.replyType = commentReply.replyType;
                body.uid = commentReply.uid;
                body.toUid = commentReply.toUid;
                body.content = commentReply.content;
                body.complaintType = realType + "";
                // 确定举报
                submitReport(body);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "  " trims to empty and keeps send disabled, while "ok " enables it.
        String content = commentInput.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }else{
            sendButton.setEnabled(true);
            sendButton.setAlpha(1f);
        }
    }

}

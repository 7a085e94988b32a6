/*
 * Shows one album comment with its paged list of replies and an input bar, and lets the user reply
 * to the comment or to a reply, copy the comment, or report either one. initView binds the views,
 * adapter and scroll listener; initData fills the header from the passed comment and then loads
 * the first page of replies through the presenter, which is cast to AlbumPresenter. loadComments
 * and sendComment share pageIndex and replyRequestId. replyTarget, set by the header button, the
 * menu or a reply row, decides which ids sendComment posts. The keyboard callbacks switch between
 * shareView and commentView, and each successful load stores the updated comment as the activity
 * result.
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
import com.syrerex.anjounail.Api.ABody.BodyCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.CommentReplyAdapter;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter2.AlbumPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter call casts mPresenter to AlbumPresenter, so T must be AlbumPresenter or a
 * subclass, or the cast fails at run time. The interfaces route adapter reply actions, keyboard
 * show and hide events, and text changes in the input to this view.
 */
public class AlbumCommentDetailView<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener, CommentReplyAdapter.OnReplyActionListener, BaseKeyboardActivity.OnCYGlobalLayoutListener, TextWatcher {
    /**
     * The comment on display. Its replyCount is overwritten after each load and sent back to the
     * caller in the result Intent.
     */
    private AlbumComment albumComment;
    private CircleImageView avatarImage;
    private TextView nickNameText;
    private TextView dateText;
    private ImageView moreImage;
    private TextView contentText;
    private TextView commentCountText;

    private RecyclerView commentRecycler;
    private CommentReplyAdapter replyAdapter;
    /**
     * A 1-based page number for the next request. It only advances when a full page arrives, and
     * sendComment resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Raised by each loadComments call. Each callback compares it with the id it captured, so only
     * the newest request's response is applied.
     */
    private int replyRequestId = 0;
    private int pageSize = 10;
    private TextView showMoreText;
    private EditText commentEdit;
    private TextView sendButton;
    /**
     * True between requesting focus and showing the keyboard after the 100 ms delay, and cleared
     * in the delayed runnable.
     */
    private boolean replying = false;

    /**
     * A null value means a send goes to the top-level comment. Otherwise it holds the reply being
     * answered.
     */
    private CommentReply replyTarget;
    private View shareView;
    private View commentView;
    private NestedScrollView scrollView;


    /**
     * Views are not bound here. They are looked up later in initView, and only the comment is
     * stored.
     */
    public AlbumCommentDetailView(Activity activity, AlbumComment albumComment) {
        super(activity, activity, false);
        this.albumComment = albumComment;
    }

    private void loadComments() {
        // For example, if a show-more tap gives id 2 and a send gives id 3 before the first
        // response returns, the id 2 response is ignored and cannot append an old page onto the
        // refreshed list.
        final int requestId = ++replyRequestId;
        ((AlbumPresenter) mPresenter).loadCommentReplies(albumComment.id, pageIndex, pageSize, new SuccessCallback<ResponseData<List<CommentReply>>>() {
            @Override
            public void onSuccess(ResponseData<List<CommentReply>> listResponseData) {
                if (requestId != replyRequestId) return;
                List<CommentReply> datas = listResponseData.data;
                // A null list leaves the count, the result and the list as they were.
                if (datas == null){
                    return;
                }
                //comment count
                commentCountText.setText(getContext().getResources().getString(R.string.comment_comment) + "(" + listResponseData.totalNum + ")");
                //update reply count and pass it back as the result
                albumComment.replyCount = listResponseData.totalNum + "";
                Intent data = new Intent();
                data.putExtra("AlbumComment", albumComment);
                // The result is set on every successful load, so the caller gets the latest count
                // whenever the screen closes.
                getActivity().setResult(Activity.RESULT_OK, data);
                //reply list
                if (pageIndex == 1){
                    replyAdapter.setDataList(datas);
                }else {
                    replyAdapter.addData(datas);
                }

                // A full page is taken to mean more may follow. With pageSize 10, ten items move
                // pageIndex from 1 to 2 and enable show-more, while seven items disable it. If the
                // total is an exact multiple of 10, the next tap returns an empty page and only
                // then shows no-more.
                if (datas != null && datas.size() == pageSize){
                    pageIndex ++;
                    showMoreText.setText(R.string.comment_show_more);
                    showMoreText.setEnabled(true);
                }else {
                    showMoreText.setText(R.string.comment_nomore);
                    showMoreText.setEnabled(false);
                }

                // This is checked after the increment, so pageIndex is still 1 only when the first
                // page was not full. An empty first page shows the placeholder and hides
                // show-more, and any other result hides the placeholder.
                if (pageIndex == 1 && (datas == null || datas.size() == 0)) {
                    String string = getContext().getString(R.string.comment_be_first_comment);
                    showNoDateView(R.drawable.img_no_comment_nor, string);
                    showMoreText.setVisibility(View.GONE);
                }else {
                    hidNoDataView();
                }
            }
        });
    }

    /**
     * Fills the header only from the passed comment, before any network result. The count shown
     * here is later replaced by loadComments.
     */
    private void bindAlbumComment(){
        ImageLoader.loadWithPlaceholder(getContext(), albumComment.headPortrait, avatarImage, R.drawable.common_img_default_head_nor);
        nickNameText.setText(albumComment.getName());
        dateText.setText(albumComment.createTime);
        contentText.setText(albumComment.getContent());
        contentText.setTextColor(albumComment.getContentColor());
       commentCountText.setText(getContext().getResources().getString(R.string.comment_comment) + "(" + albumComment.replyCount + ")");
    }

    @Override
    public void initData() {
        bindAlbumComment();
        // Runs the first load with pageIndex 1. The callback writes to views and the adapter, so
        // initView must already have bound them.
        loadData();
    }

    private void loadData() {
        loadComments();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.comment_detial));
        avatarImage = findViewById(R.id.headIv);
        nickNameText = findViewById(R.id.nickNameTv);
        dateText = findViewById(R.id.dateTv);
        moreImage = findViewById(R.id.moreIv);
        contentText = findViewById(R.id.commentTv);
        commentCountText = findViewById(R.id.commentCountTv);
        commentRecycler = findViewById(R.id.commentRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecycler.setLayoutManager(layoutManager);
        commentEdit = findViewById(R.id.commentContentEt);
        commentEdit.addTextChangedListener(this);
        showMoreText = findViewById(R.id.commentMoreTv);
        sendButton = findViewById(R.id.sendBtn);
        // The send button starts disabled at half opacity until afterTextChanged sees non-blank
        // text.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.5f);

        replyAdapter = new CommentReplyAdapter(getContext());
        replyAdapter.setListener(this);
        commentRecycler.setAdapter(replyAdapter);
        shareView = findViewById(R.id.shareView);
        commentView = findViewById(R.id.commentView);
        scrollView = findViewById(R.id.scrollview);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A negative delta means the content scrolled back toward the top. For example, a
                // scroll from 300 to 290 gives -10 and hides the keyboard, while 300 to 299 gives
                // -1 and is ignored as jitter.
                int i = scrollY - oldScrollY;
                Logger.log("ScrollY Destance : " + i, LogLevel.DEBUG);
                if (i < -2){
                    KeyboardUtils.hideSoftInput(getActivity(), commentEdit);
                }
            }
        });
    }

    @Override
    public void setListener() {
       // All four clickable ids are routed to onClick below.
       setOnClick(R.id.saySomethingLayout, this);
        setOnClick(R.id.sendBtn, this);
        setOnClick(R.id.commentMoreTv, this);
        setOnClick(R.id.moreDetailIv, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.saySomethingLayout:{
                // Clears any earlier reply target, so the next send goes to the top-level comment.
                replyTarget = null;
                shareView.setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(commentEdit, getContext());
            }

            break;
            case R.id.sendBtn:{
                // When not logged in, nothing is sent and the text stays in the input.
                if (!isLogined()) return;
                sendComment();
            }
            break;
            case R.id.commentMoreTv:{
                // Requests the page that pageIndex already points to, because loadComments
                // advanced it after the last full page.
                loadComments();
            }
            break;
            case R.id.moreDetailIv:{
                // Opens the menu for the top-level comment itself, not for a reply.
                showCommentMenu(albumComment);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onKeyboardShowedNow(int keyboardHeight, Rect rect) {
        // Shifts the content so the input stays above the keyboard. The shift is keyboardHeight
        // minus (visible bottom minus 30dp in pixels). For example, with a keyboard of 900 px, a
        // visible bottom of 950 px and 90 px for 30dp, the result is 900 - (950 - 90) = 40, so the
        // content moves up 40 px.
        View mView = findViewById(R.id.myContentView);
        int soundViewMinHeight = (int) getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
        int visibleBottom = rect.bottom;

        mView.scrollTo(0, keyboardHeight - (visibleBottom - soundViewMinHeight));
        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHideNow() {
        //reset the content scroll position
        findViewById(R.id.myContentView).scrollTo(0, 0);
        shareView.setVisibility(View.VISIBLE);
        commentView.setVisibility(View.GONE);
    }

    @Override
    public void onReply(CommentReply commentReply) {
        if (!isLogined()) return;
        replyTarget = commentReply;
        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
        replying = true;
        commentEdit.requestFocus();
        //请求焦点后稍等再弹出键盘
        delay(100, new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(commentEdit, getContext());
                replying = false;
            }
        });
    }

    @Override
    public void onReport(CommentReply commentReply) {
        if (!isLogined()) return;
        ((BaseNormalActivity) getContext()).showReportPop(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                int type = integer + 1;
                BodyCommentReport body = new BodyCommentReport();
                body.albumsId = albumComment.albumsId;
                body.commentId = commentReply.id;
                body.replyId = commentReply.replyId;
                body.replyType = commentReply.replyType;
                body.uid = commentReply.uid;
                body.toUid = commentReply.toUid;
                body.content = commentReply.content;
                body.complaintType = type + "";
                submitReport(body);
            }
        });
    }

    /**
     * The text is trimmed, and blank input returns without a request. The button state from
     * afterTextChanged normally prevents reaching this point.
     */
    private void sendComment() {
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;

        // With no reply target, the reply goes to the top-level comment as replyType "2". Both
        // commentId and replyId are taken from the comment's own id.
        if (replyTarget == null){
            String commentId = albumComment.id;
            String replyId = commentId;
            String replyType = "2";
            String toUid = albumComment.uid;
            ((AlbumPresenter)mPresenter).addAlbumsCommentReply(commentId, replyId, replyType, toUid, content,
                new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        KeyboardUtils.hideSoftInput(getActivity(), commentEdit);
                        commentEdit.setText("");
                        showNormalToast(getString(R.string.account_code_send_success));
                        // Resetting to page 1 makes loadComments replace the list, so the new
                        // reply appears and stale pages are dropped.
                        pageIndex = 1;
                        loadComments();
                    }
                });
        }else {
            // When answering a reply, commentId stays the parent comment's id, while replyId and
            // toUid point at the reply and its author.
            String commentId = albumComment.id;
            String replyId = replyTarget.id;
            String replyType = "3";
            String toUid = replyTarget.uid;
            ((AlbumPresenter)mPresenter).addAlbumsCommentReply(commentId, replyId, replyType, toUid, content,
                new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        KeyboardUtils.hideSoftInput(getActivity(), commentEdit);
                        commentEdit.setText("");
                        showNormalToast(getString(R.string.account_code_send_success));
                        pageIndex = 1;
                        loadComments();
                    }
                });
        }
    }


    /**
     * The popup index matches the order of the strings added, so 0 is reply, 1 is copy and 2 is
     * report. The parameter shadows the field, and the only call shown passes the field, which the
     * report branch reads directly.
     */
    public void showCommentMenu(AlbumComment albumComment){
        List<String> datas = new ArrayList<>();
        datas.add(getContext().getResources().getString(R.string.comment_reply_this));
        datas.add(getContext().getResources().getString(R.string.comment_copy));
        datas.add(getContext().getResources().getString(R.string.comment_report));
        ((BaseNormalActivity)getContext()).showListPop(datas, new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(final Integer index) {
                switch (index){
                    //回复评论
                    case 0:{
                        if (!isLogined()) return;
                        // Behaves like the say-something button but uses the delayed keyboard path
                        // of onReply, with replyTarget cleared so the send targets the top-level
                        // comment.
                        replyTarget = null;
                        shareView.setVisibility(View.GONE);
                        commentView.setVisibility(View.VISIBLE);
                        replying = true;
                        commentEdit.requestFocus();
                        //请求焦点后稍等再弹出键盘
                        delay(100, new Runnable() {
                            @Override
                            public void run() {
                                KeyboardUtils.showSoftInput(commentEdit, getContext());
                                replying = false;
                            }
                        });
                    }

                    break;
                    //复制评论
                    case 1:{
                        // Copies the raw content field, which may differ from the getContent()
                        // text shown in the header.
                        ClipboardUtils.copyText(albumComment.content, (Activity) getContext());
                        ((BaseNormalActivity) getContext()).showNormalToast(getContext().getResources().getString(R.string.comment_copy_redy));
                    }

                    break;
                    //举报
                    case 2:{
                        if (!isLogined()) return;
                        ((BaseNormalActivity)getContext()).showReportPop(new SuccessCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer integer) {
                                int type = integer + 1;
                                BodyCommentReport body = new BodyCommentReport();
                                body.albumsId = AlbumCommentDetailView.this.albumComment.albumsId;
                                body.commentId = AlbumCommentDetailView.this.albumComment.id;
                                // Reporting the top-level comment sends empty replyId and toUid
                                // with replyType "1", unlike the reply report, which copies all of
                                // these from the reply.
                                body.replyId = "";
                                body.replyType = "1";
                                body.uid = AlbumCommentDetailView.this.albumComment.uid;
                                body.toUid = "";
                                body.content = AlbumCommentDetailView.this.albumComment.content;
                                body.complaintType = type + "";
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
     * Shared by both report paths. The only feedback given is a toast when the request succeeds.
     */
    public void submitReport(BodyCommentReport body) {
        ((AlbumPresenter)mPresenter).reportCommentReply(body, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                showNormalToast(getString(R.string.comment_submit_succeed));
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The text is read from commentEdit rather than from the editable argument, and trimmed,
        // so input such as "  " counts as empty and keeps the button disabled.
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }else {
            sendButton.setEnabled(true);
            sendButton.setAlpha(1);
        }
    }
}

/*
 * Shows one community article in the inherited web view, with a bottom sheet for posting a reply
 * and a share sheet. Control starts at startInit, which stores the article and the finish callback
 * and then calls init. initData reads mArticleBean and builds both dialogs from the views that
 * initView inflates, so startInit must set the article first and initView must have run before
 * initData. Replies go through TopicPresenter. A successful post reloads the page so the new
 * comment shows up.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;
import com.syrerex.anjounail.Presenter.Community.TopicPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.contract.ArticleContract;
import com.syrerex.anjounail.UI.Found.TopicDetailActivity;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import com.syrerex.anjounail.Utils.webview.Html5Url;

/**
 * Describe:文章明细
 */
public class TopicDetailImpl<T extends MBasePresenter> extends CommunityWebImpl<T> implements ArticleContract{

    /**
     * Set only by startInit. It is dereferenced by initData, the title-bar listener and the click
     * handlers, so none of them may run before startInit.
     */
    private ArticleBean mArticleBean;
    private View mBottomView;
    /**
     * Holds mBottomView, the reply composer. It is shown from the comment entry and dismissed
     * after a successful post or on destroy.
     */
    private BottomSheetDialog mBottomSheetDialog;

    public TopicDetailImpl(Activity ac, Context context, boolean isBind) {
        super(ac, context, isBind);
    }

    @Override
    public void initData() {
        super.initData();
        // The page address is the H5 host plus the article route and these parameters. Example:
        // article 42 with language "en" gives host +
        // "#/article?articleId=42&accessToken=<token>&lang=en".
        StringBuilder extraParams = new StringBuilder();
        extraParams.append("&accessToken=");
        extraParams.append(getToken());
        extraParams.append("&lang=");
        extraParams.append(getLanguage());

        String url = Html5Url.getHtml5Host() + "#/article" + "?articleId=" + mArticleBean.getArticleId() + extraParams.toString();
        wv_community.loadUrl(url);

        mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setContentView(mBottomView);

        // The share sheet is built here, but the title-bar button below goes straight to the
        // system chooser instead of opening this sheet.
        mBottomSheetShareDialog = new BottomSheetDialog(getContext());
        mBottomSheetShareDialog.setContentView(mBottomShareView);
        // Stores the article id in the inherited comment id, so base-class comment handling
        // targets this article.
        mCommentId = mArticleBean.getArticleId();
    }

    @Override
    public void initView() {
        super.initView();
        mTitleType1.setTitle(getContext().getResources().getString(R.string.community_details));
        mTitleType1.setRightDrawable(getContext().getResources().getDrawable(R.drawable.nav_btn_more_nor));

        // Inflated without a parent because it becomes a dialog's content, not part of the screen.
        // The lookups below search mBottomView, while the next group searches the screen layout.
        mBottomView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_replytopic, null);
        et_replytopic = (EditText) mBottomView.findViewById(R.id.et_replytopic);
        fl_imageshow = (FrameLayout) mBottomView.findViewById(R.id.fl_imageshow);
        iv_imageshow = (ImageView) mBottomView.findViewById(R.id.iv_imageshow);
        iv_imageshow_del = (ImageView) mBottomView.findViewById(R.id.iv_imageshow_del);

        ll_replytopic_bottom = (LinearLayout) mBottomView.findViewById(R.id.ll_replytopic_bottom);
        iv_replytopic_bottom = (ImageView) mBottomView.findViewById(R.id.iv_replytopic_bottom);
        tv_replycomment_post = (TextView) mBottomView.findViewById(R.id.tv_replycomment_post);

        rl_reply_bottom_content = (RelativeLayout) findViewById(R.id.rl_reply_bottom_content);
        ll_reply_comment = (LinearLayout) findViewById(R.id.ll_reply_comment);
        iv_reply_collect = (ImageView) findViewById(R.id.iv_reply_collect);

        mBottomShareView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_share, null);
        ll_facebook_share = (LinearLayout) mBottomShareView.findViewById(R.id.ll_facebook_share);
        ll_instagram_share = (LinearLayout) mBottomShareView.findViewById(R.id.ll_instagram_share);
        ll_google_share = (LinearLayout) mBottomShareView.findViewById(R.id.ll_google_share);
        tv_share_cancel = (TextView) mBottomShareView.findViewById(R.id.tv_share_cancel);

    }

    @Override
    public void setListener() {
        super.setListener();
        ll_reply_comment.setOnClickListener(this);
        iv_reply_collect.setOnClickListener(this);
        iv_imageshow_del.setOnClickListener(this);
        iv_replytopic_bottom.setOnClickListener(this);
        tv_replycomment_post.setOnClickListener(this);
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is the article's share route, host + "#/articleShare?articleId="
                // + id.
                createInstagramIntent(Html5Url.getHtml5Host() + "#/articleShare?articleId="+mArticleBean.getArticleId());
            }
        });

        ll_facebook_share.setOnClickListener(this);
        ll_instagram_share.setOnClickListener(this);
        ll_google_share.setOnClickListener(this);

        tv_share_cancel.setOnClickListener(this);
    }

    private EditText et_replytopic;
    private ImageView iv_replytopic_bottom;
    private LinearLayout ll_replytopic_bottom;
    private TextView tv_replycomment_post;//发表回复
    private FrameLayout fl_imageshow;
    private ImageView iv_imageshow_del;
    private ImageView iv_imageshow;
    /**
     * The image to attach to the next reply. It is set by a photo pick and cleared by the delete
     * button or a successful post; null means a text-only reply.
     */
    private File mFile;
    private LinearLayout ll_reply_comment;
    private RelativeLayout rl_reply_bottom_content;
    private ImageView iv_reply_collect;

    private LinearLayout ll_facebook_share;
    private LinearLayout ll_instagram_share;
    private LinearLayout ll_google_share;
    private TextView tv_share_cancel;
    private View mBottomShareView;
    private BottomSheetDialog mBottomSheetShareDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_reply_comment:
                // The composer sheet keeps its text and image between openings until a post
                // succeeds.
                mBottomSheetDialog.show();
                break;
            case R.id.iv_replytopic_bottom:
                ((TopicDetailActivity) getActivity()).showCameraPopwindow(v, false, false, new BaseCameraActivity.IPhotoPickListener() {
                    @Override
                    public void onPhotoPickComplete(String path) {
                        fl_imageshow.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageSimple(getContext(), path, iv_imageshow);
                        mFile = new File(path);
                    }
                });
                break;
            case R.id.iv_imageshow_del:
                fl_imageshow.setVisibility(View.GONE);
                mFile = null;
                break;
            case R.id.tv_replycomment_post:
                ((TopicPresenter) mPresenter).postComment(mArticleBean.getArticleId(), et_replytopic.getText().toString(), "B03B06", mFile, new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object justData) {
                        wv_community.reload();
                        mBottomSheetDialog.dismiss();
                        et_replytopic.setText("");
                        fl_imageshow.setVisibility(View.GONE);
                        mFile = null;
                    }

                    @Override
                    public void onFinishFail(Object justData) {
                    }
                });
                break;

            case R.id.iv_reply_collect:
                ((TopicPresenter) mPresenter).deleteImage(mArticleBean.getArticleId(), new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object justData) {
                        iv_reply_collect.setImageResource(R.drawable.common_btn_collection_sel);
                    }

                    @Override
                    public void onFinishFail(Object justData) {
                    }
                });
                break;
            // Each share-sheet entry, and cancel, only hides the sheet.
            case R.id.ll_facebook_share:
                mBottomSheetShareDialog.hide();
                break;
            case R.id.ll_instagram_share:
                mBottomSheetShareDialog.hide();
                break;
            case R.id.ll_google_share:
                mBottomSheetShareDialog.hide();
                break;
            case R.id.tv_share_cancel:
                mBottomSheetShareDialog.hide();
                break;
        }
    }

    /**
     * Sends the text as a plain-text ACTION_SEND through a system chooser with an empty title,
     * started for result with request code 1001. Any exception, such as no app handling the
     * intent, is passed to CommonUtil.saveException instead of crashing.
     */
    private void createInstagramIntent(String shareBody){
        try {
            Intent _intent = new Intent(Intent.ACTION_SEND);
            _intent.setType("text/plain");
            _intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            getActivity().startActivityForResult(Intent.createChooser(_intent, ""), 1001);
        }catch (Exception e){
                CommonUtil.saveException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the reply sheet here keeps its window from outliving the activity.
        mBottomSheetDialog.dismiss();
    }

    @Override
    public void startInit(ArticleBean mArticleBean, BaseActivity.FinishCallback finishCallback) {
        this.mArticleBean = mArticleBean;
        this.mFinishListener = finishCallback;
        init();
    }
}

/*
 * Plays one community video above the shared web view that shows its page, and lets the user
 * collect the video or post a reply with an optional image. showPlayVideo stores the PlayVideoBean
 * and the finish callback, then calls init. initView builds the reply sheet and a 16:9 video
 * frame; initData loads the page URL and asks PlayVideoPresenter for the play URL to hand to
 * VideoPlayView. enterPortrait and enterLandscape switch the activity's orientation, system bars
 * and frame size, and pause and destroy are passed on to the player.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NavigationBarUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.StatusBarUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.MovieDetail.MovieDetailResponse;
import com.syrerex.anjounail.Bean.WebBean.PlayVideoBean;
import com.syrerex.anjounail.Presenter.Community.PlayVideoPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.PlayVideoActivity;
import com.syrerex.anjounail.UI.Community.contract.PlayVideoContract;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.Views.VideoPlayView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class PlayVideoPage<T extends MBasePresenter> extends CommunityWebImpl<T> implements PlayVideoContract {

    private VideoPlayView videoPlayView;
    private RelativeLayout bottomContent;
    private LinearLayout replyCommentLayout;
    private ImageView collectIcon;
    private FrameLayout videoFrame;
    /**
     * Captured once in initView and reused by enterPortrait, so the portrait height comes from the
     * width measured then.
     */
    private int screenWidth;
    private LinearLayout videoContainer;
    private BottomSheetDialog replyDialog;
    private View replyView;
    private EditText replyEdit;
    /**
     * The image attached to the next reply, or null when none is chosen. Cleared by the delete
     * icon and after a successful post.
     */
    private File imageFile;
    private FrameLayout imageContainer;
    private ImageView imagePreview;
    private String movieId;
    private ImageView deleteImageIcon;
    private LinearLayout replyBottomLayout;
    private ImageView pickImageIcon;
    private TextView postButton;

    private PlayVideoBean video;
    private ImageView backIcon;

    public PlayVideoPage(Activity aty, Context ct, boolean isDialogIn) {
        super(aty, ct, isDialogIn);
    }

    public void enterPortrait() {
        try {
            // Portrait shows the status bar again and applies the navigation-bar hiding flags from
            // NavigationBarUtils.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            StatusBarUtils.setStatusBarHidden(getActivity(), false);
            NavigationBarUtils.setHideNavigationFlags(getContext(), getActivity().getWindow());
            // 0.5625 is 9/16, so a 1080-pixel width gives 607.5, which the cast truncates to 607.
            int videoHeight = (int) (screenWidth * 0.5625f);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoFrame.setLayoutParams(layoutParams);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    public void enterLandscape() {
        try {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StatusBarUtils.setStatusBarHidden(getActivity(), true);
            // In landscape the status bar is hidden and the frame fills its whole parent.
            NavigationBarUtils.setImmersiveFlags(getContext(), getActivity().getWindow());
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoFrame.setLayoutParams(layoutParams);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void initData() {
        super.initData();
        StringBuffer tokenStr = new StringBuffer();
        tokenStr.append("&accessToken=").append(getToken())
                .append("&lang=").append(getLanguage());
        // Token and language join with "&" because movieId already opens the query.
        wv_community.loadUrl(Html5Url.getHtml5Host() + "#/videoPlay?movieId=" + video.getMovieId() + tokenStr.toString());
        movieId = video.getMovieId();
        replyDialog = new BottomSheetDialog(getContext());
        replyDialog.setContentView(replyView);
        ((PlayVideoPresenter) mPresenter).verifyImage(video.getMovieId(), new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object obj) {
                try {
                    MovieDetailResponse movieDetailResponse = (MovieDetailResponse) obj;
                    if (movieDetailResponse != null) {
                        videoPlayView.setVideoPath(movieDetailResponse.getData().getPlayUrl());
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object obj) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The sheet is inflated without a parent here and attached to the BottomSheetDialog later
        // in initData, so initView must run first.
        replyView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_replytopic, null);
        replyEdit = replyView.findViewById(R.id.et_replytopic);
        imageContainer = replyView.findViewById(R.id.fl_imageshow);
        imagePreview = replyView.findViewById(R.id.iv_imageshow);
        deleteImageIcon = replyView.findViewById(R.id.iv_imageshow_del);
        replyBottomLayout = replyView.findViewById(R.id.ll_replytopic_bottom);
        pickImageIcon = replyView.findViewById(R.id.iv_replytopic_bottom);
        postButton = replyView.findViewById(R.id.tv_replycomment_post);


        bottomContent = findViewById(R.id.rl_reply_bottom_content);
        replyCommentLayout = findViewById(R.id.ll_reply_comment);
        collectIcon = findViewById(R.id.iv_reply_collect);
        videoContainer = findViewById(R.id.ll_community_videocontent);
        backIcon = findViewById(R.id.iv_back);
        videoFrame = findViewById(R.id.fl_community_videocontent);


        screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
        // The same 16:9 sizing as enterPortrait, applied before any orientation change.
        int videoHeight = (int) (screenWidth * 0.5625f);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoFrame.setLayoutParams(layoutParams);

        // The page passes itself to the player and adds the player's view to the container;
        // onPause and onDestroy are forwarded to the player.
        videoPlayView = new VideoPlayView(getActivity(), getContext(), this);
        videoContainer.addView(videoPlayView.getView());

    }

    @Override
    public void onClick(View v) {
        // Views from the page and from the reply sheet share this handler and are told apart by
        // id.
        switch (v.getId()) {
            case R.id.ll_reply_comment:
                replyDialog.show();
                break;
            case R.id.iv_reply_collect:
                ((PlayVideoPresenter) mPresenter).fetchPage(video.getMovieId(), new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object obj) {
                        collectIcon.setImageResource(R.drawable.common_btn_collection_sel);
                    }

                    @Override
                    public void onFinishFail(Object obj) {

                    }
                });
                break;
            case R.id.iv_imageshow_del:
                imageContainer.setVisibility(View.GONE);
                imageFile = null;
                break;
            case R.id.iv_replytopic_bottom:
                ((PlayVideoActivity) getActivity()).showCameraPopwindow(v, false, false, new BaseCameraActivity.IPhotoPickListener() {
                    @Override
                    public void onPhotoPickComplete(String imgPath) {
                        imageContainer.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageSimple(getContext(), imgPath, imagePreview);
                        imageFile = new File(imgPath);
                    }
                });
                break;
            case R.id.tv_replycomment_post:
                ((PlayVideoPresenter) mPresenter).uploadImage(movieId, replyEdit.getText().toString(), "B03B07", imageFile, new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object obj) {
                        // Reloading shows the new reply. The sheet is hidden rather than
                        // dismissed, so the same dialog opens on the next tap, and the text and
                        // image are reset.
                        wv_community.reload();
                        replyDialog.hide();
                        replyEdit.setText("");
                        imageContainer.setVisibility(View.GONE);
                        imageFile = null;
                    }

                    @Override
                    public void onFinishFail(Object obj) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayView.onDestroy();
        // Covers the case where destruction comes before initData has created the dialog.
        if (replyDialog != null) {
            replyDialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        videoPlayView.onPause();
    }

    @Override
    public void setListener() {
        super.setListener();
        replyCommentLayout.setOnClickListener(this);
        collectIcon.setOnClickListener(this);
        //reply comment
        deleteImageIcon.setOnClickListener(this);
        pickImageIcon.setOnClickListener(this);
        postButton.setOnClickListener(this);

        // The back icon closes the page directly instead of going through onClick.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showPlayVideo(PlayVideoBean v, BaseActivity.FinishCallback fc) {
        // Must be set before init, since initData reads the movie id from it.
        this.video = v;
        this.mFinishListener = fc;
        init();
    }
}

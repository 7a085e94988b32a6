/*
 * Wraps an existing view hierarchy as a share panel whose WeChat, Weibo, QQ, save and close
 * buttons all go through one click listener, while a subclass names the view group that is
 * captured as an image. showPopwindow makes the root visible, scrolls it to the top and stores an
 * optional result callback. A share button snapshots the view group and hands it to ShareHelper;
 * on success the panel hides and the callback gets a platform code, and on failure the panel hides
 * and a one-button dialog may appear. dismiss hides the root and notifies the dismiss callback.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.ShareHelper;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.CommonUtil.ImageUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 当作view
 */
public abstract class BaseShareView extends BaseView {
    protected Context context;

    protected ScrollView scrollView;

    protected MBaseImpl mImpl;

    protected SuccessCallback dissmissCallback;
    protected SuccessCallback<Integer> sharedCallback;

    /**
     * The context is taken from impl before initShareView runs. The root must contain all six
     * button ids, or findViewById returns null and setOnClickListener throws here.
     */
    public BaseShareView(View view, final MBaseImpl impl) {
        super(view);
        this.mImpl = impl;
        this.context = impl.getContext();
        initShareView();
    }

    /**
     * Id of a ViewGroup under the root whose drawn content is shared or saved.
     */
    public abstract int getShareViewLayoutId();

    /**
     * A new bitmap is captured on every call, so it shows the current content.
     */
    private Bitmap getViewBitmap() {
        return ImageUtils.getViewGroupBitmap((ViewGroup) findViewById(getShareViewLayoutId()));
    }

    /**
     * 分享图片
     *
     * @param shareType
     */
    private void handleShare(SHARE_MEDIA shareType) {
        Bitmap bitmap = getViewBitmap();
        // The cast requires impl's context to be an Activity, or a ClassCastException is thrown.
        ShareHelper.shareBitmap((Activity) mImpl.getContext(), bitmap, shareType, new ResultCallback<SHARE_MEDIA>() {
            @Override
            public void onSuccess(SHARE_MEDIA shareMedia) {
                dismiss();
                if (sharedCallback != null) {
                    // Maps the platform to a code: WEIXIN gives 1, SINA gives 2, and anything
                    // else, QQ included, gives 3.
                    int type = 3;
                    if (shareMedia == SHARE_MEDIA.WEIXIN) {
                        type = 1;
                    } else if (shareMedia == SHARE_MEDIA.SINA) {
                        type = 2;
                    }
                    sharedCallback.onSuccess(type);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                // The panel closes on every failure. The dialog appears only when the message
                // contains "2008"; any other failure just closes.
                dismiss();
                if (message != null && message.contains("2008")) {
                    // 没有应用
                    String title = "";
                    String content = context.getString(R.string.common_no_app_install);
                    String okDesc = context.getString(R.string.common_ok);

                    mImpl.showOneBtnDialog(title,content,okDesc)
                            .showDialog();
                }
            }

        });
    }

    /**
     * One listener is shared by all six buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener shareClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.closeIv:
                case R.id.closeLayout:
                    dismiss();
                    break;
                case R.id.weixinTv:
                    handleShare(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.weiboTv:
                    handleShare(SHARE_MEDIA.SINA);
                    break;
                case R.id.qqTv:
                    handleShare(SHARE_MEDIA.QQ);
                    break;
                case R.id.saveTv:
                    // Saving writes the snapshot, then closes the panel without calling
                    // sharedCallback.
                    ImageUtils.saveBitmap(AppApplication.getInstance(), getViewBitmap());
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void initShareView() {
        scrollView = (ScrollView) findViewById(R.id.albumShareScollView);
        findViewById(R.id.weixinTv).setOnClickListener(shareClick);
        findViewById(R.id.weiboTv).setOnClickListener(shareClick);
        findViewById(R.id.qqTv).setOnClickListener(shareClick);
        findViewById(R.id.saveTv).setOnClickListener(shareClick);
        findViewById(R.id.closeIv).setOnClickListener(shareClick);
        findViewById(R.id.closeLayout).setOnClickListener(shareClick);
    }

    public void dismiss() {
        // INVISIBLE keeps the panel's space in the parent layout, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        if (dissmissCallback != null) {
            dissmissCallback.onSuccess(null);
        }
    }

    public void setDissmissCallback(SuccessCallback dissmissCallback) {
        this.dissmissCallback = dissmissCallback;
    }

    public void showPopwindow() {
        showPopwindow(null);
    }

    /**
     * Replaces any earlier callback, so the no-argument overload clears it to null. scrollTo(0, 0)
     * resets any scroll left from an earlier showing.
     */
    public void showPopwindow(SuccessCallback<Integer> sharedCallback) {
        this.sharedCallback = sharedCallback;
        view.setVisibility(View.VISIBLE);
        scrollView.scrollTo(0, 0);
    }
}

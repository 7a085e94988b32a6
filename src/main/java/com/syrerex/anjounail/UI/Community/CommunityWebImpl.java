/*
 * Base for the community screens that show a web page in a WebView and let that page call back
 * into the app. initView binds the WebView and the empty-state views. initData configures the
 * WebView and installs the JsBridge, the chrome client and the page client; each subclass shown
 * loads its own URL after calling super.initData. The page passes JSON text to JsBridge methods,
 * each of which parses it into a bean and opens a native screen. CommunityWebViewClient keeps
 * links to other sites out of the WebView and toggles the empty-state layout through the isError
 * flag, which its error and page-finished callbacks share.
 */
package com.syrerex.anjounail.UI.Community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.JsonUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;
import com.syrerex.anjounail.Bean.WebBean.BlockBean;
import com.syrerex.anjounail.Bean.WebBean.ErrorCodeBean;
import com.syrerex.anjounail.Bean.WebBean.ImagePreviewBean;
import com.syrerex.anjounail.Bean.WebBean.MoreVideoBean;
import com.syrerex.anjounail.Bean.WebBean.PlayVideoBean;
import com.syrerex.anjounail.Bean.WebBean.ReplayCommentBean;
import com.syrerex.anjounail.Bean.WebBean.TrainVideoBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.TopicDetailActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.google.gson.reflect.TypeToken;

public class CommunityWebImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    /**
     * Bound in initView and dereferenced without a check in initData and in the subclasses' URL
     * loading, so initView has to run first.
     */
    protected WebView wv_community;

    /**
     * Empty-state container that onPageFinished shows after a main-frame load error and hides
     * after a clean load. Every use is null-checked.
     */
    protected LinearLayout ll_mycenter_empty;

    protected ImageView iv_mycenter_empty;

    protected TextView tv_mycenter_empty;

    /**
     * Retry button. setListener wires it to reload the WebView.
     */
    protected Button btn_mycenter_empty;

    /**
     * Set by either onReceivedError overload and cleared by onPageFinished. For example, a failed
     * load sets it, onPageFinished shows the empty state and resets it, and a successful retry
     * then reaches the else branch and hides the empty state.
     */
    private boolean isError;

    /**
     * Sent with every reply request in jumpToReplyComment. Nothing in this class assigns it, so it
     * holds whatever a subclass stored, or null.
     */
    protected String mCommentId;

    public CommunityWebImpl(Activity activity, Context context, boolean hasOptionsMenu) {
        super(activity, context, hasOptionsMenu);
    }

    /**
     * Returns the shared language constant that each subclass appends as the lang query parameter.
     */
    public String getLanguage() {
        return ParamsDefine.LANGUAGE;
    }

    @Override
    public void initData() {
        WebSettings settings = wv_community.getSettings();
        settings.setJavaScriptEnabled(true); //开启js
        // With file access off, pages cannot read local files through file URLs.
        settings.setAllowFileAccess(false);
        // Together with the wide viewport below, this fits the page to the screen width when it
        // first loads.
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        // LOAD_DEFAULT uses cached responses according to their HTTP cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        //添加js接口
        wv_community.addJavascriptInterface(new JsBridge(), "jsBridge");
        wv_community.setWebChromeClient(new CommunityChromeClient());
        wv_community.setWebViewClient(new CommunityWebViewClient());
        // setWebContentsDebuggingEnabled exists only from KitKat on. Remote debugging is turned on
        // only when the application info carries FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    @Override
    public void initView() {
        wv_community = (WebView) $(R.id.wv_community);
        ll_mycenter_empty = (LinearLayout) $(R.id.ll_mycenter_empty);
        iv_mycenter_empty = (ImageView) $(R.id.iv_mycenter_empty);
        tv_mycenter_empty = (TextView) $(R.id.tv_mycenter_empty);
        btn_mycenter_empty = (Button) $(R.id.btn_mycenter_empty);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {
        // A layout without the retry button skips this. Reload repeats the failed load, so
        // onPageFinished can hide the empty state again.
        if (btn_mycenter_empty != null)
            btn_mycenter_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wv_community.reload();
                }
            });
    }

    /**
     * Methods marked JavascriptInterface can be called from page script as
     * jsBridge.methodName(json), and WebView runs them on a background thread rather than the UI
     * thread. Each method parses its JSON argument with a TypeToken. Any exception, including
     * malformed JSON, goes to CommonUtil.saveException, so nothing is thrown back into the page.
     */
    public class JsBridge {

        /**
         * 跳转到文章详情
         */
        @JavascriptInterface
        public void jumpToArticle(String text) {
            try {
                // When offline, isJumpTo has already shown the network toast, and the navigation
                // is dropped.
                if (isJumpTo() == false) return;
                ArticleBean articleBean = (ArticleBean) JsonUtils.fromJson2(text, new TypeToken<ArticleBean>() {
                }.getType());
                // The finish callback is empty, so nothing is done with the result of the detail
                // screen.
                TopicDetailActivity.newInstance(getContext(), articleBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        /**
         * 跳转到具体板块
         */
        @JavascriptInterface
        public void jumpToBlock(String text) {
            try {
                if (isJumpTo() == false) return;
                BlockBean blockBean = (BlockBean) JsonUtils.fromJson2(text, new TypeToken<BlockBean>() {
                }.getType());
                BlockActivity.start(getContext(), blockBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }

        }

        /**
         * 弹出图片浏览器
         */
        @JavascriptInterface
        public void imagePreview(String text) {
            try {
                // Unlike the jump methods, the image preview opens without a network check.
                ImagePreviewBean imagePreviewBean = (ImagePreviewBean) JsonUtils.fromJson2(text, new TypeToken<ImagePreviewBean>() {
                }.getType());
                ImageShowActivity.start(getContext(), imagePreviewBean);
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        /**
         * 回复评论
         */
        @JavascriptInterface
        public void jumpToReplyComment(String text) {
            try {
                if (isJumpTo() == false) return;
                ReplayCommentBean replayCommentBean = (ReplayCommentBean) JsonUtils.fromJson2(text, new TypeToken<ReplayCommentBean>() {
                }.getType());
                // Runs the showTopicReply hook before the reply screen opens. It is empty here, so
                // only an overriding subclass adds behaviour.
                showTopicReply();
                ReplyCommentActivity.start(getContext(), mCommentId, replayCommentBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }

        }

        /**
         * 跳转到更多视频列表页
         */
        @JavascriptInterface
        public void jumpToMoreVideo(String text) {
            try {
                if (isJumpTo() == false) return;
                MoreVideoBean moreVideoBean = (MoreVideoBean) JsonUtils.fromJson2(text, new TypeToken<MoreVideoBean>() {
                }.getType());
                MoreVideoActivity.start(getContext(), moreVideoBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        /**
         * 跳转到训练营页
         */
        @JavascriptInterface
        public void jumpToTrainVideo(String text) {
            try {
                if (isJumpTo() == false) return;
                TrainVideoBean trainVideoBean = (TrainVideoBean) JsonUtils.fromJson2(text, new TypeToken<TrainVideoBean>() {
                }.getType());
                TrainVideoActivity.start(getContext(), trainVideoBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        /**
         * 跳转播放视频页
         */
        @JavascriptInterface
        public void jumpToPlayVideo(String text) {
            try {
                if (isJumpTo() == false) return;
                PlayVideoBean playVideoBean = (PlayVideoBean) JsonUtils.fromJson2(text, new TypeToken<PlayVideoBean>() {
                }.getType());
                PlayVideoActivity.start(getContext(), playVideoBean, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object object) {

                    }
                });
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        /**
         * 弹出错误信息
         */
        @JavascriptInterface
        public void handleError(String text) {
            try {
                ErrorCodeBean codeBean = (ErrorCodeBean) JsonUtils.fromJson2(text, new TypeToken<ErrorCodeBean>() {
                }.getType());
                // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to
                // the generic community page error string. A null bean throws here, and the catch
                // below logs it.
                showToast(android.text.TextUtils.isEmpty(codeBean.getMessage()) ? getString(R.string.community_page_error) : codeBean.getMessage());
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }

        }
    }

    class CommunityChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Passes the view to the three-argument overload, which is empty here, and then lets
            // the base class handle it.
            onShowCustomView(view, 0, callback);
            super.onShowCustomView(view, callback);
        }

        @SuppressLint("Override")
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    public class CommunityWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            String current = view.getUrl();
            // With no current page or no target, the WebView loads the URL normally.
            if (current == null || url == null) return false;
            Uri target = Uri.parse(url);
            Uri currentUri = Uri.parse(current);
            if (isSameSite(target, currentUri)) return false;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, target);
                // BROWSABLE limits the handlers to ones that accept links. NEW_TASK is required
                // when starting an activity from a context that is not an activity.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
            return true;
        }

        private boolean isSameSite(Uri target, Uri currentUri) {
            String scheme = target.getScheme();
            String host = target.getHost();
            // URIs without a scheme or host, such as opaque ones like mailto:, count as another
            // site and are sent externally.
            if (scheme == null || host == null) return false;
            return scheme.equalsIgnoreCase(currentUri.getScheme())
                    && host.equalsIgnoreCase(currentUri.getHost());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Older error callback; any error it reports marks the load as failed.
            isError = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures count, so a broken image or script inside a page that
            // otherwise loads does not show the empty state.
            if (request.isForMainFrame()) isError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag is reset here, so one failure shows the empty state for that load only.
            if (isError) {
                if (ll_mycenter_empty != null)
                    ll_mycenter_empty.setVisibility(View.VISIBLE);
                isError = false;
            } else {
                if (ll_mycenter_empty != null)
                    ll_mycenter_empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty hook that jumpToReplyComment calls before opening the reply screen.
     */
    public void showTopicReply() {

    }

    //判断是否是发起访问，网络未连接不让跳转，只允许弹出错误提示
    private boolean isJumpTo() {
        // Connectivity is checked at call time. Callers drop the request rather than queue it.
        boolean connected = NetworkUtils.isNetworkAvailable(getContext());
        if (connected) {
            return true;
        } else {
            showToast(getContext().getResources().getString(R.string.common_network_anomaly));
            return false;
        }
    }

}

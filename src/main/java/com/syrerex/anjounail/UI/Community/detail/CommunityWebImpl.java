/*
 * Shows a community article page in a WebView inside the base impl's screen, with a title bar. The
 * caller stores a title and URL with setTitleAndUrl. initView configures the WebView, and initData
 * then sets the header title and loads the page, so initView has to run first because initData
 * uses webView. When the loaded page reports a non-empty title of its own, that title replaces the
 * one passed in. With a null or empty URL, initData does nothing: no title is set and no page is
 * loaded.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

/**
 * 社区文章
 **/
public class CommunityWebImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    private String title;
    private String url;

    private WebView webView;

    public CommunityWebImpl(Activity mActivity, Context mContext) {
        super(mActivity, mContext,false);
    }

    /**
     * Must be called before initData, which reads both fields. A null or empty url makes initData
     * skip loading entirely.
     */
    public void setTitleAndUrl(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // The content layout must contain a WebView with id webview, or every later call on
        // webView fails.
        webView = (WebView) findViewById(R.id.webview);
        WebSettings wSet = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        wSet.setDefaultFontSize(16);
        wSet.setJavaScriptEnabled(true);
        // Serves cached content whenever it exists, even if expired, and goes to the network only
        // on a cache miss, so a changed article may show stale until the cache is cleared.
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wSet.setBlockNetworkImage(false);
        wSet.setBlockNetworkLoads(false);
        wSet.setDefaultTextEncodingName("UTF-8");
        // SINGLE_COLUMN fits text and images to the view width instead of letting the page lay out
        // wider than the screen.
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wSet.setBuiltInZoomControls(false);
        // The transparent background plus zero alpha let the activity's own background show
        // through before and around the page content.
        webView.setBackgroundResource(android.R.color.transparent);
        webView.getBackground().setAlpha(0);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            // The caller's title is shown first so the header is filled while the page loads;
            // onReceivedTitle may later overwrite it.
            mTitleType1.setTitle(title);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Empty titles reported by the page are ignored, keeping the caller's title
                    // rather than blanking the header.
                    if (!TextUtils.isEmpty(title)) {
                        mTitleType1.setTitle(title);
                    }
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Deferring to the default returns false, so links open inside this same
                    // WebView rather than being handed to an external browser.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void setListener() {

    }

}

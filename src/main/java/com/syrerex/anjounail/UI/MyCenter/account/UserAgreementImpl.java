/*
 * Shows the user agreement HTML bundled in the app's assets inside a WebView. All the work happens
 * in the constructor: it looks up the WebView, enables JavaScript, script-opened windows and file
 * access, fits the page to the width in a single column, loads the page and styles the title bar.
 * The lifecycle overrides add no behavior of their own.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class UserAgreementImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    private WebView webView;

    public UserAgreementImpl(Activity activity, Context context) {
        super(activity, context, true);
        // The lookup runs right after super, so the layout must already be set up by the base
        // constructor when asImpl is true.
        webView = (WebView) $(R.id.webview_wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl("file:///android_asset/user_agreement_app.html");

        mTitleType1.setBarColor(-1);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.common_btn_cancel_nor));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
    }


    @Override
    public void onResume() {
    }
}

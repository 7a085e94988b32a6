package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.AnjouWebViewClient;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

/**
 * Found tab: the H5 home page in the fragment's root view.
 */
public class FoundImpl<T extends MBasePresenter> extends MBaseImpl<T> {
    private BridgeWebView bridgeWebView;

    public FoundImpl(Activity activity, View view) {
        super(activity, activity, false);
        mView = view;
    }

    @Override
    public void initView() {
        bridgeWebView = findViewById(R.id.bridgeWebView);
    }

    @Override
    public void initData() {
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.setWebViewClient(new AnjouWebViewClient(getContext(), bridgeWebView, null));
        bridgeWebView.loadUrl(Html5Url.getHtml5Host());
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public void scrollToTop() {
        bridgeWebView.scrollTo(0, 0);
    }
}

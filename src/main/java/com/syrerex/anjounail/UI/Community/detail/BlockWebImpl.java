/*
 * Shows one community block page. showBlock stores the BlockBean and the finish callback, then
 * calls init. initData sets the title from the block and loads a URL built from the shared HTML5
 * host, the block id, the access token and the language.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Bean.WebBean.BlockBean;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.contract.BlockContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class BlockWebImpl<T extends MBasePresenter> extends CommunityWebImpl<T> implements BlockContract {

    private BlockBean block;

    public BlockWebImpl(Activity activity, Context context, boolean hasOptionsMenu) {
        super(activity, context, hasOptionsMenu);
    }

    @Override
    public void initData() {
        super.initData();
        // The title changes only when the block has a non-empty title; otherwise the existing
        // title stays.
        if (block != null && !TextUtils.isEmpty(block.getTitle())) {
            mTitleType1.setTitle(block.getTitle());
        }
        // The parameters start with & because blockId is already the first query parameter of the
        // route, giving host#/block?blockId=…&accessToken=…&lang=….
        String prefixUrl = "&accessToken=" + getToken() + "&lang=" + getLanguage();
        String block_url = Html5Url.getHtml5Host() + "#/block?blockId=" + block.getBlockId() + prefixUrl;
        wv_community.loadUrl(block_url);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setListener() {
        super.setListener();

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showBlock(BlockBean blockBean, BaseActivity.FinishCallback finishListener) {
        // initData reads the block to build the URL, so the block is stored ahead of init().
        this.block = blockBean;
        this.mFinishListener = finishListener;
        init();
    }
}

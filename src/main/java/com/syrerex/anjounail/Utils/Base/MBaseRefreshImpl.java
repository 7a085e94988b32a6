/*
 * Adds pull-to-refresh handling to the base view by finding a SmartRefreshLayout with id
 * refreshLayout when init runs. Pull-down refresh starts enabled and load-more starts disabled,
 * and both gestures go to the abstract onRefresh and onLoadMore. Subclasses switch the gestures
 * with setRefresh and setLoadMore, and call refreshFinished to stop the animations.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrerex.anjounail.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class MBaseRefreshImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public MBaseRefreshImpl(Activity activity, Context context, boolean isFinish) {
        super(activity, context, isFinish);
    }

    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    public void initView() {

    }

    /**
     * The null check makes setup happen once. The view's root mView is searched before the general
     * findViewById lookup.
     */
    private void viewInit() {
        if (smartRefreshLayout == null) {
            View view = null;
            if (mView != null) {
                view = mView.findViewById(R.id.refreshLayout);
            }

            if (view == null) {
                view = findViewById(R.id.refreshLayout);
            }

            if (view != null) {
                smartRefreshLayout = (SmartRefreshLayout) view;
                smartRefreshLayout.setEnableRefresh(true);//启用下拉刷新
                smartRefreshLayout.setEnableLoadMore(false);//禁用加载更多
                smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        MBaseRefreshImpl.this.onRefresh();
                    }
                });
                smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                        MBaseRefreshImpl.this.onLoadMore();
                    }
                });
            }
        }
    }

    @Override
    public void init() {
        super.init();
        viewInit();
    }

    public abstract void onRefresh();

    public abstract void onLoadMore();


    /**
     * Each setter and refreshFinished does nothing if no refresh layout was found.
     */
    public void setLoadMore(boolean enable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void setRefresh(boolean enable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(enable);
        }
    }

    /**
     * Ends both animations, so one call works after either a refresh or a load-more.
     */
    public void refreshFinished() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}

/*
 * Presenter-bound view with no widgets, data or listeners: each lifecycle hook and the click
 * handler are empty, and it is always built non-fullscreen on the given activity.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.view.View;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class DiyPlaceholderView<T extends MBasePresenter> extends MBaseImpl<T> {

    public DiyPlaceholderView(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }
}

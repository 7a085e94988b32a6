/*
 * Provides an empty screen part: every lifecycle hook and the click handler do nothing, the
 * constructor always passes isBind true, and @Keep keeps the class from being removed or renamed
 * by code shrinking.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

/**
 * Describe:用户明细. Also the (empty) screen part of the other H5 hosts, Html5Activity and
 * CheckinActivity.
 */
@Keep
public class UserDetailImpl<T extends MBasePresenter> extends MBaseImpl<T>{

    public UserDetailImpl(Activity ac, Context context) {
        super(ac, context,true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {
    }
}

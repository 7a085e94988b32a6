/*
 * Fills the shared account dialog layout with the logged-in-elsewhere message and one acknowledge
 * button. initView hides the cancel button and the divider and tints OK with its own colour.
 * Tapping OK calls the base class's logout, then starts MainActivity, in that order.
 */
package com.syrerex.anjounail.UI.Dialog.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

/**
 * 功用：展示用户在其他地方登陆Dialog
 */

public class OtherLoginDialogImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    private TextView contentText;
    private TextView cancelText;
    private TextView okText;
    private View divider;

    public OtherLoginDialogImpl(Activity mActivity, Context context, boolean isHasTitle) {
        super(mActivity, context,isHasTitle);
    }

    @Override
    public void initView() {
        contentText = (TextView) findViewById(R.id.contentTv);
        cancelText = (TextView) findViewById(R.id.cancelTv);
        okText = (TextView) findViewById(R.id.okTv);
        divider = findViewById(R.id.lineView);
        // Cancel and divider are hidden so the dialog offers only the acknowledge choice.
        cancelText.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        contentText.setText(R.string.account_logged_other);
        okText.setText(R.string.found_checkin_success_iknow);
        // The resource colour is read through the context's Resources without a theme.
        okText.setTextColor(getContext().getResources().getColor(R.color.common_29DEB0));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only okTv is handled; cancelTv is registered but hidden, and a click on it matches no
        // case.
        switch (view.getId()) {
            case R.id.okTv://点击了"我知道了"
                // Logout happens before MainActivity is launched, so the main screen starts with
                // the account already cleared.
                logout();
                startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void setListener() {
        // Both ids are wired to this impl; onClick decides which ones act.
        setOnClick(R.id.cancelTv, this);
        setOnClick(R.id.okTv, this);
    }
}

/*
 * Hosts the logged-in-elsewhere dialog as an activity, with OtherLoginDialogImpl supplying the
 * view and click handling. It shares the logout dialog layout. The static isShowing flag stays
 * true from onCreate until finish or onDestroy, letting callers skip launching a duplicate.
 */
package com.syrerex.anjounail.UI.Dialog;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Dialog.impl.OtherLoginDialogImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

/**
 * 功用：展示用户在其他地方登陆Dialog
 */
public class LoginOtherActivity extends BaseNormalActivity {

    /**
     * Static flag: set in onCreate, cleared in both finish and onDestroy.
     */
    public static boolean isShowing = false;

    @Override
    public void init() {
        mImpl = new OtherLoginDialogImpl<>(this,this,false);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        // The same layout as the other account dialogs; only the text and colour set by the impl
        // differ.
        return R.layout.activity_dialog_logout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }

    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }

    /**
     * Back presses are ignored, forcing the user through the acknowledge button.
     */
    @Override
    public void onBackPressed() {
    }
}

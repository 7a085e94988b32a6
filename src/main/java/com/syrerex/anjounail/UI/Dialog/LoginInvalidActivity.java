/*
 * Hosts the token-expired dialog as an activity, with TokenInvalidDialogImpl filling the view and
 * handling the button. It reuses the logout dialog layout. The static isShowing flag stays true
 * from onCreate until finish or onDestroy, so callers can avoid stacking a second copy.
 */
package com.syrerex.anjounail.UI.Dialog;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Dialog.impl.TokenInvalidDialogImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

/**
 * 功用：显示"Token失效Dialog"逻辑类
 */
public class LoginInvalidActivity extends BaseNormalActivity {


    /**
     * Static, so it tracks this screen across instances: it is set in onCreate and cleared in
     * finish and in onDestroy.
     */
    public static boolean isShowing = false;

    @Override
    public void init() {
        mImpl = new TokenInvalidDialogImpl<>(this,this,false);
        mImpl.init();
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

    /**
     * An empty body swallows the back key, so the dialog can only be left through its acknowledge
     * button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_dialog_logout;
    }

    /**
     * Clears the flag once finishing begins, without waiting for onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        isShowing = false;
    }
}

/*
 * Password-setting screen. start stores the finish callback statically, attaches the caller's
 * bundle under "register_info" and opens the activity. init builds a PasswordSetPage with an
 * AccountPresenter and starts it with the callback.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.PasswordSetPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.AccountPresenter;

public class SetPasswordActivity extends BaseNormalActivity {
    /**
     * Static and shared across instances; it holds whatever the last start call passed.
     */
    private static BaseActivity.FinishCallback callback;

    public static void start(Context context, BaseActivity.FinishCallback finishCallback, Bundle bundle) {
        callback = finishCallback;
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("register_info", bundle);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The page comes first because the presenter takes it, and startInit runs only once both
        // are set.
        mImpl = new PasswordSetPage(this);
        mPresenter = new AccountPresenter((PasswordSetPage) mImpl);
        ((PasswordSetPage)mImpl).startInit(callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setpassword;
    }
}

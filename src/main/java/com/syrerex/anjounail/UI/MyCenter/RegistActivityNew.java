/*
 * Account-entry screen: newInstance stores the finish callback statically and opens the activity,
 * and init builds an AccountInput with a RegisterPresenter over it, then starts the input with
 * that callback.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AccountInput;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.RegisterPresenter;

public class RegistActivityNew extends BaseNormalActivity {
    /**
     * Static and shared, so a later newInstance call replaces the callback before an earlier
     * screen's init reads it.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, RegistActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new AccountInput(this);
        mPresenter = new RegisterPresenter((AccountInput) mImpl);
        ((AccountInput)mImpl).startInit(callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_regist_new;
    }
}

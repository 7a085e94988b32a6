/*
 * First step of password recovery. start passes a country code and an account. init reads them
 * back, builds ForgetPhoneFragment, attaches a PasswordPresenter and then calls the view's init.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ForgetPhoneFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.PasswordPresenter;

public class ForgetPsdFirstActivity extends BaseNormalActivity {
    public static void start(Context context, String countryCode, String account) {
        Intent intent = new Intent(context, ForgetPsdFirstActivity.class);
        intent.putExtra("countryCode", countryCode);
        // The account is stored under the key "acount", and init reads the same spelling, so both
        // must change together.
        intent.putExtra("acount", account);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String code = getIntent().getStringExtra("countryCode");
        String account = getIntent().getStringExtra("acount");
        mImpl = new ForgetPhoneFragment(this, code, account);
        mPresenter = new PasswordPresenter((ForgetPhoneFragment) mImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forgetpwd_first;
    }
}

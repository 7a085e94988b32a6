/*
 * Second password-recovery step, started either with an email or with a country code and phone.
 * init chooses the ResetCodeFragment constructor by whether a phone value is present, then
 * attaches a PasswordPresenter to it.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ResetCodeFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.PasswordPresenter;

public class ForgetPsdSecondActivity extends BaseNormalActivity {
    public static void startWithEmail(Context context, String email) {
        Intent intent = new Intent(context, ForgetPsdSecondActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    public static void startWithPhone(Context context, String countryCode, String phone) {
        Intent intent = new Intent(context, ForgetPsdSecondActivity.class);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String email = getString("email");
        String phone = getString("phone");
        // A non-null phone selects the phone constructor, which also gets countryCode; after
        // startWithPhone this branch runs. After startWithEmail the phone is null, so the email
        // constructor is used, and it also receives null if no email was set.
        mImpl = phone != null ? new ResetCodeFragment(this, getString("countryCode"), phone)
                : new ResetCodeFragment(this, email);
        mPresenter = new PasswordPresenter((ResetCodeFragment) mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forgetpwd_second;
    }
}

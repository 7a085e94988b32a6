package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.SetNewPasswordFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.AccountPresenter;

public class ForgetPsdThirdActivity extends BaseNormalActivity {

    /**
     * Launches the screen with the account (e-mail, or phone with its countryCode) and code as
     * string extras. init reads them back under the same keys, so a key renamed here must be
     * renamed there too.
     */
    public static void start(Context context, String countryCode, String email, String code) {
        Intent intent = new Intent(context, ForgetPsdThirdActivity.class);
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("email", email);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        String email = getString("email");
        String code = getString("code");
        // The view is built first because the presenter is constructed around it.
        mImpl = new SetNewPasswordFragment<>(this, getString("countryCode"), email, code);
        mPresenter = new AccountPresenter<>((SetNewPasswordFragment) mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_forgetpwd_third;
    }
}

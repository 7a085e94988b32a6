/*
 * Login screen. newInstance stores the finish callback statically and opens the activity, and init
 * builds a LoginPage with that callback and a CommonPresenter over the page. When a new intent
 * reaches an existing instance, onNewIntent copies an e-mail, or a phone number with its country
 * code, into the page's fields. Activity results also go to UMShareAPI so that social-login flows
 * started here can complete.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.LoginPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.CommonPresenter;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseNormalActivity {
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // mImpl is null until init has run, and the check keeps an early intent away from a
        // missing page; one intent can fill both the e-mail and the phone.
        if (intent != null && intent.hasExtra("email") && mImpl != null) {
            String email = intent.getStringExtra("email");
            ((LoginPage)mImpl).fillEmail(email);
        }
        if (intent != null && intent.hasExtra("phone") && mImpl != null) {
            String phone = intent.getStringExtra("phone");
            // The country code is read without a hasExtra check, so it is null whenever the sender
            // put only "phone".
            String code = intent.getStringExtra("countryCode");
            ((LoginPage)mImpl).fillPhone(code, phone);
        }
    }

    @Override
    public void init() {
        mImpl = new LoginPage(this, callback);
        mPresenter = new CommonPresenter((LoginPage) mImpl);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the same request code, result code and data after the base class has
        // handled them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * A confirmation screen for logging in with a QR code. start passes a code string under "code" and
 * an isLogin flag under "isLogin". init hands both to LoginConfirmImpl through setLoginInfo, then
 * pairs it with QrLoginPresenter and calls init. The login info is therefore set before the view
 * initialises.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.LoginConfirmImpl;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.presenter2.QrLoginPresenter;

public class ScanAuthLoginActivity extends BaseCameraActivity {
    public static void start(Context context, String code,boolean isLogin){
        Intent intent = new Intent(context , ScanAuthLoginActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("isLogin",isLogin);
        context.startActivity(intent);
    }
    @Override
    public void init() {
        String str_code = getString("code");
        // If the "isLogin" extra is missing, the flag defaults to true, so the screen acts as a
        // login confirmation unless start passed false.
        boolean isLogin= getIntent().getBooleanExtra("isLogin",true);
        mImpl=new LoginConfirmImpl<>(this);
        ((LoginConfirmImpl)mImpl).setLoginInfo(str_code,isLogin);
        mPresenter = new QrLoginPresenter<>(mImpl);
        mImpl.init();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_scan_auth_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

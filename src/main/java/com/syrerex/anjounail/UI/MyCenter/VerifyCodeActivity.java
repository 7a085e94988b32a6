/*
 * Opens the verification-code screen, started by email or by phone with the target address and a
 * verify type as intent extras. init builds a VerifyCodeImpl for this activity, wraps it in a
 * RegisterPresenter2, and starts it with the finish callback stored by the starter.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.VerifyCodeImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.RegisterPresenter2;

public class VerifyCodeActivity extends BaseNormalActivity{

    private String phoneNumber,email;
    private String verifyType;
    /**
     * Static, so it is shared by every instance; each start call replaces it, and init reads
     * whichever callback the latest start call stored.
     */
    private static BaseActivity.FinishCallback callback;

    public static void startByEmail(Context context,BaseActivity.FinishCallback finishCallback,String email, String verifyType) {
        callback = finishCallback;
        Intent intent = new Intent(context,VerifyCodeActivity.class);
        intent.putExtra("email",email);
        intent.putExtra("verifyType",verifyType);
        context.startActivity(intent);
    }

    /**
     * The area code is stored under the "countryCode" extra key, next to the phone number and
     * verify type.
     */
    public static void startByPhone(Context context,BaseActivity.FinishCallback finishCallback,String areaCode, String phoneNumber, String verifyType) {
        callback = finishCallback;
        Intent intent = new Intent(context,VerifyCodeActivity.class);
        intent.putExtra("countryCode",areaCode);
        intent.putExtra("phoneNumber",phoneNumber);
        intent.putExtra("verifyType",verifyType);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new VerifyCodeImpl<>(this);
        mPresenter = new RegisterPresenter2<>((VerifyCodeImpl) mImpl);
        ((VerifyCodeImpl)mImpl).startInit(callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_verifycode;
    }
}

/*
 * Personal-signature editor. newInstance stores the finish callback statically, passes the current
 * text under "personalsign" and opens the activity. init builds an IntroEdit with an
 * AccountPresenter2 and gives it the text and the callback through setData.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.IntroEdit;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.AccountPresenter2;

public class PersonalSignActivity extends BaseNormalActivity {
    /**
     * Static and shared, so the most recent newInstance caller's callback is the one used.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String personalSign, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, PersonalSignActivity.class);
        intent.putExtra("personalsign", personalSign);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new IntroEdit(this, this, false);
        mPresenter = new AccountPresenter2((IntroEdit) mImpl);
        // Read with the same "personalsign" key newInstance used; renaming one key without the
        // other gives null here.
        String intro = getIntent().getStringExtra("personalsign");
        ((IntroEdit)mImpl).setData(intro, callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_personal_sign;
    }
}

/*
 * Screen for choosing a gender. newInstance stores the caller's finish callback in a static field,
 * puts the current gender into the intent and opens the activity. init then builds a
 * GenderSelectView with a ProfilePresenter2 over it and passes both the gender and the callback to
 * the view through setGender. The static field is the only link for the callback, so newInstance
 * has to run before init.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.GenderSelectView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.ProfilePresenter2;

public class GenderSelectActivity extends BaseNormalActivity {
    /**
     * Shared by every instance of the class, so a second newInstance call before init overwrites
     * it and the latest caller's callback wins.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String gender, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, GenderSelectActivity.class);
        intent.putExtra("gender", gender);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new GenderSelectView(this, this, false);
        mPresenter = new ProfilePresenter2((GenderSelectView) mImpl);
        // Read under the key newInstance wrote; getStringExtra gives null when the activity was
        // opened without that extra.
        String gender = getIntent().getStringExtra("gender");
        ((GenderSelectView)mImpl).setGender(gender, callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_gender_select;
    }
}

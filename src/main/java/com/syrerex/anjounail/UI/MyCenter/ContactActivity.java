/*
 * Edits a contact value. newInstance stores the finish callback statically and starts this
 * activity with the current value under "contact". init builds ContactEdit, attaches
 * AccountPresenter2, and passes the value and the callback to setData.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ContactEdit;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.AccountPresenter2;

public class ContactActivity extends BaseNormalActivity {
    /**
     * Static so the callback reaches init across the activity launch; a second newInstance call
     * before init replaces the first callback.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String name, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, ContactActivity.class);
        intent.putExtra("contact", name);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new ContactEdit(this, this,false);
        mPresenter = new AccountPresenter2((ContactEdit) mImpl);
        // Null when the activity was started without the "contact" extra.
        String value = getIntent().getStringExtra("contact");
        ((ContactEdit) mImpl).setData(value, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_contact;
    }
}

/*
 * Share list screen: init pairs a StateTabsImpl, built with this activity twice and true, with a
 * ContactPresenter. Instance state is never written.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.StateTabsImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.ContactPresenter;

public class MyShareActivity extends BaseNormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new StateTabsImpl(this, this, true);
        mPresenter = new ContactPresenter((StateTabsImpl) mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_share;
    }

    /**
     * Skipping super leaves outState empty, including view state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }
}

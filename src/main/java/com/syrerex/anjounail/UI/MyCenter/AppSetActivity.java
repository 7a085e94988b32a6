/*
 * Opens app settings. init builds an AppSetImpl, wraps it in a CachePresenter and only afterwards
 * calls reload on the view, so the presenter exists before the first load. onCreate adds nothing
 * to the superclass.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AppSetImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.CachePresenter;

public class AppSetActivity extends BaseNormalActivity {
    @Override
    public void init() {
        mImpl = new AppSetImpl(this, this,false);
        mPresenter = new CachePresenter((AppSetImpl) mImpl);
        ((AppSetImpl) mImpl).reload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_app_set;
    }

}

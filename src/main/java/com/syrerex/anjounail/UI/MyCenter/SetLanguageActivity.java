/*
 * Language settings screen: init builds a LanguageSettingPage with a CachePresenter over it and
 * then runs the page's own init.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.LanguageSettingPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.CachePresenter;

public class SetLanguageActivity extends BaseNormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new LanguageSettingPage(this, this, false);
        mPresenter = new CachePresenter((LanguageSettingPage) mImpl);
        // Runs after the presenter exists, so the page's setup can use it.
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_set_language;
    }
}

/*
 * Opens the country picker. init builds a CountryPickerImpl, attaches a LoginPresenter to it and
 * then calls the view's init, over the activity_choose_country layout.
 */
package com.syrerex.anjounail.UI.MyCenter;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.CountryPickerImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.LoginPresenter;

public class ChooseCountryActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new CountryPickerImpl(this, this,false);
        mPresenter = new LoginPresenter((CountryPickerImpl) mImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_choose_country;
    }
}

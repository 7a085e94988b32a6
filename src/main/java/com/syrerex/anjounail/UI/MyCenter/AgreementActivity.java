/*
 * Shows the user agreement screen. init installs a UserAgreementImpl, passing this activity as
 * both arguments, over the activity_agreement layout, and sets no presenter.
 */
package com.syrerex.anjounail.UI.MyCenter;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.UserAgreementImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class AgreementActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new UserAgreementImpl(this, this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_agreement;
    }
}

/*
 * Message settings screen: init pairs a MessageSettingImpl, built with this activity twice and
 * true, with a UiPresenter over it.
 */
package com.syrerex.anjounail.UI.MyCenter;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MessageSettingImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.UiPresenter;

public class MessageSetActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new MessageSettingImpl(this, this, true);
        mPresenter = new UiPresenter((MessageSettingImpl) mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message_set;
    }
}

/*
 * Message center screen: init creates a MessageCenterImpl, passing this activity twice and true,
 * and a SettingsPresenter over it. onCreate only defers to the base class.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MessageCenterImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.SettingsPresenter;

public class MessageCenterActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new MessageCenterImpl(this, this, true);
        // The presenter takes the view in its constructor, so mImpl has to be assigned first.
        mPresenter = new SettingsPresenter((MessageCenterImpl) mImpl);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message_center;
    }
}

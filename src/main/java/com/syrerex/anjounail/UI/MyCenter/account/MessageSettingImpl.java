/*
 * Shows one switch that mirrors the boolean preference "message_notice_open_close". initView looks
 * up the switch, so it must run before initData, which loads the stored value into the switch and
 * registers a click listener that saves the switch's state.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.commonbase.Utils.Views.SwitchView;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class MessageSettingImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    private SwitchView messageSwitch;

    public MessageSettingImpl(Activity activity, Context context, boolean asImpl) {
        super(activity, context, asImpl);
    }

    @Override
    public void initView() {
        mTitleType1.setTitleText(getContext().getResources().getString(R.string.ntf_tip_new_msg));
        // The switch is found in initView but only set up in initData.
        messageSwitch = (SwitchView) $(R.id.sv_message_set);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        boolean isOpen = AppApplication.getInstance().getPreferenceManager().getBoolean("message_notice_open_close");
        messageSwitch.setOpened(isOpen);
        messageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever state the switch reports at the moment of the click, so after
                // each tap the stored preference matches the switch.
                AppApplication.getInstance().getPreferenceManager().putBoolean("message_notice_open_close", messageSwitch.isOpened());
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

}

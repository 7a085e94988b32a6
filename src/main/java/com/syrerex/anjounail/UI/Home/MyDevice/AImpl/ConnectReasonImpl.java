/*
 * Shows the possible reasons for a failed connection, with a back icon in the title. Its rebind
 * button opens Wi-Fi setup.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceSetWifiActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class ConnectReasonImpl<T extends MBasePresenter> extends MBaseImpl<T> {
    public ConnectReasonImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.home_connect_see_reson));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
    }

    @Override
    public void setListener() {
        setOnClick(R.id.rebindBtn,this);
    }

    @Override
    public void onClick(View v) {
        // The view id is not checked, so any view given this listener opens DeviceSetWifiActivity.
        // Only rebindBtn is registered, and this screen stays in the back stack because it is not
        // finished.
        DeviceSetWifiActivity.start(getContext(),false);
    }
}

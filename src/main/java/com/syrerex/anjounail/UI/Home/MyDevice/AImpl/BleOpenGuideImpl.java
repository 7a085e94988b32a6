/*
 * Shows a guide asking the user to turn Bluetooth on. Its single button opens the system Bluetooth
 * settings and closes the guide, and the screen loads no data.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class BleOpenGuideImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public BleOpenGuideImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_ble_open_guide_title));
    }

    @Override
    public void setListener() {
        setOnClick(R.id.btn_goto_ble_settings, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_goto_ble_settings) {
            // Calling finish() right after launching settings means that returning from settings
            // lands on the screen beneath this guide, not on the guide itself.
            getContext().startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            finish();
        }
    }

    @Override
    public void initData() {

    }
}

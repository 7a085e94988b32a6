/*
 * Gates a Bluetooth guide screen on the device's Bluetooth adapter. With no adapter it shows a
 * not-supported toast and closes; with the adapter off it opens the enable-Bluetooth guide and
 * closes. Otherwise it stays open until the confirm button moves on to Wi-Fi setup.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleOpenGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceSetWifiActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class BleCheckImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public BleCheckImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initData() {
        BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, and the return keeps
        // isEnabled from being called on null.
        if (bleAdapter == null) {
            showToast(getString(R.string.home_device_ble_not_support));
            finish();
            return;
        }
        if (!bleAdapter.isEnabled()) {
            DeviceBleOpenGuideActivity.start(getContext(), false);
            finish();
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_ble_guide_title));
    }

    @Override
    public void setListener() {
        setOnClick(R.id.btn_confirm, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            // This screen is finished right after Wi-Fi setup starts, so going back from that
            // setup does not return here.
            DeviceSetWifiActivity.start(getActivity(), false);
            finish();
        }
    }
}

/*
 * Calibration screen that reads a Device from its launch intent, builds a CalibrateTestImpl for it
 * and wraps that impl in a DevicePresenter, then calls the impl's init and turns swipe-back off.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.CalibrateTestImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class CalibrateTestActivity extends BaseNormalActivity {

    public static void start(Context context, Device device) {
        Intent intent = new Intent(context, CalibrateTestActivity.class);
        // The Device is passed as a Serializable extra under "device"; init reads it back with the
        // same key.
        intent.putExtra("device", device);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // This is null if the activity was started without the extra, and the null goes to the
        // impl unchanged.
        Device device = (Device) getIntent().getSerializableExtra("device");
        CalibrateTestImpl calibrateTestImpl = new CalibrateTestImpl<>(this, device);
        mImpl = calibrateTestImpl;
        mPresenter = new DevicePresenter<>(calibrateTestImpl);
        mImpl.init();
        setSwipeBackEnable(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_calibrate_test;
    }
}

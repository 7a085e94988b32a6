/*
 * Shows one Device. The launch intent carries it as a Serializable extra, and init hands it to a
 * DeviceDetailImpl, which a new DevicePresenter also wraps.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DeviceDetailImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceDetailActivity extends BaseNormalActivity {

    public static void start(Context context, Device device) {
        Intent intent = new Intent(context, DeviceDetailActivity.class);
        intent.putExtra("device", device);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The key "device" must match the one written by start; a missing extra gives null, which
        // the impl receives unchanged.
        Device device = (Device) getIntent().getSerializableExtra("device");
        DeviceDetailImpl deviceDetailImpl = new DeviceDetailImpl<>(this, device);
        mImpl = deviceDetailImpl;
        mPresenter = new DevicePresenter<>(deviceDetailImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_detail;
    }
}

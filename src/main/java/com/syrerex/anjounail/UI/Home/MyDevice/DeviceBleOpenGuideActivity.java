/*
 * Launches with BleOpenGuideImpl as its impl and a DevicePresenter built over that same object;
 * init assigns both to the base class fields and then calls the impl's init.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.BleOpenGuideImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceBleOpenGuideActivity extends BaseNormalActivity {

    public static void start(Context context, boolean clearTop) {
        Intent intent = new Intent(context, DeviceBleOpenGuideActivity.class);
        // CLEAR_TOP is set only when clearTop is true, so activities above an earlier instance in
        // the task are closed; otherwise a plain new instance is started.
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void init() {
        BleOpenGuideImpl bleOpenGuideImpl = new BleOpenGuideImpl<>(this);
        mImpl = bleOpenGuideImpl;
        mPresenter = new DevicePresenter<>(bleOpenGuideImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_ble_open_guide;
    }
}

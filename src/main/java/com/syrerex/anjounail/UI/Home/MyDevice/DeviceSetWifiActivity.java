/*
 * Wi-Fi setup screen: init builds a WifiSetupImpl for the activity, wraps it in a DevicePresenter,
 * stores both in the base class fields and then calls the impl's init.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.WifiSetupImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceSetWifiActivity extends BaseNormalActivity {

    public static void start(Context context, boolean clearTop) {
        Intent intent = new Intent(context, DeviceSetWifiActivity.class);
        // This is the same CLEAR_TOP option as the other guide screens; setFlags overwrites
        // existing flags rather than adding to them.
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void init() {
        WifiSetupImpl wifiSetupImpl = new WifiSetupImpl<>(this);
        mImpl = wifiSetupImpl;
        mPresenter = new DevicePresenter<>(wifiSetupImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_setwifi;
    }
}

/*
 * Screen backed by a ConnectFailedImpl. Unlike the sibling device screens, it creates no
 * presenter: it only assigns the impl and calls its init.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.ConnectFailedImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceConnectFailedActivity extends BaseNormalActivity {

    public static void start(Context context) {
        // Started with no extras and no flags.
        Intent intent = new Intent(context, DeviceConnectFailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new ConnectFailedImpl<>(this);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_connect_failed;
    }
}

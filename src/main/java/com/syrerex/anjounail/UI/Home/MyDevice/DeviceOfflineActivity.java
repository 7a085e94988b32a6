/*
 * Screen run by a ConnectReasonImpl with no presenter; init creates the impl, stores it in the
 * base class field and starts it.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.ConnectReasonImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceOfflineActivity extends BaseNormalActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DeviceOfflineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The activity is the impl's only input; no intent extras are read.
        mImpl = new ConnectReasonImpl<>(this);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_offline;
    }
}

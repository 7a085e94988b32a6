/*
 * Takes a Wi-Fi SSID and password from the caller and passes them to a DeviceConnectImpl that a
 * DevicePresenter also wraps. Runtime permission results the activity receives are forwarded to
 * that impl. The impl is created in init, so it can receive results only after init has run.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DeviceConnectImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DeviceWifiConnectActivity extends BaseNormalActivity {


    public static void start(Context context, String wifiSsid, String password) {
        Intent intent = new Intent(context, DeviceWifiConnectActivity.class);
        intent.putExtra("wifiSsid", wifiSsid);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // These keys, "wifiSsid" and "password", must match the ones written by start.
        String wifiSsid = getString("wifiSsid");
        String password = getString("password");
        DeviceConnectImpl deviceConnectImpl = new DeviceConnectImpl<>(this, wifiSsid, password);
        mImpl = deviceConnectImpl;
        mPresenter = new DevicePresenter<>(deviceConnectImpl);
        mImpl.init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This guards against a result arriving while mImpl is still unset; the super call runs
        // first, so the base class sees the result too.
        if (mImpl != null) {
            ((DeviceConnectImpl) mImpl).onPermissionResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_wifi_connect;
    }
}

/*
 * Device list screen backed by MyDeviceImpl and a DevicePresenter; when a new intent reaches an
 * existing instance, it is passed on to the impl.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.MyDeviceImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;

public class MyDeviceActivity extends BaseKeyboardActivity {

    @Override
    public void init() {
        MyDeviceImpl myDeviceImpl = new MyDeviceImpl<>(this);
        mImpl = myDeviceImpl;
        mPresenter = new DevicePresenter<>(myDeviceImpl);
        mImpl.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent first makes later getIntent calls return the new intent instead of the
        // one the activity was created with.
        setIntent(intent);
        ((MyDeviceImpl) mImpl).handleNewIntent(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_device;
    }
}

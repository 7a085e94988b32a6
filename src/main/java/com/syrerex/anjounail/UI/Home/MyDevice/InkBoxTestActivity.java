/*
 * Nozzle test screen run by a NozzleTestImpl paired with a DevicePresenter; after the impl's init,
 * it calls setSwipeBackEnable(false).
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.NozzleTestImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class InkBoxTestActivity extends BaseNormalActivity {

    public static void start(Context context) {
        // A plain launch with no extras; the impl is built from the activity alone.
        Intent intent = new Intent(context, InkBoxTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        NozzleTestImpl nozzleTestImpl = new NozzleTestImpl<>(this);
        mImpl = nozzleTestImpl;
        mPresenter = new DevicePresenter<>(nozzleTestImpl);
        mImpl.init();
        setSwipeBackEnable(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ink_box_test;
    }
}

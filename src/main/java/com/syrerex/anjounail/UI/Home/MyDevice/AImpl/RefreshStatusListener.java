/*
 * Receives the presenter's status result and posts a RefreshStatusRunnable to the UI thread,
 * carrying the screen and the device list.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.syrerex.anjounail.Utils.OKHttpUtil;

import java.util.List;

class RefreshStatusListener implements OKHttpUtil.OnResultListener {
    final DeviceDetailImpl deviceDetail;
    /**
     * The same list given to refreshDevicesStatus2; it is reused for the delayed next round.
     */
    final List list;

    RefreshStatusListener(DeviceDetailImpl deviceDetail, List list) {
        this.deviceDetail = deviceDetail;
        this.list = list;
    }

    @Override
    public void onResult(final RefreshStatusBean refreshResult) {

        deviceDetail.getActivity().runOnUiThread(new RefreshStatusRunnable(this, refreshResult));
    }

}

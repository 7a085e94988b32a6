/*
 * Applies one status result on the UI thread and schedules the next status refresh 6000 ms later.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.fensadex.databridge.DeviceInfo;
import app.bridge.handler.GrpcManager;
import com.android.commonbase.rxbus.RxBus;

class RefreshStatusRunnable implements Runnable {
    final RefreshStatusListener listener;
    final RefreshStatusBean bean;

    RefreshStatusRunnable(RefreshStatusListener listener, RefreshStatusBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {


        // Skipped while the activity is finishing or destroyed, so a closed screen schedules no
        // further refreshes.
        if (!listener.deviceDetail.getActivity().isDestroyed() && !listener.deviceDetail.getActivity().isFinishing()) {


            // A polled status of 0 while the device is marked offline (1) resets the gRPC link and
            // connects it again with this device's info.
            if (bean.status == 0 && listener.deviceDetail.device.deviceStatus == 1) {
                //gRPC连接上设备

                try {
                    GrpcManager.getInstance().disconnectDevice2();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DeviceInfo deviceInfo = DeviceDataManager.getInstance().getDeviceInfo(listener.deviceDetail.device);
                GrpcManager.getInstance().connectDevice2(deviceInfo);
            }


            listener.deviceDetail.device.deviceStatus = bean.status;

            RxBus.getInstance().post("rxbus_refresh_device_status", bean.status);

            // This keeps the status loop running: each applied result starts another round 6000 ms
            // later.
            listener.deviceDetail.deviceConnectWifiTv.postDelayed(new DelayedRefreshRunnable(this),6000);

            listener.deviceDetail.refreshStatusView();
        }
    }
}

/*
 * Re-runs the device status refresh with the same device list; RefreshStatusRunnable posts it 6000
 * ms after each applied result.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

class DelayedRefreshRunnable implements Runnable {
    final RefreshStatusRunnable runnable;

    DelayedRefreshRunnable(RefreshStatusRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.listener.deviceDetail.refreshDevicesStatus2(runnable.listener.list);
    }
}

/*
 * Bundles a DeviceInfo with a done flag and a status code, all set at once by the constructor and
 * public thereafter.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.Amodel;

import com.syrerex.anjounail.Bean.BaseBean;
import com.fensadex.databridge.DeviceInfo;

public class RefreshStatusBean extends BaseBean {
    public DeviceInfo deviceInfo;
    public boolean isDone;
    public int status;

    public RefreshStatusBean(DeviceInfo deviceInfo, boolean isDone, int status) {
        this.deviceInfo = deviceInfo;
        this.isDone = isDone;
        this.status = status;
    }
}

/*
 * Holds one network entry of a device; Device.copyWifiData reads localIp and wifiSsid.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.Amodel;

import com.syrerex.anjounail.Bean.BaseBean;

import java.io.Serializable;

public class WifiInfoListBean extends BaseBean implements Serializable {
    public String localIp;
    public String wifiSsid;
    public int wifiType;
}

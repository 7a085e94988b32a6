package com.syrerex.anjounail.Api.ABody;

public class BodyUploadWifi {
    public String wifiSsid;// wifi名称
    public String localIp;// 本地ip地址
    public String sn;// 设备码

    /**
     * @param sn       设备码
     * @param wifiSsid wifi名称
     * @param localIp  本地ip地址
     */
    public BodyUploadWifi(String sn, String wifiSsid, String localIp) {
        // Reports the Wi-Fi name and local IP for device sn, all as strings.
        this.sn = sn;
        this.wifiSsid = wifiSsid;
        this.localIp = localIp;
    }
}

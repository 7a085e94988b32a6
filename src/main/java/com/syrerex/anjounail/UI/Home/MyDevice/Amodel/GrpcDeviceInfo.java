/*
 * Carries device details as reported over gRPC, with boxed numbers so absent values stay null. Its
 * STATUS constants number states differently from Device.deviceStatus: here 0 means offline and 3
 * means idle.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.Amodel;

import com.syrerex.anjounail.Bean.BaseBean;

public class GrpcDeviceInfo extends BaseBean {
    public final static int STATUS_OFFLINE = 0; // 离线
    public final static int STATUS_CONFIG_NET = 1; // 配网中
    public final static int STATUS_UPGRADE = 2; // 升级中
    public final static int STATUS_IDLE = 3; // 空闲
    public final static int STATUS_PRINTING = 4; // 打印中

    public String connectBy;
    public String devIp;

    public Integer mcuVersion;
    public Integer mt7628Version;//mt7628版本
    public String mt7628VersionName;//mt7628版本

    public String cameraFile;
    public String hostSsid;//热点名称
    public String mac;//mac地址
    public String inkjetId;//喷头id
    public Integer stm32Temprature;
    /**
     * Boxed, so unboxing it to an int while it is unset throws NullPointerException.
     */
    public Integer state;
    public Integer inkjetHV;
    public String usbHub;
    public String stm32UsbFile;
    public Integer btConnected;
    public Double freeRoom;
    public String sn;
    public Integer inkjetLV;
}

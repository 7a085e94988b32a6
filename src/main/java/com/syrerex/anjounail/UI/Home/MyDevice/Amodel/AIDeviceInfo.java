package com.syrerex.anjounail.UI.Home.MyDevice.Amodel;

import com.syrerex.anjounail.Bean.BaseBean;

import java.io.Serializable;

/**
 * Details the printer reports about itself in the device list: its LAN IP and firmware version.
 */
public class AIDeviceInfo extends BaseBean implements Serializable {
    public String localIp;
    public String firmwareVersion;
}

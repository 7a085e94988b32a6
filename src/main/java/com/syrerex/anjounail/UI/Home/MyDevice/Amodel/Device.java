/*
 * Holds one device's identity, status and network details, and is serializable so it can be passed
 * whole. equals and hashCode rest only on deviceSn, so copies of one device with different status
 * or address compare equal. copyWifiData pulls ip and ssid out of the first wifiInfoList entry,
 * getConnectStatus turns deviceStatus into a localized label, and getDeviceAlias picks a display
 * name from the name, the software number or the serial.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.Amodel;

import android.content.Context;
import android.text.TextUtils;

import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.R;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 设备的Bean实体
 */
public class Device extends BaseBean implements Serializable {

    public int id;

    public int index;

    public String deviceId;

    public String deviceName;

    /**
     * 唯一编号
     */
    public String deviceSn;

    public int deviceType;


    public String ocrSoftNumber;

    /**
     * Fixed so that serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 100000015L;

    /**
     * 设备状态。
     * 0. 空闲
     * 1. 离线
     * 2. 工作中
     */
    public int deviceStatus;

    public boolean isConnecting;

    /**
     * Only the first entry is read, by copyWifiData.
     */
    public List<WifiInfoListBean> wifiInfoList;

    private String slaveVersion;

    private String masterVersion;

    private String ssid;

    private String ip;

    private int port;

    public AIDeviceInfo aiDeviceInfo;

    public Device() {
    }

    /**
     * Sets every field except wifiInfoList and aiDeviceInfo, which stay null.
     */
    public Device(int id, String deviceId, String deviceName, String deviceSn, int deviceType, String ocrSoftNumber, int deviceStatus, boolean isConnecting, int index, String slaveVersion, String masterVersion, String ssid, String ip, int port) {
        this.id = id;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.ocrSoftNumber = ocrSoftNumber;
        this.deviceStatus = deviceStatus;
        this.isConnecting = isConnecting;
        this.index = index;
        this.slaveVersion = slaveVersion;
        this.masterVersion = masterVersion;
        this.ssid = ssid;
        this.ip = ip;
        this.port = port;
    }

    /**
     * Copies only the first entry, and a null or empty list leaves ip and ssid unchanged. Call it
     * after wifiInfoList is filled, since getIp and getSsid read the copied fields rather than the
     * list.
     */
    public void copyWifiData() {
        if (wifiInfoList != null && wifiInfoList.size() != 0) {
            setIp(wifiInfoList.get(0).localIp);
            setSsid(wifiInfoList.get(0).wifiSsid);
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a Device.
        if (o == null || Device.class != o.getClass()) return false;

        // 将对象强制转换为 Device 类型
        Device device = (Device) o;
        // 返回设备序列号是否相等
        return deviceSn.equals(device.deviceSn);
    }


    /**
     * Maps 1 to offline, 2 to working and 0 to free; any other value yields an empty string rather
     * than an error.
     */
    public String getConnectStatus(Context context) {
        String connectStatus;
        switch (deviceStatus) {
            case 1:
                connectStatus = context.getResources().getString(R.string.home_device_status_offline);
                break;
            case 2:
                connectStatus = context.getResources().getString(R.string.home_device_status_working);
                break;
            case 0:
                connectStatus = context.getResources().getString(R.string.home_device_status_free);
                break;
            default:
                connectStatus = "";
                break;
        }
        return connectStatus;
    }

    /**
     * 获取设备别名：设备名，否则为软件编号或SN的后四位
     */
    public String getDeviceAlias() {

        // Falls through the name, then the software number, then the serial, taking the last four
        // characters of the latter two: ocrSoftNumber "AB123456" gives "3456". When all three are
        // empty the result is "".
        if (!TextUtils.isEmpty(deviceName)) {
            return deviceName;
        } else if (!TextUtils.isEmpty(ocrSoftNumber)) {
            return ocrSoftNumber.substring(ocrSoftNumber.length() - 4, ocrSoftNumber.length());
        } else if (!TextUtils.isEmpty(deviceSn)) {
            return deviceSn.substring(deviceSn.length() - 4, deviceSn.length());
        } else {
            return "";
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getIp() {
        return ip;
    }

    public boolean getIsConnecting() {
        return isConnecting;
    }

    public String getMasterVersion() {
        return masterVersion;
    }

    public String getOcrSoftNumber() {
        return ocrSoftNumber;
    }

    public int getPort() {
        return port;
    }

    public String getSlaveVersion() {
        return slaveVersion;
    }

    /**
     * Returns the same field as getDeviceSn.
     */
    public String getSn() {
        return deviceSn;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Returns the same field as getDeviceStatus.
     */
    public int getStatus() {
        return deviceStatus;
    }

    @Override
    public int hashCode() {
        // Hashes deviceSn alone to match equals, so two Devices with one serial fall on the same
        // hash-set entry or map key.
        return Objects.hash(deviceSn);
    }

    /**
     * isConnecting and getIsConnecting return the same field, and both setters below write it.
     */
    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    public void setMasterVersion(String masterVersion) {
        this.masterVersion = masterVersion;
    }

    public void setOcrSoftNumber(String ocrSoftNumber) {
        this.ocrSoftNumber = ocrSoftNumber;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSlaveVersion(String slaveVersion) {
        this.slaveVersion = slaveVersion;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

}

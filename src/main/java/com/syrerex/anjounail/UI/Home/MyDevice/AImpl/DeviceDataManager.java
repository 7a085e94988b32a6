/*
 * Holds the user's registered devices and the nearby devices found by scanning, and works out a
 * display status for each registered device. Callers load the server list with setMyDeviceList and
 * the scan results with setNearbyDeviceList. getFinalDeviceList then pairs devices by serial
 * number, and updateNearbyDeviceList applies single live results. Both methods rebuild the
 * Device-to-DeviceInfo map that getDeviceInfo reads, and both re-sort the same list in place by
 * status, then by original index.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.text.TextUtils;
import android.util.Log;

import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.fensadex.databridge.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DeviceDataManager extends BaseBean {

    private static DeviceDataManager deviceDataManager;

    private List<Device> mMyDeviceList = new ArrayList<>();

    private List<DeviceInfo> mNearbyDeviceList = new ArrayList<>();

    private HashMap<Device, DeviceInfo> mDeviceMap = new HashMap<>();

    private DeviceDataManager() {
    }

    public static DeviceDataManager getInstance() {
        if (deviceDataManager == null) {
            deviceDataManager = new DeviceDataManager();
        }
        return deviceDataManager;
    }

    /**
     * Finds the first nearby entry whose serial equals deviceSn exactly, case-sensitive. Returns
     * null for an empty serial, an empty nearby list, or no match.
     */
    private DeviceInfo isNearbyDevicesContains(String deviceSn) {
        if (!TextUtils.isEmpty(deviceSn) && mNearbyDeviceList.size() != 0) {
            for (int i = 0; i < mNearbyDeviceList.size(); i++) {
                DeviceInfo deviceInfo = mNearbyDeviceList.get(i);
                if (deviceSn.equals(deviceInfo.getSn())) {
                    return deviceInfo;
                }
            }
        }
        return null;
    }

    public DeviceInfo getDeviceInfo(Device device) {
        return mDeviceMap.get(device);
    }

    /**
     * Rebuilds the pairing map from scratch. A device with a nearby match gets status 0 if its
     * connectBy is empty, otherwise 2. A device with no match gets 1. The list returned is the
     * internal list itself, not a copy.
     */
    public List<Device> getFinalDeviceList() {
        mDeviceMap.clear();
        for (int i = 0; i < mMyDeviceList.size(); i++) {
            Device device = mMyDeviceList.get(i);
            DeviceInfo deviceInfo = isNearbyDevicesContains(device.deviceSn);
            if (deviceInfo != null) {
                mDeviceMap.put(device, deviceInfo);
                if (TextUtils.isEmpty(deviceInfo.getConnectBy())) {
                    device.setDeviceStatus(0);
                } else {
                    device.setDeviceStatus(2);
                }
            } else {
                device.setDeviceStatus(1);
            }
        }

        // 按设备状态升序排列，状态相同时保持服务器返回的顺序
        Collections.sort(mMyDeviceList, new Comparator<Device>() {
            @Override
            public int compare(Device o1, Device o2) {
                return o1.getDeviceStatus() - o2.getDeviceStatus() == 0 ? (o1.index - o2.index) : (o1.getDeviceStatus() - o2.getDeviceStatus());
            }
        });

        return mMyDeviceList;
    }

    public List<Device> getMyDeviceList() {
        return mMyDeviceList;
    }

    public int getSize() {
        if (mMyDeviceList != null) {
            return mMyDeviceList.size();
        }
        return 0;
    }

    /**
     * Tags each incoming device with its server position as index and with status 3, which sorts
     * after 0, 1 and 2. For example, with three devices, if only the second is later set to 0, the
     * order becomes index 1, then 0, then 2. The caller's Device objects are modified in place.
     */
    public void setMyDeviceList(List<Device> deviceList) {
        mMyDeviceList.clear();

        if (deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                deviceList.get(i).index = i;
                deviceList.get(i).deviceStatus = 3;
            }
            mMyDeviceList.addAll(deviceList);
        }
    }

    public void setNearbyDeviceList(List<DeviceInfo> deviceList) {
        mNearbyDeviceList.clear();

        if (deviceList != null) {
            mNearbyDeviceList.addAll(deviceList);
        }
    }

    /**
     * Serial matching here ignores case, unlike isNearbyDevicesContains. Only the first matching
     * device is updated, and the list is re-sorted even when nothing matched.
     */
    public void updateNearbyDeviceList(RefreshStatusBean refreshStatusBean) {

        if (refreshStatusBean == null || refreshStatusBean.deviceInfo == null) {
            return;
        }

        for (int i = 0; i < mMyDeviceList.size(); i++) {
            Device device = mMyDeviceList.get(i);
            Log.d("MyDeviceImpl", "device.sn = " + device.deviceSn
                    + " ; refreshStatusBean.deviceInfo.sn = " + refreshStatusBean.deviceInfo.getSn());
            if (device.deviceSn.equalsIgnoreCase(refreshStatusBean.deviceInfo.getSn())) {
                mDeviceMap.put(device, refreshStatusBean.deviceInfo);
                device.setDeviceStatus(refreshStatusBean.status);
                break;
            }
        }

        Collections.sort(mMyDeviceList, new Comparator<Device>() {
            @Override
            public int compare(Device o1, Device o2) {
                return o1.getDeviceStatus() - o2.getDeviceStatus() == 0 ? (o1.index - o2.index) : (o1.getDeviceStatus() - o2.getDeviceStatus());
            }
        });
    }
}

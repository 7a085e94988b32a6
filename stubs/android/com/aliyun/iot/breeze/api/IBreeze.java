/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.api;

import com.aliyun.iot.breeze.BreezeDeviceDescriptor;

public interface IBreeze {
    interface LeScanCallBack {
        void onLeScan(BreezeDeviceDescriptor descriptor, int rssi, byte[] scanRecord);
    }
}

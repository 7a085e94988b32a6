/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.api;

public interface IBreezeDevice {
    interface ResponseCallback {
        /** status 1 = success (with the reply payload), 2 = timeout, 3 = other failure. */
        void onResponse(int status, byte[] payload);
    }
}

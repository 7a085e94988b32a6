/*
 * A single factory method that wraps any object in a new BleOtaTransport and hands it back typed
 * as the b_2 interface.
 */
package com.aliyun.iot.breeze.ota.h;

public class a_2 {
    public static b_2 a(Object object) {
        return new com.aliyun.iot.breeze.ota.BleOtaTransport(object);
    }
}

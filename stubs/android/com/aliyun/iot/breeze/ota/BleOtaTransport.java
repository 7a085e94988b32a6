/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): the OTA "ble" transport that
 * com.aliyun.iot.breeze.ota.h.a_2 creates. No BLE work is done; nothing in the project calls it. */
package com.aliyun.iot.breeze.ota;

import com.aliyun.iot.breeze.ota.h.b_2;

public class BleOtaTransport implements b_2 {
    private final Object context;

    public BleOtaTransport(Object context) {
        this.context = context;
    }

    @Override
    public void a(String address, boolean connect, String pk, d_2 callback) {
    }

    @Override
    public void b(e_2 callback) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e(a_2 callback) {
    }

    @Override
    public void f() {
    }

    @Override
    public void g(String key, b_3 callback) {
    }

    @Override
    public void h(e_2 callback) {
    }
}

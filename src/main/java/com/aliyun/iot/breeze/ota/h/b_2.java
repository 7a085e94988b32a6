/*
 * A callback-driven Bluetooth contract. Method a takes an address, a connect flag, a pk string and
 * a d_2 callback, which receives an int event plus a c_2 result. The other methods take an a_2,
 * b_3 or e_2 callback, or none at all. Each c_2 result pairs an int code with a data object.
 */
package com.aliyun.iot.breeze.ota.h;

/**
 * 蓝牙接口。
 */
public interface b_2 {

    /**
     * Interface fields are implicitly public static final, so this string is a shared constant
     * rather than per-instance state.
     */
    String a = "ble";

    void a(String address, boolean connect, String pk, d_2 callback);

    void b(e_2 callback);

    void c();

    void d();

    void e(a_2 callback);

    void f();

    void g(String key, b_3 callback);

    void h(e_2 callback);

    interface a_2 {
        void a(String key, c_2 result);
    }

    interface b_3 {
        void a(boolean success, String key, String value);
    }

    interface e_2 {
        void a(String key, String value);
    }

    /**
     * The int constants here sit in the same interface as getCode, but getData returns a plain
     * Object, so the receiver has to know the payload's real type.
     */
    interface c_2 {

        int a = 0;
        int b = 600;
        int c = 601;
        int d = 602;
        int e = 603;
        int f = 604;
        int g = 605;
        int h = 606;
        int i = 610;
        int j = 611;
        int k = 612;
        int l = 613;
        int m = 614;

        int n = Integer.MAX_VALUE;

        int getCode();

        Object getData();
    }

    interface d_2 {
        int a = 1;
        int b = 2;
        int c = 3;
        int d = 4;
        int e = 5;

        void a(int event, c_2 result);
    }
}

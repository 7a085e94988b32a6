/*
 * A final class whose only constructor is private, so nothing outside it can create instances.
 */
package com.aliyun.iot.breeze.g;

public final class a_2 {
    private a_2() {
    }
}

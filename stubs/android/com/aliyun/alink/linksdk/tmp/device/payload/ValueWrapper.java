/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tmp.device.payload;

public class ValueWrapper<T> {
    private T value;

    public ValueWrapper() {
    }

    public ValueWrapper(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}

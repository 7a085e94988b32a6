/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linkkit.api;

public class IoTDMConfig {
    public boolean enableNotify;
}

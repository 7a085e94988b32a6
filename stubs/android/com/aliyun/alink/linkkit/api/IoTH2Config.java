/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linkkit.api;

public class IoTH2Config {
    public String clientId;
    /** Host suffix appended to the product key; empty here, the stand-in opens no connection. */
    public String endPoint = "";
}

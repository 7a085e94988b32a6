/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.dm.model;

/** An Alink JSON request: {"id", "version", "params", "method"}. */
public class RequestModel<T> {
    public String id;
    public String version;
    public T params;
    public String method;
}

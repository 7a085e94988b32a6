/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tools.log;

/** Uploads log lines; the stand-in never calls it. */
public interface ILogUpload {
    void upload(String tag, String message);
}

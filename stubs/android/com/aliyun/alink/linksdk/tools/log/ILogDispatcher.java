/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tools.log;

/** Receives each log line ALog writes. */
public interface ILogDispatcher {
    void log(int level, String tag, String message);
}

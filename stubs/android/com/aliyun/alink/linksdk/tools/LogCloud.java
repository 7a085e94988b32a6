/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: the cloud log sink handed to SdkLogConfig; it uploads nothing. */
package com.aliyun.alink.linksdk.tools;

public class LogCloud {
}

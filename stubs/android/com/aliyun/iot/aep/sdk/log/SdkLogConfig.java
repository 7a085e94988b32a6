/* Stand-in for the Aliyun IoT app SDK log settings (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.aep.sdk.log;

import com.aliyun.alink.linksdk.tools.LogCloud;

public class SdkLogConfig {
    private static byte level;
    private static LogCloud logCloud;

    public static void setLevel(byte value) {
        level = value;
    }

    public static void setLogCloud(LogCloud value) {
        logCloud = value;
    }
}

/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.cmp.api;

public class ConnectSDK {
    private static final ConnectSDK INSTANCE = new ConnectSDK();

    public static ConnectSDK getInstance() {
        return INSTANCE;
    }

    /** Id of the one MQTT connection LinkKit keeps. */
    public String getPersistentConnectId() {
        return "LINK_PERSISTENT";
    }
}

/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.tools.log;

import java.util.concurrent.atomic.AtomicInteger;

public class IDGenerater {
    private static final AtomicInteger ID = new AtomicInteger();

    public static int generateId() {
        return ID.incrementAndGet();
    }
}

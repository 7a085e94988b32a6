/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.id2;

import android.content.Context;

/** ID² iTLS; nothing to set up in the stand-in. */
public class Id2ItlsSdk {
    public static void init(Context context) {
    }
}

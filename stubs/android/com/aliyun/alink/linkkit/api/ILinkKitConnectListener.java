/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

public interface ILinkKitConnectListener {
    void onError(AError error);

    void onInitDone(Object data);
}

/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.model.RequestModel;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;

/** Remote configuration (COTA) requests. */
public interface IDeviceCOTA {
    void COTAGet(RequestModel request, IConnectSendListener listener);
}

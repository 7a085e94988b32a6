/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linksdk.cmp.connect.hubapi;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;

public class HubApiRequest extends ARequest {
    public String path;
}

/*
 * Request body naming one device by productKey and deviceName for a detail lookup.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Bean.BaseBean;

//查询设备信息请求体
public class BodyQueryDeviceDetail extends BaseBean {//查询设备详情请求体

    public String productKey;
    public String deviceName;

    public BodyQueryDeviceDetail(String productKey, String deviceName) {
        this.productKey = productKey;
        this.deviceName = deviceName;
    }

}

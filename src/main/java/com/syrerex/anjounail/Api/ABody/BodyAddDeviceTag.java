/*
 * Request body for adding attributes to one device, named by productKey and deviceName, with its
 * type and model carried in a nested TagMap.
 */
package com.syrerex.anjounail.Api.ABody;

import com.syrerex.anjounail.Bean.BaseBean;

//添加属性请求体
public class BodyAddDeviceTag extends BaseBean {

    public String productKey;
    public String deviceName;
    public TagMap tagMap;

    /**
     * Tag pair for the device; both values come only from the constructor.
     */
    public static class TagMap extends BaseBean {
        public String device_type;
        public String device_model;

        public TagMap(String device_type, String device_model) {
            this.device_type = device_type;
            this.device_model = device_model;
        }

    }

    public BodyAddDeviceTag(String productKey, String deviceName, TagMap tagMap) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.tagMap = tagMap;
    }

}

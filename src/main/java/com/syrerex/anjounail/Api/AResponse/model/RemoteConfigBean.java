/*
 * Remote device config response with a code, version, id and method name. Its data block gives the
 * config id, download URL, fetch type and config size, and a signature with its sign method.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.syrerex.anjounail.Bean.BaseBean;

public class RemoteConfigBean extends BaseBean {

    /**
     * code : 200
     * version : 2.0.0
     * method : thing.device.config.get
     */

    public Integer code;
    public DataBean data;
    public String version;
    public String id;
    public String method;

    public static class DataBean extends BaseBean {
        /**
         * signMethod : sha256
         * getType : HTTP
         * configSize : 1670
         */

        public String configId;
        public String signMethod;
        public String getType;
        public String sign;
        public Integer configSize;
        public String url;
    }
}

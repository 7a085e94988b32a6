/*
 * Device firmware version response: an id, a code and a data block. The data block gives the
 * package URL, module, version and size, an MD5 checksum, and a signature with its sign method.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.syrerex.anjounail.Bean.BaseBean;

public class DeviceVersionBean extends BaseBean {

    /**
     * URL : https://www.qq.com
     * MD5 : fb577c55001bd7b1f4d332536bda7506
     * module : main_0.0.1
     * signMethod : MD5
     * size : 6000
     * sign : 7b1f4d332536bdfb577c55001bd7a506
     * version : 0.0.1
     */

    public String id;
    public int code;
    public DataBean data;


    public static class DataBean   extends BaseBean {
        public String url;
        public String md5;
        public String module;
        public String signMethod;
        public int size;
        public String sign;
        public String version;
    }
}

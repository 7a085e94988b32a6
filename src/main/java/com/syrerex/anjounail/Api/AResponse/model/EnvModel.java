/*
 * Environment config response: state code and message, plus a data block holding the base
 * addresses for the API, CDN, H5 pages and OTA API.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.syrerex.anjounail.Bean.BaseBean;

public class EnvModel extends BaseBean {

    /**
     * stateCode : 1
     * stateMsg : null
     * testMsg : null
     */

    public DataDTO data;
    public Integer stateCode;
    public String stateMsg;
    public Object testMsg;

    public static class DataDTO  extends BaseBean{

        public String api;
        public String cdn;
        public String h5Url;
        public String otaApi;
    }

}

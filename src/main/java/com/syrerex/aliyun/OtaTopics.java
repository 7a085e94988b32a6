package com.syrerex.aliyun;

import com.syrerex.anjounail.Global.AppApplication;

/**
 * OTA默认的Topic
 */

public class OtaTopics {
    private static int id = 0;
    /**
     * Pre-increments a plain static int, so the first call returns 1; past Integer.MAX_VALUE it
     * wraps to negative numbers.
     */
    public static int nextId(){
        return ++id;
    }
    /**
     * Evaluated once when the class initializes: apiKey "a1" and sessionToken "dev" give "a1/dev"
     * and OTA_INFORM_TOPIC "/ota/device/inform/a1/dev". Loading it before sessionToken is set
     * bakes in "null".
     */
    public final static String PRODUCT_DEVICE_PATH = AppApplication.apiKey + "/" + AppApplication.sessionToken;

    /**
     * 升级通知Topic
     */
    public final static String OTA_INFORM_TOPIC = "/ota/device/inform/" + PRODUCT_DEVICE_PATH;

    /**
     * 升级指令Topic
     */
    public final static String OTA_UPGRADE_TOPIC = "/ota/device/upgrade/" + PRODUCT_DEVICE_PATH;

    /**
     * 升级进度Topic
     */
    public final static String OTA_PROGRESS_TOPIC = "/ota/device/progress/" + PRODUCT_DEVICE_PATH;

    /**
     * 获取固件版本信息请求Topic
     */
    public final static String FIRMWARE_GET_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/ota/firmware/get";

    /**
     * 获取固件版本信息回复Topic
     */
    public final static String FIRMWARE_GET_REPLY_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/ota/firmware/get_reply";

    /**
     * 配置信息推送Topic
     */
    public final static String CONFIG_PUSH_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/push";

    /**
     * 配置请求响应Topic
     */
    public final static String CONFIG_GET_REPLY_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/get_reply";

    /**
     * 配置信息获取请求Topic
     */
    public final static String CONFIG_GET_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/get";


}

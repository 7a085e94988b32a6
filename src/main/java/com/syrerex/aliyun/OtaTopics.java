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
     * Built from apiKey and sessionToken by update(): apiKey "a1" and sessionToken "dev" give
     * "a1/dev" and OTA_INFORM_TOPIC "/ota/device/inform/a1/dev". InitManager.init calls update()
     * after it sets sessionToken, so the topics never keep a token from before.
     */
    public static String PRODUCT_DEVICE_PATH;

    /**
     * 升级通知Topic
     */
    public static String OTA_INFORM_TOPIC;

    /**
     * 升级指令Topic
     */
    public static String OTA_UPGRADE_TOPIC;

    /**
     * 升级进度Topic
     */
    public static String OTA_PROGRESS_TOPIC;

    /**
     * 获取固件版本信息请求Topic
     */
    public static String FIRMWARE_GET_TOPIC;

    /**
     * 获取固件版本信息回复Topic
     */
    public static String FIRMWARE_GET_REPLY_TOPIC;

    /**
     * 配置信息推送Topic
     */
    public static String CONFIG_PUSH_TOPIC;

    /**
     * 配置请求响应Topic
     */
    public static String CONFIG_GET_REPLY_TOPIC;

    /**
     * 配置信息获取请求Topic
     */
    public static String CONFIG_GET_TOPIC;

    static {
        update();
    }

    /**
     * Rebuilds every topic from the current AppApplication.apiKey and sessionToken.
     */
    public static void update() {
        PRODUCT_DEVICE_PATH = AppApplication.apiKey + "/" + AppApplication.sessionToken;
        OTA_INFORM_TOPIC = "/ota/device/inform/" + PRODUCT_DEVICE_PATH;
        OTA_UPGRADE_TOPIC = "/ota/device/upgrade/" + PRODUCT_DEVICE_PATH;
        OTA_PROGRESS_TOPIC = "/ota/device/progress/" + PRODUCT_DEVICE_PATH;
        FIRMWARE_GET_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/ota/firmware/get";
        FIRMWARE_GET_REPLY_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/ota/firmware/get_reply";
        CONFIG_PUSH_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/push";
        CONFIG_GET_REPLY_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/get_reply";
        CONFIG_GET_TOPIC = "/sys/" + PRODUCT_DEVICE_PATH + "/thing/config/get";
    }
}

/*
 * Key and action strings for download intents. EXTRA_INTENT_DOWNLOAD names the extra that carries
 * the payload, and each action string names one download kind or result broadcast, grouped by the
 * 7628, STM32 and APP prefixes.
 */
package com.syrerex.anjounail.Utils.download;

public class DownloadConstant {

    /**
     * Senders and receivers must use this exact key, or the extra is read back as absent.
     */
    public static final String EXTRA_INTENT_DOWNLOAD = "anjou_download_extra";

    /**
     * Every action value here is distinct. Two constants with the same string would make their
     * broadcasts indistinguishable to a receiver.
     */
    public static final String DOWNLOAD_7628_ACTION = "anjou_download_7628_action";

    public static final String DOWNLOAD_STM32_ACTION = "anjou_download_stm32_action";

    public static final String DOWNLOAD_APP_ACTION = "anjou_download_app_action";

    /**
     * The _4_DEVICE_INFO, _4_APP_INFO and _4_UPGRADE_FIRMWARE actions are separate strings from
     * the plain actions, so a filter on one does not match the others.
     */
    public static final String DOWNLOAD_7628_ACTION_4_DEVICE_INFO = "anjou_download_7628_action_4_device_info";

    public static final String DOWNLOAD_STM32_ACTION_4_DEVICE_INFO = "anjou_download_stm32_action_4_device_info";

    public static final String DOWNLOAD_APP_ACTION_4_APP_INFO  = "anjou_download_app_action_4_app_info";

    public static final String DOWNLOAD_7628_ACTION_4_UPGRADE_FIRMWARE = "anjou_download_7628_action_4_upgrade_firmware";

    public static final String DOWNLOAD_STM32_ACTION_4_UPGRADE_FIRMWARE = "anjou_download_stm32_action_4_upgrade_firmware";

    /**
     * APP更新的Json串的下载
     */
    public static final String DOWNLOAD_APP_JSON_ACTION = "anjou_download_app_json_action";

    //下载的云端配置文件的广播
    public static final String DOWNLOAD_REMOTE_CONFIG_FILE_ACTION = "anjou_download_remote_config_file_action";

    //下载的云端Ink Drops PPM的广播
    public static final String DOWNLOAD_REMOTE_INK_DROPS_PPM_ZIP_ACTION = "anjou_download_remote_ink_drops_ppm_zip_action";

    //下载的云端模型的广播
    public static final String DOWNLOAD_REMOTE_MODEL_ZIP_ACTION = "anjou_download_remote_model_zip_action";

    //下载的云端extra file的广播
    public static final String DOWNLOAD_REMOTE_EXTRA_FILES_ZIP_ACTION = "anjou_download_remote_extra_files_zip_action";

}

/*
 * Holds string constants shared across the app: preference key names for settings, algorithm
 * choices, device identity, cached JSON and a model checksum, plus environment names and their
 * server host:port values. The static block fills SERVER_HOSTS at class load so that an
 * environment name maps to its host string. Code that reads a key goes through these constants, so
 * changing a key's value leaves data saved under the old value unread.
 */
package com.android.commonbase.preference;

import java.util.HashMap;

public class PreferenceKeys {
    public static final String DIY_APP_SETTINGS_KEY = "sp_diy_app_settings";

    public static final String ALGORITHM_PRINTING_STOCK_CLASSIFY_KEY = "sp_algorithm_printing_stock_classify";
    public static final String ALGORITHM_AI_NAIL_KEY = "sp_algorithm_ai_nail";
    public static final String ALGORITHM_COLOR_DISTORTION_KEY = "sp_algorithm_color_distortion";
    public static final String ALGORITHM_MIRROR_TEST_KEY = "sp_algorithm_mirror_test";
    public static final String ALGORITHM_PRINT_GEN_PA_KEY = "sp_algorithm_print_gen_pa";
    public static final String ALGORITHM_PRINT_CONFIG_KEY = "sp_algorithm_print_config";
    public static final String ALGORITHM_SHAPE_DISTORTION_KEY = "sp_algorithm_shape_distortion";

    /**
     * A parallel set to the ALGORITHM_*_KEY entries, each value differing by host_diy in the
     * middle; the plain IMAGE_CLASSIFY counterpart is declared further down as
     * ALGORITHM_IMAGE_CLASSIFY_KEY.
     */
    public static final String ALGORITHM_HOST_DIY_IMAGE_CLASSIFY_KEY = "sp_algorithm_host_diy_image_classify";
    public static final String ALGORITHM_HOST_DIY_PRINTING_STOCK_CLASSIFY_KEY = "sp_algorithm_host_diy_printing_stock_classify";
    public static final String ALGORITHM_HOST_DIY_AI_NAIL_KEY = "sp_algorithm_host_diy_ai_nail";
    public static final String ALGORITHM_HOST_DIY_COLOR_DISTORTION_KEY = "sp_algorithm_host_diy_color_distortion";
    public static final String ALGORITHM_HOST_DIY_MIRROR_TEST_KEY = "sp_algorithm_host_diy_mirror_test";
    public static final String ALGORITHM_HOST_DIY_PRINT_GEN_PA_KEY = "sp_algorithm_host_diy_print_gen_pa";
    public static final String ALGORITHM_HOST_DIY_PRINT_CONFIG_KEY = "sp_algorithm_host_diy_print_config";
    public static final String ALGORITHM_HOST_DIY_SHAPE_DISTORTION_KEY = "sp_algorithm_host_diy_shape_distortion";
    public static final String NEED_REMEMBER_WIFI_PSW_KEY = "sp_need_remember_wifi_psw";

    public static final String REMOTE_CONFIG_RESOURCE_DOWNLOAD_COMPLETED_KEY = "sp_remote_config_resource_download_completed";
    public static final String MAIN_MODULE_SELECT_KEY = "sp_main_module_select";
    public static final String DEVICE_DETAIL_MODULE_SELECT_KEY = "sp_device_detail_module_select";
    /**
     * Unlike most key values here, this one has no sp_ prefix.
     */
    public static final String MANUAL_DEVICE_KEY = "MANUAL_DEVICE_VALUE";
    /**
     * Matches the character between host and port in each *_HOST value, so splitting a host string
     * on it yields the host and then the port.
     */
    public static final String PORT_SEPARATOR = ":";

    public static final String DEVICE_SECRET_KEY = "sp_device_secret";
    public static final String DEVICE_UUID_KEY = "sp_device_uuid";

    public static final String APP_JSON_STRING_KEY = "sp_app_json_string";
    public static final String REMOTE_CONFIG_JSON_STRING_KEY = "sp_remote_config_json_string";
    public static final String JSON_VERSION_KEY = "sp_json_version";

    public static final String MODEL_ZIP_MD5_KEY = "sp_model_zip_md5";

    /**
     * Environment names; all but ENV_DIY get an entry in SERVER_HOSTS, so
     * SERVER_HOSTS.get(ENV_DIY) returns null.
     */
    public static final String ENV_PRO = "PRO";
    public static final String ENV_UAT = "UAT";
    public static final String ENV_DEV = "DEV";
    public static final String ENV_GPU = "GPU";
    public static final String ENV_LOCAL = "LOCAL";
    public static final String ENV_DIY = "DIY";

    //服务器地址与端口
    public static final String PRO_HOST = "algorithm-pro.service.example:443";
    public static final String UAT_HOST = "algorithm-uat.service.example:443";
    public static final String DEV_HOST = "10.30.0.157:50053";
    public static final String GPU_HOST = "ai-gpu-dev.service.example:443";
    public static final String LOCAL_HOST = "127.0.0.1:52996";

    public static final String SERVER_CONFIG_HOST_KEY = "server_config_host";
    /**
     * Filled by the static block below at class load; being public and static, any put elsewhere
     * changes the hosts seen by every reader.
     */
    public static HashMap<String, String> SERVER_HOSTS = new HashMap<>();


    public static final String APP_SETTINGS_KEY = "sp_app_settings";
    public static final String GRPC_SERVICE_LOCAL_PORT_KEY = "sp_grpc_service_local_port";
    public static final String ALGORITHM_IMAGE_CLASSIFY_KEY = "sp_algorithm_image_classify";
    static {
        SERVER_HOSTS.put(ENV_PRO, PRO_HOST);
        SERVER_HOSTS.put(ENV_UAT, UAT_HOST);
        SERVER_HOSTS.put(ENV_DEV, DEV_HOST);
        SERVER_HOSTS.put(ENV_GPU, GPU_HOST);
        SERVER_HOSTS.put(ENV_LOCAL, LOCAL_HOST);
    }
}

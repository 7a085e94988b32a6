/*
 * Tag constants for RxBus post and observe; SERVER_CODE_EVENT carries the string built by
 * postServerCode.
 */
package com.android.commonbase.rxbus;

public class RxBusEvents {

    public static final String SERVER_CODE_EVENT = "rxbus_server_code";

    public static final String REFRESH_DEVICE_STATUS_EVENT = "rxbus_refresh_device_status";
}

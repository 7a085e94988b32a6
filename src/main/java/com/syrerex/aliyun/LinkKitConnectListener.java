package com.syrerex.aliyun;

import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;

/**
 * Monitor the LinkKit initialization status
 */
public interface LinkKitConnectListener extends ILinkKitConnectListener {

}

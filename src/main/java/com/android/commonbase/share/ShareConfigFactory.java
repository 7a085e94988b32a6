/*
 * Maps a share-type string to a ShareConfig with its target platform set.
 */
package com.android.commonbase.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareConfigFactory {

    /**
     * Matching ignores case, so "WX" gives WEIXIN. Any other string leaves media null, and a null
     * type throws NullPointerException.
     */
    public static ShareConfig createConfig(String type) {
        ShareConfig config = new ShareConfig();
        if (type.equalsIgnoreCase("wx")) {
            config.media = SHARE_MEDIA.WEIXIN;
        }else if (type.equalsIgnoreCase("circle")) {
            config.media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return config;
    }
}

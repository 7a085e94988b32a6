/*
 * Mutable holder for share settings; the factory sets only media.
 */
package com.android.commonbase.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareConfig {

    public int category;
    public String content;
    public SHARE_MEDIA media;
    public int code;
}

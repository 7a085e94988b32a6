/*
 * Callback for one share attempt, told which platform succeeded, was cancelled or failed with a
 * throwable.
 */
package com.android.commonbase.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener{
    void onResult(SHARE_MEDIA platform);

    void onCancel(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);
}

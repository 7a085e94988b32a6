/*
 * Serializable data bean for one video: id, title, cover and video URLs, description, timing
 * fields and a progress value.
 */
package com.syrerex.anjounail.Model.Home;

import android.text.TextUtils;

import com.syrerex.anjounail.Bean.BaseBean;

import java.io.Serializable;

public class Video extends BaseBean implements Serializable {
    public String id;
    public String videoTitle;
    public String coverUrl;
    public String columnId;
    public String videoDescribe;
    public String createTime;
    public String videoUrl;
    public String playbackLength;
    public int progress;

    public Video(String id, String videoTitle, String coverUrl, String videoUrl) {
        this.id = id;
        this.videoTitle = videoTitle;
        this.coverUrl = coverUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * Never returns null: a null or empty createTime becomes an empty string.
     */
    public String getDate() {
        return TextUtils.isEmpty(createTime) ? "" : createTime;
    }
}

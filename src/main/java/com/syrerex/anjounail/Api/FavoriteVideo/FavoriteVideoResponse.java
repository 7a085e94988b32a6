/*
 * Maps the favorite-videos reply: DataBeanX wraps the page, and its list holds one DataBean per
 * video, each with a local selection flag.
 */
package com.syrerex.anjounail.Api.FavoriteVideo;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data.data: one page of favorite videos; playDuration is whole seconds as a string.
 */
public class FavoriteVideoResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String coverUrl;
            /**
             * Kept as text, so a caller needing minutes and seconds parses it first, e.g. "125" is
             * 125 / 60 = 2 minutes and 5 seconds.
             */
            private String playDuration;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getPlayDuration() {
                return playDuration;
            }

            /** Selection state of the list item; not sent by the server. */
            private transient boolean choose;

            public boolean isChoose() {
                return choose;
            }

            /**
             * Flips only this item's in-memory state; the field is transient, so it is not written
             * out with the item.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }

        }
    }
}

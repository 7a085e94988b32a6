/*
 * Maps the broadcast list reply: DataBeanX wraps the page, and each DataBean is one message with
 * its id, title, description and avatar picture address.
 */
package com.syrerex.anjounail.Api.MessageBroad;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data.data: one page of broadcast messages.
 */
public class MessageBroadResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * One element per broadcast message on the page asked for with the page number and size in
         * MessageBroadBody.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String description;
            private String broadcastAvatarPicUrl;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getBroadcastAvatarPicUrl() {
                return broadcastAvatarPicUrl;
            }

        }
    }
}

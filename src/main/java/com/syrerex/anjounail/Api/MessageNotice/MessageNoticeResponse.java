/*
 * Maps the reply-notice list: DataBeanX wraps the page, and each DataBean is one reply to the
 * user, naming who replied, their avatar, when, and which comment it answers.
 */
package com.syrerex.anjounail.Api.MessageNotice;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data.data: one page of reply notices; replyTime is epoch milliseconds as a string.
 */
public class MessageNoticeResponse extends BaseResponse {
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
            /**
             * replyId names the reply itself and commentId the comment it answers; both ids are
             * kept as text.
             */
            private String replyId;
            private String commentId;
            private String replyUser;
            private String replyAvatarPicUrl;
            /**
             * Parse to a long before formatting, e.g. "60000" is one minute past the epoch.
             */
            private String replyTime;

            public String getReplyId() {
                return replyId;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getReplyUser() {
                return replyUser;
            }

            public String getReplyAvatarPicUrl() {
                return replyAvatarPicUrl;
            }

            public String getReplyTime() {
                return replyTime;
            }

        }
    }
}

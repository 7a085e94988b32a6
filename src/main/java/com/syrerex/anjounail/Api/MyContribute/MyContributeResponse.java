/*
 * Maps the user's contribution list: DataBeanX wraps the page, and each DataBean is one
 * contribution with its id, title, summary and time.
 */
package com.syrerex.anjounail.Api.MyContribute;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data.data: one page of contributions; time is epoch milliseconds as a string.
 */
public class MyContributeResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The contributions for the status, page number and page size sent in MyContributeBody.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String summary;
            /**
             * Parse to a long before use, e.g. "3600000" is one hour past the epoch.
             */
            private String time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getTime() {
                return time;
            }

        }
    }
}

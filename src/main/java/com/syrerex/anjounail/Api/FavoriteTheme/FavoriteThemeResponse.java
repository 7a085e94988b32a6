/*
 * Maps the favorite-articles reply on two levels of data: the outer DataBeanX holds the page, and
 * its list holds one DataBean per article, each also keeping a local selection flag.
 */
package com.syrerex.anjounail.Api.FavoriteTheme;

import com.android.commonbase.Api.vava.Response.BaseResponse;

import java.util.List;

/**
 * data.data: one page of favorite articles.
 */
public class FavoriteThemeResponse extends BaseResponse {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * One element per article on this page; counts such as browseTimes and commentTimes arrive
         * as strings, not numbers.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String title;
            private String titlePicUrl;
            private String browseTimes;
            private String commentTimes;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitlePicUrl() {
                return titlePicUrl;
            }

            public String getBrowseTimes() {
                return browseTimes;
            }

            public String getCommentTimes() {
                return commentTimes;
            }

            /** Selection state of the list item; not sent by the server. */
            private transient boolean choose;

            public boolean isChoose() {
                return choose;
            }

            /**
             * Changes only this in-memory item; nothing here sends the flag back, so it lasts only
             * as long as this parsed list.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }

        }
    }
}

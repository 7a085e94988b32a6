/*
 * Internal names for the download module. Db holds column, table and database names, Request holds
 * the codes 10 and 11, and Inner holds a service intent extra key.
 */
package com.syrerex.anjounail.Utils.download.config;

public class InnerConstant {
    public static class Db{
        public final static  String id="id";
        public final static  String downloadUrl="downloadUrl";
        public final static  String filePath ="filePath";
        public final static  String downloadLocation="downloadLocation";
        public final static  String size="size";
        public final static  String downloadStatus="downloadStatus";
        /**
         * This is the table name and not a column, unlike the constants above it.
         */
        public final static  String NAME_TABALE="download_info";
        public final static  String NAME_DB="download.Db";

    }
    public static class Request{
        public static final int loading=10;
        public static final int pause=11;
    }
    public static class Inner{
        /**
         * This is separate from the public EXTRA_INTENT_DOWNLOAD key.
         */
        public static final String SERVICE_INTENT_EXTRA="service_intent_extra";
    }
}

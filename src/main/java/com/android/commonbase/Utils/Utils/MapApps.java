package com.android.commonbase.Utils.Utils;

/**
 * Map apps the user can navigate with.
 */
public class MapApps {

    public static class MapAppInfo extends AlertUtil.AlertItem {
        public String packageName;

        public MapAppInfo(String title, String packageName) {
            super(title);
            this.packageName = packageName;
        }
    }
}

package com.android.commonbase.Utils.Utils;

/**
 * Items of the button-list popup.
 */
public class AlertUtil {

    public static class AlertItem {
        public String title;

        public AlertItem(String title) {
            this.title = title;
        }
    }
}

package com.android.commonbase.Utils.Utils;

import android.app.Activity;

public class OrientationUtils {

    /**
     * Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    public static int getOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}

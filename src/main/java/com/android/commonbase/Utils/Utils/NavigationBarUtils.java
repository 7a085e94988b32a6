package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.view.View;
import android.view.Window;

public class NavigationBarUtils {

    /**
     * Full screen: status and navigation bars hidden until the user swipes them in.
     */
    public static void setImmersiveFlags(Context context, Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Only the navigation bar hidden; the status bar stays.
     */
    public static void setHideNavigationFlags(Context context, Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

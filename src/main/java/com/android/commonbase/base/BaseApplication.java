package com.android.commonbase.base;

import android.app.Application;

import com.android.commonbase.preference.SharedPrefs;

/**
 * Application base; the app hands out its preference store through getPreferenceManager().
 */
public class BaseApplication extends Application {

    public SharedPrefs getPreferenceManager() {
        return SharedPrefs.getInstance(this);
    }
}

package com.android.commonbase.core.log;

/**
 * Category of a {@link Logger} line. ERROR lines go to Log.e, INFO to Log.i, the others to Log.d.
 */
public enum LogLevel {
    DEBUG, DEFAULT, ERROR, HTTP, INFO, REQUEST
}

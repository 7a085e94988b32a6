/*
 * Declares a listener that is handed one text message per call.
 */
package com.syrerex.libsetnetwork.callback;

public interface MessageCallback {
    public void onMessage(String message);
}

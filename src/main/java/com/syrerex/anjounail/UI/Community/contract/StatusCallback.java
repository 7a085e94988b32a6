/*
 * Callback reporting a result as an error code plus message, and a separate completion signal.
 */
package com.syrerex.anjounail.UI.Community.contract;

public interface StatusCallback {

    void onResult(int error, String message);

    void onDone();
}

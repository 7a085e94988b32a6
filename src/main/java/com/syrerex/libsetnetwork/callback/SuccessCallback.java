/*
 * Listener told of success through a single string parameter named ip.
 */
package com.syrerex.libsetnetwork.callback;

public interface SuccessCallback {
    public void onSuccess(String ip);
}

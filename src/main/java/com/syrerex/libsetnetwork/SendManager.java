/*
 * Common contract for provisioning senders: callers set a SendListener, call send with network
 * credentials and a token, and call stop. Subclasses and same-package runnables report results
 * through the protected listener.
 */
package com.syrerex.libsetnetwork;

public abstract class SendManager {
  public interface SendListener {
    void onSuccess(String szDeviceId);

    void onError(String desc);

    void onFailure();

    /**
     * A timeout is a failure unless the listener says otherwise.
     */
    default void onTimeout() {
      onFailure();
    }
  }

  protected SendListener listener;

  public void setListener(SendListener listener) {
    this.listener = listener;
  }


  public abstract void send(String ssid, String password, String token);

  public abstract void stop();
}

/*
 * Receives socket-server events for one send attempt and moves them onto the manager's Handler. A
 * bound event records the error code and, 100 ms later, resends the stored credentials over BLE
 * through RetryRunnable, while a message is handed to ResultRunnable.
 */
package com.syrerex.libsetnetwork;

import android.util.Log;

import com.syrerex.libsetnetwork.net.SingleSocketServer;

class BleSendCallback implements SingleSocketServer.SocketListener {
  final BleSendManager manager;
  final String ssid, password, token;

  BleSendCallback(BleSendManager manager, String ssid, String password, String token) {
    this.manager = manager;
    this.ssid = ssid;
    this.password = password;
    this.token = token;
  }

  @Override
  public void onStopped() {
    Log.d("BLESendManager", "onStoped: ");
  }

  @Override
  public void onBound(int errorCode) {
    manager.errorCode = errorCode;
    manager.handler.postDelayed(new RetryRunnable(this, errorCode), 100);
  }

  @Override
  public void onMessage(String result) {
    manager.handler.post(new ResultRunnable(this, result));
  }
}

/*
 * Resends the stored credentials over BLE with the code as lowercase hex, for example 255 as ff
 * and -1 as ffffffff.
 */
package com.syrerex.libsetnetwork;

class RetryRunnable implements Runnable {
  final BleSendCallback callback;
  final int code;

  RetryRunnable(BleSendCallback callback, int code) {
    this.callback = callback;
    this.code = code;
  }

  @Override
  public void run() {
    callback.manager.bleController.send(callback.ssid, callback.password, callback.token, Integer.toHexString(code));
  }
}

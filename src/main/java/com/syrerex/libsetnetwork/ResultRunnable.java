package com.syrerex.libsetnetwork;

import android.text.TextUtils;

class ResultRunnable implements Runnable {
  final BleSendCallback callback;
  final String result;

  ResultRunnable(BleSendCallback callback, String result) {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public void run() {
    // A non-empty result means success: BLE sending stops and onSuccess receives it. Null or empty
    // reports onError.
    if (!TextUtils.isEmpty(result)) {
      //终止蓝牙发送
      callback.manager.bleController.stop();
    }
    if (!TextUtils.isEmpty(result)) {
      if (callback.manager.listener != null) {
        callback.manager.listener.onSuccess(result);
      }
    } else {
      if (callback.manager.listener != null) {
        callback.manager.listener.onError("抱歉，配网失败了.....");
      }
    }
  }
}

/*
 * Bridges to the native library nativelib for device search. The library loads when the class is
 * first used, the constructor calls native init, and startSearch stores a callback that the native
 * side reaches through the static onDeviceListChanged.
 */
package com.syrerex.libsetnetwork;

import android.util.Log;

import com.syrerex.libsetnetwork.callback.MessageCallback;

public class AllockNetwork {
  private static String TAG = "AllockNetwork";
  private static volatile MessageCallback listener;


  static {
    System.loadLibrary("nativelib");
  }
  public AllockNetwork(){
    init();
  }


  /**
   * 该函数在native代码中被调用
   */
  public static void onDeviceListChanged(String listDesc) {
    Log.d("jni", "onDeviceListChanged: " + listDesc);
    MessageCallback current = listener;
    if (current != null) {
      current.onMessage(listDesc);
    } else {
      Log.e("jni", "onDeviceListChanged: videoCallback is null ");
    }
  }

  public void startSearch(MessageCallback callback) {
    // listener is static, so the most recent startSearch on any instance receives every
    // device-list message.
    this.listener = callback;
    startDeviceSearching();
  }

  public void stopSearch(){
    this.listener = null;
    stopDeviceSearching();
  }

  public static native int init();

  public static native int startDeviceSearching();
  public static native int stopDeviceSearching();

}

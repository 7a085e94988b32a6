/*
 * Chooses a SendManager by type string. An unknown type returns null, and a null type throws
 * NullPointerException from the string switch.
 */
package com.syrerex.libsetnetwork;

import android.app.Activity;

public class SendManagerFactory {
  public final static String TYPE_WIFI = "type_wifi";
  public final static String TYPE_BLE = "type_ble";

  public static SendManager create(Activity activity, String type) {
    switch (type) {
      case TYPE_WIFI:
        return new BridgeManager(activity);
      case TYPE_BLE:
        return new BleSendManager(activity);
      default:
        return null;
    }
  }
}

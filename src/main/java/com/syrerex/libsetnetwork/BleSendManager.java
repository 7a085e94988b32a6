/*
 * Runs a provisioning attempt over two paths at once: send starts a socket server whose events
 * return through BleSendCallback, and the resulting runnables drive BleSender over Bluetooth. When
 * the server is bound, the credentials go out over BLE with the error code in hex, and a non-empty
 * server message stops BLE and reports success. BleSender's timeout and completion events are
 * forwarded to the SendListener and the CompletionListener. stop shuts both paths down.
 */
package com.syrerex.libsetnetwork;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.syrerex.libsetnetwork.ble.BleSender;
import com.syrerex.libsetnetwork.net.ChangeTracker;
import com.syrerex.libsetnetwork.net.SocketServerController;

public class BleSendManager extends SendManager {
  SocketServerController sendQueue;
  Handler handler;
  BleSender bleController;

  private CompletionListener completionListener;
  private Activity activity;
  private static final String TAG = "BLESendManager";
  private ChangeTracker retryCounter;

  public BleSendManager(Activity activity) {
    this.activity = activity;
    // Handler() binds to the Looper of the constructing thread, so the retry and result runnables
    // run there. Construct this on the main thread or on another thread that has a Looper.
    handler = new Handler();
    retryCounter = new ChangeTracker();
    retryCounter.setThreshold(10);

    sendQueue = new SocketServerController();

    bleController = new BleSender();
    bleController.setOnTimeOutListener(new BleSender.TimeOutListener() {
      @Override
      public void onTimeout() {
        if (listener != null) {
          listener.onTimeout();
        }

        Log.d(TAG, "onTimeOut()");
      }
    });
    bleController.setOnCompletionListener(new BleSender.CompletionListener() {
      @Override
      public void onComplete() {
        if (completionListener != null) {
          completionListener.onComplete();
        }
      }
    });
    bleController.attach(activity);
  }

  @Override
  public void send(String ssid, String password, String token) {
    // Each call wraps the credentials in a new BleSendCallback before starting the server.
    sendQueue.setListener(new BleSendCallback(this, ssid, password, token)).start();
  }


  @Override
  public void stop() {
    sendQueue.stop();
    bleController.release();
  }

  /**
   * Written by BleSendCallback.onBound before the resend is posted.
   */
  int errorCode;

  public int getErrorCode() {
    return errorCode;
  }

  public void onRequestPermissionsResult(Activity context, int requestCode, @NonNull int[] grantResults) {
    bleController.onPermissionResult(context, requestCode, grantResults);
  }

  public void sendBleConfig(String ssid, String password, String token, int errorCode) {
    bleController.send(ssid, password, token, Integer.toHexString(errorCode));
  }

  public void setTimeout(int sec) {
    bleController.setMaxRepeats(sec);
  }

  public void setNotifyEnabled(boolean enabled) {
    bleController.setRunning(enabled);
  }

  public void setOnCompletionListener(CompletionListener completionListener) {
    this.completionListener = completionListener;
  }

  public interface CompletionListener {
    void onComplete();
  }
}

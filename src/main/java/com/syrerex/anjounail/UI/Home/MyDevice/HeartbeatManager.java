/*
 * Singleton with two jobs. A Handler tick loop reports to a callback every 8 s whether a beat was
 * requested since the last tick. A watcher follows the gRPC channel state and posts over RxBus
 * whether the channel is shut down. setNeedHeartbeat2 sets a one-shot flag that the next tick
 * consumes.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.os.Handler;
import android.util.Log;

import com.android.commonbase.rxbus.RxBus;

import app.bridge.handler.ChannelManager;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;

public class HeartbeatManager {
    private static final String TAG = "HeartbeatManager";
    private static final HeartbeatManager INSTANCE = new HeartbeatManager();
    private static final int HEARTBEAT_INTERVAL_MS = 8000;
    /**
     * Static and volatile; each tick that reads it as true resets it to false.
     */
    private static volatile boolean needHeartbeat = false;
    /**
     * Last state seen by checkGrpcStatus; it is null until that method runs, so isConnected
     * reports false before then.
     */
    static private ConnectivityState connectivityState;

    private Handler handler;
    private HeartbeatCallback callback;

    // 单例模式，私有构造函数
    private HeartbeatManager() { }

    public static HeartbeatManager getInstance() {
        return INSTANCE;
    }

    private synchronized void runHeartbeat() {
        if (needHeartbeat) {
            Log.d(TAG, "heartBeating");
            needHeartbeat = false;
            if (callback != null) {
                callback.onHeartbeat(true);
            }
        } else {
            Log.d(TAG, "needHeartbeat = false");
            if (callback != null) {
                callback.onHeartbeat(false);
            }
        }
        // The tick reschedules itself. With a start at 0 s, a request at 3 s is reported as true
        // at 8 s, and the tick at 16 s reports false unless another request arrived.
        handler.postDelayed(this::runHeartbeat, HEARTBEAT_INTERVAL_MS);
    }

    public boolean isConnected() {
        return connectivityState == ConnectivityState.READY;
    }

    public synchronized void pauseHeartbeat2() {
        Log.d(TAG, "pauseHeartbeat()");
        needHeartbeat = false;
    }

    public void reset() {
    }

    public void checkGrpcStatus() {
        ManagedChannel grpcClient = ChannelManager.getInstance().getChannel();
        final ConnectivityState state = grpcClient.getState(true);
        Log.d(TAG, "gRPC status = " + state);
        if (state == ConnectivityState.SHUTDOWN) {
            RxBus.getInstance().post("rxbus_refresh_grpc_status", true);
        } else {
            RxBus.getInstance().post("rxbus_refresh_grpc_status", false);
        }
        connectivityState = state;
        // 检查连接状态
        grpcClient.notifyWhenStateChanged(state, this::checkGrpcStatus);
    }

    public synchronized void setNeedHeartbeat2() {
        Log.d(TAG, "setNeedHeartbeat()");
        needHeartbeat = true;
    }

    public synchronized void stopHeartbeat() {
        needHeartbeat = false;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        callback = null;
    }

    public synchronized void startHeartbeat(HeartbeatCallback callback) {
        if (handler == null) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one; the ticks then run on that thread.
            handler = new Handler();
        }
        this.callback = callback;
        // Drop any tick chain still pending from an earlier start, so only one chain runs.
        handler.removeCallbacksAndMessages(null);
        runHeartbeat();
    }

    public interface HeartbeatCallback {
        void onHeartbeat(boolean needHeartbeat);
    }
}

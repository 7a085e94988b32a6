/*
 * Sends Wi-Fi credentials to a device over one of two paths, chosen from the SSID the phone is
 * currently on. If that SSID contains "SOFT_AP", a WifiConfigSender posts them to a fixed default
 * host and port. Otherwise an AirKissEncoder feeds a UdpBroadcaster aimed at the local broadcast
 * address, while a UdpReceiver waits for a reply matched by the encoder's random char. Results
 * from either path are reposted through one Handler to the listener field, which may be null.
 * stop() releases the broadcaster and receiver pair.
 */
package com.syrerex.libsetnetwork;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.syrerex.libsetnetwork.callback.ResultCallback;
import com.syrerex.libsetnetwork.net.UdpBroadcaster;
import com.syrerex.libsetnetwork.net.UdpReceiver;
import com.syrerex.libsetnetwork.net.WifiConfigSender;

public class BridgeManager extends SendManager {

    private UdpBroadcaster sender;
    private UdpReceiver receiver;
    private Activity activity;
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructed this manager, and listener callbacks run on that thread.
     */
    private Handler handler;

    public BridgeManager(Activity activity) {
        this.activity = activity;
        handler = new Handler();
    }

    @Override
    public void send(String ssid, String pwd, String dhcpType) {
        //检查输入
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            // Returns silently on an empty SSID or password, so the listener gets neither success
            // nor error.
            return;
        }
        // An empty SSID, for example when the network is unavailable, does not contain "SOFT_AP",
        // so that case falls through to the broadcast path.
        boolean softApEnabled = NetworkUtils.isSoftApEnabled(activity);
        if (softApEnabled) {
            //配置SOFTAP
            sendWithDefaults(ssid, pwd);
        } else {
            //发送广播
            sendToBroadcast(ssid, pwd);
        }
    }

    @Override
    public void stop() {
        // Both fields stay null until the first sendViaSocket call, so stop() is a no-op before
        // then.
        if (sender != null) {
            sender.release();
        }
        if (receiver != null) {
            receiver.release();
        }
    }

    /**
     * 发送配置请求
     */
    public void startRequest(String address, int port, String ssid, String password) {
        // This local shadows the sender field and is not stored, so stop() does not release it.
        WifiConfigSender sender = new WifiConfigSender(address, port, ssid, password);
        sender.setCallback(new ResultCallback() {

            @Override
            public void onError(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onError(message);
                    }
                });
            }

            @Override
            public void onSuccess(Object obj) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result object is dropped and the listener always receives an empty
                        // string on this path.
                        if (listener != null) listener.onSuccess("");
                    }
                });
            }
        });
        sender.start();
    }

    /**
     * 通过默认方式发送
     *
     * @param ssid   SSID
     * @param pwd 密码
     */
    public void sendWithDefaults(String ssid, String pwd){
        startRequest(WifiConfigSender.DEFAULT_HOST, WifiConfigSender.DEFAULT_PORT, ssid, pwd);
    }


    /**
     * 通过UDP Broadcast发送
     *
     * @param ssid   SSID
     * @param pwd 密码
     */
    public void sendToBroadcast(String ssid, String pwd){
        // Returns an empty string when no interface has a broadcast address or an exception
        // occurs, and that value is passed on unchanged.
        String broadcast = NetworkUtils.getBroadcastAddress();
        sendViaSocket(broadcast, ssid, pwd);
    }

    /**
     * 通过UDP Socket发送
     *
     * @param address  发送地址
     * @param ssid     SSID
     * @param password 密码
     */
    public void sendViaSocket(String address, String ssid, String password) {
        //初始化配置
        AirKissEncoder s = new AirKissEncoder(ssid, password);
        // The receiver is given the encoder's random char. The previous pair is released before
        // both fields are replaced.
        char cc = s.getRandomChar();
        //初始化发送和接受器
        stop();
        // The broadcaster is started before the receiver is created, so sending is already under
        // way when listening begins.
        sender = new UdpBroadcaster(s, address);
        sender.start();
        // The receiver gets only the random char captured before stop(), which it uses to match
        // the device's reply.
        receiver = new UdpReceiver(cc);
        receiver.setCallback(new ResultCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                //发送成功后停止发送
                sender.requestStop();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onSuccess(result);
                    }
                });
            }

            @Override
            public void onError(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onError(message);
                    }
                });
            }
        });
        receiver.start();
    }

}

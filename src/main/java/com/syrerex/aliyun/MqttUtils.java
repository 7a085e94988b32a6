/*
 * Static helpers over the LinkKit MQTT channel. publish2 passes to doPublish, which builds a
 * non-RPC publish request with a fresh message id and forwards the SDK's success or failure to an
 * optional PublishCallback. subscribe2 and unsubscribe2 build requests that differ only in
 * isSubscribe, and they hand the caller's listener straight to LinkKit. addNotifyListener and
 * removeNotifyListener pass incoming-message listeners on to InitManager. No state is kept here
 * beyond the log tag, and every call goes through LinkKit.getInstance().
 */
package com.syrerex.aliyun;

import android.util.Log;

import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.log.IDGenerater;

public class MqttUtils {

    private static final String TAG = "MQTTUtils";

    /**
     * @param topic    subscribe2 的时候用的topic
     * @param qos      qos
     * @param payloadObj      payLoad
     * @param callback callback
     */
    public static void publish2(String topic, int qos, Object payloadObj, PublishCallback callback) {
        doPublish(topic, qos, payloadObj, callback);
    }

    /**
     * @param listener 订阅消息监听
     */
    public static void addNotifyListener(InitManager.MessageListener listener) {
        InitManager.addNotifyListener(listener);
    }

    /**
     * Any exception thrown while building or submitting the request is only logged, so the
     * callback is never told about it.
     */
    private static void doPublish(String topic, int qos, Object payloadObj, final PublishCallback callback) {
        try {
            MqttPublishRequest request = new MqttPublishRequest();
            request.qos = qos;
            // rpc 请求为true
            request.isRPC = false;
            request.topic = topic;
            // 消息ID
            request.msgId = String.valueOf(IDGenerater.generateId());
            // 具体发送的消息
            request.payloadObj = payloadObj;
            LinkKit.getInstance().publish(request, new IConnectSendListener() {
                @Override
                public void onResponse(ARequest aRequest, AResponse aResponse) {
                    // aResponse may be null here, so the log guards the data access.
                    Log.d(TAG, "onResponse() called with: aRequest = [" + aRequest + "], aResponse = [" + ((aResponse == null) ? null : aResponse.data) + "]");
                    if (aRequest instanceof MqttPublishRequest) {
                        Log.d(TAG, (((MqttPublishRequest) aRequest).topic) + "成功" );
                        // The callback runs only when both the response and the callback are
                        // non-null, so a success with a null response reports nothing to the
                        // caller.
                        if (aResponse != null && callback != null) {
                            String data = null;
                            if (aResponse.data != null) {
                                // The response bytes are decoded with the platform default
                                // charset; when data is null, the callback receives null.
                                data = new String((byte[]) aResponse.data);
                            }
                            callback.requestCallback(data);
                        }
                    } else {
                        // Responses to any other request type are only logged.
                        Log.d(TAG, "请求成功");
                    }
                }

                @Override
                public void onFailure(ARequest aRequest, AError aError) {
                    Log.d(TAG, "onFailure() called with: aRequest = [" + aRequest + "], aError = [" + aError + "]");
                    if (aRequest instanceof MqttPublishRequest) {
                        Log.d(TAG, ("req_id=" + ((MqttPublishRequest) aRequest).msgId +
                                " ,code=" + aError.getCode() + "msg=" + aError.getMsg()
                                + "\n"));
                        // The raw request and SDK error are passed through unchanged, so the
                        // caller can read the code and message itself.
                        if (callback != null) {
                            callback.onFailure(aRequest, aError);
                        }
                    } else {
                        Log.d(TAG, "请求失败");
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG,"发布异常 ");
        }
    }

    /**
     * @param topic    topic
     * @param qos      qos
     * @param listener listener
     */
    public static void subscribe2(String topic, int qos, IConnectSubscribeListener listener) {
        MqttSubscribeRequest request = new MqttSubscribeRequest();
        // iSubscribe 为true 表示发起订阅
        request.isSubscribe = true;
        request.topic = topic;
        request.qos = qos;
        // Success and failure of the subscription go straight to the caller's listener; nothing is
        // logged here.
        LinkKit.getInstance().subscribe(request, listener);
    }

    /**
     * @param topic    topic
     * @param qos      qos
     * @param listener listener
     */
    public static void unsubscribe2(String topic, int qos, IConnectUnscribeListener listener) {
        MqttSubscribeRequest request = new MqttSubscribeRequest();
        request.isSubscribe = false;
        request.topic = topic;
        request.qos = qos;
        // Same request shape as subscribe2, but isSubscribe is false so LinkKit treats it as a
        // removal.
        LinkKit.getInstance().unsubscribe(request, listener);
    }

    /**
     * 移除订阅消息监听
     *
     * @param callback listener
     */
    public static void removeNotifyListener(InitManager.MessageListener callback) {
        InitManager.removeNotifyListener(callback);
    }


    /**
     * requestCallback gets the decoded response text, which may be null; onFailure gets the SDK's
     * request and error.
     */
    public interface PublishCallback {
        void requestCallback(String s);

        void onFailure(ARequest aRequest, AError aError);
    }

}

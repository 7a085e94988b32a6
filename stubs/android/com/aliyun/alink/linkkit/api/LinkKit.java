/* Stand-in for the Aliyun LinkKit (IoT/MQTT) SDK, which is not on Maven Central: only the members this project calls. */
package com.aliyun.alink.linkkit.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import com.aliyun.alink.dm.model.RequestModel;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.connect.hubapi.HubApiRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-process MQTT broker instead of the cloud connection. init() connects at once; a publish
 * reaches the push listeners when its topic matches a subscription (MQTT "+" and "#" allowed);
 * RRPC topics ("/rrpc/") count as subscribed. A publish with isRPC set waits for the device's
 * reply on the RRPC response topic and hands that payload to its listener. A request on an Alink
 * ".../get" topic (and a COTAGet, as ".../thing/config/get") that the cloud side registered with
 * answer() is answered on ".../get_reply" with {"id":..,"code":200,"data":...}; one it did not
 * register gets no reply (a COTAGet fails).
 * Callbacks run on the calling thread. Nothing leaves the process.
 */
public class LinkKit {
    private static final LinkKit INSTANCE = new LinkKit();
    private static final Pattern ID_PATTERN = Pattern.compile("\"id\"\\s*:\\s*\"?([^\",}\\s]*)");

    private boolean connected;
    private LinkKitInitParams params;
    private final Set<String> subscriptions = new LinkedHashSet<>();
    private final List<IConnectNotifyListener> pushListeners = new ArrayList<>();
    private final Map<String, Object[]> pendingRpc = new HashMap<>();
    private final Map<String, Cloud> cloud = new HashMap<>();

    /** The cloud's side of a request: the reply's data (JSON) for the request's payload. */
    public interface Cloud {
        String answer(String request);
    }

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    /**
     * Connecting cannot fail here, and onError is never called. Context is unused and params is
     * only stored, whereas the SDK connects to the cloud with the credentials in params and
     * reports a failed connection through onError.
     */
    public void init(Context context, LinkKitInitParams params, ILinkKitConnectListener listener) {
        synchronized (this) {
            this.params = params;
            this.connected = true;
        }
        if (listener != null) {
            listener.onInitDone(null);
        }
    }

    public synchronized void deinit() {
        connected = false;
        subscriptions.clear();
        pushListeners.clear();
        pendingRpc.clear();
    }

    /** The cloud answers requests on topics ending with topicEnd, e.g. "/thing/ota/firmware/get". */
    public synchronized void answer(String topicEnd, Cloud answer) {
        cloud.put(topicEnd, answer);
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void registerOnPushListener(IConnectNotifyListener listener) {
        if (!pushListeners.contains(listener)) {
            pushListeners.add(listener);
        }
    }

    public synchronized void unRegisterOnPushListener(IConnectNotifyListener listener) {
        pushListeners.remove(listener);
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        boolean ok;
        synchronized (this) {
            ok = connected;
            if (ok) {
                subscriptions.add(request.topic);
            }
        }
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure(notConnected());
            }
        }
    }

    public void unsubscribe(MqttSubscribeRequest request, IConnectUnscribeListener listener) {
        boolean ok;
        synchronized (this) {
            ok = connected;
            subscriptions.remove(request.topic);
        }
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure(notConnected());
            }
        }
    }

    public void publish(ARequest request, IConnectSendListener listener) {
        MqttPublishRequest publish = (MqttPublishRequest) request;
        // The request's qos and msgId are not used here, whereas the SDK publishes with the QoS
        // the request gives.
        byte[] payload = toBytes(publish.payloadObj);
        Object[] waiter;
        synchronized (this) {
            if (!connected) {
                waiter = null;
            } else {
                waiter = pendingRpc.remove(publish.topic);
            }
        }
        if (!isConnected()) {
            if (listener != null) {
                listener.onFailure(request, notConnected());
            }
            return;
        }
        if (listener != null && !publish.isRPC) {
            listener.onResponse(request, new AResponse());
        }
        if (waiter != null) {
            // The device answered an RRPC: the reply goes to the caller, not to subscribers.
            IConnectSendListener rpcListener = (IConnectSendListener) waiter[1];
            if (rpcListener != null) {
                AResponse response = new AResponse();
                response.data = payload;
                rpcListener.onResponse((ARequest) waiter[0], response);
            }
            return;
        }
        if (publish.isRPC) {
            synchronized (this) {
                pendingRpc.put(publish.topic.replace("/rrpc/request/", "/rrpc/response/"),
                        new Object[]{request, listener});
            }
        }
        deliver(publish.topic, payload);
        byte[] reply = publish.topic.endsWith("/get") ? reply(publish.topic, payload) : null;
        if (reply != null) {
            deliver(publish.topic + "_reply", reply);
        }
    }

    public IDeviceCOTA getDeviceCOTA() {
        if (!isConnected()) {
            return null;
        }
        return new IDeviceCOTA() {
            @Override
            public void COTAGet(RequestModel request, IConnectSendListener listener) {
                String data = data("/thing/config/get", JSON.toJSONString(request));
                if (listener != null && data == null) {
                    listener.onFailure(null, error(404, "no config"));
                } else if (listener != null) {
                    AResponse response = new AResponse();
                    response.data = "{\"id\":\"" + request.id + "\",\"code\":200,\"data\":" + data + "}";
                    listener.onResponse(null, response);
                }
            }
        };
    }

    public void deviceRegister(Context context, LinkKitInitParams params, HubApiRequest request,
                               IConnectSendListener listener) {
        // Dynamic registration always succeeds here with empty data, and no request is made.
        // Neither params nor request is read, whereas the SDK asks the cloud for the device's
        // credentials and returns them in the response.
        if (listener != null) {
            AResponse response = new AResponse();
            response.data = "{\"code\":200,\"data\":{}}";
            listener.onResponse(request, response);
        }
    }

    /** Hands payload to the push listeners when topic is subscribed. */
    private void deliver(String topic, byte[] payload) {
        List<IConnectNotifyListener> listeners;
        synchronized (this) {
            if (!topic.contains("/rrpc/") && !isSubscribed(topic)) {
                return;
            }
            listeners = new ArrayList<>(pushListeners);
        }
        String connectId = ConnectSDK.getInstance().getPersistentConnectId();
        for (IConnectNotifyListener l : listeners) {
            if (l.shouldHandle(connectId, topic)) {
                AMessage message = new AMessage();
                message.data = payload;
                l.onNotify(connectId, topic, message);
            }
        }
    }

    private boolean isSubscribed(String topic) {
        for (String filter : subscriptions) {
            if (matches(filter, topic)) {
                return true;
            }
        }
        return false;
    }

    static boolean matches(String filter, String topic) {
        String[] f = filter.split("/", -1);
        String[] t = topic.split("/", -1);
        for (int i = 0; i < f.length; i++) {
            if (f[i].equals("#")) {
                return true;
            }
            if (i >= t.length || (!f[i].equals("+") && !f[i].equals(t[i]))) {
                return false;
            }
        }
        return f.length == t.length;
    }

    private byte[] reply(String topic, byte[] request) {
        String text = new String(request, StandardCharsets.UTF_8);
        String data = data(topic, text);
        if (data == null) {
            return null;
        }
        Matcher m = ID_PATTERN.matcher(text);
        String id = m.find() ? m.group(1) : "";
        return ("{\"id\":\"" + id + "\",\"code\":200,\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** What the cloud answers to a request on the topic, or null when it set nothing for it. */
    private String data(String topic, String request) {
        Cloud answer = null;
        synchronized (this) {
            for (Map.Entry<String, Cloud> entry : cloud.entrySet()) {
                if (topic.endsWith(entry.getKey())) {
                    answer = entry.getValue();
                }
            }
        }
        return answer == null ? null : answer.answer(request);
    }

    private static byte[] toBytes(Object payload) {
        if (payload == null) {
            return new byte[0];
        }
        if (payload instanceof byte[]) {
            return (byte[]) payload;
        }
        return payload.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static AError notConnected() {
        return error(4101, "not connected");
    }

    private static AError error(int code, String message) {
        AError error = new AError();
        error.setCode(code);
        error.setMsg(message);
        return error;
    }
}

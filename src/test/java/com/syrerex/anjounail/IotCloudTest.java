package com.syrerex.anjounail;

import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.syrerex.aliyun.InitManager;
import com.syrerex.aliyun.MqttUtils;
import com.syrerex.aliyun.OtaTopics;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.UI.Main.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's IoT cloud link (InitManager, MqttUtils, OtaTopics) over the LinkKit
 * stand-in, as the main screen and the upgrade code use it.
 */
public class IotCloudTest extends AppTestBase {

    private final List<String> notified = Collections.synchronizedList(new ArrayList<>());
    private final InitManager.MessageListener listener = (topic, message) -> notified.add(topic + " " + message);

    @After
    public void removeListener() {
        MqttUtils.removeNotifyListener(listener);
    }

    /** What the cloud sends down: a publish on the broker from outside the app. */
    private static void cloudPublish(String topic, String payload, boolean rpc, IConnectSendListener replies) {
        MqttPublishRequest request = new MqttPublishRequest();
        request.topic = topic;
        request.isRPC = rpc;
        request.payloadObj = payload;
        LinkKit.getInstance().publish(request, replies);
    }

    @Test
    public void mainConnectsSubscribesPublishesAndAnswersTheCloud() {
        MainActivity main = launch(MainActivity.class);
        // connect: the device is registered with the server and the MQTT link is up
        assertTrue(waitFor(() -> LinkKit.getInstance().isConnected()
                && server.deviceSecrets.containsKey(AppApplication.apiKey + "/" + AppApplication.sessionToken), 5000));
        assertEquals("/sys/" + AppApplication.apiKey + "/" + AppApplication.sessionToken + "/thing/config/push",
                OtaTopics.CONFIG_PUSH_TOPIC);
        MqttUtils.addNotifyListener(listener);

        // publish: a config request is answered on the reply topic Main subscribed to
        String[] answer = new String[1];
        MqttUtils.publish2(OtaTopics.CONFIG_GET_TOPIC, 1, "{\"id\":\"" + OtaTopics.nextId() + "\",\"params\":{}}",
                new MqttUtils.PublishCallback() {
                    @Override public void requestCallback(String s) { answer[0] = "sent"; }
                    @Override public void onFailure(ARequest aRequest, AError aError) { answer[0] = "failed"; }
                });
        assertEquals("sent", answer[0]);
        assertTrue(notified.toString(), notified.stream().anyMatch(n ->
                n.startsWith(OtaTopics.CONFIG_GET_REPLY_TOPIC + " ") && n.contains("\"code\":200")));

        // a push on a subscribed topic reaches the subscriber; one on a topic nobody took does not
        cloudPublish(OtaTopics.CONFIG_PUSH_TOPIC, "{\"params\":{\"size\":3}}", false, null);
        cloudPublish("/sys/" + OtaTopics.PRODUCT_DEVICE_PATH + "/thing/other", "{}", false, null);
        assertTrue(notified.contains(OtaTopics.CONFIG_PUSH_TOPIC + " {\"params\":{\"size\":3}}"));
        assertFalse(notified.stream().anyMatch(n -> n.contains("/thing/other")));

        // reply: the cloud's RRPC request is answered by the app with the request's id
        String[] reply = new String[1];
        cloudPublish("/sys/" + OtaTopics.PRODUCT_DEVICE_PATH + "/rrpc/request/4242", "{\"method\":\"ping\"}", true,
                new IConnectSendListener() {
                    @Override public void onResponse(ARequest request, AResponse response) {
                        reply[0] = new String((byte[]) response.data, StandardCharsets.UTF_8);
                    }
                    @Override public void onFailure(ARequest request, AError error) { }
                });
        assertTrue(reply[0], reply[0] != null && reply[0].contains("\"id\":\"4242\"") && reply[0].contains("\"code\":\"200\""));

        launched(main).pause().stop().destroy();
        assertFalse(LinkKit.getInstance().isConnected());
        answer[0] = null;
        MqttUtils.publish2(OtaTopics.CONFIG_GET_TOPIC, 1, "{\"id\":\"1\"}", new MqttUtils.PublishCallback() {
            @Override public void requestCallback(String s) { answer[0] = "sent"; }
            @Override public void onFailure(ARequest aRequest, AError aError) { answer[0] = "failed"; }
        });
        assertEquals("failed", answer[0]);
    }
}

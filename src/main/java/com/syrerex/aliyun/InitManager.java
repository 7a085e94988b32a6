/*
 * Brings this app online as a device on the LinkKit SDK and handles the pushes it receives. init
 * sets AppApplication.sessionToken from a UUID, asks the backend for the device secret, and either
 * stores it and calls connect or goes through addDevice, which can send control back into init.
 * Failures end in endWithError, which calls onError(null). connect hands the AppApplication fields
 * to initLinkKit, which builds the SDK parameters and registers connectNotifyListener. That
 * listener answers RRPC requests, logs broadcasts and passes every other push to the
 * MessageListeners held in a static list.
 */
package com.syrerex.aliyun;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.api.IoTApiClientConfig;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.IoTDMConfig;
import com.aliyun.alink.linkkit.api.IoTH2Config;
import com.aliyun.alink.linkkit.api.IoTMqttClientConfig;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linkkit.api.LinkKitInitParams;
import com.aliyun.alink.linksdk.cmp.api.ConnectSDK;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttPublishRequest;
import com.aliyun.alink.linksdk.cmp.connect.hubapi.HubApiRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.id2.Id2ItlsSdk;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.Api.ABody.BodyAddDeviceTag;
import com.syrerex.anjounail.Api.ABody.BodyQueryDeviceDetail;
import com.syrerex.anjounail.Api.AResponse.model.DeviceInfoResult;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.DeviceUtils;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


public class InitManager {

    private static final String TAG = "InitManager";
    /**
     * Null until the first addNotifyListener call; duplicates are kept, so a listener added twice
     * is notified twice per push.
     */
    private static List<MessageListener> notifyListeners;
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Static; reset to zero when an init flow connects or fails, so the retry budget spans the
     * addDevice calls of one flow.
     */
    private static int retryCount;

    /**
     * Shared by every initLinkKit call. Each onNotify branch first requires that the push came
     * over the SDK's persistent connection and has a non-empty topic; a push failing those tests,
     * or matching none of the four prefixes, falls through to the MessageListeners.
     */
    private static IConnectNotifyListener connectNotifyListener = new IConnectNotifyListener() {
        @Override
        public void onConnectStateChange(String s, ConnectState connectState) {
            Log.d(TAG, "onConnectStateChange() called with: connectId = [" + s + "], connectState = [" + connectState + "]");
        }

        @Override
        public void onNotify(String connectId, String topic, AMessage aMessage) {

            // Casts the payload to a byte array and decodes it with the platform default charset
            // before any branch looks at the topic.
            String data = new String((byte[]) aMessage.data);

            if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)
                    && !TextUtils.isEmpty(topic) && topic.startsWith("/ext/rrpc/")) {
                Log.d(TAG, "收到云端自定义RRPC下行：topic=" + topic +
                        ",data=" + data);
                // For topic "/ext/rrpc/7/x" the split gives ["", "ext", "rrpc", "7", "x"], so
                // element 3, "7", becomes both the reply id and msgId.
                String topicIdentification = topic.split("/")[3];
                MqttPublishRequest request = new MqttPublishRequest();
                // The reply always reports code 200 with empty data; it is published to the same
                // topic the request came on, and both publish callbacks ignore the outcome.
                String payload = "{\"id\":\"" + topicIdentification
                        + "\", \"code\":\"200\",\"data\":{} }";
                request.isRPC = false;
                request.topic = topic;
                request.msgId = topicIdentification;
                request.payloadObj = payload;
                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest request, AResponse response) {

                    }

                    @Override
                    public void onFailure(ARequest request, AError error) {

                    }
                });
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)
                    && !TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + AppApplication.apiKey + "/"
                    + AppApplication.sessionToken + "/rrpc/request/")) {
                Log.d(TAG, "收到云端系统RRPC下行：topic=" + topic +
                        ",data=" + data);

                // For "/sys/a1/dev/rrpc/request/7" the split gives ["", "sys", "a1", "dev",
                // "rrpc", "request", "7"], so element 6 is the id "7".
                String topicIdentification = topic.split("/")[6];
                MqttPublishRequest request = new MqttPublishRequest();
                String payload = "{\"id\":\"" + topicIdentification
                        + "\", \"code\":\"200\",\"data\":{} }";
                request.isRPC = false;
                // Every occurrence of "request" in the topic becomes "response", so the example
                // reply goes to "/sys/a1/dev/rrpc/response/7".
                request.topic = topic.replace("request", "response");
                request.msgId = topicIdentification;
                request.payloadObj = payload;
                LinkKit.getInstance().publish(request, new IConnectSendListener() {
                    @Override
                    public void onResponse(ARequest request, AResponse response) {

                    }

                    @Override
                    public void onFailure(ARequest request, AError error) {

                    }
                });
            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)
                    && !TextUtils.isEmpty(topic) && topic.startsWith("/sys/" + AppApplication.apiKey + "/"
                    + AppApplication.sessionToken + "/broadcast/request/")) {
                // Both broadcast kinds are only logged and are not forwarded to the
                // MessageListeners.
                Log.d(TAG, "收到云端批量广播下行：topic=" + topic +
                        ",data=" + data);

            } else if (ConnectSDK.getInstance().getPersistentConnectId().equals(connectId)
                    && !TextUtils.isEmpty(topic) && topic.startsWith("/broadcast/" + AppApplication.apiKey)) {
                Log.d(TAG, "收到云端广播下行：topic=" + topic +
                        ",data=" + data);
            } else {
                // Reached for any push not handled above, including pushes from other connection
                // ids; with no listener ever added nothing happens.
                if (notifyListeners != null) {
                    for (MessageListener messageListener : notifyListeners) {
                        messageListener.onNotify(topic, data);
                    }
                }
            }
        }

        @Override
        public boolean shouldHandle(String s, String s1) {
            // Accepts every connection id and topic pair without looking at them.
            return true;
        }

    };

    /**
     * Removes one occurrence only; a listener added twice needs two calls before it stops being
     * notified.
     */
    public static void removeNotifyListener(MessageListener messageListener) {
        if (notifyListeners != null && notifyListeners.contains(messageListener)) {
            notifyListeners.remove(messageListener);
        }
    }

    public static void addNotifyListener(MessageListener messageListener) {
        if (notifyListeners == null) {
            notifyListeners = new ArrayList<>();
        }

        notifyListeners.add(messageListener);
    }

    /**
     * 初始化LinkKit SDK
     */
    public static void connect(InitCallback callback) {
        Log.d(TAG, "connect() called");
        retryCount = 0;
        // Argument order maps apiKey to productKey, sessionToken to deviceName, deviceId to
        // deviceSecret and apiSecret to productSecret; init and addDevice store the fetched secret
        // in deviceId before calling here.
        initLinkKit(AppApplication.getInstance(), AppApplication.apiKey, AppApplication.sessionToken, AppApplication.deviceId, AppApplication.apiSecret, new LinkKitConnectListener() {
            @Override
            public void onError(AError aError) {
                Log.d(TAG, "onError() called with: aError = [" + aError + "]");
                callback.onError(aError);
            }

            @Override
            public void onInitDone(Object data) {
                Log.d(TAG, "onInitDone() called with: data = [" + data + "]");
                callback.onInitDone(data);
            }
        });
    }

    /**
     * onError may receive null: endWithError and the exception path of initLinkKit both pass null
     * instead of an AError.
     */
    public interface InitCallback {
        void onError(AError error);

        void onInitDone(Object data);

    }

    /**
     * Every failure exit of the init flow: the retry budget starts over for the next flow.
     */
    private static void endWithError(InitCallback callback) {
        retryCount = 0;
        callback.onError(null);
    }

    public static void addDevice(Activity activity, InitCallback callback) {
        Log.d(TAG, "addDevice() --> " + AppApplication.sessionToken);
        // Asks the backend to register the device named by sessionToken under apiKey; the reply
        // has the same DeviceInfoResult shape that the query in init returns.
        AnjouRequestFactory.addDevice(new BodyQueryDeviceDetail(AppApplication.apiKey, AppApplication.sessionToken)).subscribe(new MRequestSubscriber<DeviceInfoResult>(activity, false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e(TAG, "onError: " + e.getMessage());
                endWithError(callback);
            }

            @Override
            public void onSuccess(DeviceInfoResult data) {
                Log.d(TAG, "addDevice().onSuccess()");
                if (data != null) {
                    Log.d(TAG, "addDevice().onSuccess().stateCode = " + data.stateCode);
                }
                // Success needs a non-null result, a stateCode that parses to 200 and a non-null
                // data.data; the null result is tested first so parseInt is not reached for it,
                // and anything else, such as stateCode "404", ends the flow with onError(null).
                if (data == null || (Integer.parseInt(data.stateCode) != 200) || data.data == null) {
                    endWithError(callback);
                } else {
                    // Sent on every successful reply before the secret is checked, so each retry
                    // of the loop below sends another tag request.
                    InitManager.addDeviceTag2(activity);
                    if (TextUtils.isEmpty(data.data.deviceSecret)) {
                        // The counter is not reset by init, so it counts across the loop: replies
                        // with an empty secret raise it to 1, 2 and 3 and re-run init; the fourth
                        // makes it 4, which exceeds MAX_RETRY_COUNT, and the flow ends.
                        retryCount++;
                        if (retryCount > MAX_RETRY_COUNT) {
                            endWithError(callback);
                            return ;
                        }
                        // Retrying goes through init, which can land back in
                        // addDevice; the counter is what ends that loop.
                        InitManager.init(activity, callback);
                    } else {
                        // The secret goes into AppApplication.deviceId, which connect passes to
                        // initLinkKit as deviceSecret, and is saved under "sp_device_secret" in
                        // SharedPrefs.
                        AppApplication.deviceId = data.data.deviceSecret;
                        SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_device_secret", data.data.deviceSecret);
                        InitManager.connect(callback);
                    }
                }
            }
        });
    }

    /**
     * 为设备添加app标签，值为去掉空格的设备型号
     *
     * @param activity 上下文
     */
    public static void addDeviceTag2(Activity activity) {
        Log.d(TAG, "addDeviceTag()");
        // The tag value is the device model with all spaces removed, so "Model X 1" becomes
        // "ModelX1".
        BodyAddDeviceTag tag = new BodyAddDeviceTag(AppApplication.apiKey, AppApplication.sessionToken, new BodyAddDeviceTag.TagMap("app", DeviceUtils.getDeviceModel().replace(" ", "")));
        // The reply is ignored; only onSuccess is overridden, so failures get MRequestSubscriber's
        // default handling and never reach the init callback.
        AnjouRequestFactory.addDeviceTag(tag).subscribe(new MRequestSubscriber<BaseResponse>(activity, false) {
            @Override
            public void onSuccess(BaseResponse data) {

            }
        });
    }


    /**
     * 销毁LinkKit SDK
     */
    public static void release() {
        // Only deinitializes the SDK; retryCount, notifyListeners and the AppApplication fields
        // are not touched.
        LinkKit.getInstance().deinit();
    }

    /**
     * 初始化SDK
     */
    public static void initLinkKit(Context context, String productKey, String deviceName, String deviceSecret, String productSecret, final LinkKitConnectListener listener) {
        final DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.deviceSecret = deviceSecret;
        deviceInfo.productSecret = productSecret;

        // The API client config and the property map are left empty, so those parts use whatever
        // defaults the SDK classes carry.
        IoTApiClientConfig userData = new IoTApiClientConfig();

        HashMap<String, ValueWrapper> propertyValues = new HashMap<String, ValueWrapper>();

        LinkKitInitParams params = new LinkKitInitParams();
        params.deviceInfo = deviceInfo;
        params.propertyValues = propertyValues;
        params.connectConfig = userData;

        IoTH2Config h2Config = new IoTH2Config();
        h2Config.clientId = "client-id";
        h2Config.endPoint = "https://" + productKey + h2Config.endPoint;
        params.iotH2InitParams = h2Config;

        // Id2ItlsSdk is initialized on every call, before the MQTT config is built.
        Id2ItlsSdk.init(context);
        IoTMqttClientConfig config = new IoTMqttClientConfig(productKey, deviceName, deviceSecret);
        config.receiveOfflineMsg = true;
        config.receiveOfflineMsg = false;
        // Only a deviceSecret equal to the literal "itls_secret" switches the MQTT config to the
        // other channel host, adds productSecret and sets secureMode; any other secret keeps the
        // config's defaults.
        if ("itls_secret".equals(deviceSecret)) {
            config.channelHost = productKey + ".itls.cn-shanghai.aliyuncs.com:1883";
            config.productSecret = productSecret;
            config.secureMode = 8;
        }

        params.mqttClientConfig = config;
        IoTDMConfig ioTDMConfig = new IoTDMConfig();
        /**
         * 是否开启上线自动属性post，事件post，获取云端期望属性
         */
        ioTDMConfig.enableNotify = true; //如不想SDK默认实现，此处关闭
        params.ioTDMConfig = ioTDMConfig;
        // Registered on each initLinkKit call, before init starts, with the same static listener
        // object.
        LinkKit.getInstance().registerOnPushListener(connectNotifyListener);
        // Exceptions thrown synchronously by init are caught below and reported as onError(null);
        // results that come later arrive through the ILinkKitConnectListener callbacks.
        try {
            LinkKit.getInstance().init(context, params, new ILinkKitConnectListener() {
                @Override
                public void onError(AError aError) {
                    // Builds the log text without dereferencing a null error, printing the code
                    // directly followed by the message.
                    Log.d(TAG, "onError() called with: error = [" + (aError == null ? "null"
                            : aError.getCode() + aError.getMsg()) + "]");
                    listener.onError(aError);
                }

                @Override
                public void onInitDone(Object data) {
                    Log.d(TAG, "onInitDone() called with: data = [" + data + "]");
                    listener.onInitDone(data);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(null);
            }
        }
    }


    public interface MessageListener {
        void onNotify(String topic, String message);
    }


    /**
     * 查询设备信息，查询到设备密钥则初始化SDK，否则添加设备
     *
     * @param activity 上下文
     */
    public static void init(Activity activity, InitCallback callback) {
        // The device name is a UUID from DeviceUtils, written to the static field that every later
        // request, topic prefix and connect call reads.
        AppApplication.sessionToken = DeviceUtils.getUUID(AppApplication.getInstance());
        OtaTopics.update();

        Log.d(TAG, "DeviceName = " + AppApplication.sessionToken);

        // Looks up the device by apiKey and the new sessionToken; an error from the request ends
        // the flow through endWithError.
        AnjouRequestFactory.queryDeviceDetails(new BodyQueryDeviceDetail(AppApplication.apiKey, AppApplication.sessionToken))
                .subscribe(new MRequestSubscriber<DeviceInfoResult>(activity, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.getMessage());
                        endWithError(callback);
                    }

                    @Override
                    public void onSuccess(DeviceInfoResult result) {
                        Log.d(TAG, "queryDeviceDetails().onSuccess() --> stateCode = " + result.stateCode);
                        // Checked first: a stateCode of 500 ends the flow even if data is present.
                        // A non-numeric stateCode makes parseInt throw NumberFormatException.
                        if (Integer.parseInt(result.stateCode) == 500) {
                            Log.e(TAG, String.format("onDeviceDetails: result.stateCode %s", result.stateCode));
                            endWithError(callback);
                            return;
                        }
                        // Missing data, an empty secret or the literal stateCode "90990001" all
                        // send the flow to addDevice; that code fits in an int, so the parseInt
                        // above does not throw on it.
                        if (result.data == null || TextUtils.isEmpty(result.data.deviceSecret) || result.stateCode.equals("90990001")) {
                            addDevice(activity, callback);
                        } else {
                            /**
                             * 查询到设备信息以后初始化SDK
                             */
                            AppApplication.deviceId = result.data.deviceSecret;
                            // Same storage as the success path of addDevice: deviceId and the
                            // "sp_device_secret" preference, then connect.
                            SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_device_secret", result.data.deviceSecret);
                            InitManager.connect(callback);
                        }
                    }
                });

    }

    /**
     * 注册设备信息,注册到阿里云服务，获取到三元组
     */
    @SuppressWarnings("deprecation")
    public static void registerDevice(Context context, String productKey, String deviceName, String productSecret, final IConnectSendListener listener) {
        // Unlike initLinkKit, no deviceSecret is set; only productKey, deviceName and
        // productSecret go to the registration request.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.productSecret = productSecret;
        LinkKitInitParams params = new LinkKitInitParams();
        IoTApiClientConfig userData = new IoTApiClientConfig();
        params.connectConfig = userData;
        params.deviceInfo = deviceInfo;

        HubApiRequest request = new HubApiRequest();
        request.path = "/auth/register/device";
        // The result goes straight to the caller's IConnectSendListener; nothing here stores it.
        LinkKit.getInstance().deviceRegister(context, params, request, listener);
    }


    private static void showToast(final String text) {
        // Posts to the UI thread through ThreadTools, so it can be called from any thread; the
        // toast uses the application context.
        ThreadTools.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Static wrappers around the PushAgent obtained from getInstance for a given context. initUmeng
 * configures the SDK with UmengKeys and a channel, and registerDevice obtains the device token.
 * The other methods bind an alias, add tags, or install handlers for custom messages and
 * notification clicks. setupMessageHandler and setCustomMessageListener both call
 * setMessageHandler, and setupClickHandler and setCustomClickListener both call
 * setNotificationClickHandler, so the call order within each pair matters. A custom message is
 * either shown raw as a toast or parsed from JSON into Custom and passed to a SuccessCallback.
 */
package com.android.commonbase.share;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.commonbase.Api.vava.Body.Custom;
import com.android.commonbase.callback.SuccessCallback;
import com.google.gson.Gson;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

public class UmengPushHelper {

    public static final String LOG_TAG = "UMLog";

    /**
     * Always passes the application context and the phone device type; only the channel varies
     * between calls.
     */
    public static void initUmeng(Context context, String channel) {
        UMConfigure.init(context.getApplicationContext(), UmengKeys.UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE,
                UmengKeys.UMENG_MESSAGE_SECRET);
    }

    public static void setupMessageHandler(final Context context) {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posting to the main looper puts Toast.show on the main thread, whichever thread
                // delivers the message. msg.custom is shown as raw text.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }
        };
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setMessageHandler(messageHandler);
    }

    public static void setupClickHandler(final Context context) {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // The empty body ignores custom click actions here, while the other three overrides
            // only delegate to the default behaviour.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }
        };
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Forwards the app-start event to PushAgent.onAppStart for this context.
     */
    public static void notifyAppStart(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
    }

    /**
     * 注册设备
     *
     * @param context
     * @param callback
     */
    public static void registerDevice(Context context, final SuccessCallback<String> callback) {
        // On success the token is logged and passed on. On failure the two error strings are only
        // logged and the callback is never called.
        PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(LOG_TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(LOG_TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    /**
     * 绑定别名
     *
     * @param context
     * @param alias
     * @param aliasType
     */
    public static void bindAlias(Context context, String alias, String aliasType) {
        // The alias and its type go straight to addAlias, and the result callback only writes a
        // log line.
        PushAgent.getInstance(context).addAlias(alias, aliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                Log.e(LOG_TAG, "addAlias：-------->  " + "success");
            }
        });
    }

    // 添加标签
    public static void addTags2(Context context, String... tags) {
        // All varargs tags go in one addTags call, and an empty tag list still makes the call; the
        // callback only logs.
        PushAgent.getInstance(context).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                Log.e(LOG_TAG, "setTag：-------->  " + "success");
            }
        }, tags);
    }

    /**
     * Uses the application context and logs each whole message as JSON before parsing it.
     */
    public static void setCustomMessageListener(Context context, final SuccessCallback<Custom> callback) {
        PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                Log.i(LOG_TAG, "dealWithCustomMessage:" + new Gson().toJson(msg));
                // Gson returns null for a null or empty custom field, which skips the callback, as
                // does a null callback.
                Custom custom = new Gson().fromJson(msg.custom, Custom.class);
                if (callback != null && custom != null) {
                    callback.onSuccess(custom);
                }
            }
        });
    }

    public static void setCustomClickListener(Context context, final SuccessCallback<Custom> callback) {
        PushAgent mPushAgent = PushAgent.getInstance(context.getApplicationContext());
        // Only dealWithCustomAction is overridden, so clicks with other actions keep the SDK's
        // default handling. Custom clicks parse msg.custom the same way setCustomMessageListener
        // does.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.i(LOG_TAG, "setNotificationClickHandler:" + new Gson().toJson(msg));
                Custom custom = new Gson().fromJson(msg.custom, Custom.class);
                if (callback != null && custom != null) {
                    callback.onSuccess(custom);
                }
            }
        });
    }

    /**
     * Hands the package name to setResourcePackageName unchanged.
     */
    public static void setResourcePackage(Context context, String packageName) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName(packageName);
    }

}

/*
 * Starts a third-party sign-in and turns its result into an AuthUser. login maps one of the TYPE
 * constants to a Umeng platform and passes it to authorize. authorize asks UmengAuthHelper to drop
 * any stored authorization for that platform and fetch a fresh one. On success, the returned map
 * is copied into a new AuthUser by the setter for that platform and handed to the caller's
 * callback. login also stores the callback in a field, which notifySuccess and notifyFailed read,
 * skipping the call when it is null.
 */
package com.syrerex.anjounail.UI.MyCenter.AuthLogin;

import android.app.Activity;

import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.UmengAuthHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialLogin {
    private ResultCallback<AuthUser> callback;
    private Activity activity;

    public static final int TYPE_WEIXIN = 0x01;
    public static final int TYPE_QQ = 0x02;
    public static final int TYPE_SINA = 0x03;
    public static final int TYPE_FACEBOOK = 0x04;
    public static final int TYPE_TWITTER = 0x05;

    public SocialLogin(Activity activity) {
        this.activity = activity;
    }

    /**
     * The platform is compared only against WEIXIN, QQ, SINA and FACEBOOK. A success from any
     * other platform creates no AuthUser and calls no callback.
     */
    private void authorize(final SHARE_MEDIA platform, final ResultCallback<AuthUser> callback) {
        UmengAuthHelper.deleteAuthThenFetch(this.activity, platform, new SuccessCallback<Map<String,
                String>>() {
            @Override
            public void onSuccess(Map<String, String> map) {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    AuthUser authUser = new AuthUser();
                    authUser.setWeixin(map);
                    callback.onSuccess(authUser);
                } else if (platform == SHARE_MEDIA.QQ) {
                    AuthUser authUser = new AuthUser();
                    authUser.setQQ(map);
                    callback.onSuccess(authUser);
                } else if (platform == SHARE_MEDIA.SINA) {
                    AuthUser authUser = new AuthUser();
                    authUser.setSina(map);
                    callback.onSuccess(authUser);
                }else if(platform == SHARE_MEDIA.FACEBOOK){
                    AuthUser authUser = new AuthUser();
                    authUser.setFacebook(map);
                    callback.onSuccess(authUser);
                }
            }
        });
    }

    private void notifySuccess(AuthUser user) {
        if (callback != null) {
            callback.onSuccess(user);
        }
    }

    private void notifyFailed(String failedMsg) {
        if (callback != null) {
            callback.onFailed("", failedMsg);
        }
    }

    /**
     * A type that matches none of the constants starts no authorization, but the callback is still
     * stored in the field.
     */
    public void login(int type, ResultCallback<AuthUser> callback) {
        this.callback = callback;
        if (type == TYPE_WEIXIN) {
            authorize(SHARE_MEDIA.WEIXIN, callback);
        } else if (type == TYPE_QQ) {
            authorize(SHARE_MEDIA.QQ, callback);
        } else if (type == TYPE_SINA) {
            authorize(SHARE_MEDIA.SINA, callback);
        } else if (type == TYPE_FACEBOOK) {
            authorize(SHARE_MEDIA.FACEBOOK, callback);
        } else if (type == TYPE_TWITTER) {
            authorize(SHARE_MEDIA.TWITTER, callback);
        }
    }
}

/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in answers at once with a plain user made from the platform name; sharing reports success.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String name = platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", name + "_user");
        data.put("name", name + " user");
        data.put("accessToken", name + "_token");
        data.put("gender", "");
        data.put("iconurl", "");
        data.put("profile_image_url", "");
        listener.onStart(platform);
        listener.onComplete(platform, 2, data);
    }

    /**
     * Shares are not sent anywhere: the listener is told the share went through.
     */
    public void share(Activity activity, SHARE_MEDIA platform, UMShareListener listener) {
        listener.onStart(platform);
        listener.onResult(platform);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

/*
 * Gives device details for logging and a device identifier that persists across runs. getUUID
 * first checks the preference cache under sp_device_uuid. When nothing is cached, it derives a
 * UUID from ANDROID_ID, and below SDK 29 it also uses the telephony device ID and SIM serial. If
 * any step throws, it uses a random UUID. Whatever the path, the result has its first two
 * characters replaced by "a_" and is written back to the cache, so later calls return the same
 * value.
 */
package com.syrerex.anjounail.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.syrerex.anjounail.Global.AppApplication;

import java.util.UUID;

/**
 * Device Utils
 */

public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * 获取设备的型号
     *
     * @return String    产品名 - sdk版本号
     */
    public static String getDeviceModel() {
        // Joins the model string and the SDK level, for example "<model> - SDK 30".
        return android.os.Build.MODEL + " - SDK " + android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 获取设备唯一标识，结果以 "a_" 开头并缓存在本地。
     * Android 10 及以上根据 ANDROID_ID 生成；
     * Android 10 以下结合 IMEI、SIM 序列号和 ANDROID_ID 生成；
     * 出错时随机生成 UUID。
     */
    @SuppressLint("HardwareIds")
    public static String getUUID(Context context) {
        // The cached value wins; the device is only queried when this is null or empty.
        String uuid = AppApplication.getInstance().getPreferenceManager().getString("sp_device_uuid");
        if (!TextUtils.isEmpty(uuid)) {
            // An older cached value that lacks the prefix has its first two characters overwritten
            // with "a_" and is stored again, so this rewrite happens once.
            if (!uuid.startsWith("a_")) {
                StringBuilder builder = new StringBuilder(uuid);
                builder.replace(0,2, "a_");
                uuid = builder.toString();
                AppApplication.getInstance().getPreferenceManager().putString("sp_device_uuid", uuid);
                Log.d(TAG, "uuid = " + uuid);
                return uuid;
            }
            Log.d(TAG, "uuid = " + uuid);
            return uuid;
        } else {
            try {
                TelephonyManager tm = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
                String androidId = Settings.Secure.getString(context.getContentResolver(),  Settings.Secure.ANDROID_ID);

                Log.d(TAG, "androidId = " + androidId);
                // From SDK 29, only ANDROID_ID feeds the UUID; the telephony identifiers are read
                // only in the else branch.
                if (android.os.Build.VERSION.SDK_INT >= 29) {
                    // Both UUID halves come from the same int hash. The hash is sign-extended when
                    // ORed into the low half, so a negative hash leaves the upper 32 bits of that
                    // half set to ones.
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long)androidId.hashCode() << 32) | androidId.hashCode());
                    uuid = deviceUuid.toString().replace("-", "");
                } else{
                    String deviceId = tm.getDeviceId();
                    String simSerialNumber = tm.getSimSerialNumber();
                    // An empty device ID or SIM serial falls back to ANDROID_ID, so the hash
                    // inputs are never empty strings from those two sources.
                    if (TextUtils.isEmpty(deviceId))
                        deviceId = androidId;
                    if (TextUtils.isEmpty(simSerialNumber))
                        simSerialNumber = androidId;
                    UUID deviceUuid = new UUID(androidId.hashCode(), ((long)deviceId.hashCode() << 32) | simSerialNumber.hashCode());
                    uuid = deviceUuid.toString().replace("-", "");
                }

                // A UUID string without hyphens has 32 hex characters. Replacing the first two
                // with "a_" keeps it 32 characters long, for example "3f2a..." becomes "a_2a...".
                StringBuilder builder = new StringBuilder(uuid);
                builder.replace(0,2, "a_");
                uuid = builder.toString();

                AppApplication.getInstance().getPreferenceManager().putString("sp_device_uuid", uuid);
                Log.d(TAG, "uuid = " + uuid);
                return uuid;
            } catch (Exception e) {
                // Any exception thrown in the try block ends up here, so the method always returns
                // an "a_" value and stores it.
                e.printStackTrace();
                //随机生成ID并存储
                uuid = UUID.randomUUID().toString().replace("-", "");
                StringBuilder builder = new StringBuilder(uuid);
                builder.replace(0,2, "a_");
                uuid = builder.toString();

                AppApplication.getInstance().getPreferenceManager().putString("sp_device_uuid", uuid);
                Log.d(TAG, "uuid = " + uuid);
                return uuid;
            }
        }
    }

}

/*
 * Decides whether the screen has a notch by combining vendor-specific probes with the platform
 * DisplayCutout API. The vendor probes read a system property or call hidden system classes
 * through reflection, so on devices without those classes they log or print the exception and
 * report no notch. hasNotchScreen ORs all probes, so one positive answer is enough.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Global.AppApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchScreenUtil {

    /**
     * 小米刘海屏判断.
     *
     * @param context
     * @return 0 if it is not notch ; return 1 means notch
     */
    public static int getInt(String key, Activity context) {
        // Runs only when Build.BRAND matches the name in isMiui, ignoring case; it calls the
        // hidden SystemProperties.getInt by reflection with 0 as the default, so a missing
        // property or another brand yields 0.
        int result = 0;
        if (isMiui()) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                //参数类型
                @SuppressWarnings("unchecked")
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String(key);
                params[1] = new Integer(0);
                // The class object is passed as the receiver; for a static method, invoke ignores
                // it.
                result = (Integer) getInt.invoke(SystemProperties, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 厂商是否为小米
     */
    private static boolean isMiui() {
        String manufacturer = Build.BRAND;
        return "Xiaomi".equalsIgnoreCase(manufacturer);
    }

    /**
     * 荣耀 华为 刘海屏判断
     */

    public static boolean hasNotchAtHuawei() {
        boolean ret = false;
        try {
            // Invokes the static hasNotchInScreen on the vendor class and unboxes its Boolean
            // result; any lookup or invocation failure is logged and reported as no notch.
            ClassLoader classLoader = AppApplication.getInstance().getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Logger.log("hasNotchAtHuawei ClassNotFoundException" + e, LogLevel.DEFAULT);
        } catch (NoSuchMethodException e) {
            Logger.log("hasNotchAtHuawei NoSuchMethodException" + e, LogLevel.DEFAULT);
        } catch (Exception e) {
            Logger.log("hasNotchAtHuawei Exception" + e, LogLevel.DEFAULT);
        }
        return ret;
    }

    /**
     * OPPO 刘海屏判断
     */


    public static boolean hasNotchAtOPPO() {
        // Reads a vendor feature flag through the package manager, so no reflection is needed.
        return AppApplication.getInstance().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * vivo 刘海屏判断
     */
    public static final int VIVO_FILLET = 0x00000008;
    public static final int VIVO_NOTCH = 0x00000020;

    public static boolean hasNotchAtVivo() {
        boolean ret = false;
        try {
            // Calls the static isFeatureSupport with the notch bit; failures are logged and
            // reported as no notch.
            ClassLoader classLoader = AppApplication.getInstance().getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Logger.log("hasNotchAtVivo ClassNotFoundException" + e, LogLevel.DEFAULT);
        } catch (NoSuchMethodException e) {
            Logger.log("hasNotchAtVivo NoSuchMethodException" + e, LogLevel.DEFAULT);
        } catch (Exception e) {
            Logger.log("hasNotchAtVivo Exception" + e, LogLevel.DEFAULT);
        }
        return ret;

    }

    /**
     * 判断对应厂商刘海屏特性通用方法
     * <p>
     * 米刘海//getInt("ro.miui.notch", cxt) == 1;
     * 华为刘海//hasNotchAtHuawei
     * 欧珀刘海//hasNotchAtOPPO
     * VIVO刘海//hasNotchAtVivo
     * Android P刘海//isAndroidP(cxt)
     */
    public static boolean hasNotchScreen(Activity cxt) {
        // Probes run left to right and stop at the first true result, so later reflective lookups
        // are skipped once one matches.
        return getInt("ro.miui.notch", cxt) == 1 || hasNotchAtHuawei() || hasNotchAtOPPO() || hasNotchAtVivo() || isAndroidP(cxt) != null;
    }

    /**
     * Android P 及以上手机使用官方API判断
     */
    @TargetApi(28)
    public static DisplayCutout isAndroidP(Activity cxt) {
        // Returns the cutout from the decor view's root insets on API 28 and later; null means the
        // API is older, the insets are not available yet (the view is not attached), or the screen
        // has no cutout.
        DisplayCutout notchScreenInfo = null;
        View decorView = cxt.getWindow().getDecorView();
        if (decorView != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                notchScreenInfo = windowInsets.getDisplayCutout();
            }
        }
        return notchScreenInfo;// null 没有设置刘海
    }
    
}

/*
 * Requests Android runtime permissions through AndPermission and reports the outcome to an
 * optional OnRequestCallback. When the library asks for an explanation, RuntimeRationale shows it
 * first. On denial, onRefuse runs first. Then, if any denied permission is marked as always
 * denied, a non-cancelable dialog lists those permissions and offers to open the app's permission
 * settings screen.
 */
package com.syrerex.anjounail.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.syrerex.anjounail.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class PermissionUtils {
    public static final String TAG = "PermissionUtils";

    /**
     * 设置请求码
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * 请求权限的方法
     * @param context  上下文
     * @param callback 请求成功或者失败的回调接口
     * @param permissions 请求的权限，可这写多个权限
     */
    public static void requestPermission(Context context, PermissionUtils.OnRequestCallback callback, String... permissions) {
        //请求权限，需要时先显示权限说明对话框
        AndPermission.with(context).runtime().permission(permissions).rationale(new RuntimeRationale()).onGranted(new Action<List<String>>() {
            // AndPermission calls this on grant; the granted list is ignored, and only onAgree is
            // signalled.
            @Override
            public void onAction(List<String> permissions) {
                //请求成功
                if (callback != null) {
                    // The callback is optional, so a null callback means the grant is simply not
                    // reported.
                    callback.onAgree();
                }
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(@Nullable List<String> permissions) {
                //请求失败
                if (callback != null) {
                    // onRefuse runs before the always-denied check, so the caller hears of the
                    // refusal even when the settings dialog follows.
                    callback.onRefuse();
                }
                // 这些权限被用户总是拒绝。
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    // Always-denied means the system prompt will no longer appear for that
                    // permission, so the settings screen is the only route left.
                    showSettingDialog(context, permissions);
                }
            }
        }).start();
    }

    /**
     * 处理权限设置
     * @param context  上下文
     */
    private static void setPermission(Context context) {
        // Opens the app's permission settings page; any result returns to the hosting component
        // with request code 1.
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    /**
     * 显示设置提示对话框
     * @param context  上下文
     * @param permissions 请求的权限，可这写多个权限
     */
    public static void showSettingDialog(final Context context, final List<String> permissions) {
        // transformText turns permission names into readable labels, which are joined one per line
        // into the message's placeholder, so two labels give two lines.
        final String settingText = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", Permission.transformText(context, permissions)));
        // Because the dialog is not cancelable, the user must press Set or Cancel.
        new AlertDialog.Builder(context).setCancelable(false).setTitle(R.string.title_dialog).setMessage(settingText).setPositiveButton(R.string.common_set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPermission(context);
            }
        }).setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            // Cancel only dismisses the dialog and leaves the permissions denied.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * 请求权限的回调
     */
    public interface OnRequestCallback {
        /**
         * 允许权限
         */
        void onAgree();

        /**
         * 拒绝权限
         */
        void onRefuse();
    }
}

/*
 * Supplies the explanation dialog that AndPermission shows before asking for permissions again. It
 * lists the requested permissions as readable labels and hands the user's choice back to the
 * pending request.
 */
package com.syrerex.anjounail.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.syrerex.anjounail.R;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 运行时权限说明对话框
 */
public final class RuntimeRationale implements Rationale<List<String>> {

    /**
     * The executor belongs to the pending request. Since the dialog cannot be dismissed without a
     * button, either execute or cancel always runs.
     */
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        //提示权限对话框
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok_1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resumes the request so the system permission prompt appears.
                        executor.execute();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the request instead of showing the system prompt.
                        executor.cancel();
                    }
                })
                .show();
    }
}

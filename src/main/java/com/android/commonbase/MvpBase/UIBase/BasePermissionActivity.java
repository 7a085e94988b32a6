/*
 * Asks for runtime permissions one at a time from a queue. checkPermission takes the head of the
 * queue, reports it as agreed if it is already granted, and otherwise starts a system request.
 * onRequestPermissionsResult records the answer and moves on to the next permission. When the
 * queue is empty, allHandled gets the agreed and refused counts. A refusal that cannot be asked
 * again, when a message was given, shows the no-permission dialog and stops the chain.
 */
package com.android.commonbase.MvpBase.UIBase;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.LinkedList;

public abstract class BasePermissionActivity extends BaseActivity {

    /**
     * Results carrying any other request code are ignored by onRequestPermissionsResult.
     */
    private final static int RequestCode_Permission = 1000;
    private LinkedList<String> permissionList;
    private String noPermissionMsg;
    /**
     * The agreed and refused counters are reset at the start of each request and reported together
     * through allHandled.
     */
    private int agreenNum = 0;
    private int refuseNum = 0;

    protected PermissionCallback permissionCallback;

    public BasePermissionActivity() {
        permissionList = new LinkedList<>();
    }

    public void requestPermession(String permission, String message, PermissionCallback callback) {
        agreenNum = 0;
        refuseNum = 0;
        requestPermession(new String[]{permission}, message, callback);
    }

    public void requestPermession(String[] permissions, PermissionCallback callback) {
        agreenNum = 0;
        refuseNum = 0;
        requestPermession(permissions, "", callback);
    }


    /**
     * For a null or empty array, the message and callback are stored but nothing is queued, and
     * allHandled is never called.
     */
    public void requestPermession(String[] permissions, String nonPermissionMessage, PermissionCallback callback) {
        agreenNum = 0;
        refuseNum = 0;
        noPermissionMsg = nonPermissionMessage;
        this.permissionCallback = callback;
        if (permissions == null || permissions.length <= 0) return;
        permissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }
        checkPermission();
    }

    private void checkPermission() {
        if (permissionList.size() > 0) {
            // remove() takes the head of the queue, so permissions are handled in the order given.
            String permission = permissionList.remove();
            int permissionCheck = ContextCompat.checkSelfPermission(this, permission);
            int ok = PackageManager.PERMISSION_GRANTED;
            if (permissionCheck != ok) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, RequestCode_Permission);
            } else {
                // The agreed counter only goes up here when a callback is set.
                if (permissionCallback != null) {
                    agreenNum++;
                    permissionCallback.onAgree(permission);
                }
                // Already-granted permissions are handled by recursion within the same call, so a
                // run of granted permissions reaches allHandled without any system dialog.
                checkPermission();
            }
        } else {
            if (permissionCallback != null) {
                permissionCallback.allHandled(agreenNum, refuseNum);
            }
        }
    }

    /**
     * Does nothing by default; a subclass overrides it to show the message.
     */
    public void showNoPermissionDialog(String message) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions == null || permissions.length == 0) return;
        if (requestCode == RequestCode_Permission) {
            // Each system request holds exactly one permission, so only the first result is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                agreenNum++;
                if (permissionCallback != null) permissionCallback.onAgree(permissions[0]);
            } else {
                refuseNum++;
                // A false value after a refusal usually means the system will not show the prompt
                // again.
                boolean isDene = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                if (permissionCallback != null) permissionCallback.onRefuse(permissions[0]);
                if (!isDene && !TextUtils.isEmpty(noPermissionMsg)) {
                    // The return skips the rest of the queue, so allHandled is not called in this
                    // case.
                    showNoPermissionDialog(noPermissionMsg);
                    return;
                }
            }
            // Once the queue is empty, the chain ends with the final counts.
            if (permissionList == null || permissionList.size() == 0) {
                if (permissionCallback != null) permissionCallback.allHandled(agreenNum, refuseNum);
                return;
            }
            checkPermission();
        }
    }

    /**
     * request Permission callback
     */
    public interface PermissionCallback {

        /**
         * Called once at the end of a full run, with the number of permissions agreed and refused.
         */
        void allHandled(int agreedCount, int refusedCount);

        /**
         * Called for each permission that is granted, whether before the request or in answer to
         * it.
         */
        void onAgree(String permission);

        /**
         * Called for each permission the user refuses, before any no-permission dialog is shown.
         */
        void onRefuse(String permission);

    }

    /**
     * Simplify request Permission callback
     */
    public static abstract class PermissionCallbackAdapter implements PermissionCallback {

        /**
         * Empty bodies let a subclass override only the callbacks it needs.
         */
        @Override
        public void allHandled(int agreedCount, int refusedCount) {

        }

        @Override
        public void onAgree(String permission) {

        }

        @Override
        public void onRefuse(String permission) {

        }
    }


}

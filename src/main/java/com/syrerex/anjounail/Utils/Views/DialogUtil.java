/*
 * Each method builds a CommonDialog, wires its buttons, shows it and returns it, so the caller can
 * keep a handle on the open dialog.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;

import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.R;

/**
 * Confirm dialogs built on CommonDialog. Either button closes the dialog; only confirm reaches the
 * listener, which may be null.
 */
public class DialogUtil {

    /**
     * content carries no input here: both methods always pass an empty string.
     */
    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    /**
     * One-button dialog; its OK button confirms.
     */
    public static CommonDialog showConfirmDialog(Activity activity, String title, String message, final OnConfirmListener listener) {
        // The single OK button is wired through setLeftListener, the only listener set in this
        // form.
        CommonDialog dialog = new CommonDialog(activity, title, message, activity.getString(R.string.common_ok_1));
        dialog.setLeftListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog d) {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog finds this one already closed.
                d.dimissDialog();
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
        });
        dialog.showDialog();
        return dialog;
    }

    /**
     * Two-button dialog; the left button cancels and the right one confirms.
     */
    public static CommonDialog showConfirmDialog(Activity activity, String title, String message, String cancelText,
                                                 String confirmText, final OnConfirmListener listener) {
        CommonDialog dialog = new CommonDialog(activity, title, message, cancelText, confirmText);
        dialog.setLeftListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog d) {
                // Cancel closes the dialog without calling the listener.
                d.dimissDialog();
            }
        });
        dialog.setRightListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog d) {
                d.dimissDialog();
                if (listener != null) {
                    listener.onConfirm("");
                }
            }
        });
        dialog.showDialog();
        return dialog;
    }
}

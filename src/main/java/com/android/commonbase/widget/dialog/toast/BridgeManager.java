package com.android.commonbase.widget.dialog.toast;

import android.content.Context;

import com.android.commonbase.toast.ToastDialog;

/**
 * Holds one loading dialog for a screen, such as a web page while it loads.
 */
public class BridgeManager {
    private final ToastDialog dialog;

    public BridgeManager(Context context) {
        dialog = (ToastDialog) new ToastDialog(context).setType(ToastDialog.TYPE_LOADING);
    }

    public ToastDialog getDialog() {
        return dialog;
    }

    public void dismissDialog() {
        dialog.dimissDialog();
    }
}

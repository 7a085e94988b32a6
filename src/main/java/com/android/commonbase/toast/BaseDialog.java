package com.android.commonbase.toast;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs. showDialog() fills the views (initData), lets the subclass pick
 * its own layout or a system fallback (onCreateDialog, onCreateView) and then shows the window.
 */
public abstract class BaseDialog extends Dialog {
    protected int type;
    protected String mMessage;
    protected boolean mIsCancelAble = true;
    /**
     * True: the custom layout is shown. False: the subclass falls back to a system widget.
     */
    protected boolean mIsSelfDialog = true;
    protected DialogCallback dismissListener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setListener();

    public abstract void onCreateDialog();

    public abstract void onCreateView();

    public Dialog showDialog() {
        initData();
        onCreateDialog();
        onCreateView();
        if (!isShowing()) {
            show();
        }
        return this;
    }

    public void dimissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public BaseDialog setType(int type) {
        this.type = type;
        return this;
    }

    public BaseDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public BaseDialog setCancelAble(boolean cancelAble) {
        this.mIsCancelAble = cancelAble;
        setCancelable(cancelAble);
        setCanceledOnTouchOutside(cancelAble);
        return this;
    }
}

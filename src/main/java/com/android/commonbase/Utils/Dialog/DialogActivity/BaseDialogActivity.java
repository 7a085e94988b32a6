package com.android.commonbase.Utils.Dialog.DialogActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the dialog-styled activities. A factory fills extras and the listeners on a plain
 * instance; show(Context) starts an activity of that instance's class with the extras, and the
 * started activity reads them in init(). Listeners and extras are static so the started instance
 * sees what the factory set.
 */
public abstract class BaseDialogActivity extends Activity {

    public interface DialogClickListener {
        void onDialogClick(int which, CommonDialogActivity dialog);
    }

    /**
     * Written by the one-button factory; show() starts the dialog's own class instead.
     */
    protected static Class<?> targetClass;
    protected static Bundle extras;
    /**
     * The dialog that is showing: the factory's instance until the started activity replaces it.
     */
    protected static BaseDialogActivity dialogActivity;
    protected static DialogClickListener positiveListener;
    protected static DialogClickListener negativeListener;
    protected static boolean isShowing;

    protected String title;
    protected String message;
    protected String singleButtonText;
    protected String leftButtonText;
    protected String rightButtonText;
    /**
     * True: the box wraps its text. False: fixed 270 x 148 dp.
     */
    protected boolean isAutoHeight = true;
    /**
     * True: the app's own layout. False: a system AlertDialog with the same texts.
     */
    protected boolean isCustomStyle = true;

    protected void init() {
        dialogActivity = this;
        Intent intent = getIntent();
        title = intent.getStringExtra("extra_title_key");
        message = intent.getStringExtra("extra_message_key");
        singleButtonText = intent.getStringExtra("extra_txt_onebtn_key");
        leftButtonText = intent.getStringExtra("extra_txt_leftbtn_key");
        rightButtonText = intent.getStringExtra("extra_txt_rightbtn_key");
        findViews();
        bindData();
        setListener();
        showContentView();
        showAlertDialog();
    }

    protected abstract void findViews();

    protected abstract void bindData();

    protected abstract void setListener();

    public abstract void showContentView();

    public abstract void showAlertDialog();

    public abstract void closeDialog();

    public BaseDialogActivity setPositiveListener(DialogClickListener listener) {
        positiveListener = listener;
        return this;
    }

    public BaseDialogActivity setNegativeListener(DialogClickListener listener) {
        negativeListener = listener;
        return this;
    }

    public void show(Context context) {
        // Started by this object's own class: initTwoButton does not fill targetClass.
        Intent intent = new Intent(context, getClass());
        intent.putExtras(extras);
        isShowing = true;
        context.startActivity(intent);
    }
}

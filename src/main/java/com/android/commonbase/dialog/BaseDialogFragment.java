package com.android.commonbase.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the dialog fragments. The static factories of the subclasses fill fragmentManager, tag,
 * instance and arguments; show() then shows that instance. The texts come from the arguments in
 * onCreate, and setupViews() runs initViews, bindData, bindListeners and showToast in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected static FragmentManager fragmentManager;
    protected static String tag;
    protected static BaseDialogFragment instance;
    protected static Bundle arguments;

    /**
     * True: the dialog wraps its content height. False: fixed width and height.
     */
    protected boolean mIsWrapLayout = true;
    /**
     * True: the fragment's own layout. False: a system dialog or toast instead.
     */
    protected boolean mIsSelfDialog = true;
    protected String mTitle = "";
    protected String mMessage = "";
    protected String mLeftText = "";
    protected String mRightText = "";
    protected String mConfirmText = "";
    protected int toastType;
    protected android.view.View mRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("extra_title_key", "");
            mMessage = args.getString("extra_message_key", "");
            mConfirmText = args.getString("extra_txt_onebtn_key", "");
            mLeftText = args.getString("extra_txt_leftbtn_key", "");
            mRightText = args.getString("extra_txt_rightbtn_key", "");
        }
    }

    protected void setupViews() {
        initViews();
        bindData();
        bindListeners();
        showToast();
    }

    protected abstract void initViews();

    protected void bindData() {
    }

    protected abstract void bindListeners();

    /**
     * Hook for toast-like dialogs, run after the views are bound.
     */
    protected void showToast() {
    }

    public abstract void setListener(DialogHost listener);

    public void show() {
        instance.setArguments(arguments);
        instance.show(fragmentManager, tag);
    }
}

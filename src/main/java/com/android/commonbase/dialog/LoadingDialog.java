/*
 * Loading overlay that either wraps a platform ProgressDialog or inflates the dialog_loading
 * layout with an optional message. newInstance fills the inherited static fragmentManager, tag,
 * instance and arguments fields, leaving the bundle empty, so no text is stored there. The
 * inherited mIsSelfDialog picks the path: false builds the ProgressDialog in onCreateDialog, and
 * true makes onCreateView inflate the layout in a transparent, untitled window. Listener adds no
 * callbacks, and bindListeners wires nothing.
 */
package com.android.commonbase.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.commonbase.R;

/**
 * 加载浮层组件
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess", "unused"})
public class LoadingDialog extends BaseDialogFragment {
    private TextView messageView;

    private Listener listener;

    public interface Listener extends DialogHost {

    }

    public static LoadingDialog newInstance(FragmentManager manager, String dialogTag) {
        fragmentManager = manager;
        tag = dialogTag;
        instance = new LoadingDialog();
        arguments = new Bundle();
        return (LoadingDialog) instance;
    }

    /**
     * 非自定义布局时使用系统 ProgressDialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (!mIsSelfDialog) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            // equals is called on mTitle and mMessage, so both must be non-null here; unlike
            // TextUtils.isEmpty this does not treat null as empty. An empty string skips the title
            // or the message.
            if (!mTitle.equals("")) {
                dialog.setTitle(mTitle);
            }

            if (!mMessage.equals("")) {
                dialog.setMessage(mMessage);
            }
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window features are requested before the content is inflated. mRootView is set before
        // setupViews because initViews finds the message view through it.
        if (mIsSelfDialog) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);

            mRootView = inflater.inflate(R.layout.dialog_loading, container, false);
            setupViews();
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void bindData() {
        // A null or empty message makes the text view GONE so it takes no space; otherwise the
        // view is shown again and the text is set.
        if (!TextUtils.isEmpty(mMessage)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(mMessage);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        messageView = (TextView) mRootView.findViewById(R.id.loading_tv);
    }

    @Override
    public void setListener(DialogHost listener) {
        if (listener instanceof Listener) {
            this.listener = (LoadingDialog.Listener) listener;
        }
    }

    @Override
    protected void bindListeners() {

    }
}

/*
 * Shows a short message with a type icon as a borderless dialog fragment, or as a plain system
 * toast when mIsSelfDialog is false. newInstance puts the message in the base class's shared
 * static fields. In dialog mode, onCreateView inflates the layout, initViews caches the views and
 * pixel widths, and showToast sets the icon, sizes the box to the text and schedules dismissal
 * after 1500 ms. A touch on the root dismisses at once, and onDestroy drops a pending dismissal.
 * initViews must run before showToast, which reads its views and widths.
 */
package com.android.commonbase.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.commonbase.R;
import com.android.commonbase.toast.ToastFactory;

public class ToastDialogFragment extends BaseDialogFragment {

    /**
     * Values for toastType; any other value leaves the layout's own icon.
     */
    public static final int TYPE_SUCCESS = 1001;
    public static final int TYPE_WARNING = 1002;
    public static final int TYPE_FAILED = 1003;

    private ToastListener listener;

    private LinearLayout toastLayout;
    private TextView messageView;
    private ImageView iconView;
    /**
     * Created with the looper of the thread that builds the fragment, and dismissRunnable later
     * runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Pixel sizes read in initViews; all are 0 before then.
     */
    private int horizontalPadding = 0;
    private int maxWidth = 0;
    private int minWidth = 0;

    public interface ToastListener extends DialogHost, DialogInterface.OnClickListener {
    }

    /**
     * Writes static fields, so each call replaces the manager, tag, instance and arguments Bundle
     * seen by every caller; the message sits under "extra_message_key".
     */
    public static ToastDialogFragment newInstance(String message, FragmentManager fManager, String tag) {
        fragmentManager = fManager;
        ToastDialogFragment.tag = tag;
        instance = new ToastDialogFragment();
        arguments = new Bundle();
        arguments.putString("extra_message_key", message);
        return (ToastDialogFragment) instance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When mIsSelfDialog is false, a plain system toast appears instead and the fragment
        // dismisses itself. A dialog is still returned because this method must not return null.
        if (!mIsSelfDialog) {
            ToastFactory.makeToast(getContext(), mMessage, Toast.LENGTH_SHORT).show();
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!mIsSelfDialog) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {

            // Window features must be requested before the dialog's content is set, which happens
            // after onCreateView returns.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 设置透明背景
            getDialog().getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // Replaces the drawable just set with the transparent color resource.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            mRootView = inflater.inflate(R.layout.dialog_toast, container, false);
            setupViews();
            return mRootView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the toast undarkened.
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
    }

    @Override
    protected void showToast() {
        if (toastType == TYPE_SUCCESS) {
            iconView.setImageResource(R.drawable.tips_icon_done);
        } else if (toastType == TYPE_WARNING) {
            iconView.setImageResource(R.drawable.taost_ico_warning);
        } else if (toastType == TYPE_FAILED) {
            iconView.setImageResource(R.drawable.tips_icon_failed);
        }
        messageView.setText(mMessage);
        TextPaint paint = messageView.getPaint();
        float desiredWidth = (float) Layout.getDesiredWidth(messageView.getText().toString(), 0, messageView.getText().length(), paint);
        // Example with padding 20, min 120 and max 200 px: text 50 px wide gives 70 and a fixed
        // width of 120; 130 gives 150 and wraps; 250 gives 270 and a fixed 200, wrapping the text.
        // A width of exactly 120 or 200 matches no branch and keeps the layout's own params.
        int width = (int) desiredWidth + horizontalPadding;
        if (width < minWidth) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(minWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            toastLayout.setLayoutParams(layoutParams);
        } else if (width > minWidth && width < maxWidth) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            toastLayout.setLayoutParams(layoutParams);
        } else if (width > maxWidth) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            toastLayout.setLayoutParams(layoutParams);
        }
        handler.postDelayed(dismissRunnable, 1500);
    }


    @Override
    protected void initViews() {
        toastLayout = (LinearLayout) mRootView.findViewById(R.id.toast_ll);
        iconView = (ImageView) mRootView.findViewById(R.id.toast_iv);
        messageView = (TextView) mRootView.findViewById(R.id.toast_tv);

        // The cast applies before the doubling: a dimension of 10.5 px truncates to 10 and gives
        // 20.
        horizontalPadding = (int) getContext().getResources().getDimension(R.dimen.dp_10) * 2;
        maxWidth = (int) getContext().getResources().getDimension(R.dimen.dp_200);
        minWidth = (int) getContext().getResources().getDimension(R.dimen.dp_120);
    }

    @Override
    public void setListener(DialogHost listener) {
        // A listener that is not a ToastListener is ignored and the previous one is kept.
        if (listener instanceof ToastListener) {
            this.listener = (ToastListener) listener;
        }
    }

    Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // The app may have gone to the background within the 1500 ms, after its state was
            // saved, where dismiss() would throw.
            dismissAllowingStateLoss();
        }

    };

    @Override
    public void onDestroy() {
        // Stops a pending timed dismissal from running after the fragment is destroyed.
        handler.removeCallbacks(dismissRunnable);
        super.onDestroy();
    }

    @Override
    protected void bindListeners() {
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Cancels the timer so dismissal happens only once; returning false leaves the
                // touch unconsumed.
                handler.removeCallbacks(dismissRunnable);
                dismiss();
                return false;
            }
        });
    }

}

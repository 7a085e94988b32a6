/*
 * Shows a progress dialog that the user cannot cancel. It holds a title, a progress bar with
 * percentage text, an optional button, and a loading panel that swaps places with the content
 * panel. The first show call inflates the layout, caches its views in fields and sizes the window.
 * Later show calls reuse the same dialog and only refresh the title. The update overloads,
 * showLoading and hideLoading act on the cached views and skip any view still null before show has
 * run.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrerex.anjounail.R;

public class UpgradeDialog {

    private AlertDialog alertDialog;
    private FrameLayout mLoadingLayout;
    private FrameLayout mContentLayout;
    private TextView mTvTitle;
    private ProgressBar mPbUpgrade;
    private TextView mBtnHide;
    private OnButtonClickListener mListener;
    private TextView mTvProgress;
    /**
     * Sets only the button's starting visibility; update(String, String) makes the button visible
     * whatever this is.
     */
    private boolean mNeedButton = false;

    public UpgradeDialog(boolean needButton) {
        this.mNeedButton = needButton;
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; 270 dp at density 2.0 gives 540.5, stored as 540.
     */
    private static int dip2px(Context context, float f2) {
        return (int) ((context.getResources().getDisplayMetrics().density * f2) + 0.5f);
    }

    private static AlertDialog setDialogConfig(Context context, View view, AlertDialog alertDialog) {
        // The dialog is shown before its window is sized and given content, so the attributes
        // below apply to the live window.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        int width = dip2px(context, 270f);
        int height = dip2px(context, 130.0f);
        if (attributes != null) {
            // Width is 90% of the screen width, capped at 270 dp; on a 360 px screen at density
            // 1.0 this is min(324, 270) = 270.
            attributes.width = Math.min((context.getResources().getDisplayMetrics().widthPixels * 9) / 10, width);
            attributes.height = height;
            // With centre gravity, y is an offset from the centre rather than from the top edge.
            attributes.y = dip2px(context, 16.0f);
        }
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.4f);
        window.setContentView(view);
        // A ColorDrawable with no colour is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return alertDialog;
    }

    /**
     * Clearing the reference only while the dialog is showing means the next show builds a fresh
     * dialog and re-inflates the views.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog=null;
        }
    }

    public ProgressBar getProgressBar() {
        return mPbUpgrade;
    }

    public void hideLoading() {
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isShowing() {
        return alertDialog != null && alertDialog.isShowing();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public AlertDialog show(Activity act) {
        return show(act, "");
    }

    public void showLoading() {
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.INVISIBLE);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves any loading state first, then sets the bar and the text, so 42 becomes "42%".
     */
    public void update(int progress) {
        hideLoading();
        if (mPbUpgrade != null) {
            mPbUpgrade.setProgress(progress);
        }
        if (mTvProgress != null) {
            mTvProgress.setText(progress + "%");
        }
    }

    /**
     * Returns null when the activity is finishing or destroyed, so callers must check the result
     * before using it.
     */
    public AlertDialog show(Activity act, String title) {
        if (act.isFinishing() || act.isDestroyed()) {
            return null;
        }
        // Reuse path: the layout is not re-inflated, and the button keeps whatever visibility and
        // text it last had.
        if (alertDialog != null) {
            hideLoading();
            mTvTitle.setText(title);
            alertDialog.show();
            return alertDialog;
        }
        alertDialog = new AlertDialog.Builder(act).create();
        LayoutInflater mLayoutInflater = LayoutInflater.from(act);
        View mDialogView = mLayoutInflater.inflate(R.layout.dialog_progress_layout, null, false);
        mContentLayout = mDialogView.findViewById(R.id.content_layout);
        mLoadingLayout = mDialogView.findViewById(R.id.loading_layout);
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mPbUpgrade = mDialogView.findViewById(R.id.pb_upgrade);
        mTvProgress = mDialogView.findViewById(R.id.tv_progress);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        mBtnHide = mDialogView.findViewById(R.id.btn_hide);
        // GONE, not INVISIBLE, so a hidden button takes no space in the layout.
        mBtnHide.setVisibility(mNeedButton ? View.VISIBLE : View.GONE);
        mBtnHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick();
                }
            }
        });
        // The content panel starts visible and the loading panel hidden until showLoading is
        // called.
        hideLoading();
        return setDialogConfig(act, mDialogView, alertDialog);
    }

    public void update(String title) {
        hideLoading();
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Forces the button visible even when the dialog was built with needButton false.
     */
    public void update(String title, String buttonText) {
        hideLoading();
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        if (mBtnHide != null) {
            mBtnHide.setVisibility(View.VISIBLE);
            mBtnHide.setText(buttonText);
        }
    }

    public void update(String title, int progress) {
        hideLoading();
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        if (mPbUpgrade != null) {
            mPbUpgrade.setProgress(progress);
        }
        if (mTvProgress != null) {
            mTvProgress.setText(progress + "%");
        }
    }

    public interface OnButtonClickListener {
        void onClick();
    }
}

package com.android.commonbase.MvpBase.UIBase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.commonbase.titlebar.TitleBar;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.ToastDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View half of a screen: owns the title bar, the view lookups and the dialogs of one activity or
 * fragment. init() runs initView, initData and setListener in that order. Subscriptions added with
 * addSubscription are disposed in onDestroy.
 */
public abstract class MvpView<P> implements IBaseView, View.OnClickListener {
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Root of the fragment or custom view this screen part lives in; null for a whole activity.
     */
    protected View mView;
    public P mPresenter;
    protected TitleBar mTitleType1;
    /**
     * Result hand-back of screens opened for a result; set by the screen's start method.
     */
    public BaseActivity.FinishCallback mFinishListener;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ToastDialog mLoadingDialog;

    /**
     * @param isFinishView read by subclasses (MBaseImpl runs init() at once when it is true)
     */
    public MvpView(Activity activity, Context context, boolean isFinishView) {
        this.mActivity = activity;
        this.mContext = context;
        mTitleType1 = new TitleBar(activity, context);
    }

    public void init() {
        initView();
        initData();
        setListener();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();

    @Override
    public void onClick(View v) {
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Looks in mView first, then in the whole activity.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = mView != null ? mView.findViewById(id) : null;
        return (V) (view != null ? view : mActivity.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V $(int id) {
        return (V) findViewById(id);
    }

    public void finish() {
        mActivity.finish();
    }

    public void startActivity(Class<?> cls) {
        mActivity.startActivity(new Intent(mActivity, cls));
    }

    public void startActivityForResult(Class<?> cls) {
        mActivity.startActivityForResult(new Intent(mActivity, cls), 0);
    }

    public void addSubscription(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mDisposables.clear();
        hideLoadingDialog();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void showToast(String msg);

    public abstract void logout();

    public abstract void showNoNetworkDialog();

    public abstract void onConnectDevice();

    public abstract void onDisConnectDevice();

    public ToastDialog showToastTips(String msg, boolean success) {
        ToastDialog dialog = success ? showToastSuccess(msg) : showToastFail(msg);
        dialog.showDialog();
        return dialog;
    }

    /**
     * Shows the tip and closes it after the given time instead of the default 1.5 s.
     */
    public ToastDialog showToastTips(String msg, boolean success, int millis) {
        ToastDialog dialog = (ToastDialog) (success ? showToastSuccess(msg) : showToastFail(msg)).setDuration(millis);
        dialog.showDialog();
        return dialog;
    }

    public ToastDialog showToastTips(String msg, int iconRes) {
        ToastDialog dialog = (ToastDialog) new ToastDialog(mActivity).setIcon(iconRes).setMessage(msg);
        dialog.showDialog();
        return dialog;
    }

    public ToastDialog showToastSuccess(String msg) {
        return (ToastDialog) new ToastDialog(mActivity).setType(ToastDialog.TYPE_SUCCESS).setMessage(msg);
    }

    public ToastDialog showToastFail(String msg) {
        return (ToastDialog) new ToastDialog(mActivity).setType(ToastDialog.TYPE_ERROR).setMessage(msg);
    }

    public ToastDialog showLoading() {
        return showLoading("", true);
    }

    public ToastDialog showLoading(boolean cancelable) {
        return showLoading("", cancelable);
    }

    public ToastDialog showLoading(String msg) {
        return showLoading(msg, true);
    }

    /**
     * Only one loading dialog is kept; a new one replaces the old. It stays until hideLoadingDialog.
     */
    public ToastDialog showLoading(String msg, boolean cancelable) {
        hideLoadingDialog();
        mLoadingDialog = (ToastDialog) new ToastDialog(mActivity).setType(ToastDialog.TYPE_LOADING)
                .setMessage(msg).setCancelAble(cancelable);
        return mLoadingDialog;
    }

    public ToastDialog showLoadingDisable() {
        return showLoading("", false);
    }

    public ToastDialog showLoadingDisable(String msg) {
        return showLoading(msg, false);
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dimissDialog();
        }
        mLoadingDialog = null;
    }

    public CommonDialog showOneBtnDialog(String title, String message, String button) {
        return new CommonDialog(mActivity, title, message, button);
    }

    public CommonDialog showOneBtnDialogDisable(String title, String message, String button) {
        return (CommonDialog) showOneBtnDialog(title, message, button).setCancelAble(false);
    }

    public CommonDialog showTwoBtnDialog(String title, String message, String left, String right) {
        return new CommonDialog(mActivity, title, message, left, right);
    }

    public CommonDialog showTwoBtnDialogDisable(String title, String message, String left, String right) {
        return (CommonDialog) showTwoBtnDialog(title, message, left, right).setCancelAble(false);
    }
}

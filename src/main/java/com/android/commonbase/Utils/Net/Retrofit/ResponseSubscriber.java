package com.android.commonbase.Utils.Net.Retrofit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.rxbus.RxBus;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. Shows an optional loading dialog while it runs; on failure it posts
 * "code@@msg@@showToast" on RxBus tag "rxbus_server_code", calls onAccessTokenTimeout for code
 * 401 (so the caller can resend) and then onFail. Client codes: -100 no network, -102 timeout,
 * -103 other network failure.
 */
public abstract class ResponseSubscriber<T> implements Observer<T> {
    private Context context;
    private Activity activity;
    private boolean showLoading;
    private boolean switchThread;
    private String loadingMessage;
    private ProgressDialog loadingDialog;

    public ResponseSubscriber(Context context) {
        this(context, true);
    }

    public ResponseSubscriber(Context context, boolean showLoading) {
        this(context, context instanceof Activity ? (Activity) context : null, showLoading, "");
    }

    public ResponseSubscriber(Context context, Activity activity, boolean showLoading, String loadingMessage) {
        this(context, activity, showLoading, false, loadingMessage);
    }

    /**
     * switchThread: deliver the results on the main thread whatever thread the source ends on.
     */
    public ResponseSubscriber(Context context, Activity activity, boolean showLoading, boolean switchThread, String loadingMessage) {
        this.context = context;
        this.activity = activity;
        this.showLoading = showLoading;
        this.switchThread = switchThread;
        this.loadingMessage = loadingMessage;
    }

    public abstract void onSuccess(T data);

    public abstract void onAccessTokenTimeout();

    /**
     * Called after the base error handling of every failure.
     */
    public void onFail(Throwable e) {
    }

    public void onNoConnectNetwork() {
    }

    /**
     * Whether the server message is toasted; the flag travels with the code on RxBus.
     */
    public boolean shouldShowErrorMessage() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && activity != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        loadingDialog = ProgressDialog.show(activity, null, loadingMessage);
                    }
                }
            });
        }
    }

    @Override
    public void onNext(final T t) {
        deliver(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                onSuccess(t);
            }
        });
    }

    @Override
    public void onError(final Throwable e) {
        Logger.log("request error: " + e, LogLevel.REQUEST);
        hideLoading();
        final String code;
        final String msg = e.getMessage() == null ? "" : e.getMessage();
        if (e instanceof ApiException) {
            code = ((ApiException) e).stateCode;
        } else if (e instanceof SocketTimeoutException) {
            code = "-102";
        } else if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            code = "-100";
        } else {
            code = "-103";
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().postServerCode(code, msg, shouldShowErrorMessage());
                if ("401".equals(code)) {
                    onAccessTokenTimeout();
                }
                onFail(e);
            }
        });
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Posted like the show, so a dialog shown from another thread is still closed after it.
     */
    private void hideLoading() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (switchThread) {
            runOnMain(runnable);
        } else {
            runnable.run();
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}

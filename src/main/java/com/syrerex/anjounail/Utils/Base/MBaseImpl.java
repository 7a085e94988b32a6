/*
 * Base view layer for the app's MVP screens, sitting on the shared MvpView. It sets up the title
 * bar back button and offers helpers for views, toasts, snackbars, loading dialogs, background
 * tasks, permissions and update prompts. It reads the signed-in user and tokens from the GreenDao
 * store. While the view is resumed, it listens on RxBus for server result codes and turns them
 * into login dialogs, network notices or toasts. onPause drops that subscription, and onDestroy
 * cancels every runnable queued through delay.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.commonbase.Api.vava.RequestImpl.ResponseCode;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.SnackBar.Prompt;
import com.android.commonbase.Utils.SnackBar.TSnackbar;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.ToastDialog;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.async.AsyncTaskRunner;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Model.Setting.AppVersion;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Dialog.LoginExitActivity;
import com.syrerex.anjounail.UI.Dialog.LoginInvalidActivity;
import com.syrerex.anjounail.UI.Dialog.LoginOtherActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.MyCenter.AppUpdateActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Service.ErrorHandle;
import com.syrerex.anjounail.Utils.Views.ConfirmPopupWindow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public abstract class MBaseImpl<T extends MBasePresenter> extends MvpView<T> {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds this view.
     */
    private Handler handler = new Handler();
    /**
     * Records every runnable passed to delay so removeAllDelay can cancel them. Entries stay here
     * after they run, until the list is cleared.
     */
    private List<Runnable> list = new ArrayList<Runnable>();
    protected AppApplication mApplication;

    public MBaseImpl(Activity activity, Context context, boolean isFinishView) {
        super(activity, context, isFinishView);
        mApplication = AppApplication.getInstance();

        {//标题
            mTitleType1.setLeftDrawable(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
            mTitleType1.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // init runs here only when isFinishView is true. Otherwise this constructor leaves it to
        // the caller.
        if (isFinishView) {
            init();
        }
    }

    /**
     * Reads a string extra from the intent that launched the host activity. The result is null
     * when the key is absent.
     */
    public String getString(String key) {
        return getActivity().getIntent().getStringExtra(key);
    }

    /**
     * 延时执行一个任务，
     * delayMillis:毫秒
     */
    public void delay(long delayMillis, Runnable runnable) {
        // The runnable is recorded before posting, so a removeAllDelay call at any later point can
        // still cancel it.
        list.add(runnable);
        handler.postDelayed(runnable, delayMillis);
    }

    public String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    public String getString(int resId, int num) {
        return getContext().getResources().getString(resId, num);
    }

    protected boolean isLoginActivity() {
        return false;
    }

    /**
     * A missing view or a view that is not a TextView throws inside the try. The stack trace is
     * printed and the call does nothing.
     */
    public void setText(int id, String text) {
        try {
            TextView textView = (TextView) findViewById(id);
            textView.setText(text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setImage(int id, int dImage) {
        try {
            ImageView imageView = (ImageView) findViewById(id);
            imageView.setImageResource(dImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike setText and setImage, a failure here is swallowed without printing anything.
     */
    public void setOnClick(int id, View.OnClickListener onClickListener) {
        try {
            findViewById(id).setOnClickListener(onClickListener);
        } catch (Exception ex) {
        }
    }

    @Override
    public void showToast(String msg) {
        showTitleBarGreenToast(msg);
    }

    protected void showVersionDialog(UpdateAppResponse value) {
        // Stores the last non-forced version name offered, so each optional update is shown only
        // once. Example: if "1.2" is stored and a non-strong "1.3" arrives, "1.3" is stored and
        // shown, and a second "1.3" is skipped. A strong version is shown every time and is never
        // stored.
        String versionName = AppApplication.getInstance().getPreferenceManager().getStringWithDefault("show_app_update", "");
        if (!versionName.equals(value.data.versionName) || value.isStrongVersion()) {
            if (value.isStrongVersion()) {
                handNewVersion(value, false);
            } else {
                AppApplication.getInstance().getPreferenceManager().putString("show_app_update", value.data.getVersionName());
                handNewVersion(value, false);
            }
        }
    }

    /**
     * isNeedBack is passed on unchanged as the force flag of the update screen.
     */
    public void handNewVersion(UpdateAppResponse value, final boolean isNeedBack) {
        goUpgradeActivity(isNeedBack, value);
    }

    protected AppVersion getCurAppVersion() {
        AppVersion info = new AppVersion();
        return info;
    }

    public void goUpgradeActivity(boolean force, UpdateAppResponse appResponse) {
        // The finish callback is empty, so closing the update screen has no effect here.
        AppUpdateActivity.start(getActivity(), appResponse, force, new BaseActivity.FinishCallback() {
            @Override
            public void finish(Object value) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setBackgroundResource(int id, int dImage) {
        View view = findViewById(id);
        if (view != null) {
            view.setBackgroundResource(dImage);
        }
    }

    /**
     * Reports one of two outcomes of a version check: a newer version exists, or the current one
     * is latest.
     */
    public interface IAppVersionCallback {
        void foundNewVersion(UpdateAppResponse appResponse);
        void curIsNewVersion(UpdateAppResponse appResponse);
    }

    public User getUser() {
        return GreenDaoHelp.getUserInfo();
    }

    /**
     * Returns an empty string rather than null when no user is stored.
     */
    public String getUserId() {
        User user = getUser();
        if (user != null) {
            return user.getUserId();
        } else {
            return "";
        }
    }

    /**
     * Uses the signed-in user's access token when there is one, checked without opening the login
     * screen. Otherwise it uses the token from the stored auth info. Any exception is recorded
     * through saveException, and an empty string is returned.
     */
    public String getToken() {
        try {
            if (isLogined(false, null)) {
                return getUser().getAccessToken();
            }
            return GreenDaoHelp.getAuthInfo().getAuthAccessToken();
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
            return "";
        }
    }

    protected boolean hasNetwork() {
        return hasNetwork(true);
    }

    /**
     * With showDialog true, an unavailable network also triggers the throttled no-network notice.
     */
    protected boolean hasNetwork(boolean showDialog) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            if (showDialog) {
                showNoNetworkDialog();
            }
            return false;
        }
        return true;
    }

    public void autoConnectDevice() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
    }

    protected boolean isLogined() {
        return isLogined(true);
    }

    protected boolean isLogined(boolean showLoginActivity) {
        return isLogined(showLoginActivity, null);
    }

    protected boolean isLogined(BaseActivity.FinishCallback finishCallback) {
        return isLogined(true, finishCallback);
    }

    /**
     * When a user is stored, finishCallback runs synchronously before true is returned. When no
     * user is stored and showLoginActivity is true, LoginActivity opens with the callback. With
     * showLoginActivity false, it only returns false and opens nothing.
     */
    protected boolean isLogined(boolean showLoginActivity, BaseActivity.FinishCallback finishCallback) {
        User userInfo = GreenDaoHelp.getUserInfo();
        if (userInfo == null && showLoginActivity) {
            LoginActivity.newInstance(getContext(), finishCallback);
        }
        if (userInfo != null && finishCallback != null) {
            finishCallback.finish(null);
        }
        return userInfo != null;
    }

    @Override
    public void logout() {
        User user = getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getType())) {
                AppApplication.getInstance().getPreferenceManager().putString("login_account", "");
                AppApplication.getInstance().getPreferenceManager().putString("login_country_code", "+86");
            }
            GreenDaoHelp.deleteUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any earlier subscription is disposed before a new one is made. Without this, repeated
        // resumes would handle each bus event more than once.
        if (mServerCodeSub != null) {
            mServerCodeSub.dispose();
        }
        addSubscription(mServerCodeSub = RxBus.getInstance().observe("rxbus_server_code", String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) {
                try {
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    Log.d("Brennick_test", "msg = " + result);

                    // Expects "code@@message@@flag". Example: "401@@Unauthorized@@true" splits
                    // into code "401", message "Unauthorized" and flag true. A message with fewer
                    // than three parts throws, and the catch records it. A message without "@@" is
                    // shown as a toast as it is.
                    if (result != null && result.contains("@@")) {
                        String[] str = result.split("@@");
                        String code = str[0];
                        String message = str[1];
                        boolean isNeedShowToast = Boolean.parseBoolean(str[2]);
                        ErrorHandle.errorHandleFun(code);
                        // The locally mapped text for the code takes priority. The server's
                        // message is used only when no mapping exists.
                        String msgTitle = ResponseCode.getCodeMsg(getContext(), code);
                        if (TextUtils.isEmpty(msgTitle)) {
                            msgTitle = message;
                        }

                        // Order matters: the session checks run first. A code they claim shows no
                        // toast, whatever the flag says.
                        if (checkLoginOtherDevice(code)) {
                            Log.d("Brennick_test", "login other device ");
                        } else if (checkRefreshTokenInvalid(code)) {
                            Log.d("Brennick_test", "invalid token");
                        } else if (checkLoginExited(code)) {
                            Log.d("Brennick_test", "Login Exited");
                        } else if (code.equals("-100")) {//无网络
                            Log.d("Brennick_test", "no network");
                            showNoNetworkDialog();
                        } else if (code.equals("-102")) {//连接超时时间
                            Log.d("Brennick_test", "network timeout");
                            showNetworkTimeoutDialog();
                        } else {
                            if (msgTitle != null) {
                                message = msgTitle;
                            }
                            if (isNeedShowToast) {
                                showToast(code, message);
                            }
                        }
                    } else {
                        showToast(result);
                    }
                } catch (Exception ex) {
                    CommonUtil.saveException(ex);
                }
            }
        }));
    }

    /**
     * 101000 is claimed even when LoginOtherActivity is already showing. The isShowing flag only
     * prevents a second copy from opening.
     */
    private boolean checkLoginOtherDevice(String code) {
        if (code.equals("101000")) {
            if (!LoginOtherActivity.isShowing)
                startActivity(LoginOtherActivity.class);
            return true;
        }
        return false;
    }

    /**
     * Both 4011 and 401 open the same screen, at most one copy at a time.
     */
    private boolean checkRefreshTokenInvalid(String code) {
        if (code.equals("4011") || code.equals("401")) {
            if (!LoginInvalidActivity.isShowing) {
                startActivity(LoginInvalidActivity.class);
            }
            return true;
        }
        return false;
    }

    private boolean checkLoginExited(String code) {
        User user = getUser();
        boolean isLogined;
        // True only for a stored user whose refresh token is empty. A 101001 code for any other
        // state falls through to the later branches and may produce a toast.
        isLogined = user != null && TextUtils.isEmpty(user.getRefresh_token());

        if (code.equals("101001") && isLogined) {
            if (!LoginExitActivity.isShowing) {
                startActivity(LoginExitActivity.class);
            }
            return true;
        }
        return false;
    }

    /**
     * Timestamps of the last notice, starting at 0, so the first call after construction always
     * passes the 5000 ms check.
     */
    private long tagTimeNoNetwork = 0, tagTimeNetworkTimeout = 0;

    @Override
    public void showNoNetworkDialog() {
        // Throttles the notice to one per five seconds. Example: calls at 0 ms and 6000 ms show,
        // while a call at 3000 ms is suppressed.
        if (System.currentTimeMillis() - tagTimeNoNetwork > 5000) {
            showToast(getString(R.string.common_no_network));
            tagTimeNoNetwork = System.currentTimeMillis();
        }
    }

    public void showNetworkTimeoutDialog() {
        if (System.currentTimeMillis() - tagTimeNetworkTimeout > 5000) {
            tagTimeNetworkTimeout = System.currentTimeMillis();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing here means server-code events only reach this view between onResume and
        // onPause.
        if (mServerCodeSub != null) {
            mServerCodeSub.dispose();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending delay runnables so none run after the view is destroyed.
        removeAllDelay();
    }

    /**
     * Removes each recorded runnable from the handler and then empties the list. Any exception is
     * recorded instead of thrown.
     */
    public void removeAllDelay() {
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    handler.removeCallbacks(list.get(i));
                }
                list.clear();
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }

    }

    private Disposable mServerCodeSub;

    @Override
    public void onConnectDevice() {
    }

    @Override
    public void onDisConnectDevice() {
    }

    /**
     * 设备是否已连接
     */
    public boolean isDeviceConnected(boolean showLogin) {
        return false;
    }

    /**
     * A null array counts as empty, while an empty array returns false. Text is trimmed, so
     * whitespace-only input counts as empty. The loop stops at the first empty field.
     */
    public boolean hasEmptyValue(TextView... tv) {
        if (tv == null) return true;
        boolean isEmpty = false;
        for (TextView value : tv) {
            if (TextUtils.isEmpty(value.getText().toString().trim())) {
                isEmpty = true;
                break;
            }
        }
        return isEmpty;
    }

    public void hidNoDataView() {
        View layoutView = (View) findViewById(R.id.nodateLayout);
        if (layoutView != null) {
            layoutView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs nodateTv and nodateIv inside nodateLayout. The method does nothing when nodateLayout
     * is absent.
     */
    public void showNoDateView(int resId, String msg) {
        View layoutView = (View) findViewById(R.id.nodateLayout);
        if (layoutView != null) {
            layoutView.setVisibility(View.VISIBLE);
            TextView tv = (TextView) layoutView.findViewById(R.id.nodateTv);
            tv.setText(msg);
            ImageView iv = (ImageView) layoutView.findViewById(R.id.nodateIv);
            iv.setImageResource(resId);
        }
    }

    /**
     * The host activity must be a BasePermissionActivity, or the cast throws. The single
     * permission is wrapped in a one-element array.
     */
    public void requestPermission(String permission, String tip, BasePermissionActivity.PermissionCallback callback) {
        ((BasePermissionActivity) getActivity()).requestPermession(new String[]{permission}, tip, callback);
    }

    public void requestPermission(String[] permission, String tip, BasePermissionActivity.PermissionCallback callback) {
        ((BasePermissionActivity) getActivity()).requestPermession(permission, tip, callback);
    }


    public void runThread(BackgroundTaskCallback callback) {
        runThread(callback, true);
    }

    /**
     * The context must be a BaseNormalActivity, or the cast throws. A null context makes this a
     * no-op.
     */
    public void showFragment(int res, Fragment fragment) {
        if (getContext() != null) {
            ((BaseNormalActivity) getContext()).showFragment(res, fragment);
        }
    }

    /**
     * Defaults to a cancelable loading dialog. The one-argument form adds showing the loading
     * dialog on top of that.
     */
    public void runThread(BackgroundTaskCallback callback, boolean isShowLoad) {
        runThread(callback, isShowLoad, true);
    }

    /**
     * Shows a loading dialog first when isShowLoad is true, and makes it non-cancelable when
     * isCancel is false. The wrapper then runs the callback's run off the main thread and, in
     * loadedCallback, hides the dialog before forwarding the result. Any exception while starting
     * is recorded.
     */
    public void runThread(final BackgroundTaskCallback callback, final boolean isShowLoad, final boolean isCancel) {
        try {
            if (isShowLoad) {
                ToastDialog dialog = showLoading();
                Dialog showDialog = dialog.showDialog();
                if (!isCancel) {
                    showDialog.setCancelable(false);
                    showDialog.setCanceledOnTouchOutside(false);
                    showDialog.setCancelable(false);
                }

            }
            new AsyncTaskRunner(getContext(), new BackgroundTaskCallback() {
                @Override
                public Object run() {
                    // A null callback yields Boolean false as the result.
                    return callback != null ? callback.run() : false;
                }

                @Override
                public void loadedCallback(Object data) {
                    if (isShowLoad) {
                        hideLoadingDialog();
                    }
                    if (callback != null) {
                        callback.loadedCallback(data);
                    }
                }
            }).execute(0);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }

    }

    /**
     * Shows a snackbar on the activity's decor view, using the ERROR prompt style.
     */
    public void showTitleBarGreenToast(String msg) {
        Activity build1 = getActivity();
        Window build = build1.getWindow();
        TSnackbar.make(build.getDecorView(),msg,-2,0).setPrompt(Prompt.ERROR).setMessageTextColor(-1).setMinHeight(0).show();
    }


    /**
     * Same snackbar as showTitleBarGreenToast, but with the SUCCESS prompt style.
     */
    public void showGreenToast(String msg) {
        Activity build1 = getActivity();
        Window build = build1.getWindow();
        TSnackbar.make(build.getDecorView(),msg,-2,0).setPrompt(Prompt.SUCCESS).setMessageTextColor(-1).setMinHeight(0).show();
    }

    public void showNormalToast(String msg) {

        // Posting to the UI thread lets this be called from background threads too.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
                toast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * 显示删除的弹出框
     */
    public void showDeletePop(View v, View.OnClickListener onClickListener) {
        ConfirmPopupWindow menuWindow = new ConfirmPopupWindow(getActivity(), onClickListener);
        // 设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示提示框
     *
     * @param msg
     */
    public void showToast(String code, String msg) {
        // ErrorHandle decides per code whether the message appears as a centered Toast or as the
        // top snackbar.
        if (ErrorHandle.needShowToastInWindowCenter(code)) {
            showNormalToast(msg);
        } else {
            showTitleBarGreenToast(msg);
        }
    }

    /**
     * 显示提示框
     *
     * @param callback 回调回去
     */
    public void showSuccessDialog(final SuccessCallback callback) {
        // The callback fires with an empty string when the success dialog is dismissed, not when
        // it appears.
        ToastDialog toastDialog = showToastSuccess("");
        toastDialog.showDialog();
        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null) {
                    callback.onSuccess("");
                }
            }
        });
    }

    public void showImagePreView(ArrayList<ImageUrl> list, int position) {
        ImagePreviewDialog2.showImages(getActivity(), list, position);
    }
}

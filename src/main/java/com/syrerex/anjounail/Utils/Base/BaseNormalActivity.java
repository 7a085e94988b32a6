/*
 * Base activity that prepares the window and shared helpers, then forwards lifecycle events to an
 * optional mImpl. onCreate runs initStatusBar, which styles the status bar, caches the application
 * and input method manager and calls init(). It then shows or hides the notch padding views and
 * reports app start. Touches on the window hide the keyboard unless touchToHidKeyboard is
 * overridden to return false. The class also offers login checks backed by the stored user,
 * single-permission requests, toasts, and bottom popups for lists and reports that pass the chosen
 * index to a SuccessCallback.
 */
package com.syrerex.anjounail.Utils.Base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.SnackBar.Prompt;
import com.android.commonbase.Utils.SnackBar.TSnackbar;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.share.UmengPushHelper;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Other.Adapter.AlertStringListAdapter;
import com.syrerex.anjounail.Other.Adapter.ReportGridAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.Utils.CommonUtil.NotchScreenUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Views.ReportPopupWindow;
import com.syrerex.anjounail.Utils.Views.SelectListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNormalActivity extends BasePermissionActivity {
    /**
     * Set in initStatusBar; stays null until onCreate has run it.
     */
    protected AppApplication mApplication;
    /**
     * Also set in initStatusBar; both touch handlers use it to hide the keyboard.
     */
    private InputMethodManager manager;
    /**
     * Optional delegate; the lifecycle overrides and onActivityResult skip it while it is null.
     */
    public MBaseImpl mImpl;
    public MBasePresenter mPresenter;
    /**
     * Holds the report popup last built by showReportPop, so its submit callback can dismiss it.
     */
    ReportPopupWindow windowReport;
    /**
     * Replaced by each showListPopWindow call; hidListPop dismisses only this latest one.
     */
    public SelectListPopupWindow mListPopupWindow;

    /**
     * Looks up to three padding views by ID in the current layout. Any that is absent is skipped;
     * the rest are shown on notched screens and removed from layout otherwise.
     */
    private void checkNochScreen() {
        View paddingView = findViewById(R.id.paddingView);
        View paddingView1 = findViewById(R.id.paddingView1);
        View paddingView2 = findViewById(R.id.paddingView2);

        boolean hasNotchScreen = NotchScreenUtil.hasNotchScreen(this);
        int visibility = hasNotchScreen ? View.VISIBLE : View.GONE;
        if (paddingView != null)
            paddingView.setVisibility(visibility);
        if (paddingView1 != null)
            paddingView1.setVisibility(visibility);
        if (paddingView2 != null)
            paddingView2.setVisibility(visibility);
        handNochScreen(hasNotchScreen);
    }

    /**
     * Hook called by checkNochScreen with the notch result after the padding views are set; empty
     * by default.
     */
    public void handNochScreen(boolean hasNotch) {

    }

    /**
     * Kills the package's background processes and ends the process. System.exit also runs in the
     * catch, so the process ends whether or not the kill call throws.
     */
    public void appExit(Context mContext) {
        try {
            ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(mContext.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            StackTraceElement[] trace = e.getStackTrace();
            StringBuffer info = new StringBuffer();
            for (int i = 0; i < trace.length; i++) {
                info.append(trace[i].toString() + "\n");
            }
            System.exit(0);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }
    /**
     * On each finger-down with a focused view that has a window token, the keyboard is hidden
     * before the event reaches any view; HIDE_NOT_ALWAYS leaves it open if it was shown forced. If
     * anything throws, the message is logged and the event is reported as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (touchToHidKeyboard()) {
                        manager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            Logger.print(e.getMessage(), LogLevel.DEBUG);
            Logger.save("Toutch Exception : "+e.getMessage(), LogLevel.DEBUG);
        }
        return true;

    }

    /**
     * Returns the logged-in user's access token, or else the stored auth token. isLogined(false,
     * null) checks without opening login. Any exception is saved and yields an empty string.
     */
    public String getToken(){
        try{
            if (isLogined(false, null)) {
                User user = getUserInfo();
                return user.getAccessToken();
            }
            return GreenDaoHelp.getAuthInfo().getAuthAccessToken();

        }catch (Exception e){
            CommonUtil.saveException(e);
            return "";
        }
    }

    /**
     * Not named getUser, which Context already declares with another return type.
     */
    public User getUserInfo() {
        return GreenDaoHelp.getUserInfo();

    }
    public void hidListPop() {
        if (mListPopupWindow != null && mListPopupWindow.isShowing()) {
            mListPopupWindow.dismiss();
        }
    }
    /**
     * On API 23 and up, clears the translucent bars, lets content run under the status bar and
     * makes that bar transparent. The second setSystemUiVisibility call replaces the first flags,
     * leaving light status bar plus layout fullscreen. init() sits after the try, so it runs even
     * when setup throws.
     */
    public void initStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            mApplication = AppApplication.getInstance();
            manager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }
        init();
    }

    /**
     * Hook read on every finger-down by both touch handlers; override it to return false to keep
     * the keyboard open on taps.
     */
    public boolean touchToHidKeyboard() {
        return true;
    }

    /**
     * With no stored user this opens login; there is no callback to finish.
     */
    protected boolean isLogined() {
        return isLogined(true, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach mImpl only for RESULT_OK; cancels and other codes stop here.
        if (mImpl != null && resultCode == Activity.RESULT_OK) {
            mImpl.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initStatusBar calls init() first, so the notch check and the start report run after it.
        super.onCreate(savedInstanceState);
        initStatusBar();
        checkNochScreen();
        UmengPushHelper.notifyAppStart(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onStart, onResume, onPause, onStop and onDestroy all pass the call on to mImpl after the
        // superclass has run.
        if (mImpl != null)
            mImpl.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImpl != null)
            mImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImpl != null)
            mImpl.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mImpl != null)
            mImpl.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mImpl != null)
            mImpl.onStop();
    }

    /**
     * Reached only for touches no view consumed. It repeats the keyboard hiding of
     * dispatchTouchEvent, but saves exceptions and still passes the event to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (touchToHidKeyboard()) {
                        manager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Builds the denial message by formatting common_nopermission with the camera label, then
     * requests CAMERA.
     */
    public void requestCameraPermession(final SuccessCallback<String> callback) {
        String value = getResources().getString(R.string.common_store_camera);
        requestPermission(Manifest.permission.CAMERA, getResources().getString(R.string.common_nopermission, value), callback);
    }
    public void requestPermission(String permession, SuccessCallback<String> callback) {
        requestPermission(permession, null, callback);
    }

    /**
     * Trims the text, and only if the trimmed text is longer than number, cuts it to number
     * characters and puts the cursor at the end. Example: " abcdefg " with number 5 becomes
     * "abcde" with the cursor at 5. Text within the limit keeps its spaces.
     */
    public void setMaxTextLength(EditText editText, int number) {
        String editable = editText.getText().toString().trim();
        if (editable.length() > number) {
            editText.setText(editable.substring(0, number));
            editText.setSelection(number);
        }
    }

    /**
     * A missing view, or one that is not a TextView, throws inside the try and is only printed.
     */
    public void setText(int textView, String value) {
        try {
            TextView content = (TextView) findViewById(textView);
            content.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showGreenToast(String value) {
        TSnackbar.make(getWindow().getDecorView(), value, -2, 0).setPrompt(Prompt.ERROR).setMessageTextColor(Color.WHITE).setMinHeight(Color.TRANSPARENT).show();
    }

    /**
     * Shows the strings in a bottom popup; tapping a row dismisses it and passes the row's
     * zero-based position to callback.
     */
    public void showListPop(List<String> content, final SuccessCallback<Integer> callback) {
        final BaseRecyclerAdapter adapter = new AlertStringListAdapter(this);
        adapter.setDataList(content);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hidListPop();
                callback.onSuccess(position);
            }
        });
        showListPopWindow(getWindow().getDecorView(), adapter);
    }
    /**
     * Each call builds a new popup, so the isShowing check passes and the popup opens at the
     * bottom of parent.
     */
    public SelectListPopupWindow showListPopWindow(View parent, final BaseRecyclerAdapter adapter) {
        mListPopupWindow = new SelectListPopupWindow(this, adapter);
        if (!mListPopupWindow.isShowing()) {
            mListPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
        return mListPopupWindow;
    }

    public void showNoNetworkDialog() {
        showGreenToast(getString(R.string.common_no_network));
    }

    /**
     * The right button (viewId 2) opens this app's system details screen so the user can grant the
     * permission. The left button (viewId 1) reports to the inherited permissionCallback with both
     * counts zero.
     */
    @Override
    public void showNoPermissionDialog(String value) {
        showTwoBtnDialogDisable("", value, getString(R.string.common_cancel), getString(R.string.common_authorize)).setRightListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int viewId, CommonDialog commonDialog) {
                if (viewId == 2) {
                    Intent localIntent = new Intent();
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                    startActivity(localIntent);
                }
            }
        }).setLeftListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int viewId, CommonDialog commonDialog) {
                if (viewId == 1) {
                    permissionCallback.allHandled(0, 0);
                }
            }
        }).showDialog();
    }

    public void showNormalToast(String value) {
        Toast toast = Toast.makeText(this, (CharSequence) value, Toast.LENGTH_SHORT);
        toast.setText((CharSequence) value);
        toast.show();
    }
    /**
     * Offers four reasons whose indices 0 to 3 follow the add order: pornographic, rubbish,
     * privacy, crime. Submit dismisses the popup and reports the index only when an item is
     * selected and callback is non-null; otherwise the popup stays open.
     */
    public void showReportPop(final SuccessCallback<Integer> callback) {
        List<String> datas = new ArrayList<String>();

        datas.add(getResources().getString(R.string.comment_report_pornographic));
        datas.add(getResources().getString(R.string.comment_report_rubbish));
        datas.add(getResources().getString(R.string.comment_report_privacy));
        datas.add(getResources().getString(R.string.comment_report_crime));
        final ReportGridAdapter adapter = new ReportGridAdapter(this);
        adapter.setDataList(datas);

        windowReport = new ReportPopupWindow(this, adapter, new ReportPopupWindow.ISubmit() {
            @Override
            public void onSubmit() {
                int selectedIndex = adapter.getSelectedIndex();
                if (callback != null && selectedIndex >= 0) {
                    windowReport.dismiss();

                    callback.onSuccess(selectedIndex);
                }
            }
        });
        if (!windowReport.isShowing()) {
            windowReport.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    protected boolean isLogined(BaseActivity.FinishCallback callback) {
        return isLogined(true, callback);
    }

    /**
     * Wraps the single permission in an array for requestPermession. Only onAgree is forwarded, so
     * a refusal produces no call to callback.
     */
    public void requestPermission(String permission, String message, final SuccessCallback<String> callback) {
        final List<String> listPermission = new ArrayList<>();
        listPermission.add(permission);
        requestPermession(listPermission.toArray(new String[0]), message, new PermissionCallback() {

            @Override
            public void allHandled(int permissionInIndex, int refuseNum) {

            }

            @Override
            public void onAgree(String permission) {
                callback.onSuccess(permission);
            }

            @Override
            public void onRefuse(String permission) {

            }
        });

    }

    protected boolean isLogined(boolean open) {
        return isLogined(open, null);
    }

    /**
     * Returns whether a user is stored. With no user and open true, it starts LoginActivity with
     * callback; when a user exists, a non-null callback is finished at once with null.
     */
    protected boolean isLogined(boolean open, FinishCallback callback) {
        User user = GreenDaoHelp.getUserInfo();
        if (user == null && open) {
            LoginActivity.newInstance(this, callback);
        }
        if (user != null && callback != null) {
            callback.finish(null);
        }
        return user != null;
    }
}

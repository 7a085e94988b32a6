/*
 * Drives the app settings screen. initView binds the setting rows, setListener routes them all to
 * one shared onClick, and initData fills in the cache size on a background thread. onClick opens
 * the language, message and store pages, clears the cache through CachePresenter, confirms and
 * performs logout, and opens the user or privacy agreement in a web view chosen by the app locale.
 * Quick taps on the title count toward opening the version debug page. onResume shows the logout
 * row only to a logged-in user.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.AppStoreUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.MyCenter.AppVersionDebugActivity;
import com.syrerex.anjounail.UI.MyCenter.MessageSetActivity;
import com.syrerex.anjounail.UI.MyCenter.SetLanguageActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.presenter3.CachePresenter;

/**
 * 应用设置
 */
public class AppSetImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {

    private RelativeLayout rl_language_set;
    private RelativeLayout rl_appset_message;
    private TextView tv_appset_message;
    private ImageView iv_appset_message;
    private RelativeLayout rl_appset_score;

    private TextView tv_appset_score;
    private ImageView iv_appset_score;
    private RelativeLayout rl_appset_cache;

    private TextView tv_appset_cache;
    private ImageView iv_appset_cache;

    private RelativeLayout rl_appset_loginout;
    private RelativeLayout rl_appset_user_protocol;
    private RelativeLayout rl_appset_personal_protocol;


    public AppSetImpl(Activity activity, Context context, boolean showTitle) {
        super(activity, context, showTitle);
    }

    /**
     * Compares only the language part of the current app locale, so any language other than "en",
     * such as "zh" or "fr", returns false and gets the Zh agreement pages.
     */
    private boolean isEnglish() {
        String language = LanguageUtils.getCurAppLocale().getLanguage();
        if (!TextUtils.isEmpty(language) && language.equals("en")) {
            return true;
        }

        return false;
    }

    /**
     * Tap state for isDebugTapUnlocked; the title click resets the count to 0 once the debug page
     * opens.
     */
    int debugTapCount = 0;
    long lastTapTime = 0;
    // Seven taps on the title, each within 2 seconds of the previous, unlock the debug page
    private boolean isDebugTapUnlocked() {
        long now = System.currentTimeMillis();
        // A gap of more than 2000 ms starts a new run with this tap counted as the first. For
        // example, taps at 0 s, 1.5 s and 3 s move the count to 1, 2 and 3, and the seventh tap in
        // such a run returns true.
        if (now - lastTapTime > 2000) {
            debugTapCount = 1;
            lastTapTime = System.currentTimeMillis();
            return false;
        }
        debugTapCount++;
        lastTapTime = System.currentTimeMillis();
        // The equality test fires once per run, and the caller resets the count so that a new
        // unlock needs seven fresh taps.
        return debugTapCount == 7;
    }


    /**
     * Calls the base init() again to rebuild the screen.
     */
    public void reload() {
        init();
    }

    @Override
    public void initData() {
        BackgroundTaskCallback backgroundTaskCallback = new BackgroundTaskCallback() {
            @Override
            public Object run() {
                // Runs off the main thread. The presenter's string is shown as-is in
                // loadedCallback, and a null result leaves the cache label unchanged.
                String value = ((CachePresenter) mPresenter).getValue();
                return value;
            }

            @Override
            public void loadedCallback(Object result) {
                if (result != null) {
                    tv_appset_cache.setText((String) result);
                }

            }
        };

        runThread(backgroundTaskCallback, false);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.common_set));
        rl_language_set = findViewById(R.id.rl_language_set);
        rl_appset_message = findViewById(R.id.rl_appset_message);
        tv_appset_message = findViewById(R.id.tv_appset_message);
        iv_appset_message = findViewById(R.id.iv_appset_message);
        rl_appset_score = findViewById(R.id.rl_appset_score);
        tv_appset_score = findViewById(R.id.tv_appset_score);
        iv_appset_score = findViewById(R.id.iv_appset_score);
        rl_appset_cache = findViewById(R.id.rl_appset_cache);
        tv_appset_cache = findViewById(R.id.tv_appset_cache);
        iv_appset_cache = findViewById(R.id.iv_appset_cache);

        rl_appset_loginout = findViewById(R.id.rl_appset_loginout);
        rl_appset_user_protocol = findViewById(R.id.rl_appset_user_protocol);
        rl_appset_personal_protocol = findViewById(R.id.rl_appset_personal_protocol);
    }

    /**
     * With a network, the local logout and closing of the screen wait for the server logout to
     * succeed. Offline, the local logout happens at once.
     */
    private void logoutUser() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            ((MBasePresenter) mPresenter).logout(new SuccessCallback() {
                @Override
                public void onSuccess(Object obj) {
                    logout();
                    finish();
                }
            });
        } else {
            logout();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The title skips the fast double-click guard so that quick successive taps reach the
        // debug counter.
        if (v.getId() != R.id.tv_title) {
            if (ViewUtils.isFastDoubleClick()) return;
        }
        switch (v.getId()) {
            case R.id.rl_language_set: {
                startActivity(SetLanguageActivity.class);
                break;
            }
            case R.id.rl_appset_message: {
                startActivity(MessageSetActivity.class);
                break;
            }
            case R.id.rl_appset_score: {
                // Opens the store listing for this package id through the given store app package.
                AppStoreUtils.openStore(getContext(), "com.anjoua1.app", "com.android.vending");
                break;
            }
            case R.id.rl_appset_cache: {

                // release() runs on a background thread. Only after it finishes does the UI show a
                // tip and reset the size label to "0M".
                BackgroundTaskCallback backgroundTaskCallback = new BackgroundTaskCallback() {
                    @Override
                    public Object run() {
                        ((CachePresenter) mPresenter).release();
                        return null;
                    }

                    @Override
                    public void loadedCallback(Object result) {
                        showToastTips("", true);
                        tv_appset_cache.setText("0M");
                    }
                };
                runThread(backgroundTaskCallback);
                break;
            }
            case R.id.rl_appset_loginout: {
                // Logout sits behind a confirm dialog. Both buttons dismiss the dialog, and only
                // confirm calls logoutUser.
                showTwoBtnDialogDisable("", getContext().getResources().getString(R.string.account_exit) + "?",
                        getContext().getResources().getString(R.string.common_cancel),
                        getContext().getResources().getString(R.string.common_ok))
                        .setCancelListener(new DialogButtonListener() {
                            @Override
                            public void onClickListener(int which, CommonDialog dialog) {
                                dialog.dimissDialog();
                            }
                        }).setConfirmListener(new DialogButtonListener() {
                    @Override
                    public void onClickListener(int which, CommonDialog dialog) {
                        dialog.dimissDialog();
                        logoutUser();
                    }
                }).showDialog();
                break;
            }

            case R.id.rl_appset_user_protocol: {
                String title = getString(R.string.account_service_user_agreement);
                // Both agreement URLs join the HTML5 host with a fixed path, using the En page
                // when isEnglish is true and the Zh page otherwise.
                String url = isEnglish() ? Html5Url.getHtml5Host() + "user_agreement/userAagreementEn.html" : Html5Url.getHtml5Host() + "user_agreement/userAagreementZh.html";
                WebViewActivity.start(getContext(), title, url);
                break;
            }
            case R.id.rl_appset_personal_protocol: {
                String title = getString(R.string.account_service_privacy_agreement);
                String url = isEnglish() ? Html5Url.getHtml5Host() + "user_agreement/privacyAgreementEn.html" : Html5Url.getHtml5Host() + "user_agreement/privacyAgreementZh.html";
                WebViewActivity.start(getContext(), title, url);
                break;
            }
            case R.id.tv_title: {
                if (isDebugTapUnlocked()) {
                    // Reset so that the next unlock needs a new run of seven taps.
                    debugTapCount = 0;
                    startActivity(AppVersionDebugActivity.class);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume so the logout row follows a login or logout made on
        // another screen.
        int visible = isLogined(false, null)  ? View.VISIBLE : View.GONE;
        rl_appset_loginout.setVisibility(visible);
    }

    @Override
    public void setListener() {
        rl_appset_message.setOnClickListener(this);
        rl_appset_score.setOnClickListener(this);
        rl_appset_cache.setOnClickListener(this);
        rl_appset_loginout.setOnClickListener(this);
        rl_language_set.setOnClickListener(this);

        rl_appset_user_protocol.setOnClickListener(this);
        rl_appset_personal_protocol.setOnClickListener(this);
        // The title has no field, so it is bound by its id through setOnClick.
        setOnClick(R.id.tv_title, this);
    }
}

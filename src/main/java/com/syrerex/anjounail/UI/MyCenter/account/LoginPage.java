/*
 * Runs a login screen with phone and email tabs. On the phone tab the user either signs in with a
 * password or requests an SMS code. initView binds the views, restores the last-used account from
 * preferences and builds the clickable agreement text. initData must run after it: it wires
 * watchers that rerun updateLoginState on every edit and creates the social-login helper. onClick
 * dispatches to the tab switches, mode toggle, logins and code request. A successful login saves
 * the user through GreenDaoHelp, finishes the screen and passes null to finishCallback.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.MyCenter.AuthLogin.AuthUser;
import com.syrerex.anjounail.UI.MyCenter.AuthLogin.SocialLogin;
import com.syrerex.anjounail.UI.MyCenter.ChooseCountryActivity;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdFirstActivity;
import com.syrerex.anjounail.UI.MyCenter.Model.Country;
import com.syrerex.anjounail.UI.MyCenter.RegistActivityNew;
import com.syrerex.anjounail.UI.MyCenter.VerifyCodeActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.presenter3.CommonPresenter;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.Utils.Utils.Md5Utils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ValidateUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.share.ShareHelper;
import com.android.commonbase.share.UmengAuthHelper;
import com.android.commonbase.share.UmengStatistics;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The presenter is cast to MBasePresenter for logins and to CommonPresenter for the code request,
 * so the instance supplied must be assignable to both or those calls throw ClassCastException.
 */
public class LoginPage<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {
    // ===== 账号类型常量 =====
    private static final int TYPE_PHONE = 1;   // 手机登录
    private static final int TYPE_EMAIL = 2;   // 邮箱登录

    // ===== 当前状态 =====
    private int loginMode = TYPE_PHONE;        // 登录模式（验证码/密码）
    /**
     * This is zero until initView sets TYPE_PHONE. The switch methods return early when already on
     * their tab, so initView's setting makes switchToPhone a no-op during restore.
     */
    private int accountType;                   // 账号类型（手机/邮箱）

    // ===== UI 组件 =====
    private EditText userNameEt;               // 账号输入框
    private EditText passwordEt;               // 密码输入框
    private Button loginButton;                // 登录按钮
    private ImageView userNameClearIv;         // 账号清除按钮
    private ImageView passwordClearIv;         // 密码清除按钮
    private ImageView passwordEyeIv;           // 密码可见/不可见切换按钮
    private LinearLayout passwordLayout;       // 密码输入框布局（用于显隐）
    private TextView modeLoginTv;              // 登录模式切换文字
    private TextView forgotPwTv;               // 忘记密码
    private TextView codeTitleTv;              // 验证码登录标题
    private TextView phoneTv;                  // 手机号Tab
    private TextView emailTv;                  // 邮箱Tab
    private View phoneView;                    // 手机号下划线
    private View emailView;                    // 邮箱下划线
    private TextView protocolTv;               // 用户协议
    private TextView countryCodeTv;            // 国家区号

    // ===== 外部数据 =====
    private BaseActivity.FinishCallback finishCallback;
    /**
     * Set only from onActivityResult.
     */
    private Country selectedCountry;
    /**
     * Created in initData; loginWithThirdParty needs initData to have run first.
     */
    private SocialLogin thirdPartyAuth;

    // ===== 缓存记录 =====
    private String savedPhone;
    private String savedPhonePassword;
    private String savedEmail;
    private String savedEmailPassword;

    public LoginPage(Activity context, BaseActivity.FinishCallback finishCallback) {
        // Passes the same activity as both arguments; the base class decides what each one and the
        // flag mean.
        super(context, context, true);
        this.finishCallback = finishCallback;
    }

    // ======================== 第三方登录（微信/QQ/Facebook等） ========================

    private void loginWithThirdParty(int type) {
        // The type number goes unchanged to SocialLogin; onClick passes 1, 2, 4 or 5 per platform
        // button. A successful platform auth still needs the server login in
        // completeThirdPartyLogin, while a failure only shows a toast.
        thirdPartyAuth.login(type, new ResultCallback<AuthUser>() {
            @Override
            public void onSuccess(AuthUser authUser) {
                showToastTips(getContext().getString(R.string.common_successfull), true);
                Logger.log("onSuccess : " + authUser.toString(), LogLevel.INFO);
                completeThirdPartyLogin(authUser);
            }

            @Override
            public void onFailed(String code, String msg) {
                showNormalToast(getString(R.string.login_other_info_error));
            }
        });
    }

    // ======================== 登录模式切换 ========================

    private void toggleLoginMode() {
        // Flips between password mode (TYPE_PHONE) and code mode (TYPE_EMAIL). Code mode hides the
        // password row and the forgot-password link; INVISIBLE keeps its space so the layout does
        // not jump.
        if (loginMode == TYPE_PHONE) {
            loginMode = TYPE_EMAIL;
            passwordLayout.setVisibility(View.GONE);
            codeTitleTv.setVisibility(View.VISIBLE);
            forgotPwTv.setVisibility(View.INVISIBLE);
            modeLoginTv.setText(getString(R.string.account_code));
            loginButton.setText(getString(R.string.account_get_code));

            String account = userNameEt.getText().toString().trim();
            // In code mode only the phone number matters. For example, a valid number with an
            // empty password enables the button.
            boolean enabled = !TextUtils.isEmpty(account) && ValidateUtils.isPhone(account);
            loginButton.setEnabled(enabled);
            loginButton.setAlpha(enabled ? 1.0F : 0.3F);
        } else if (loginMode == TYPE_EMAIL) {
            loginMode = TYPE_PHONE;
            passwordLayout.setVisibility(View.VISIBLE);
            codeTitleTv.setVisibility(View.GONE);
            forgotPwTv.setVisibility(View.VISIBLE);
            modeLoginTv.setText(getString(R.string.account_login_code));
            loginButton.setText(getString(R.string.account_login));

            // Back in password mode, enabling checks only the password length. The account is
            // checked again on the next edit through updateLoginState.
            boolean enabled = passwordEt.getText().length() >= 6;
            loginButton.setEnabled(enabled);
            loginButton.setAlpha(enabled ? 1.0F : 0.3F);
        }
    }

    // ======================== 登录状态更新 ========================

    private void updateLoginState() {
        // The base rule needs a non-empty account, a non-empty trimmed password, an account that
        // is a phone or an email, and a raw password length of at least 6. The three checks below
        // can only switch the button on, never off. Example: in code mode with a valid phone
        // number and an empty password, the base rule is false but the first override makes it
        // true.
        String account = userNameEt.getText().toString().trim();
        boolean enabled = !TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(passwordEt.getText().toString().trim())
                && (ValidateUtils.isPhone(account) || ValidateUtils.isEmail(account));
        enabled = enabled && passwordEt.getText().length() >= 6;
        if (loginMode == TYPE_EMAIL && ValidateUtils.isPhone(account)) {
            enabled = true;
        }
        // These overrides test the raw password length, not the trimmed text, and they require the
        // account to match the current tab's type.
        if (accountType == TYPE_EMAIL && ValidateUtils.isEmail(account) && passwordEt.getText().length() >= 6) {
            enabled = true;
        }
        if (accountType == TYPE_PHONE && ValidateUtils.isPhone(account) && passwordEt.getText().length() >= 6) {
            enabled = true;
        }
        loginButton.setEnabled(enabled);
        loginButton.setAlpha(enabled ? 1.0F : 0.3F);
    }

    // ======================== 密码显隐 ========================

    private void togglePasswordVisibility() {
        // Branches on the exact input type value. The else branch stores bare
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, which the next call detects. The first branch
        // stores a text-class password type, so successive calls alternate between the two.
        if (passwordEt.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Reapplied after setInputType so both states draw in the same default font.
            passwordEt.setTypeface(Typeface.DEFAULT);
            passwordEyeIv.setImageResource(R.drawable.login_btn_not_visible_nor);
        } else {
            passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEt.setTypeface(Typeface.DEFAULT);
            passwordEyeIv.setImageResource(R.drawable.login_btn_visible_nor);
        }
        // Puts the cursor back at the end of the text after the input type and transformation
        // change.
        passwordEt.setSelection(passwordEt.getText().toString().length());
    }

    // ======================== 跳转注册 ========================

    private void openRegister() {
        KeyboardUtils.hideSoftInput(getActivity());
        RegistActivityNew.newInstance(getContext(), new BaseActivity.FinishCallback() {
            @Override
            public void finish(Object obj) {
                if (obj != null) {
                    String account = "";
                    String pwd = "";
                    try {
                        account = ((String) obj).split("&")[0];
                        pwd = ((String) obj).split("&")[1];
                        userNameEt.setText(account);
                        userNameEt.setSelection(account.length());
                        passwordEt.setText(pwd);
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }
        });
    }

    // ======================== 语言判断 ========================

    private boolean isEnglish() {
        // Compares only the language part of the app locale, so any English region counts; an
        // empty language gives false.
        String lang = LanguageUtils.getCurAppLocale().getLanguage();
        return !TextUtils.isEmpty(lang) && lang.equals("en");
    }

    // ======================== 第三方登录后续处理 ========================

    private void completeThirdPartyLogin(AuthUser authUser) {
        // Sends the platform type, id, token and nickname to the server login. Unlike the password
        // logins, it stores no login_account, so later prefill is not affected. No failure
        // callback is passed here.
        String platform = authUser.type;
        String token = authUser.accessToken;
        String id = authUser.id;

        ((MBasePresenter) mPresenter).loginThird(
                platform, id, token, authUser.nickName, true,
                new SuccessCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        GreenDaoHelp.saveUserInfo(user);
                        showToastTips(getString(R.string.common_successfull), true);
                        finish();
                        if (finishCallback != null) {
                            finishCallback.finish(null);
                        }
                    }
                }
        );
    }

    // ======================== 登录方法 ========================

    /** 邮箱密码登录 */
    private void loginByEmail() {
        String email = userNameEt.getText().toString().trim();
        // The password is trimmed and then MD5-hashed before it is sent, so leading and trailing
        // spaces never reach the server.
        String pwd = Md5Utils.md5(passwordEt.getText().toString().trim());

        ((MBasePresenter) mPresenter).emailLogin(
                getActivity(), email, pwd, new SuccessCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The account is re-read from the field at success time instead of reusing
                        // the email captured above.
                        String account = userNameEt.getText().toString().trim();
                        // initView and onResume read this key back to prefill the account field.
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", account);
                        GreenDaoHelp.saveUserInfo(user);
                        showToastTips(getContext().getString(R.string.common_successfull), true);
                        finish();
                        if (finishCallback != null) {
                            finishCallback.finish(null);
                        }
                    }
                }
        );
    }

    /** 手机密码登录 */
    private void loginByPassword() {
        // The country code is sent exactly as the text view shows it, for example "+86". It is
        // stored with the account so initView can restore both.
        UmengStatistics.onEvent(getContext(), "anjou_login_password");
        String countryCode = countryCodeTv.getText().toString();
        String account = userNameEt.getText().toString().trim();
        String pwd = Md5Utils.md5(passwordEt.getText().toString().trim());

        ((MBasePresenter) mPresenter).login(
                getActivity(), countryCode, account, pwd, new SuccessCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // This shadows the outer account and reads the field again when the
                        // response arrives.
                        String account = userNameEt.getText().toString().trim();
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", account);
                        AppApplication.getInstance().getPreferenceManager().putString("login_country_code", countryCode);
                        GreenDaoHelp.saveUserInfo(user);
                        showToastTips(getContext().getString(R.string.common_successfull), true);
                        finish();
                        if (finishCallback != null) {
                            finishCallback.finish(null);
                        }
                    }
                }
        );
    }

    /** 请求短信验证码 */
    private void requestLoginCode() {
        // This path checks the network itself; onClick calls it without the hasNetwork guard used
        // for the other logins.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
            return;
        }
        UmengStatistics.onEvent(getContext(), "anjou_login_verify");
        String phone = userNameEt.getText().toString().trim();
        String countryCode = countryCodeTv.getText().toString();

        ((CommonPresenter) mPresenter).requestPhoneCodeForLogin(
                countryCode, phone, new SuccessCallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse verifyCode) {
                        // Opens the verify screen with purpose "login". Its callback finishes the
                        // hosting activity directly and does not call finishCallback.
                        VerifyCodeActivity.startByPhone(
                                getContext(), new BaseActivity.FinishCallback() {
                                    @Override
                                    public void finish(Object obj) {
                                        getActivity().finish();
                                    }
                                }, countryCode, phone, "login"
                        );
                    }
                }
        );
    }

    // ======================== 账号类型切换 ========================

    private void switchToEmail() {
        // Does nothing when already on email. The email tab supports only password login, so the
        // mode toggle and code title are hidden while loginMode keeps its value.
        if (accountType == TYPE_EMAIL) return;

        accountType = TYPE_EMAIL;
        emailTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        phoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        phoneView.setVisibility(View.INVISIBLE);
        emailView.setVisibility(View.VISIBLE);
        codeTitleTv.setVisibility(View.GONE);
        userNameEt.setHint(R.string.account_email);
        passwordLayout.setVisibility(View.VISIBLE);
        loginButton.setText(getString(R.string.account_login));
        countryCodeTv.setVisibility(View.GONE);
        modeLoginTv.setVisibility(View.INVISIBLE);

        // The phone number is saved untrimmed and the password trimmed before both fields are
        // cleared.
        savedPhone = userNameEt.getText().toString();
        savedPhonePassword = passwordEt.getText().toString().trim();

        userNameEt.setText("");
        passwordEt.setText("");
        userNameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Replaces the whole filter array, which drops the 11-character limit that switchToPhone
        // sets.
        userNameEt.setFilters(new InputFilter[]{});

        // A stored email is restored only if it still validates; a stored password is restored
        // whenever one was saved, even if it is empty.
        if (ValidateUtils.isEmail(savedEmail)) {
            userNameEt.setText(savedEmail);
            userNameEt.setSelection(savedEmail.length());
        }
        if (savedEmailPassword != null) {
            passwordEt.setText(savedEmailPassword);
            passwordEt.setSelection(savedEmailPassword.length());
        }
    }

    /**
     * Mirrors switchToEmail. Because the email tab forced the password layout, this one reapplies
     * the layout for the current loginMode.
     */
    private void switchToPhone() {
        if (accountType == TYPE_PHONE) return;

        accountType = TYPE_PHONE;
        emailTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        phoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        phoneView.setVisibility(View.VISIBLE);
        emailView.setVisibility(View.INVISIBLE);
        modeLoginTv.setVisibility(View.VISIBLE);
        countryCodeTv.setVisibility(View.VISIBLE);

        savedEmail = userNameEt.getText().toString();
        savedEmailPassword = passwordEt.getText().toString().trim();

        userNameEt.setText("");
        passwordEt.setText("");
        userNameEt.setHint(R.string.account_phone);
        userNameEt.setInputType(InputType.TYPE_CLASS_PHONE);
        // Limits the phone field to 11 characters for as long as the phone tab is shown.
        userNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        if (loginMode == TYPE_EMAIL) {
            codeTitleTv.setVisibility(View.VISIBLE);
            modeLoginTv.setText(getString(R.string.account_code));
            passwordLayout.setVisibility(View.GONE);
            forgotPwTv.setVisibility(View.INVISIBLE);
            loginButton.setText(getString(R.string.account_get_code));

            // This runs while the field is still empty after being cleared, so the button starts
            // disabled here.
            boolean enabled = !TextUtils.isEmpty(userNameEt.getText().toString().trim())
                    && ValidateUtils.isPhone(userNameEt.getText().toString().trim());
            loginButton.setEnabled(enabled);
            loginButton.setAlpha(enabled ? 1.0F : 0.3F);
        } else if (loginMode == TYPE_PHONE) {
            codeTitleTv.setVisibility(View.GONE);
            modeLoginTv.setText(getString(R.string.account_login_code));
            passwordLayout.setVisibility(View.VISIBLE);
            forgotPwTv.setVisibility(View.VISIBLE);
            loginButton.setText(getString(R.string.account_login));

            // The password was just cleared, so this also starts disabled until text is restored
            // or typed.
            boolean enabled = passwordEt.getText().length() >= 6;
            loginButton.setEnabled(enabled);
            loginButton.setAlpha(enabled ? 1.0F : 0.3F);
        }

        // The phone number comes back only when it still passes the phone check.
        if (ValidateUtils.isPhone(savedPhone)) {
            userNameEt.setText(savedPhone);
            userNameEt.setSelection(savedPhone.length());
        }
        if (savedPhonePassword != null) {
            passwordEt.setText(savedPhonePassword);
            passwordEt.setSelection(savedPhonePassword.length());
        }
    }

    // ======================== 网络检查 ========================

    private boolean checkNetwork(boolean flag) {
        // Shows the no-network dialog and returns false when offline; otherwise returns true.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
            return false;
        }
        return true;
    }

    // ======================== 外部调用接口 ========================

    /** 填充邮箱登录 */
    public void fillEmail(String email) {
        // The switch runs first because it clears the field and restores the saved email. Setting
        // the text afterwards overrides that, and email must not be null because its length is
        // read.
        switchToEmail();
        userNameEt.setText(email);
        userNameEt.setSelection(email.length());
    }

    /** 填充手机号登录 */
    public void fillPhone(String countryCode, String phone) {
        // Same order as fillEmail: the switch first, then the supplied country code and number,
        // which replace whatever the switch restored.
        switchToPhone();
        countryCodeTv.setText(countryCode);
        userNameEt.setText(phone);
        userNameEt.setSelection(phone.length());
    }

    // ======================== 生命周期 ========================

    @Override
    public void initData() {
        // The first evaluation runs before any listener exists; the views must already be bound by
        // initView.
        updateLoginState();

        // The account watcher reevaluates on both focus changes and text changes.
        ClearableEditWatcher userWatcher = new ClearableEditWatcher(userNameEt, userNameClearIv);
        userWatcher.setFocusListener(new ClearableEditWatcher.FocusCallback() {
            @Override
            public void onFocusChanged(String text, boolean hasFocus) {
                updateLoginState();
            }
        });
        userWatcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String newText) {
                updateLoginState();
            }
        });

        ClearableEditWatcher pwdWatcher = new ClearableEditWatcher(passwordEt, passwordClearIv);
        pwdWatcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String newText) {
                // The eye icon shows only while the password is non-empty; every password edit
                // also reevaluates the button.
                passwordEyeIv.setVisibility(TextUtils.isEmpty(newText) ? View.INVISIBLE : View.VISIBLE);
                updateLoginState();
            }
        });

        thirdPartyAuth = new SocialLogin(getActivity());
    }

    @Override
    public void initView() {
        // Setting TYPE_PHONE before the restore means a stored phone account only fills the
        // fields, while a stored email runs the full switch to the email tab.
        accountType = TYPE_PHONE;
        mTitleType1.setTitle("");
        mTitleType1.setBackgroundColor(Color.WHITE);
        mTitleType1.setLeftDrawable(getContext().getResources().getDrawable(R.drawable.common_btn_cancel_nor));
        mTitleType1.setRightText(getString(R.string.account_signup));
        mTitleType1.setRightTextColor(Color.parseColor("#303630"));

        userNameEt = (EditText) findViewById(R.id.userNameEt);
        userNameClearIv = (ImageView) findViewById(R.id.userNameDelIv);
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        passwordEyeIv = (ImageView) findViewById(R.id.passwordEyeIv);
        passwordClearIv = (ImageView) findViewById(R.id.passwordDelIv);
        loginButton = (Button) findViewById(R.id.loginBtn);
        passwordLayout = (LinearLayout) findViewById(R.id.layout_password);
        modeLoginTv = (TextView) findViewById(R.id.modeLoginTv);
        forgotPwTv = (TextView) findViewById(R.id.fogetPwTv);
        codeTitleTv = (TextView) findViewById(R.id.codeTitleTv);
        phoneTv = (TextView) findViewById(R.id.phoneTv);
        emailTv = (TextView) findViewById(R.id.emailTv);
        phoneView = findViewById(R.id.phoneView);
        emailView = findViewById(R.id.emailView);
        countryCodeTv = (TextView) findViewById(R.id.countryCodeTv);
        protocolTv = (TextView) findViewById(R.id.tv_protocol);

        String loginAccount = AppApplication.getInstance().getPreferenceManager().getString("login_account");
        String storedCountryCode = AppApplication.getInstance().getPreferenceManager().getString("login_country_code");
        if (TextUtils.isEmpty(storedCountryCode)) {
            // Used when no country code was saved by an earlier phone login.
            storedCountryCode = "+86";
        }

        if (!TextUtils.isEmpty(loginAccount) && ValidateUtils.isEmail(loginAccount)) {
            switchToEmail();
            userNameEt.setText(loginAccount);
            userNameEt.setSelection(loginAccount.length());
        }
        if (!TextUtils.isEmpty(loginAccount) && ValidateUtils.isPhone(loginAccount)) {
            switchToPhone();
            userNameEt.setText(loginAccount);
            countryCodeTv.setText(storedCountryCode);
            userNameEt.setSelection(loginAccount.length());
        }
        // After an account is restored, focus moves to the password so the user can type it
        // straight away.
        if (!TextUtils.isEmpty(loginAccount)) {
            passwordEt.requestFocus();
        }

        ViewUtils.setNoSpaceFilter(userNameEt);
        ViewUtils.clearFilters(passwordEt);

        // The formatted text must contain two 《…》 pairs. The first span covers the text between
        // the first pair and the second span the text between the last pair, without the brackets.
        // Example: "Agree 《Terms》 and 《Privacy》" makes "Terms" and "Privacy" clickable. With one
        // pair both spans cover the same text; with none, setSpan gets an end before its start and
        // throws.
        String rawProtocol = String.format(
                getString(R.string.account_agree_protocol_android),
                getString(R.string.account_service_user_agreement),
                getString(R.string.account_service_privacy_agreement)
        );
        SpannableString span = new SpannableString(rawProtocol);
        int leftQuote1 = span.toString().indexOf("《");
        int rightQuote1 = span.toString().indexOf("》");
        int leftQuote2 = span.toString().lastIndexOf("《");
        int rightQuote2 = span.toString().lastIndexOf("》");
        span.setSpan(new AgreementSpan(1), leftQuote1 + 1, rightQuote1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AgreementSpan(2), leftQuote2 + 1, rightQuote2, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTv.setText(span);
        // LinkMovementMethod is what routes taps in the TextView to the ClickableSpans.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying a Country extra updates the code shown, whatever the requestCode.
        // That displayed text is what loginByPassword and requestLoginCode send later.
        if (data != null && data.hasExtra("Country")) {
            selectedCountry = (Country) data.getSerializableExtra("Country");
            countryCodeTv.setText(selectedCountry.region_name + "  +" + selectedCountry.region_code);
            countryCodeTv.setText(selectedCountry.getCountryCode());
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that follow too quickly are ignored, which keeps a login or dialog from opening
        // twice.
        if (ViewUtils.isFastDoubleClick()) return;

        switch (v.getId()) {
            case R.id.phoneTv:
                switchToPhone();
                break;
            case R.id.emailTv:
                switchToEmail();
                break;
            case R.id.countryCodeTv:
                startActivityForResult(ChooseCountryActivity.class);
                break;
            case R.id.fogetPwTv:
                KeyboardUtils.hideSoftInput(getActivity());
                ForgetPsdFirstActivity.start(
                        getContext(),
                        countryCodeTv.getText().toString(),
                        userNameEt.getText().toString().trim()
                );
                break;
            // Each social button checks the network and, for the first two, whether the platform
            // app is installed. The tracking event fires even when the login does not start.
            case R.id.weixinIv:
                if (hasNetwork()) {
                    if (UmengAuthHelper.isAppInstalled(getActivity(), "com.tencent.mm")) {
                        loginWithThirdParty(1);
                    } else {
                        showOneBtnDialog("", getString(R.string.common_no_app_install),
                                getString(R.string.common_ok)).showDialog();
                    }
                }
                ShareHelper.trackLoginEvent(getContext(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qqIv:
                if (hasNetwork()) {
                    if (UmengAuthHelper.isAppInstalled(getActivity(), "com.tencent.mobileqq")) {
                        loginWithThirdParty(2);
                    } else {
                        showOneBtnDialog("", getString(R.string.common_no_app_install),
                                getString(R.string.common_ok)).showDialog();
                    }
                }
                ShareHelper.trackLoginEvent(getContext(), SHARE_MEDIA.QQ);
                break;
            case R.id.iv_facebook:
                if (hasNetwork()) {
                    loginWithThirdParty(4);
                }
                ShareHelper.trackLoginEvent(getContext(), SHARE_MEDIA.FACEBOOK);
                break;
            case R.id.iv_twitter:
                if (hasNetwork()) {
                    loginWithThirdParty(5);
                }
                ShareHelper.trackLoginEvent(getContext(), SHARE_MEDIA.TWITTER);
                break;
            // On the phone tab, code mode requests an SMS code and password mode logs in when
            // online. The email tab always uses email plus password, whatever loginMode holds.
            case R.id.loginBtn:
                KeyboardUtils.hideSoftInput(getActivity());
                if (accountType == TYPE_PHONE) {
                    if (loginMode == TYPE_EMAIL) {
                        requestLoginCode();
                    } else if (hasNetwork()) {
                        loginByPassword();
                    }
                } else if (accountType == TYPE_EMAIL && hasNetwork()) {
                    loginByEmail();
                }
                break;
            case R.id.modeLoginTv:
                toggleLoginMode();
                break;
            case R.id.passwordEyeIv:
                togglePasswordVisibility();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 账号输入框为空时回填上次登录的账号
        String loginAccount = AppApplication.getInstance().getPreferenceManager().getString("login_account");
        String storedCountryCode = AppApplication.getInstance().getPreferenceManager().getString("login_country_code");
        if (TextUtils.isEmpty(storedCountryCode)) {
            storedCountryCode = "+86";
        }
        if (accountType == TYPE_PHONE) {
            if (!TextUtils.isEmpty(loginAccount) && ValidateUtils.isPhone(loginAccount)
                    && TextUtils.isEmpty(userNameEt.getText().toString())) {
                userNameEt.setText(loginAccount);
                countryCodeTv.setText(storedCountryCode);
                userNameEt.setSelection(loginAccount.length());
            }
        } else if (accountType == TYPE_EMAIL && !TextUtils.isEmpty(loginAccount)
                && ValidateUtils.isEmail(loginAccount)
                && TextUtils.isEmpty(userNameEt.getText().toString())) {
            userNameEt.setText(loginAccount);
            userNameEt.setSelection(loginAccount.length());
        }
    }

    // ======================== 点击监听与标题栏右侧注册按钮 ========================

    @Override
    public void setListener() {
        // Every id here routes to this class's onClick; the title bar's right button opens
        // registration instead.
        setOnClick(R.id.loginBtn, this);
        setOnClick(R.id.modeLoginTv, this);
        setOnClick(R.id.fogetPwTv, this);
        setOnClick(R.id.weixinIv, this);
        setOnClick(R.id.qqIv, this);
        setOnClick(R.id.iv_facebook, this);
        setOnClick(R.id.iv_twitter, this);
        setOnClick(R.id.passwordEyeIv, this);
        setOnClick(R.id.phoneTv, this);
        setOnClick(R.id.emailTv, this);
        setOnClick(R.id.countryCodeTv, this);

        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegister();
            }
        });
    }

    @Override
    protected boolean isLoginActivity() {
        return true;
    }

    // ======================== 协议 Span 内部类 ========================

    private class AgreementSpan extends ClickableSpan {
        // 1 = 用户协议, 其他 = 隐私协议
        private int agreementType;

        /**
         * Type 1 opens the user agreement; any other value opens the privacy agreement.
         */
        public AgreementSpan(int type) {
            agreementType = type;
        }

        @Override
        public void onClick(View widget) {
            if (ViewUtils.isFastDoubleClick()) return;

            if (agreementType == 1) {
                String title = getString(R.string.account_service_user_agreement);
                // English pages are chosen when the app language is "en" and Chinese pages
                // otherwise; both come from the Html5Url host.
                String url = isEnglish()
                        ? Html5Url.getHtml5Host() + "user_agreement/userAagreementEn.html"
                        : Html5Url.getHtml5Host() + "user_agreement/userAagreementZh.html";
                WebViewActivity.start(getContext(), title, url);
            } else {
                String title = getString(R.string.account_service_privacy_agreement);
                String url = isEnglish()
                        ? Html5Url.getHtml5Host() + "user_agreement/privacyAgreementEn.html"
                        : Html5Url.getHtml5Host() + "user_agreement/privacyAgreementZh.html";
                WebViewActivity.start(getContext(), title, url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link text in the accent color without an underline, on a white background.
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_29DEB0));
            ds.setUnderlineText(false);
            ds.bgColor = getContext().getResources().getColor(R.color.color_FFFFFF);
        }
    }
}

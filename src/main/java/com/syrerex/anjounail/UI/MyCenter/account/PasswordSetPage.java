/*
 * Last step of registration or password recovery: the user enters a password, which is hashed and
 * sent with the account and verification code collected earlier. initView reads those values from
 * the "register_info" bundle of the launching intent and picks phone or email mode from which
 * values are present. A submit click checks the length, then calls one of four AccountPresenter
 * methods chosen by mode and by verifyType. On success the account is saved to preferences and a
 * success toast is shown; dismissing the toast opens LoginActivity with the account prefilled.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.Md5Utils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.ToastDialog;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.AccountPresenter;

public class PasswordSetPage<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {

    public static final String TYPE_FORGET = "forget";//忘记密码
    public static final String TYPE_REGISTER = "register";//注册

    private TextView verifyContentText;
    private Button submitButton;

    private ImageView passwordClearIcon;
    private ImageView passwordToggleIcon;
    private EditText passwordEdit;

    private int currentMode = 1;//当前是哪种验证码方式,1:手机，2:邮箱
    private int phoneMode = 1;//手机
    private int emailMode = 2;//邮箱

    private BaseActivity.FinishCallback callback;

    /**
     * Either TYPE_FORGET or TYPE_REGISTER, matched ignoring case. Any other value makes submit do
     * nothing after the length check.
     */
    private String verifyType;

    private String countryCode;
    private String phoneNumber;
    private String email;
    private String verifyCode;
    /**
     * Bundle taken from the launching intent; submitPassword writes the hashed password into it.
     */
    private Bundle registerInfo = null;

    public PasswordSetPage(Activity activity) {
        super(activity, activity, false);
    }

    /**
     * Flips between two states. The check matches only the exact input type that the else branch
     * sets, so from any other starting type the first click takes the else branch. Each branch
     * sets the typeface to DEFAULT so the font stays the same when the input type changes, and
     * each swaps the eye icon.
     */
    private void togglePasswordVisibility() {
        int type = passwordEdit.getInputType();
        if (type == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordEdit.setTypeface(Typeface.DEFAULT);
            passwordToggleIcon.setImageResource(R.drawable.login_btn_not_visible_nor);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEdit.setTypeface(Typeface.DEFAULT);
            passwordToggleIcon.setImageResource(R.drawable.login_btn_visible_nor);
        }
        //设置输入文字可见时，光标在首位，移动光标到最后
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    private void submitPassword() {
        String password = passwordEdit.getText().toString().trim();
        // Length is counted after trim, so "  abc12 " counts as 5 characters and is rejected with
        // the hint; six or more characters pass.
        if (password.length() < 6) {
            showToast(getString(R.string.psw_validation_hint));
            return;
        }
        // Only the MD5 hash is kept here. It is stored under "password" in registerInfo, and each
        // action method below hashes the same trimmed text again for its own request.
        password = Md5Utils.md5(password);
        registerInfo.putString("password", password);
        // Routing: in email mode, "forget" resets by email and "register" registers by email;
        // phone mode does the same by phone. Both checks run, but a single string can match only
        // one of them.
        if (currentMode == emailMode) {
            if (!TextUtils.isEmpty(verifyType)
                    && verifyType.equalsIgnoreCase(TYPE_FORGET)) {
                resetPasswordByEmail();
            }
            if (!TextUtils.isEmpty(verifyType)
                    && verifyType.equalsIgnoreCase(TYPE_REGISTER)) {
                registerByEmail();
            }
        } else if (currentMode == phoneMode) {
            if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(TYPE_FORGET)) {
                resetPasswordByPhone();
            }
            if (!TextUtils.isEmpty(verifyType)
                    && verifyType.equalsIgnoreCase(TYPE_REGISTER)) {
                registerByPhone();
            }
        }
    }

    /**
     * 注册新用户-手机
     */
    private void registerByPhone() {
        // Reads the field again rather than reusing the hash from submitPassword. The result is
        // the same MD5 of the trimmed text.
        String password = passwordEdit.getText().toString().trim();
        password = Md5Utils.md5(password);
        ((AccountPresenter) mPresenter).registerByPhone(countryCode, phoneNumber, password, verifyCode, "",
                new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        // The phone number and country code are written to preferences only on
                        // success, before the toast appears.
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", phoneNumber);
                        AppApplication.getInstance().getPreferenceManager().putString("login_country_code", countryCode);

                        ToastDialog toastDialog = showToastSuccess("");
                        toastDialog.showDialog();
                        // Navigation waits for the success toast to be dismissed.
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the task to
                        // the top and clears the activities above it. The extras carry the phone
                        // number and country code.
                        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                intent.putExtra("phone", phoneNumber);
                                intent.putExtra("countryCode", countryCode);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * 注册新用户-邮箱
     */
    private void registerByEmail() {
        String password = passwordEdit.getText().toString().trim();
        password = Md5Utils.md5(password);
        ((AccountPresenter) mPresenter).registerByEmail(email, password, verifyCode, "",
                new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {

                        // Email registration stores only the email as the login account; no
                        // country code is written.
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", email);

                        ToastDialog toastDialog = showToastSuccess("");
                        toastDialog.showDialog();
                        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                // LoginActivity receives the address under the "email" extra
                                // instead of "phone" and "countryCode".
                                intent.putExtra("email", email);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * 通过手机重置密码
     */
    private void resetPasswordByPhone() {
        String password = passwordEdit.getText().toString().trim();
        password = Md5Utils.md5(password);
        ((AccountPresenter) mPresenter).resetPhonePassword(getActivity(), countryCode, phoneNumber, verifyCode, password,
                new ResultCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Same success path as phone registration: save the account, show the
                        // toast, then open LoginActivity when it is dismissed.
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", phoneNumber);
                        AppApplication.getInstance().getPreferenceManager().putString("login_country_code", countryCode);

                        ToastDialog toastDialog = showToastSuccess("");
                        toastDialog.showDialog();
                        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                intent.putExtra("phone", phoneNumber);
                                intent.putExtra("countryCode", countryCode);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getActivity().startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String errCode, String reason) {
                    }
                });
    }

    /**
     * 通过邮箱来重置密码
     */
    private void resetPasswordByEmail() {
        String password = passwordEdit.getText().toString().trim();
        password = Md5Utils.md5(password);
        ((AccountPresenter) mPresenter).resetEmailPassword(getActivity(), email, verifyCode, password,
                new ResultCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only the email is saved as the login account, as in email registration.
                        AppApplication.getInstance().getPreferenceManager().putString("login_account", email);

                        ToastDialog toastDialog = showToastSuccess("");
                        toastDialog.showDialog();
                        toastDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                intent.putExtra("email", email);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                getActivity().startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onFailed(String errCode, String reason) {
                    }
                });
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        //接收参数
        Bundle intent = getActivity().getIntent().getBundleExtra("register_info");
        registerInfo = intent;
        countryCode = intent.getString("countryCode");
        phoneNumber = intent.getString("phoneNumber");
        email = intent.getString("email");
        verifyCode = intent.getString("verifyCode");
        verifyType = intent.getString("verifyType");

        // Mode selection: phone mode needs both the country code and the number. A non-empty email
        // then overrides it, so with all three present the mode is email. With none present,
        // currentMode keeps its default of phone.
        if (!TextUtils.isEmpty(countryCode)
                && !TextUtils.isEmpty(phoneNumber)) {
            currentMode = phoneMode;
        }

        if (!TextUtils.isEmpty(email)) {
            currentMode = emailMode;
        }

        mTitleType1.setTitleText("");
        mTitleType1.setTitleBarColor(-1);
        mTitleType1.setBackIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));

        verifyContentText = (TextView) $(R.id.verifyContentTv);
        submitButton = (Button) $(R.id.registerBtn);
        passwordEdit = (EditText) $(R.id.passwordEt);
        passwordClearIcon = (ImageView) $(R.id.passwordDelIv);
        passwordToggleIcon = (ImageView) $(R.id.passwordEyeIv);

        //设置按钮文本
        if (!TextUtils.isEmpty(verifyType)
                && verifyType.equalsIgnoreCase(TYPE_FORGET)) {
            submitButton.setText(R.string.common_save);
        }

    }

    @Override
    public void setListener() {
        submitButton.setOnClickListener(this);
        // The eye icon and the submit button share this class's onClick, which dispatches by view
        // id.
        setOnClick(R.id.passwordEyeIv, this);

        // The watcher ties the clear icon to the field; the callbacks below set icon visibility
        // from the current text.
        ClearableEditWatcher watcher = new ClearableEditWatcher(passwordEdit, passwordClearIcon);
        watcher.setFocusListener(new ClearableEditWatcher.FocusCallback() {
            @Override
            public void onFocusChanged(String inputText, boolean hasFocus) {
                // On a focus change, the clear icon shows only when the field has text.
                passwordClearIcon.setVisibility(TextUtils.isEmpty(inputText) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String inputText) {
                // While typing, both icons follow the text: an empty field hides the eye and clear
                // icons, and a single character shows both.
                passwordToggleIcon.setVisibility(TextUtils.isEmpty(inputText) ? View.INVISIBLE : View.VISIBLE);
                passwordClearIcon.setVisibility(!TextUtils.isEmpty(inputText) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.passwordEyeIv:
                togglePasswordVisibility();
                break;

            case R.id.registerBtn:
                submitPassword();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Entry point: stores the callback, then runs init(). The activity must already hold the
     * intent that initView reads.
     */
    public void startInit(BaseActivity.FinishCallback callback) {
        this.callback = callback;
        init();
    }

}

/*
 * Handles the last registration step, which takes an optional invite code after phone or email
 * verification. initView reads the account details from the launching intent, picks phone or email
 * mode and binds the views. The register button is enabled only while the code passes
 * InputCheckUtils; tapping it sends the code to RegisterPresenter3 for checking, and on success
 * the returned inviter is kept and goNext registers by email or by phone. Skip calls goNext
 * directly with no inviter. After registration the account is saved to preferences, and dismissing
 * the success toast returns to LoginActivity with the account details.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.InputCheckUtils;
import com.android.commonbase.toast.ToastDialog;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.RegisterPresenter3;

/**
 * 邀请码验证、输入界面
 */
public class RegisterInviteView<T extends MBasePresenter> extends MBaseImpl<T>
        implements CenterRootContract {

    private final String TAG = "InviteImpl";

    private String countryCode;
    private String phoneNumber;
    private String email;
    private String password;
    private String verifyCode;
    private String verifyType;

    private TextView verifyContentView;
    private Button registerButton;
    private EditText inviteCodeEdit;
    private ImageView deleteView;
    private TextView skipView;

    /**
     * Starts in phone mode; initView may switch it to email mode from the intent extras.
     */
    private int mode = 1;// 验证模式
    private int modePhone = 1;// 手机注册/重置模式
    private int modeEmail = 2;// 邮箱注册/重置模式

    /**
     * The inviter returned by the code check; it stays null when the user skips and is passed
     * as-is to both register calls.
     */
    private String inviteUser;

    public static final String VERIFY_REGISTER = "register";// 注册
    public static final String VERIFY_FORGET = "forget";// 重置密码

    private BaseActivity.FinishCallback finishListener;

    @Override
    public void initData() {

    }

    public RegisterInviteView(Activity v) {
        super(v, v, false);
    }

    /**
     * Entry point after construction: keeps the callback, then runs the base init.
     */
    public void startInit(BaseActivity.FinishCallback finishListener) {
        this.finishListener = finishListener;
        init();
    }

    @Override
    public void initView() {
        // The launching intent must carry a "register_info" bundle; without it getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getActivity().getIntent().getBundleExtra("register_info");
        countryCode = bundle.getString("countryCode");
        phoneNumber = bundle.getString("phoneNumber");
        email = bundle.getString("email");
        password = bundle.getString("password");
        verifyCode = bundle.getString("verifyCode");
        verifyType = bundle.getString("verifyType");

        // Email is checked second, so if the bundle holds both a phone number (with country code)
        // and an email, email mode wins. With neither, mode keeps its phone default.
        if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(phoneNumber)) {
            mode = modePhone;
        }
        if (!TextUtils.isEmpty(email)) {
            mode = modeEmail;
        }

        // 设置标题栏样式
        mTitleType1.setTitle("");
        mTitleType1.setTitleColor(-1);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));

        verifyContentView = (TextView) $(R.id.verifyContentTv);
        registerButton = (Button) $(R.id.registerBtn);
        inviteCodeEdit = (EditText) $(R.id.inviteCodeEt);
        deleteView = (ImageView) $(R.id.delIv);
        skipView = (TextView) $(R.id.skipTv);

        // 若为忘记密码，则按钮显示为保存
        if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(VERIFY_FORGET)) {
            registerButton.setText(R.string.common_save);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerBtn:
                submitRegister();
                break;
            case R.id.passwordEyeIv:
                togglePasswordVisibility();
                break;
            case R.id.skipTv:
                goNext();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        registerButton.setOnClickListener(this);
        // The eye and skip views are wired by id through setOnClick rather than kept as fields;
        // the eye toggles masking on the invite code field.
        setOnClick(R.id.passwordEyeIv, this);
        setOnClick(R.id.skipTv, this);

        // The watcher links the clear icon to the field and re-evaluates the button on every text
        // or focus change.
        ClearableEditWatcher watcher = new ClearableEditWatcher(inviteCodeEdit, deleteView);
        watcher.setFocusListener(new ClearableEditWatcher.FocusCallback() {
            @Override
            public void onFocusChanged(String text, boolean focus) {
                refreshButtonState();
            }
        });
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String str) {
                refreshButtonState();
            }
        });

        // Sets the button to match the field's current text before the user types.
        refreshButtonState();
    }

    private void refreshButtonState() {
        // Uses the trimmed invite code: a valid code enables the button at full opacity; anything
        // else disables it and dims it to 0.65 alpha.
        String phoneNumber = inviteCodeEdit.getText().toString().trim();
        boolean correct = InputCheckUtils.isValidInviteCode(phoneNumber);
        float alpha = correct ? 1.0f : 0.65f;
        registerButton.setEnabled(correct);
        registerButton.setAlpha(alpha);
    }

    /**
     * 密码眼睛显示切换
     */
    private void togglePasswordVisibility() {
        // Branches on whether the field currently has the visible-password input type, swapping
        // the input type and the transformation method together and resetting the typeface after
        // each swap.
        if (inviteCodeEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            inviteCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            inviteCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            inviteCodeEdit.setTypeface(Typeface.DEFAULT);
        } else {
            inviteCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            inviteCodeEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            inviteCodeEdit.setTypeface(Typeface.DEFAULT);
        }
        // Places the cursor after the last character once the swap is done.
        inviteCodeEdit.setSelection(inviteCodeEdit.getText().toString().length());
    }

    /**
     * 校验邀请码是否正确
     */
    private void verifyInviteCode() {
        ((RegisterPresenter3) mPresenter).verifyInviteCode(inviteCodeEdit.getText().toString(), new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // This callback handles success only: the inviter is kept and registration
                // continues only after the presenter reports a valid code.
                inviteUser = data;
                goNext();
                Log.i(TAG, "inviteCodeVerify onSuccess,inviteUser:" + inviteUser);
            }
        });
    }

    /**
     * Registration starts only for the register verify type; in either mode any other type, such
     * as forget, returns without a call.
     */
    private void goNext() {
        if (mode == modeEmail) {// 邮箱注册流程
            if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(VERIFY_REGISTER)) {
                registerByEmail();
            }
        } else if (mode == modePhone) {// 手机注册流程
            if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(VERIFY_REGISTER)) {
                registerByPhone();
            }
        }
    }

    /**
     * 邮箱注册
     */
    private void registerByEmail() {
        String password = this.password;
        ((RegisterPresenter3) mPresenter).registerByEmail(email, password, verifyCode,inviteUser, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Saves the email as the login account before the toast appears, so it is stored
                // even if the dialog is never dismissed.
                AppApplication.getInstance().getPreferenceManager().putString("login_account", email);
                ToastDialog dialog = showToastSuccess(getString(R.string.account_regist_done));
                dialog.showDialog();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 返回登录页，自动带入注册的邮箱
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        intent.putExtra("email", email);
                        // CLEAR_TOP goes back to an existing LoginActivity in the task and closes
                        // the screens above it, including this one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    }
                });
            }
        });

    }

    /**
     * 手机注册
     */
    private void registerByPhone() {
        String password = this.password;
        ((RegisterPresenter3) mPresenter).register(countryCode, phoneNumber, password, verifyCode, inviteUser, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Phone registration stores both the number and the country code, matching the two
                // extras later sent to the login page.
                AppApplication.getInstance().getPreferenceManager().putString("login_account", phoneNumber);
                AppApplication.getInstance().getPreferenceManager().putString("login_country_code", countryCode);
                ToastDialog dialog = showToastSuccess(getString(R.string.account_regist_done));
                dialog.showDialog();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 返回登录页，自动带入注册的手机号和国家码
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
     * 注册/重置按钮点击
     */
    private void submitRegister() {
        // Both modes follow the same path: the code must pass the server check before goNext
        // registers, so this button is the only route that fills inviteUser.
        if (mode == modeEmail) {
            if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(VERIFY_REGISTER)) {
                verifyInviteCode();
            }
        } else if (mode == modePhone) {
            if (!TextUtils.isEmpty(verifyType) && verifyType.equalsIgnoreCase(VERIFY_REGISTER)) {
                verifyInviteCode();
            }
        }
    }

}

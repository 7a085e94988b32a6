/*
 * Handles the final password-recovery step. It takes a new password of 6 to 20 characters, hashes
 * it with MD5 and sends it through AccountPresenter to the e-mail or phone reset call, depending
 * on whether a country code was given. On success the account and country code are saved to
 * preferences and a success toast is shown. When the toast closes, LoginActivity is started with
 * the account passed as an "email" or "phone" extra. updateDoneState enables the Done control on
 * every text change, and the eye icon switches the field between masked and plain text.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.toast.ToastDialog;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.AccountPresenter;

public class SetNewPasswordFragment<T extends MBasePresenter> extends MBaseImpl<T> {
    private String account, phone, countryCode;
    private LinearLayout doneLayout;
    private EditText passwordEdit;
    private ImageView eyeButton, delButton;
    /**
     * Not read or written anywhere in this class.
     */
    private String spareText;

    public SetNewPasswordFragment(Activity mActivity, String account, String phone) {
        super(mActivity, mActivity, true);
        this.account = account;
        this.phone = phone;
    }

    public SetNewPasswordFragment(Activity mActivity, String countryCode, String account, String phone) {
        super(mActivity, mActivity, true);
        this.countryCode = countryCode;
        this.account = account;
        this.phone = phone;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.account_forget_password));
        mTitleType1.setBackgroundColor(-1);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        doneLayout = (LinearLayout) findViewById(R.id.doneLy);
        passwordEdit = (EditText) findViewById(R.id.pwd_et);
        eyeButton = (ImageView) findViewById(R.id.passwordEyeIv);
        delButton = (ImageView) findViewById(R.id.passwordDelIv);
        // Sets the initial Done state before the watcher exists, so an empty field starts
        // disabled.
        updateDoneState();
        ClearableEditWatcher watcher = new ClearableEditWatcher(passwordEdit, delButton);
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String str) {
                eyeButton.setVisibility(TextUtils.isEmpty(str) ? View.INVISIBLE : View.VISIBLE);
                updateDoneState();
            }
        });

        watcher.setFocusListener(new ClearableEditWatcher.FocusCallback() {
            @Override
            public void onFocusChanged(String text, boolean isFocus) {

                int passwordLength = 0;
                if (!TextUtils.isEmpty(text)) {
                    passwordLength = text.length();
                }
                // When the field loses focus with fewer than 6 or more than 20 characters, the
                // format hint is shown as a toast. An empty field counts as length 0 and also
                // triggers it.
                if (!isFocus && passwordLength < 6) {
                    showToast(getContext().getString(R.string.account_pwd_format));
                }else if (!isFocus && passwordLength > 20) {
                    showToast(getContext().getString(R.string.account_pwd_format));
                }
            }
        });
        // Lets the password field accept any characters, unlike the phone field that gets a
        // no-space filter.
        ViewUtils.clearFilters(passwordEdit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneLy:
                submitNewPassword();
                break;
            case R.id.passwordEyeIv:
                togglePasswordVisibility();
                break;
        }
    }

    @Override
    public void setListener() {
        doneLayout.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
    }

    private void updateDoneState() {
        String text = passwordEdit.getText().toString().trim();
        int passwordLength = TextUtils.isEmpty(text) ? 0 : text.length();
        // Done is enabled only for 6 to 20 characters after trimming, e.g. 5 stays disabled, and 6
        // or 20 enable it.
        boolean isDone = passwordLength >= 6 && passwordLength <= 20;
        float alpha = isDone ? 1.0f : 0.65f;
        doneLayout.setEnabled(isDone);
        doneLayout.setAlpha(alpha);
    }

    private void togglePasswordVisibility() {
        // The input type serves as the toggle's state, and the transformation method set alongside
        // it decides masking. In this branch the field ends up showing plain text with the hidden
        // icon. The else branch masks it and shows the visible icon.
        if (passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Changing to a password input type switches a TextView to a monospace font, so the
            // default typeface is restored after each switch.
            passwordEdit.setTypeface(Typeface.DEFAULT);
            eyeButton.setImageResource(R.drawable.login_btn_not_visible_nor);

        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEdit.setTypeface(Typeface.DEFAULT);
            eyeButton.setImageResource(R.drawable.login_btn_visible_nor);
        }
        // Moves the cursor back to the end, since changing the input type and transformation moves
        // it.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
    }

    private void submitNewPassword() {
        // Only the MD5 hash of the trimmed password is sent, so leading or trailing spaces are
        // never part of the new password.
        String password = com.android.commonbase.Utils.Utils.Md5Utils.md5(passwordEdit.getText().toString().trim());
        // countryCode is set only on the phone path; an e-mail account goes to the e-mail endpoint.
        ResultCallback<BaseResponse> callback = new ResultCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                // Saves the account and the country code for the login screen, and on the e-mail
                // path the saved country code is null.
                AppApplication.getInstance().getPreferenceManager().putString("login_account", account);
                AppApplication.getInstance().getPreferenceManager().putString("login_country_code", countryCode);

                ToastDialog dialog = showToastSuccess("");
                dialog.showDialog();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginActivity.class);
                        if (TextUtils.isEmpty(countryCode)) {
                            intent.putExtra("email", account);
                        } else {
                            intent.putExtra("phone", account);
                            intent.putExtra("countryCode", countryCode);
                        }
                        // CLEAR_TOP brings an existing LoginActivity to the front and removes the
                        // recovery screens stacked above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        };
        if (TextUtils.isEmpty(countryCode)) {
            ((AccountPresenter) mPresenter).resetEmailPassword(getActivity(), account, phone, password, callback);
        } else {
            ((AccountPresenter) mPresenter).resetPhonePassword(getActivity(), countryCode, account, phone, password, callback);
        }
    }
}

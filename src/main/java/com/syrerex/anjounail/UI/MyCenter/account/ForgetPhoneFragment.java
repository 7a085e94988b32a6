/*
 * Collects a phone number or e-mail address for password recovery. Once the input validates, it
 * asks PasswordPresenter to send a verification code and opens VerifyCodeActivity in the matching
 * mode. updateNextButton recomputes the Next button's enabled state and opacity whenever the
 * ClearableEditWatcher reports a text or focus change. The button is therefore live only while the
 * field holds something that passes the phone or e-mail check. The country code comes from the
 * constructor and is sent with phone requests from onClick, and a phone value passed in is
 * prefilled in initData.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ValidateUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdSecondActivity;
import com.syrerex.anjounail.UI.MyCenter.VerifyCodeActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.PasswordPresenter;

public class ForgetPhoneFragment<T extends MBasePresenter> extends MBaseImpl<T> {
    private EditText phoneEdit;
    private ImageView clearButton;
    private Button nextButton;
    private String countryCode;
    private String phone;

    public ForgetPhoneFragment(Activity mActivity, String countryCode, String phone) {
        super(mActivity, mActivity, false);
        this.phone = phone;
        this.countryCode = countryCode;
    }

    private void updateNextButton() {
        String str = phoneEdit.getText().toString();
        // Next is enabled when the text passes either the phone check or the e-mail check.
        boolean isNext = (!TextUtils.isEmpty(str)
                && com.android.commonbase.Utils.Utils.ValidateUtils.isPhone(str));
        if (!TextUtils.isEmpty(str)
                && com.android.commonbase.Utils.Utils.ValidateUtils.isEmail(str)) {
            isNext = true;
        }

        // A disabled button is drawn at 65% opacity as a visual cue.
        float alpha = isNext ? 1.0f : 0.65f;
        nextButton.setEnabled(isNext);
        nextButton.setAlpha(alpha);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(this.phone)) {
            this.phoneEdit.setText(phone);
            // Places the cursor after the prefilled number so typing continues at the end.
            this.phoneEdit.setSelection(this.phone.length());
        }
    }

    @Override
    public void initView() {
        mTitleType1.setBackgroundColor(-1);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        phoneEdit = (EditText) $(R.id.phoneNumberEt);
        nextButton = (Button) $(R.id.nextBtn);
        clearButton = (ImageView) $(R.id.userNameDelIv);
        ViewUtils.setNoSpaceFilter(phoneEdit);
    }

    private void sendVerifyCode(final String countryCode, final String phoneNumber){
        ((PasswordPresenter) mPresenter).sendPhoneCode(countryCode, phoneNumber, true, new SuccessCallback<CodeResponse>() {
            @Override
            public void onSuccess(CodeResponse data) {
                ForgetPsdSecondActivity.startWithPhone(getContext(),countryCode,phoneNumber);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                String account = phoneEdit.getText().toString();
                // The e-mail path sends an e-mail code and opens the verify screen by e-mail,
                // tagged "forget" so it knows this is the recovery flow.
                if (ValidateUtils.isEmail(account)) {
                    // The network is checked before each request. Without a network, a dialog is
                    // shown and no code is sent.
                    if (checkNetwork(false)){
                        final String email = phoneEdit.getText().toString();
                        ((PasswordPresenter) mPresenter).sendEmailCode(email, true, new SuccessCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                VerifyCodeActivity.startByEmail(getContext(), new BaseActivity.FinishCallback() {
                                    @Override
                                    public void finish(Object data) {

                                    }
                                }, email,"forget");
                            }
                        });
                    }
                }
                // The phone path sends the code with the constructor's country code, and only
                // after the send succeeds is the verify screen opened by phone.
                if (ValidateUtils.isPhone(account)) {
                    if (checkNetwork(false)){
                        final String phoneNumber = phoneEdit.getText().toString();
                        ((PasswordPresenter) mPresenter).sendPhoneCode(countryCode, phoneNumber, true, new SuccessCallback<CodeResponse>() {
                            @Override
                            public void onSuccess(CodeResponse data) {
                                VerifyCodeActivity.startByPhone(getContext(), new BaseActivity.FinishCallback() {
                                    @Override
                                    public void finish(Object data) {
                                    }
                                }, countryCode, phoneNumber,"forget");
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean checkNetwork(boolean isShow){
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(getContext());
        // The isShow argument is not consulted. Without a network the dialog is always shown and
        // false is returned.
        if (!isNetworkAvailable) {
            showNoNetworkDialog();
            return false;
        }
        return true;
    }

    @Override
    public void setListener() {
        // Runs once before any input so the button starts in the correct state, e.g. disabled for
        // an empty field or enabled for a prefilled valid number.
        updateNextButton();
        nextButton.setOnClickListener(this);
        // The watcher pairs the field with the clear icon. Both callbacks below re-evaluate the
        // clear icon and the Next button, so a focus change or an edit is enough to update them.
        com.android.commonbase.Utils.Utils.ClearableEditWatcher watcher = new com.android.commonbase.Utils.Utils.ClearableEditWatcher(phoneEdit,
                clearButton);
        watcher.setFocusListener(new com.android.commonbase.Utils.Utils.ClearableEditWatcher.FocusCallback() {
            @Override
            public void onFocusChanged(String text, boolean isFocus) {
                clearButton.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE
                        : View.VISIBLE);
                updateNextButton();
            }
        });

        watcher.setTextListener(new com.android.commonbase.Utils.Utils.ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String str) {
                clearButton.setVisibility(TextUtils.isEmpty(str) ? View.INVISIBLE
                        : View.VISIBLE);
                updateNextButton();
            }
        });
    }
}

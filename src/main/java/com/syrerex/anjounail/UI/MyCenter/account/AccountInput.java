/*
 * Drives the first step of registration: the user picks the phone or email tab and types an
 * account, and the next button is enabled only while the text passes the matching ValidateUtils
 * check. Switching tabs stashes the current text in savedPhone or savedEmail and restores the
 * other tab's earlier text if it still validates. Pressing next checks the network, then casts the
 * presenter to RegisterPresenter to send a verification code; on success it opens
 * VerifyCodeActivity with the same account and a "register" tag. The country code is set from
 * ChooseCountryActivity's result and read back from the view's text when a phone code is sent.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ValidateUtils;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.ChooseCountryActivity;
import com.syrerex.anjounail.UI.MyCenter.Model.Country;
import com.syrerex.anjounail.UI.MyCenter.VerifyCodeActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.RegisterPresenter;

/**
 * 输入用户邮箱和电话
 **/
public class AccountInput<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {

    //输入框
    private EditText accountInput;

    //下一步按钮
    private Button nextButton;

    //清空
    private ImageView clearButton;

    //选取/检查
    private ImageView checkIcon;

    //选区号
    private TextView countryCodeView;

    //按钮切换
    private TextView phoneTab;

    //按钮切换
    private TextView emailTab;

    private View phoneTabLine;

    private View emailTabLine;

    //用于回调返回
    private BaseActivity.FinishCallback finishListener;

    //分类
    private int currentType = 0;

    /**
     * currentType starts at 0, which matches neither phoneType nor emailType, so the first
     * switchToPhone call in initView passes its early-return guard and fully sets up the phone
     * tab.
     */
    private int phoneType = 1;

    private int emailType = 2;

    //存储的电话和邮箱
    private String savedPhone;

    private String savedEmail;

    private Country country;

    public AccountInput(Activity mActivity) {
        super(mActivity, mActivity, false);
    }

    /**
     * Stores the callback and then runs the base init(), which builds this screen.
     */
    public void startInit(BaseActivity.FinishCallback finishListener) {
        this.finishListener = finishListener;
        init();
    }

    private void resetState() {
    }

    //检查显示或隐藏下一个按钮
    private void updateNextButton() {
        // The trimmed text is checked, so surrounding spaces never count against validity, and an
        // empty string always leaves isValid false.
        String input = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
        }

        boolean isValid = false;
        if (currentType == phoneType && !TextUtils.isEmpty(input) && ValidateUtils.isPhone(input)) {
            isValid = true;
        }
        if (currentType == emailType && !TextUtils.isEmpty(input) && ValidateUtils.isEmail(input)) {
            isValid = true;
        }
        // A disabled button is dimmed to 30% opacity, for example while the phone tab holds only
        // part of a number.
        float alpha = isValid ? 1.0f : 0.3f;
        nextButton.setEnabled(isValid);
        nextButton.setAlpha(alpha);
    }

    //选好邮件
    private void switchToEmail() {
        // The early return stops a repeated tap on the active tab from copying the email text into
        // savedPhone.
        if (currentType == emailType) return;
        //切换类型
        currentType = emailType;
        //设置按钮
        emailTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        phoneTabLine.setVisibility(View.INVISIBLE);
        emailTabLine.setVisibility(View.VISIBLE);
        // 切换到输入框，显示设置邮箱地址
        accountInput.setHint(R.string.account_email);
        countryCodeView.setVisibility(View.GONE);
        // 保存手机号并切换为电子邮件
        savedPhone = accountInput.getText().toString();
        accountInput.setText("");
        accountInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_CLASS_TEXT);
        // An empty filter array drops the 11-character limit that switchToPhone installs, so email
        // addresses of any length can be typed.
        accountInput.setFilters(new InputFilter[]{});
        //判断邮箱是否有效
        if (ValidateUtils.isEmail(savedEmail)) {
            // A saved email is restored only if it still validates, with the cursor placed at its
            // end; a half-typed "abc" is dropped and the field stays empty.
            accountInput.setText(savedEmail);
            accountInput.setSelection(savedEmail.length());
        }
    }

    //选好手机
    private void switchToPhone() {
        // Same guard as switchToEmail: re-selecting the phone tab must not overwrite savedEmail
        // with the phone text.
        if (currentType == phoneType) return;
        //切换类型
        currentType = phoneType;
        //选择按钮
        emailTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        phoneTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        phoneTabLine.setVisibility(View.VISIBLE);
        emailTabLine.setVisibility(View.INVISIBLE);
        ///区号显示
        countryCodeView.setVisibility(View.VISIBLE);
        // 保存电子邮件并切换到手机
        savedEmail = accountInput.getText().toString();
        // savedEmail was read from the field just before this clear; on the very first call it
        // captures whatever text the field held at layout time.
        accountInput.setText("");
        // 切换到输入框，显示设置手机号码
        accountInput.setHint(R.string.account_phone);
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // Phone input is capped at 11 characters, and this cap is replaced again when the email
        // tab is chosen.
        accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // As with email, a stashed number is restored only if ValidateUtils.isPhone accepts it.
        if (ValidateUtils.isPhone(savedPhone)) {
            accountInput.setText(savedPhone);
            accountInput.setSelection(savedPhone.length());
        }
    }

    //验证帐户
    private boolean validateAccount(boolean isEmail) {
        // Connectivity is checked first, so the phone-format toast appears only when a network is
        // available.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
            return false; // 无网络直接拦截
        }
        // 手机有效化
        if (!ValidateUtils.isPhone(accountInput.getText().toString())) {
            showToast(getContext().getString(R.string.account_phone_incorrect));
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        //输入框与清空按钮联动
        ClearableEditWatcher editWatcher = new ClearableEditWatcher(accountInput, clearButton);
        //焦点变化时更新下一步按钮
        editWatcher.setFocusListener(new ClearableEditWatcher.FocusCallback() {

            @Override
            public void onFocusChanged(String title, boolean focus) {
                // Both the focus callback and the text callback re-run updateNextButton, so the
                // button state follows every edit.
                updateNextButton();
            }
        });
        //文本监听
        editWatcher.setTextListener(new ClearableEditWatcher.TextCallback() {

            @Override
            public void onInputChanged(String input) {
                updateNextButton();
            }
        });
    }

    @Override
    public void initView() {
        mTitleType1.setTitleText("");
        mTitleType1.setTitleColor(Color.WHITE);
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        // Every view field must be assigned before switchToPhone runs at the end of this method,
        // because that call touches all of them.
        accountInput = $(R.id.userNameEt);
        nextButton = $(R.id.nextBtn);
        clearButton = $(R.id.userNameDelIv);
        checkIcon = $(R.id.userNameCheckIv);
        phoneTab = (TextView) findViewById(R.id.phoneTv);
        emailTab = (TextView) findViewById(R.id.emailTv);
        phoneTabLine = findViewById(R.id.phoneView);
        emailTabLine = findViewById(R.id.emailView);
        countryCodeView = (TextView) findViewById(R.id.countryCodeTv);
        ViewUtils.setNoSpaceFilter(accountInput);
        // Phone is the tab selected when the screen opens.
        switchToPhone();
    }

    @Override
    public void setListener() {
        nextButton.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        countryCodeView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        checkIcon.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Sets the initial enabled state and alpha before any text change occurs.
        updateNextButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result carrying a "Country" extra updates the selection; any other result leaves
        // the code view unchanged.
        if (intent != null && intent.hasExtra("Country")) {
            country = (Country) intent.getSerializableExtra("Country");
            countryCodeView.setText(country.region_name + "  +" + country.region_code);
            // The view's final text is the value of getCountryCode(), and onClick reads that text
            // back as the country code sent with a phone request.
            countryCodeView.setText(country.getCountryCode());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneTv:
                switchToPhone();
                break;
            case R.id.emailTv:
                switchToEmail();
                break;
            case R.id.nextBtn:
                // Connectivity is checked before either request is sent; when offline the dialog
                // is shown and nothing else happens.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return; // 无网络直接拦截
                }
                if (currentType == phoneType) {
                    // The phone number is sent untrimmed, together with the country code text.
                    final String accountContent = accountInput.getText().toString();
                    final String countryCode = countryCodeView.getText().toString();
                    //给手机发送验证码
                    ((RegisterPresenter) mPresenter).sendPhoneCodeForRegist(countryCode, accountContent, new SuccessCallback<CodeResponse>() {

                        @Override
                        public void onSuccess(CodeResponse response) {
                            //发送成功跳转下一个页面啊
                            VerifyCodeActivity.startByPhone(getContext(), new BaseActivity.FinishCallback() {

                                @Override
                                public void finish(Object feedback) {
                                }
                            }, countryCode, accountContent, "register");
                        }
                    });
                } else if (currentType == emailType) {
                    // The email is trimmed before sending, which matches the trimmed value that
                    // updateNextButton validated.
                    final String accountContent = accountInput.getText().toString().trim();
                    //进行邮件发送
                    ((RegisterPresenter) mPresenter).sendEmailCodeForRegist(accountContent, new SuccessCallback<CodeResponse>() {

                        @Override
                        public void onSuccess(CodeResponse response) {
                            VerifyCodeActivity.startByEmail(getContext(), new BaseActivity.FinishCallback() {

                                @Override
                                public void finish(Object feedback) {
                                }
                            }, accountContent, "register");
                        }
                    });
                }
                break;
            case R.id.countryCodeTv:
                // The chosen country comes back through onActivityResult.
                startActivityForResult(ChooseCountryActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

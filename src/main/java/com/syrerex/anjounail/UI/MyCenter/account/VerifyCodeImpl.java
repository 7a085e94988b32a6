/*
 * Drives the six-box verification-code screen used for register, login and password reset, by
 * phone or by email. initView reads the target and the flow type from the launching Intent, picks
 * phone or email mode, and attaches a text watcher and a delete-key listener to each box. initData
 * then starts a 60-second resend countdown. Once all six boxes are filled, phone login verifies
 * and logs in directly; every other flow only enables the next button, which hands the joined code
 * to the presenter. A successful check opens SetPasswordActivity with the details in a Bundle.
 * Callers go through startInit, which stores the FinishCallback fired after a successful login and
 * then runs init.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity.FinishCallback;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.SetPasswordActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

public class VerifyCodeImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {

    private  TextView  verifyContentText;
    private   TextView  resendText;
    /**
     * One box per digit: indices 0 to 5 match verifyEt0 to verifyEt5, and the watchers and key
     * listeners refer back to the boxes by index.
     */
    private   EditText[] codeInputs= new EditText[6];
    private   Button  nextButton;

    private String countryCode;//国家代码
    private String phoneNumber;//手机号
    private String email;//邮箱

    /**
     * Starts in phone mode, so with neither an email nor a phone extra the screen behaves as
     * phone.
     */
    private int mode=1;//1 手机  2 邮箱
    private int phoneMode=1;//手机模式
    private int emailMode=2;//邮箱模式

    private String  verifyType;//页面来源：register/login/forget

    private CountDownTimer countDownTimer;
    private CodeTextWatcher codeWatcher;//验证码输入监听
    public VerifyCodeImpl(Activity activity) {
        // The activity serves as both the activity and the context, and false is passed for the
        // auto-register flag.
        super(activity, activity, false);
    }

    @Override
    public void initData() {
        // Resend stays disabled from the moment data is initialised until the first countdown
        // ends.
        startCountDown();
    }

    @Override
    public void initView() {
        Intent intent=getActivity().getIntent();
        email=intent.getStringExtra("email");
        phoneNumber=intent.getStringExtra("phoneNumber");
        countryCode=intent.getStringExtra("countryCode");
        verifyType=intent.getStringExtra("verifyType");

        if(!TextUtils.isEmpty(email)){
            mode=emailMode;
        }

        // The phone check runs after the email check, so when the Intent carries both an email and
        // a full phone number, phone mode wins.
        if(!TextUtils.isEmpty(countryCode)&&!TextUtils.isEmpty(phoneNumber)){
            mode=phoneMode;
        }
        nextButton=(Button)$(R.id.nextBtn);
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("login")){
            // Login flows have no next button; phone login submits itself once all six boxes are
            // filled.
            nextButton.setVisibility(View.GONE);
        }

        //标题
        mTitleType1.setTitle("");
        mTitleType1.setTitleColor(Color.WHITE);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));


        verifyContentText=(TextView) $(R.id.verifyContentTv);
        if(mode==phoneMode){
            // The prompt is the sent-code text followed by the target: the country code, a space
            // and the number, or the email.
            verifyContentText.setText(getString(R.string.account_code_has_sent)+countryCode+" "+phoneNumber);
        }
        if(mode==emailMode){
            verifyContentText.setText(getString(R.string.account_code_has_sent)+email);
        }

        resendText=(TextView) $(R.id.verifyResend);
        codeInputs[0]=(EditText) $(R.id.verifyEt0);
        codeInputs[1]=(EditText) $(R.id.verifyEt1);
        codeInputs[2]=(EditText) $(R.id.verifyEt2);
        codeInputs[3]=(EditText) $(R.id.verifyEt3);
        codeInputs[4]=(EditText) $(R.id.verifyEt4);
        codeInputs[5]=(EditText) $(R.id.verifyEt5);

        //输入监听 自动填写
        for (int i=0;i<6;i++){
            // Each box gets its own listeners bound to its index.
            codeInputs[i].addTextChangedListener(new CodeTextWatcher(i));
            codeInputs[i].setOnKeyListener(new DeleteKeyListener(i));
        }

        //设置第一个有焦点
        codeInputs[0].setFocusable(true);
        codeInputs[0].setFocusableInTouchMode(true);

        // Disabled and dimmed to 0.65 until every box holds text.
        nextButton.setEnabled(false);
        nextButton.setAlpha(0.65f);

    }


    // 监听验证码输入
    public class CodeTextWatcher implements TextWatcher {
        private int index=0;
        public CodeTextWatcher(int Index) {
            this.index=Index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //检查6位是否都已输入
            boolean complete=true;
            // All six boxes are checked on every change, not only the box that changed; a box
            // counts as filled when its text is non-empty.
            for (int i=0;i<6;i++){
                if(TextUtils.isEmpty(codeInputs[i].getText().toString())){
                    complete=false;
                }
            }

            //手机号登录：输入完整后直接验证并登录
            if(!TextUtils.isEmpty(verifyType)&&
                    verifyType.equalsIgnoreCase("login")&&mode==phoneMode){
                // When the code is complete, the method returns so focus does not move. When it is
                // incomplete, control falls through to the focus step below.
                if(complete){
                    verifyAndLogin();
                    return;
                }

            }else{
                // Other flows mirror completeness onto the next button: enabled at full opacity
                // when complete, disabled at 0.65 otherwise.
                float alpha=complete?1f:0.65f;
                nextButton.setEnabled(complete);
                nextButton.setAlpha(alpha);

            }



            // A box that was just emptied keeps focus. A filled box moves focus to the next box
            // with the cursor at its end, and the last box (index 5) has no next box.
            if(TextUtils.isEmpty(s.toString())){
                return;
            }else {
                if(index<5){
                    codeInputs[index+1].requestFocus();
                    codeInputs[index+1].setSelection(codeInputs[index+1].getText().length());
                }
            }

        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.nextBtn:
                // Joins the boxes in order, so boxes holding 1 to 6 give "123456".
                String code="";
                for (int i=0;i<6;i++){
                    code=code+ codeInputs[i].getText().toString();
                }
                if(mode==emailMode){
                    //邮箱验证码 验证
                    verifyEmailCode(code,verifyType);
                }
                if(mode==phoneMode){
                    verifyPhoneCode(code,verifyType);
                }
                break;
            // Resend routes by the same mode chosen in initView.
            case R.id.verifyResend:
                //区分手机邮箱
                if(mode==emailMode){
                    //重新发送邮箱验证码
                    resendEmailCode();
                }else if (mode==phoneMode){
                    //重新发送手机验证码
                    resendPhoneCode();
                }
                break;
        }
    }

    @Override
    public void setListener() {
        resendText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void startCountDown(){
        // Any running timer is cancelled first so two countdowns never update the label at once.
        if (countDownTimer != null) countDownTimer.cancel();
        resendText.setEnabled(false);
        // Sixty seconds in total, with a tick every second.
        countDownTimer=new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long l) {
                // Tick updates are skipped once the activity is finishing.
                if (!getActivity().isFinishing()){
                    // Remaining milliseconds are truncated to whole seconds, so 42999 ms shows the
                    // resend text followed by "42S".
                    int time = (int)(l/1000);
                    resendText.setText(getString(R.string.account_resend)+time+"S");
                    resendText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
                }
            }
            @Override
            public void onFinish() {
                resendText.setText(getString(R.string.common_send_again));
                // Resend is clickable again only after the full countdown has run.
                resendText.setEnabled(true);
                resendText.setTextColor(getContext().getResources().getColor(R.color.color_FA5555));
            }
        }.start();
    }

    /**
     * 手机号验证并直接登陆
     */
    private void verifyAndLogin() {
        String phone=phoneNumber;

        String code="";
        for (int i=0;i<6;i++){
            code=code+ codeInputs[i].getText().toString();
        }

        // Sends the country code, the phone number and the joined code; only the success case is
        // handled here.
        mPresenter.verifyLogin(getActivity(), countryCode, phone, code, new SuccessCallback<User>() {
            @Override
            public void onSuccess(User data) {
                //为以后登陆预设信息
                AppApplication.getInstance().getPreferenceManager().putString("login_account",phone);
                // The phone number and country code are saved under the login keys before the user
                // record is written to the local database.
                AppApplication.getInstance().getPreferenceManager().putString("login_country_code",countryCode);
                GreenDaoHelp.saveUserInfo(data);

                showToastSuccess(getString(R.string.common_successfull)).
                        showDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // On dismiss the screen closes, the callback from startInit runs if one
                        // was set, and then the main screen starts.
                        finish();
                        if(finishCallback!=null){
                            finishCallback.finish(null);
                        }
                        //启动首页
                        startActivity(MainActivity.class);

                    }
                });
            }
        });
}

    /**
     * 重新发送邮箱验证码
     */
    private void resendEmailCode() {
        // When offline, the no-network dialog is shown, nothing is sent and the countdown is left
        // as it is.
        if(!NetworkUtils.isNetworkAvailable(getContext())){
            showNoNetworkDialog();
            return;
        }

        // Email resend exists only for register and forget; any other type, login included, sends
        // nothing.
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("register")){
            mPresenter.requestEmailCodeForRegister(email, new SuccessCallback<CodeResponse>() {
                @Override
                public void onSuccess(CodeResponse data) {
                    showGreenToast(getContext().getString(R.string.account_code_send_success));
                    // The countdown restarts only after the server reports success.
                    startCountDown();
                }
            });

        }
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("forget")){

            mPresenter.requestEmailCodeForForget(email, new SuccessCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    showGreenToast(getContext().getString(R.string.account_code_send_success));
                    startCountDown();
                }
            });

        }

    }

    /**
     * 重新发送手机验证码
     */
    private void resendPhoneCode() {
        if(!NetworkUtils.isNetworkAvailable(getContext())){
            showNoNetworkDialog();
            return;
        }
        String phone=phoneNumber;
        // Phone resend covers register, login and forget, each with its own presenter request, and
        // each restarts the countdown on success.
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("register")){

            mPresenter.requestPhoneCodeForRegister(countryCode, phone, new SuccessCallback<CodeResponse>() {
                @Override
                public void onSuccess(CodeResponse data) {
                    showGreenToast(getContext().getString(R.string.account_code_send_success));
                    startCountDown();
                }
            });
        }

        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("login")){

            mPresenter.requestPhoneCodeForLogin(countryCode, phone, new SuccessCallback<CodeResponse>() {
                @Override
                public void onSuccess(CodeResponse data) {

                    showGreenToast(getContext().getString(R.string.account_code_send_success));
                    startCountDown();
                }
            });

        }

        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("forget")){
            mPresenter.requestPhoneCodeForForget(countryCode, phone, new SuccessCallback<CodeResponse>() {
                @Override
                public void onSuccess(CodeResponse data) {
                    showGreenToast(getContext().getString(R.string.account_code_send_success));;
                    startCountDown();
                }
            });
        }

    }

    /**
     * 邮箱验证码验证
     */
    private void verifyEmailCode(String verifyCode,String verifyType) {
        // The bundle carries the email, the code and the screen's verifyType on to
        // SetPasswordActivity.
        Bundle bundle=new Bundle();
        bundle.putString("email",email);
        bundle.putString("verifyCode",verifyCode);
        bundle.putString("verifyType",this.verifyType);

        // forget is checked through the reset request and register through the registration
        // request; any other type does nothing here.
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("forget")){
            //重置密码
            mPresenter.getResetEmailCodeVerify(getActivity(), email, verifyCode, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {

                    SetPasswordActivity.start(getContext(), new FinishCallback() {
                        @Override
                        public void finish(Object update) {

                        }
                    },bundle);
                }
            });

        }
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("register")){
            mPresenter.registerEmailCodeVerify(getActivity(), email, verifyCode, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {


                    SetPasswordActivity.start(getContext(), new FinishCallback() {
                        @Override
                        public void finish(Object update) {

                        }
                    },bundle);
                }
            });

        }

    }

    /**
     * 手机验证码验证
     */
    private void verifyPhoneCode(String verifyCode,String verifyType) {

        // Same pattern as the email path, with the country code and phone number in place of the
        // email.
        Bundle bundle=new Bundle();
        bundle.putString("countryCode",countryCode);
        bundle.putString("phoneNumber",phoneNumber);
        bundle.putString("verifyCode",verifyCode);
        bundle.putString("verifyType",this.verifyType);



        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("forget")){
            //重置密码
            mPresenter.getResetPhoneCodeVerify(getActivity(),countryCode ,phoneNumber, verifyCode, new SuccessCallback() {
                @Override
                public void onSuccess(Object data) {

                    SetPasswordActivity.start(getContext(), new FinishCallback() {
                        @Override
                        public void finish(Object update) {

                        }
                    },bundle);
                }
            });
        }
        if(!TextUtils.isEmpty(verifyType)&&
                verifyType.equalsIgnoreCase("register")){
            mPresenter.registerPhoneCodeVerify(getActivity(), countryCode,phoneNumber, verifyCode, new SuccessCallback() {

                @Override
                public void onSuccess(Object data) {

                    SetPasswordActivity.start(getContext(), new FinishCallback() {
                        @Override
                        public void finish(Object update) {

                        }
                    },bundle);
                }
            });
        }
    }

    /**
     * 监听退格键
     */
    public class DeleteKeyListener implements View.OnKeyListener {
        private int index = 0;
        public DeleteKeyListener(int Index) {
            this.index = Index;
        }
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the key-down of delete, so the key-up of the same press does nothing.
            if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // If this box has text, it is cleared and focus stays. If it is empty, focus moves
                // back and the previous box is cleared, so each press removes one digit. The event
                // is consumed in both cases.
                if (index > 0) {
                    if (!TextUtils.isEmpty(codeInputs[index].getText()
                            .toString())) {
                        codeInputs[index].setText("");
                    } else {
                        codeInputs[index - 1].requestFocus();
                        codeInputs[index - 1].setText("");
                    }
                    return true;
                }
            }
            // Box 0 and all other keys fall through to the EditText's default handling.
            return false;
        }
    }

    /**
     * Set only by startInit; verifyAndLogin checks it for null before calling it.
     */
    private FinishCallback finishCallback;
    /**
     * 使用前必须先调用此方法
     */
    public void  startInit(FinishCallback finishCallback){
        // The callback is stored before init runs.
        this.finishCallback=finishCallback;
        init();
    }
}

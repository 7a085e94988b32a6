/*
 * Runs the code-entry step of password recovery. Next opens ForgetPsdThirdActivity with the
 * country code, account and typed code, and a resend control is locked behind a 60-second
 * countdown. countdownTask is a self-rescheduling Runnable on handler that rewrites sendCodeText
 * each second and restores the resend listener when the count runs out. initData starts the
 * countdown shortly after creation, and a successful resend restarts it. Next is enabled only
 * while the trimmed code has exactly six characters.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Response.CodeResponse;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.ForgetPsdThirdActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.PasswordPresenter;

public class ResetCodeFragment<T extends MBasePresenter> extends MBaseImpl<T> {
    private LinearLayout resendLayout,nextLayout;
    private EditText codeEdit;
    private ImageView clearButton;
    private TextView sendCodeText;
    /**
     * account is what gets submitted and resent. With the single-account constructor countryCode
     * stays null, and that null is passed on as is.
     */
    private String account,countryCode,userName;
    private Handler handler;
    /**
     * Countdown value shown as "Ns". The countdown task decrements it after each tick.
     */
    private int secondsLeft = 60;
    private boolean counting = false;

    public ResetCodeFragment(Activity mActivity, String account) {
        super(mActivity, mActivity, true);
        this.account = account;
    }

    public ResetCodeFragment(Activity mActivity, String countryCode, String userName) {
        super(mActivity, mActivity, true);
        this.countryCode = countryCode;
        this.userName = userName;
        this.account = userName;
    }

    private void updateNextState(){
        String code = codeEdit.getText().toString().trim();
        // Only a code of exactly six characters after trimming enables Next, e.g. "12345" stays
        // disabled and "123456" enables it.
        boolean isTrue = (code.length() == 6);
        float alpha = isTrue ?1.0f : 0.7f;
        nextLayout.setEnabled(isTrue);
        nextLayout.setAlpha(alpha);
    }

    @Override
    public void initData() {
        // The Handler binds to the looper of the thread that calls initData, and countdownTask
        // runs there because it touches views.
        handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits briefly on a background thread, then posts the first tick from the UI
                    // thread, so the countdown starts after the view setup has run.
                    Thread.sleep(50L);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.post(countdownTask);
                        }
                    });
                } catch (InterruptedException e) {
                    Logger.log(e.getMessage(), LogLevel.ERROR);
                }
            }
        }).start();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.account_forget_password));
        mTitleType1.setBackgroundColor(-1);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        codeEdit = (EditText) findViewById(R.id.code_et);
        clearButton = (ImageView) findViewById(R.id.codedel_iv);
        nextLayout = (LinearLayout) findViewById(R.id.forgetsecondnext_ll);
        resendLayout = (LinearLayout) findViewById(R.id.resend_ll);
        sendCodeText = (TextView) findViewById(R.id.sendCodeTx);
        nextLayout.setOnClickListener(this);
        resendLayout.setOnClickListener(this);
    }

    private void submitCode(){
        String code = codeEdit.getText().toString().trim();
        // Passes the code as typed (trimmed) to the next step, and no check against the server
        // happens here.
        ForgetPsdThirdActivity.start(getContext(), countryCode, account, code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forgetsecondnext_ll:
                submitCode();
                break;
            case R.id.resend_ll:
                ((PasswordPresenter) mPresenter).sendPhoneCode(countryCode, account, true, new SuccessCallback<CodeResponse>() {
                    @Override
                    public void onSuccess(CodeResponse data) {
                        // Removing pending ticks before posting ensures only one chain of
                        // countdownTask is running after a resend.
                        handler.removeCallbacks(countdownTask);
                        handler.post(countdownTask);
                    }
                });
                break;
        }
    }

    @Override
    public void setListener() {
        ClearableEditWatcher watcher = new
                ClearableEditWatcher(codeEdit, clearButton);
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String str) {
                updateNextState();
            }
        });
        // Sets the initial Next state before any typing, which is disabled for an empty field.
        updateNextState();
    }

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the current count and, while secondsLeft is at least 0, schedules
            // itself one second later with resend clicks disabled. The text therefore goes 60s,
            // 59s down to 0s. On the tick where secondsLeft has reached -1, the else branch
            // restores the resend listener, resets the counter and shows the send-again text, and
            // no further tick is posted.
            String sendAgain = getContext().getResources().getString(R.string.common_send_again);
            sendCodeText.setText(secondsLeft + "s");

            if (secondsLeft >= 0 && !counting) {
                handler.postDelayed(countdownTask, 1000L);
                resendLayout.setOnClickListener(null);
            } else {
                resendLayout.setOnClickListener(ResetCodeFragment.this);
                counting = false;
                secondsLeft = 60;
                sendCodeText.setText(sendAgain);
            }
            secondsLeft--;
        }
    };
}

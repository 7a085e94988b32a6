/*
 * Shows the agreement prompt and records the user's answer. init formats a message and turns the
 * text between the first 《 and 》, and between the last pair, into clickable spans. Each span opens
 * the user or privacy agreement in WebViewActivity, with an English or Chinese page chosen by app
 * locale. Declining finishes every activity on ActivityStack. Accepting stores protocol_accepted
 * as true and returns RESULT_OK, which WelcomeActivity waits for under REQUEST_PROTOCOL.
 */
package com.syrerex.anjounail.UI.Start;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;

/**
 * 用户协议页面
 */

public class ProtocolActivity extends BaseNormalActivity implements View.OnClickListener {
    /**
     * Request code that WelcomeActivity passes when starting this screen and checks again in its
     * onActivityResult.
     */
    public static final int REQUEST_PROTOCOL = 10020;

    /**
     * Relative paths appended to Html5Url.getHtml5Host() to form the full page URL; isEnglish()
     * picks the En or Zh variant.
     */
    public static final String USER_AGREEMENT_ZH_URL = "user_agreement/userAagreementZh.html";
    public static final String USER_AGREEMENT_EN_URL = "user_agreement/userAagreementEn.html";

    public static final String PRIVACY_AGREEMENT_ZH_URL = "user_agreement/privacyAgreementZh.html";
    public static final String PRIVACY_AGREEMENT_EN_URL = "user_agreement/privacyAgreementEn.html";

    private TextView protocolTv;
    private TextView notUseTv;
    private TextView acceptTv;

    @Override
    public void init() {
        protocolTv = findViewById(R.id.protocolTv);
        notUseTv = findViewById(R.id.notUseTv);
        acceptTv = findViewById(R.id.acceptTv);

        String content = String.format(
                getString(R.string.welcome_protocol),
                getString(R.string.account_service_user_agreement),
                getString(R.string.account_service_privacy_agreement));
        SpannableString spannableString = new SpannableString(content);
        // Each span starts one past its opening bracket and ends at the closing one, so the
        // brackets stay plain text. For example, "Read 《A》 and 《B》" gives index 5 and index2 7, so
        // the first span covers only "A". With a single bracket pair, first and last indices
        // coincide and both spans cover the same title.
        int index = spannableString.toString().indexOf("《");
        int index2 = spannableString.toString().indexOf("》");
        int index3 = spannableString.toString().lastIndexOf("《");
        int index4 = spannableString.toString().lastIndexOf("》");
        // Type 1 opens the user agreement; any other type, here 2, opens the privacy agreement.
        spannableString.setSpan(new AgreementSpan(1), index + 1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(2), index3 + 1, index4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTv.setText(spannableString);
        // A TextView needs LinkMovementMethod to pass touches to its ClickableSpans; without it
        // the spans are drawn but never receive onClick.
        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setListener() {
        notUseTv.setOnClickListener(this);
        acceptTv.setOnClickListener(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init has to run after setContentView, because its findViewById calls need the inflated
        // layout. It also has to run before setListener, which uses the views init assigns.
        setContentView(getContentLayoutId());
        init();
        setSwipeBackEnable(false);
        setListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.notUseTv) {
            try {
                // Declining finishes every activity held by ActivityStack, including the screen
                // that started this one; an exception there is only printed.
                ActivityStack.getInstance().finishAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.acceptTv) {
            // WelcomeActivity.checkIfNeedShowProtocol reads this flag on later launches, and
            // RESULT_OK lets the waiting caller go on to permissions.
            AppApplication.getInstance().getPreferenceManager().putBoolean("protocol_accepted", true);

            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clickable span for one agreement title; type decides which page it opens.
     */
    class AgreementSpan extends ClickableSpan {
        private int type;

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // When ViewUtils.isFastDoubleClick reports a rapid repeat, the tap is ignored so a
            // second WebViewActivity is not started.
            if (ViewUtils.isFastDoubleClick())
                return;
            if (type == 1) {
                String title = getString(R.string.account_service_user_agreement);
                String url = Html5Url.getHtml5Host() + (isEnglish() ? USER_AGREEMENT_EN_URL : USER_AGREEMENT_ZH_URL);
                WebViewActivity.start(ProtocolActivity.this, title, url);
            } else {
                String title = getString(R.string.account_service_privacy_agreement);
                String url = Html5Url.getHtml5Host() + (isEnglish() ? PRIVACY_AGREEMENT_EN_URL : PRIVACY_AGREEMENT_ZH_URL);
                WebViewActivity.start(ProtocolActivity.this, title, url);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Replaces the default link look: colored text, no underline, and a white background
            // behind the span.
            ds.setColor(getResources().getColor(R.color.color_29DEB0));
            ds.setUnderlineText(false);
            ds.bgColor = getResources().getColor(R.color.color_FFFFFF);
        }
    }

    /**
     * Compares only the language part of the app locale, so en-US and en-GB both count as English;
     * every other language gets the Zh pages.
     */
    private boolean isEnglish() {
        String mLanguage = LanguageUtils.getCurAppLocale().getLanguage();
        return !TextUtils.isEmpty(mLanguage) && mLanguage.equals("en");
    }
}

/*
 * Edits the profile's introduction text on a page with cancel and confirm icons in the toolbar.
 * setData stores the finish callback and starting value, replacing null with an empty string, and
 * then calls init. initData fills the field that initView finds, so the view must be set up first.
 * Text changes turn the confirm action on or off and update a 20-character counter. Confirming
 * sends the introduction to the server only when it changed; otherwise the text is handed back to
 * the caller as is.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterPresenterMarker;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class IntroEdit<T extends MBasePresenter> extends MBaseImpl<T> implements CenterPresenterMarker {

    private EditText input;
    private TextView counter;
    private LinearLayout clearLayout;
    /**
     * Introduction text held before editing. setData makes it non-null, which the equals check on
     * confirm relies on.
     */
    private String originalValue;

    public IntroEdit(Activity activity, Context context, boolean isSave) {
        super(activity, context, isSave);
    }

    @Override
    public void initData() {
        // Shows the existing introduction in the field so editing starts from it.
        if (this.originalValue != null) {
            this.input.setText(this.originalValue);
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.ugc_other_text27));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
        mTitleType1.setRightIconVisibility(View.VISIBLE);
        mTitleType1.setRightTextVisibility(View.GONE);
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_ok_nor));
        this.input = (EditText) $(R.id.et_personalsign);
        this.counter = (TextView) $(R.id.tv_personalsign_num);
        this.clearLayout = (LinearLayout) $(R.id.ll_personalsign_clear);
        // Each change replaces the confirm listener. With empty text there is no listener at all,
        // so an empty introduction cannot be submitted from here.
        new ClearableEditWatcher(this.input, this.clearLayout).setTextListener(new ClearableEditWatcher.TextCallback() {
            public void onInputChanged(String charSequence) {
                if (charSequence.length() == 0) {
                    IntroEdit.this.mTitleType1.setRightListener(null);
                } else {
                    IntroEdit.this.mTitleType1.setRightListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (IntroEdit.this.hasNetwork(true)) {
                                try {
                                    // The current field text is read when confirm is tapped, not
                                    // captured when the listener was made.
                                    final String r3 = IntroEdit.this.input.getText().toString();
                                    if (!TextUtils.isEmpty(r3)) {
                                        // If the starting text was "hello" and the field still
                                        // reads "hello", no request is made. Changing it to
                                        // "hello!" sends a request whose introduce field is
                                        // "hello!".
                                        if (!IntroEdit.this.originalValue.equals(r3)) {
                                            BodyModifyProfile body = new BodyModifyProfile();
                                            body.introduce = r3;
                                            ((MBasePresenter) IntroEdit.this.mPresenter).modifyProfile(body, new ResultCallback() {
                                                public void onSuccess(Object obj) {
                                                    IntroEdit.this.showToastTips("", true);
                                                    // The new introduction reaches the caller only on
                                                    // success, and before the page closes.
                                                    IntroEdit.this.mFinishListener.finish(r3);
                                                    IntroEdit.this.finish();
                                                }

                                                public void onFailed(final String str, final String str2) {

                                                }
                                            });
                                            // Returning here keeps the unchanged-text branch from
                                            // also running while the request is pending.
                                            return;
                                        }
                                        IntroEdit.this.mFinishListener.finish(r3);
                                        IntroEdit.this.finish();
                                    }
                                } catch (Exception e) {
                                    // Failures anywhere on the confirm path are recorded instead
                                    // of propagating.
                                    CommonUtil.saveException(e);
                                }
                            }
                        }
                    });
                }

                // Counter reads current length over 20, the same cap as the LengthFilter, e.g. 12
                // characters show "12/20".
                IntroEdit.this.counter.setText(IntroEdit.this.input.getText().toString().length() + "/20");
                // Confirm icon dims to 30% opacity when the field is empty and returns to full
                // opacity otherwise.
                if (charSequence.length() <= 0) {
                    IntroEdit.this.mTitleType1.getRightView().setAlpha(0.3f);
                } else {
                    IntroEdit.this.mTitleType1.getRightView().setAlpha(1.0f);
                }
            }
        });

        // Initial counter for the text present at view setup, before any change event fires.
        this.counter.setText(this.input.getText().toString().length() + "/20");
        // rejects input in which any character fails the character check
        InputFilter sizeFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every character of the inserted chunk is tested. If one fails, the whole chunk
                // is discarded.
                for (int i = start; i < end; i++) {
                    if (!ViewUtils.isValidChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Invalid characters are rejected first and length is capped second. A 25-character valid
        // paste into an empty field keeps 20 characters, and a paste containing any rejected
        // character adds nothing.
        this.input.setFilters(new InputFilter[]{sizeFilter, new InputFilter.LengthFilter(20)});
    }

    public void onClick(View view) {
    }

    public void setListener() {
    }

    /**
     * Entry point: the callback and starting text must be set here before init, because the
     * confirm path uses both.
     */
    public void setData(String data, BaseActivity.FinishCallback finishCallback) {
        this.mFinishListener = finishCallback;
        this.originalValue = data;
        if (this.originalValue == null) {
            this.originalValue = "";
        }
        init();
    }
}

/*
 * Nickname editor: setInitialNickname stores the current name and the finish callback and then
 * calls init; initView builds the input with a 20-character limit, a character filter and a
 * watcher that drives the counter and the confirm button. Confirming an unchanged name returns it
 * through the callback without a request, while a changed name is sent with modifyProfile and
 * returned only after success. Empty input leaves the confirm button without a handler.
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

public class NicknameEditImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterPresenterMarker {
    private EditText nicknameEt;
    private TextView countTv;
    private LinearLayout clearLayout;
    /**
     * Never null once setInitialNickname has run, since null becomes an empty string; compared
     * with the edited text to decide whether a request is needed.
     */
    private String originalNickname;

    public NicknameEditImpl(Activity activity, Context context, boolean needUndateWhenActive) {
        super(activity, context, needUndateWhenActive);
    }

    public void setInitialNickname(String nickname, BaseActivity.FinishCallback listener) {
        this.mFinishListener = listener;
        this.originalNickname = nickname;
        if (nickname == null) {
            this.originalNickname = "";
        }

        this.init();
    }

    public void initData() {
        // originalNickname is set by setInitialNickname, so this writes the starting name into the
        // field.
        if (this.originalNickname != null) {
            this.nicknameEt.setText(this.originalNickname);
        }

    }

    public void initView() {
        this.mTitleType1.setTitle(this.getContext().getResources().getString(R.string.uc_nickname));
        this.mTitleType1.setLeftIcon(this.getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        this.mTitleType1.setRightIconVisibility(View.VISIBLE);
        this.mTitleType1.setRightTextVisibility(View.GONE);
        this.mTitleType1.setRightIcon(this.getContext().getResources().getDrawable(R.drawable.nav_btn_ok_nor));
        this.nicknameEt = (EditText) this.$(R.id.et_nickname);
        this.countTv = (TextView) this.$(R.id.tv_nickname_num);
        this.clearLayout = (LinearLayout) this.$(R.id.ll_nickname_clear);
        ClearableEditWatcher watcher = new ClearableEditWatcher(this.nicknameEt, this.clearLayout);
        watcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            public void onInputChanged(String text) {
                // Empty text removes the confirm listener, and the alpha below dims the button to
                // 0.3; any text installs the save handler and full alpha.
                if (text.length() == 0) {
                    NicknameEditImpl.this.mTitleType1.setRightListener((View.OnClickListener) null);
                } else {
                    NicknameEditImpl.this.mTitleType1.setRightListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // When hasNetwork reports no network nothing happens and the screen
                            // stays open.
                            if (NicknameEditImpl.this.hasNetwork(true)) {
                                try {
                                    final String nickname = NicknameEditImpl.this.nicknameEt.getText().toString();
                                    // Text emptied after the handler was installed is ignored.
                                    if (!TextUtils.isEmpty(nickname)) {
                                        if (!NicknameEditImpl.this.originalNickname.equals(nickname)) {
                                            BodyModifyProfile param = new BodyModifyProfile();
                                            param.nickname = nickname;
                                            ((MBasePresenter) NicknameEditImpl.this.mPresenter).modifyProfile(param, new ResultCallback<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    NicknameEditImpl.this.showToastTips("", true);
                                                    // The caller's callback receives the new name before
                                                    // the screen closes.
                                                    NicknameEditImpl.this.mFinishListener.finish(nickname);
                                                    NicknameEditImpl.this.finish();
                                                }

                                                @Override
                                                public void onFailed(String code, String errMsg) {

                                                }
                                            });
                                            return;
                                        }

                                        // An unchanged name skips the request and returns the
                                        // original.
                                        NicknameEditImpl.this.mFinishListener.finish(NicknameEditImpl.this.originalNickname);
                                        NicknameEditImpl.this.finish();
                                    }

                                } catch (Exception e) {
                                    // Any exception in the save handler is recorded with
                                    // CommonUtil.saveException instead of propagating out of the
                                    // click.
                                    CommonUtil.saveException(e);
                                }

                            }
                        }
                    });
                }

                // Counter text is the current length over the 20-character limit, e.g. "7/20" for
                // a seven-character name.
                NicknameEditImpl.this.countTv.setText(NicknameEditImpl.this.nicknameEt.getText().toString().length() + "/" + 20);
                if (text.length() <= 0) {
                    NicknameEditImpl.this.mTitleType1.getRightView().setAlpha(0.3F);
                } else {
                    NicknameEditImpl.this.mTitleType1.getRightView().setAlpha(1.0F);
                }

            }
        });
        // Sets the counter once before any text change is reported.
        this.countTv.setText(this.nicknameEt.getText().toString().length() + "/" + 20);
        InputFilter charFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // An insertion with any character that fails isValidChar is dropped by returning
                // ""; null keeps the input.
                for (int i = start; i < end; i++) {
                    if (!ViewUtils.isValidChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Both filters apply to each edit in array order; a rejected character empties the
        // insertion before length is checked, and the 20 here matches the counter's limit.
        this.nicknameEt.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(20)});
    }

    public void onClick(View view) {
    }

    public void setListener() {
    }
}

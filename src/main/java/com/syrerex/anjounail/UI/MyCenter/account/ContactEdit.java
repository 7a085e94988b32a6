/*
 * Edits the profile's mobile value on a page whose toolbar has a cancel icon and a confirm icon.
 * setData is the entry point: it stores the finish callback and the starting value, then calls
 * init. initData writes into the field that initView looks up, so the view step must come first.
 * Each text change arms or disarms the confirm action and refreshes an 11-character counter. On
 * confirm, a profile update is sent only when the text differs from the starting value; otherwise
 * the text goes straight back through the finish callback.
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

public class ContactEdit<T extends MBasePresenter> extends MBaseImpl<T> implements CenterPresenterMarker {

    private EditText input;
    private TextView counter;
    private LinearLayout clearLayout;
    /**
     * Starting value from setData, turned into an empty string when null, so the equals check on
     * confirm never runs on null.
     */
    private String originalValue;

    public ContactEdit(Activity activity, Context context, boolean isSave) {
        super(activity, context, isSave);
    }

    @Override
    public void initData() {
        // Puts the starting value into the field so the user edits the current mobile rather than
        // a blank box.
        if (this.originalValue != null) {
            this.input.setText(this.originalValue);
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.found_userdetail_contact_title));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
        mTitleType1.setRightIconVisibility(View.VISIBLE);
        mTitleType1.setRightTextVisibility(View.GONE);
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_ok_nor));
        this.input = (EditText) $(R.id.et_contact);
        this.counter = (TextView) $(R.id.tv_contact_num);
        this.clearLayout = (LinearLayout) $(R.id.ll_contact_clear);
        // The confirm listener is rebuilt on every text change. Empty text removes it, so tapping
        // confirm then does nothing, and any non-empty text installs a fresh one.
        new ClearableEditWatcher(this.input, this.clearLayout).setTextListener(new ClearableEditWatcher.TextCallback() {
            public void onInputChanged(String charSequence) {
                if (charSequence.length() == 0) {
                    ContactEdit.this.mTitleType1.setRightListener(null);
                } else {
                    ContactEdit.this.mTitleType1.setRightListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (ContactEdit.this.hasNetwork(true)) {
                                try {
                                    // The text is read again at click time instead of being taken
                                    // from the change event, so it is the value on screen when
                                    // confirm is tapped.
                                    final String r3 = ContactEdit.this.input.getText().toString();
                                    if (!TextUtils.isEmpty(r3)) {
                                        // Example: starting value "12345". Confirming "12345"
                                        // sends nothing and just returns it. Confirming "123456"
                                        // sends a request whose mobile is "123456".
                                        if (!ContactEdit.this.originalValue.equals(r3)) {
                                            BodyModifyProfile body = new BodyModifyProfile();
                                            body.mobile = r3;
                                            ((MBasePresenter) ContactEdit.this.mPresenter).modifyProfile(body, new ResultCallback() {
                                                public void onSuccess(Object obj) {
                                                    ContactEdit.this.showToastTips("", true);
                                                    // The caller receives the new text before the page
                                                    // closes, and only after the server reports success.
                                                    ContactEdit.this.mFinishListener.finish(r3);
                                                    ContactEdit.this.finish();
                                                }

                                                public void onFailed(final String str, final String str2) {

                                                }
                                            });
                                            // This return stops the unchanged-value branch below
                                            // from also finishing the page while the request is
                                            // still in flight.
                                            return;
                                        }
                                        ContactEdit.this.mFinishListener.finish(r3);
                                        ContactEdit.this.finish();
                                    }
                                } catch (Exception e) {
                                    // Any exception on the confirm path is recorded here rather
                                    // than thrown out of the click handler.
                                    CommonUtil.saveException(e);
                                }
                            }
                        }
                    });
                }

                // The counter shows the current length over the 11 allowed by the LengthFilter,
                // e.g. seven characters give "7/11".
                ContactEdit.this.counter.setText(ContactEdit.this.input.getText().toString().length() + "/11");
                // The confirm icon is drawn at 30% opacity while the field is empty, matching the
                // cleared listener above.
                if (charSequence.length() <= 0) {
                    ContactEdit.this.mTitleType1.getRightView().setAlpha(0.3f);
                } else {
                    ContactEdit.this.mTitleType1.getRightView().setAlpha(1.0f);
                }
            }
        });

        // Sets the counter once for whatever the field holds during view setup, since the watcher
        // updates it only on later changes.
        this.counter.setText(this.input.getText().toString().length() + "/11");
        // rejects input in which any character fails the character check
        InputFilter sizeFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every character of each inserted chunk is checked. A chunk holding a bad
                // character is dropped whole. Returning "" drops the chunk and null keeps it.
                for (int i = start; i < end; i++) {
                    if (!ViewUtils.isValidChar(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The character filter runs first and the LengthFilter second. Pasting five characters
        // where one fails the check inserts nothing. Pasting 15 valid characters into an empty
        // field keeps only the first 11.
        this.input.setFilters(new InputFilter[]{sizeFilter, new InputFilter.LengthFilter(11)});
    }

    public void onClick(View view) {
    }

    public void setListener() {
    }

    /**
     * Must be called before the page can work: it supplies the callback the confirm path uses and
     * then starts init.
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

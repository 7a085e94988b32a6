/*
 * Shows the user's profile as rows (head image, nickname, profession, region, gender, contact,
 * birthday) and lets each row be edited. initData asks the presenter, which must be a
 * HomePresenter, for the Profile, and fillProfile copies its non-empty fields into the row texts
 * and matching String fields. Tapping a row opens an editor activity seeded with the current
 * String field, and its FinishCallback writes the returned value back into that field and row. The
 * birthday is chosen with an in-place date picker and sent through modifyProfile, with the old
 * value put back if that call fails. initView must run before setListener, which attaches
 * listeners to the layouts initView looks up.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.Api.vava.Body.BodyModifyProfile;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.ContactActivity;
import com.syrerex.anjounail.UI.MyCenter.GenderSelectActivity;
import com.syrerex.anjounail.UI.MyCenter.NickNameActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfessionActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileHeadActivity;
import com.syrerex.anjounail.UI.MyCenter.RegionActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterModuleContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.HomePresenter;

import java.util.Calendar;
import java.util.Date;

public class PersonalDataView<T extends MBasePresenter> extends MBaseImpl<T> implements CenterModuleContract {
    private RelativeLayout headLayout;
    private CircleImageView headImage;
    private ImageView headArrow;

    private RelativeLayout nicknameLayout;
    private TextView nicknameText;
    private ImageView nicknameArrow;

    private RelativeLayout professionLayout;
    private TextView professionText;
    private ImageView professionArrow;

    private RelativeLayout regionLayout;
    private TextView regionText;
    private ImageView regionArrow;

    private RelativeLayout genderLayout;
    private TextView genderText;

    private RelativeLayout contactLayout;
    private TextView contactText;

    private RelativeLayout birthdayLayout;
    private TextView birthdayText;

    private TimePickerView datePicker;
    /**
     * Reused by the picker's select listener to split the chosen date into year, month and day.
     */
    private Calendar calendar;

    /**
     * Current value of each row. These values seed the editor activities and match the row texts
     * after an edit. gender holds the raw code, not the label.
     */
    private String headUrl;
    private String nickname;
    private String profession;
    private String city;
    private String gender;
    private String mobile;
    private String birthday;
    /**
     * Profile from the last initData load, null until it arrives. Edits other than the head image
     * update only the String fields and row texts, not this object.
     */
    private Profile profile;

    public PersonalDataView(Activity activity, Context context, boolean showHeader) {
        super(activity, context, showHeader);
    }

    /**
     * Maps the sex code to a label. "1" gives the male string and "2" the female string. Empty,
     * null or any other code gives an empty string.
     */
    private String formatGender(String sex) {
        if (TextUtils.isEmpty(sex))
            return "";
        if (sex.equalsIgnoreCase("1"))
            return getString(R.string.found_userdetail_gender_male);
        if (sex.equalsIgnoreCase("2"))
            return getString(R.string.found_userdetail_gender_female);
        return "";
    }

    private void initDatePicker() {
        // The listener formats the chosen date two ways: compact year-month-day digits for the
        // server, and a dashed form for the row.
        calendar = Calendar.getInstance();
        // Built in dialog mode. The first three setType flags turn on only the year, month and day
        // wheels, and the wheels are cyclic with three visible items.
        datePicker = new TimePickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                calendar.setTime(date);
                int iYear = calendar.get(Calendar.YEAR);
                int iMonth = calendar.get(Calendar.MONTH);
                int iDay = calendar.get(Calendar.DAY_OF_MONTH);
                String year;
                String month;
                String day;
                // Calendar.MONTH is zero-based, hence the increment. For example, 5 March 1990
                // gives iMonth 2, then 3, so month is "03", day is "05", the saved value is
                // "19900305" and the row shows "1990-03-05".
                iMonth++;
                if (iMonth < 10) {
                    month = "0" + iMonth;
                } else {
                    month = iMonth + "";
                }
                if (iDay < 10) {
                    day = "0" + iDay;
                } else {
                    day = iDay + "";
                }
                String birthday = iYear + month + day;
                // saveBirthday runs before this.birthday and the row text change, so it compares
                // against the previous birthday and captures the previous values for rollback.
                saveBirthday(birthday);
                PersonalDataView.this.birthday = birthday;
                year = iYear + "-" + month + "-" + day;
                birthdayText.setText(year);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(2.8f)
                .isCyclic(true)
                .setCancelColor(getContext().getResources().getColor(R.color.color_B8B8B8))
                .setSubmitColor(getContext().getResources().getColor(R.color.common_29DEB0))
                .setTitleText(getString(R.string.ugc_other_text35))
                .setTitleBgColor(getContext().getResources().getColor(R.color.color_F7F7F7))
                .setTitleColor(getContext().getResources().getColor(R.color.color_2F332F))
                .setTextColorCenter(getContext().getResources().getColor(R.color.color_2F332F))
                .setTextColorOut(getContext().getResources().getColor(R.color.color_B8B8B8))
                .setSubCalSize(16)
                .setContentTextSize(16)
                .setTitleSize(16)
                .build();
        Dialog mDialog = datePicker.getDialog();
        // When a dialog exists, its content container is stretched to full width at the bottom
        // with zero side margins, so the picker sits along the bottom edge.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the picker by 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void showDatePicker() {
        // Does nothing until initView has built the picker.
        if (datePicker != null) {
            datePicker.show();
        }
    }

    /**
     * Sends only a non-empty birthday that differs from the stored one, so picking the same date
     * again makes no request. The previous value and row text are captured first. onSuccess only
     * shows a toast with an empty message, and onFailed puts both old values back. Exceptions are
     * saved, not thrown.
     */
    private void saveBirthday(String birthday) {
        try {
            if (!TextUtils.isEmpty(birthday)) {
                if (TextUtils.isEmpty(this.birthday) || !this.birthday.equals(birthday)) {
                    final String oldBirthday = this.birthday;
                    final CharSequence oldText = birthdayText.getText();
                    BodyModifyProfile modifyProfile = new BodyModifyProfile();
                    modifyProfile.birthday = birthday;
                    mPresenter.modifyProfile(modifyProfile, new ResultCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            showToastTips("", true);
                        }

                        @Override
                        public void onFailed(String code, String msg) {
                            PersonalDataView.this.birthday = oldBirthday;
                            birthdayText.setText(oldText);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }
    }

    /**
     * 填充资料
     */
    private void fillProfile(Profile profile) {
        // A null profile leaves the screen as it is. Each field below is applied only when
        // non-empty, so a blank field keeps the current row text and String value.
        if (profile == null) return;
        try {
            if (!TextUtils.isEmpty(profile.headPortrait)) {
                headUrl = profile.headPortrait;
            }

            // Runs on every call, loading from headUrl even when this profile had no head
            // portrait, with the default head image as placeholder.
            ImageLoader.loadWithPlaceholder(getContext(), headUrl, headImage, R.drawable.common_img_default_head_nor);
            if (!TextUtils.isEmpty(profile.nickname)) {
                nicknameText.setText(profile.nickname);
                nickname = profile.nickname;
            }

            if (!TextUtils.isEmpty(profile.industry)) {
                professionText.setText(profile.industry);
                profession = profile.industry;
            }

            if (!TextUtils.isEmpty(profile.sex)) {
                genderText.setText(formatGender(profile.sex));
                // The text shows the label while gender keeps the raw code, which later seeds
                // GenderSelectActivity.
                gender = profile.sex;
            }

            if (!TextUtils.isEmpty(profile.mobile)) {
                contactText.setText(profile.mobile);
                mobile = profile.mobile;
            }

            if (!TextUtils.isEmpty(profile.birthday)) {
                // Only values longer than 7 characters are split; shorter ones are ignored. For
                // example, "19900305" becomes "1990-03-05". The day takes everything from index 6
                // onward, so any extra characters stay on it.
                if (profile.birthday.length() > 7) {
                    String year = profile.birthday.substring(0, 4);
                    String month = profile.birthday.substring(4, 6);
                    String day = profile.birthday.substring(6);
                    birthdayText.setText(year + "-" + month + "-" + day);
                    birthday = profile.birthday;
                }
            }

            if (!TextUtils.isEmpty(profile.city)) {
                regionText.setText(profile.city);
                city = profile.city;
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }
    }

    public void refresh() {
        // Delegates entirely to the inherited init().
        init();
    }

    @Override
    public void initData() {
        // Without a presenter nothing is requested, and the presenter must be a HomePresenter for
        // the cast to succeed. A non-null result replaces profile and is rendered; a null result
        // is ignored.
        if (mPresenter != null) {
            HomePresenter hp = (HomePresenter) mPresenter;
            hp.requestProfile(new SuccessCallback<Profile>() {
                @Override
                public void onSuccess(Profile object) {
                    if (object != null) {
                        try {
                            profile = object;
                            fillProfile(profile);
                        } catch (Exception ex) {
                            CommonUtil.saveException(ex);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_personal_data));
        mTitleType1.setTitleBarColor(getContext().getResources().getColor(R.color.color_F8F8F8));
        headLayout = (RelativeLayout) findViewById(R.id.rl_presonal_head);
        headImage = (CircleImageView) findViewById(R.id.iv_presonal_head);
        headArrow = (ImageView) findViewById(R.id.iv_presonal_headarrow);

        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_presonal_nickname);
        nicknameText = (TextView) findViewById(R.id.tv_presonal_nickname);
        nicknameArrow = (ImageView) findViewById(R.id.iv_presonal_nicknamearrow);

        professionLayout = (RelativeLayout) findViewById(R.id.rl_presonal_profession);
        professionText = (TextView) findViewById(R.id.tv_presonal_profession);
        professionArrow = (ImageView) findViewById(R.id.iv_presonal_professionarrow);

        regionLayout = (RelativeLayout) findViewById(R.id.rl_presonal_region);
        regionText = (TextView) findViewById(R.id.tv_presonal_region);
        regionArrow = (ImageView) findViewById(R.id.iv_presonal_regionarrow);

        genderLayout = (RelativeLayout) findViewById(R.id.rl_presonal_gender);
        genderText = (TextView) findViewById(R.id.tv_presonal_gender);

        contactLayout = (RelativeLayout) findViewById(R.id.rl_presonal_contact);
        contactText = (TextView) findViewById(R.id.tv_presonal_contact);

        birthdayLayout = (RelativeLayout) findViewById(R.id.rl_presonal_birthday);
        birthdayText = (TextView) findViewById(R.id.tv_presonal_birthday);
        // The picker is built after birthdayText is looked up, because its select listener writes
        // to that view.
        initDatePicker();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_presonal_head:
                // The head editor is seeded with headUrl. A null result leaves everything
                // unchanged.
                ProfileHeadActivity.newInstance(getContext(), headUrl, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object o) {
                        if (o != null) {
                            headUrl = o.toString();
                            // Once profile has been loaded by initData, the new URL is
                            // stored into it and the whole profile is re-rendered, so the other
                            // rows are redrawn from the same object. Otherwise only the head
                            // image is reloaded.
                            if (profile != null) {
                                profile.headPortrait = headUrl;
                                fillProfile(profile);
                            } else {
                                ImageLoader.loadWithPlaceholder(getContext(), headUrl, headImage, R.drawable.common_img_default_head_nor);
                            }
                        }
                    }
                });
                break;
            case R.id.rl_presonal_nickname:
                // Nickname and contact editors open without a network check, unlike profession,
                // region and gender. A non-null result must be a String; any other type is caught
                // and saved.
                NickNameActivity.newInstance(getContext(), nickname, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object o) {
                        if (o != null) {
                            try {
                                String nickname = (String) o;
                                PersonalDataView.this.nickname = nickname;
                                nicknameText.setText(nickname);
                            } catch (Exception ex) {
                                CommonUtil.saveException(ex);
                            }

                        }
                    }
                });
                break;
            case R.id.rl_presonal_profession:
                // Offline, only the no-network dialog is shown. Returning here has the same effect
                // as break.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }
                ProfessionActivity.newInstance(getContext(), profession, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object o) {
                        if (o != null) {
                            try {
                                // Profession and region editors return a DataBean, and only its
                                // name is kept as the field and row text.
                                DataBean dataBean = (DataBean) o;
                                profession = dataBean.getName();
                                professionText.setText(profession);
                            } catch (Exception ex) {
                                CommonUtil.saveException(ex);
                            }
                        }
                    }
                });
                break;
            case R.id.rl_presonal_region:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    RegionActivity.newInstance(getContext(), city, new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object o) {
                            if (o != null) {
                                try {
                                    DataBean dataBean = (DataBean) o;
                                    city = dataBean.getName();
                                    regionText.setText(city);
                                } catch (Exception ex) {
                                    CommonUtil.saveException(ex);
                                }
                            }
                        }
                    });
                } else {
                    showNoNetworkDialog();
                }

                break;
            case R.id.rl_presonal_gender:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    GenderSelectActivity.newInstance(getContext(), gender, new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object o) {
                            if (o != null) {
                                try {
                                    // The returned gender code is stored as-is and shown through
                                    // formatGender.
                                    gender = (String) o;
                                    genderText.setText(formatGender(gender));
                                } catch (Exception ex) {
                                    CommonUtil.saveException(ex);
                                }
                            }
                        }
                    });
                } else {
                    showNoNetworkDialog();
                }
                break;

            case R.id.rl_presonal_contact:
                ContactActivity.newInstance(getContext(), mobile, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object o) {
                        if (o != null) {
                            try {
                                String mobile = (String) o;
                                PersonalDataView.this.mobile = mobile;
                                contactText.setText(mobile);
                            } catch (Exception ex) {
                                CommonUtil.saveException(ex);
                            }
                        }
                    }
                });
                break;
            case R.id.rl_presonal_birthday:
                // Only opens the picker; the value is saved in the picker's select listener.
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        // The right title button just closes the screen.
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every row routes to onClick, so each layout looked up in initView must be non-null by
        // now.
        headLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        professionLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
    }
}

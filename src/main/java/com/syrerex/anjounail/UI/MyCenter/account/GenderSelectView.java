/*
 * Shows a two-option gender picker and submits the choice through ProfilePresenter2. All of its
 * state is the gender string: setGender seeds it, a tap on either row overwrites it, and
 * updateCheckState redraws the check marks from it. The right title icon sends the current value
 * to the server. Only a successful reply hands the value back through the callback from setGender
 * and closes the page.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter3.ProfilePresenter2;

/**
 * 性别选择页面
 */

public class GenderSelectView<T extends MBasePresenter> extends MBaseImpl<T> {

    /**
     * Holds the selected code: "1" after a tap on the male row and "2" after the female row; null,
     * empty or any other value shows neither check mark.
     */
    private String gender;

    private ImageView maleCheck;
    private ImageView femaleCheck;
    private RelativeLayout maleLayout;
    private RelativeLayout femaleLayout;

    public GenderSelectView(Activity v, Context context, boolean isChildInit) {
        super(v, context, isChildInit);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources()
                .getString(R.string.found_userdetail_select_gender));
        mTitleType1.setRightIcon(getContext().getResources()
                .getDrawable(R.drawable.nav_btn_complete_nor));
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submits whatever gender holds at tap time, including a value seeded by setGender that no
        // tap changed.
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGender();
            }
        });
        maleCheck = (ImageView) findViewById(R.id.iv_male_check);
        femaleCheck = (ImageView) findViewById(R.id.iv_female_check);
        maleLayout = (RelativeLayout) findViewById(R.id.maleLayout);
        femaleLayout = (RelativeLayout) findViewById(R.id.femaleLayout);

    }


    @Override
    public void initData() {
        // Draws the marks for the value seeded by setGender before the user taps anything.
        updateCheckState();
    }

    @Override
    public void setListener() {
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row tap overwrites gender and redraws both marks, so at most one check mark is ever
        // shown.
        switch (v.getId()) {
            case R.id.maleLayout:
                this.gender = "1";
                updateCheckState();
                break;

            case R.id.femaleLayout:
                this.gender = "2";
                updateCheckState();
                break;
        }
    }

    private void updateCheckState() {
        if (TextUtils.isEmpty(gender)) {
            maleCheck.setVisibility(View.GONE);
            femaleCheck.setVisibility(View.GONE);
        } else if (gender.equalsIgnoreCase("1")) {
            maleCheck.setVisibility(View.VISIBLE);
            femaleCheck.setVisibility(View.GONE);
        } else if (gender.equalsIgnoreCase("2")) {
            maleCheck.setVisibility(View.GONE);
            femaleCheck.setVisibility(View.VISIBLE);
        } else {
            maleCheck.setVisibility(View.GONE);
            femaleCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 提交性别设置接口
     */
    private void submitGender() {
        ((ProfilePresenter2) mPresenter).modifyProfileSex(gender,
                new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object o) {
                        // On success the chosen code goes back through the listener from setGender
                        // before the page closes; the failure branch leaves the page open with the
                        // selection kept.
                        mFinishListener.finish(gender);
                        finish();
                    }

                    @Override
                    public void onFinishFail(Object o) {
                    }
                });

    }

    /**
     * Entry point: stores the starting code and the callback before calling init, so both are set
     * by the time a submission can succeed.
     */
    public void setGender(String gender, BaseActivity.FinishCallback finish) {
        this.gender = gender;
        this.mFinishListener = finish;
        init();
    }
}

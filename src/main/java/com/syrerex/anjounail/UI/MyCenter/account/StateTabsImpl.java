/*
 * Drives a three-tab screen where review, published and adopted shares each have their own
 * MyShareFragment in the same container. initData creates the three fragments once and opens the
 * published tab. Each tab tap recolors the tabs through highlightTab, swaps the shown fragment,
 * and then shows a dialog if no network is available. highlightTab uses the views that initView
 * looks up, so initView has to run before initData.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.MyShareFragment;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterItemContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class StateTabsImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterItemContract {
    /**
     * These codes are passed to MyShareFragment.newInstance to choose which list each fragment
     * shows.
     */
    public final static int REVIEW_TYPE = 1001;     // 审核中
    public final static int PUBLISH_TYPE = 1002;    // 已发布
    public final static int ADOPTED_TYPE = 1003;    // 已采用

    private LinearLayout reviewTab;
    private TextView reviewText;
    private View reviewLine;
    private LinearLayout publishTab;
    private TextView publishText;
    private View publishLine;
    private LinearLayout adoptedTab;
    private TextView adoptedText;
    private View adoptedLine;
    private RelativeLayout contentLayout;
    private MyShareFragment reviewFragment;  //审核中
    private MyShareFragment publishFragment;    //已发布
    private MyShareFragment adoptedFragment;    //已采用


    public StateTabsImpl(Activity activity, Context context, boolean after) {
        super(activity, context, after);
    }


    @Override
    public void initData() {
        // Each fragment is built once and reused on every tab switch, so switching does not create
        // new instances.
        reviewFragment = MyShareFragment.newInstance(REVIEW_TYPE);
        publishFragment = MyShareFragment.newInstance(PUBLISH_TYPE);
        adoptedFragment = MyShareFragment.newInstance(ADOPTED_TYPE);

        // The published tab is selected at start by highlighting its view and showing
        // publishFragment.
        highlightTab(findViewById(R.id.ll_state_publish));
        showFragment(R.id.rl_state_content, publishFragment);

        // The network check only warns; the fragment has already been shown either way.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_share));

        reviewTab = (LinearLayout) findViewById(R.id.ll_state_review);
        reviewText = (TextView) findViewById(R.id.tv_state_review);
        reviewLine = findViewById(R.id.view_state_review);

        publishTab = (LinearLayout) findViewById(R.id.ll_state_publish);
        publishText = (TextView) findViewById(R.id.tv_state_publish);
        publishLine = findViewById(R.id.view_state_publish);

        adoptedTab = (LinearLayout) findViewById(R.id.ll_state_adopted);
        adoptedText = (TextView) findViewById(R.id.tv_state_adopted);
        adoptedLine = findViewById(R.id.view_state_adopted);

        contentLayout = (RelativeLayout) findViewById(R.id.rl_state_content);
    }

    @Override
    public void setListener() {
        // All three tabs share this object's onClick, which tells them apart by view id.
        reviewTab.setOnClickListener(this);
        publishTab.setOnClickListener(this);
        adoptedTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case repeats the same steps for its own tab: highlight, swap the fragment into
        // rl_state_content, then check the network.
        switch (v.getId()) {
            case R.id.ll_state_review:
                highlightTab(v);
                showFragment(R.id.rl_state_content, reviewFragment);

                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                }
                break;
            case R.id.ll_state_publish:
                highlightTab(v);
                showFragment(R.id.rl_state_content, publishFragment);

                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                }
                break;
            case R.id.ll_state_adopted:
                highlightTab(v);
                showFragment(R.id.rl_state_content, adoptedFragment);

                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The chosen tab gets color_29DEB0 text and underline, and the other two get color_979A97 text
     * with a color_FFFFFF line. For example, tapping adopted turns review and published grey. An
     * id outside the three tabs changes nothing.
     */
    private void highlightTab(View tab) {
        if (tab.getId() == R.id.ll_state_review) {
            reviewText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
            publishText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        } else if (tab.getId() == R.id.ll_state_publish) {
            reviewText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            publishText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
            adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        } else if (tab.getId() == R.id.ll_state_adopted) {
            reviewText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            publishText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
        }
    }

}

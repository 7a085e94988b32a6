/*
 * Builds a message screen with two tabs, notice and broadcast, whose fragments share one content
 * container. initView sets up the title bar and looks up the tab rows, labels and indicator bars,
 * and setListener routes taps on both rows to this object's onClick. initData creates the list of
 * fragments and shows the notice fragment, so it must run before any tab tap, because the
 * broadcast branch adds to that list. Each tap recolors both tabs through updateTabs and asks
 * FragmentUtils to show the chosen fragment among all fragments created so far.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.commonbase.Utils.Utils.FragmentUtils;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.MessageNoticeFragment;
import com.syrerex.anjounail.UI.MyCenter.MessageNoticeSimpleFragment;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterGroupContract;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterGroupContract {

    private LinearLayout noticeLayout;
    private LinearLayout broadLayout;
    private TextView noticeText;
    private TextView broadText;
    private View noticeIndicator;
    private View broadIndicator;
    private RelativeLayout contentLayout;

    private MessageNoticeSimpleFragment noticeFragment;
    private MessageNoticeFragment broadFragment;
    /**
     * Every fragment created so far, in creation order; switchFragment gets the whole list along
     * with the fragment to show.
     */
    private List<Fragment> fragments;

    public MessageCenterImpl(Activity activity, Context context, boolean asImpl) {
        super(activity, context, asImpl);
    }

    @Override
    public void initView() {
        mTitleType1.setTitleText(getContext().getResources().getString(R.string.community_message_center));
        mTitleType1.setRightVisibility(View.VISIBLE);
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_readed_nor));
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        noticeLayout = (LinearLayout) findViewById(R.id.ll_message_notice);
        noticeText = (TextView) findViewById(R.id.tv_message_notice);
        noticeIndicator = (View) findViewById(R.id.view_message_notice);
        broadLayout = (LinearLayout) findViewById(R.id.ll_message_broad);
        broadText = (TextView) findViewById(R.id.tv_message_broad);
        broadIndicator = (View) findViewById(R.id.view_state_publish);

        contentLayout = (RelativeLayout) findViewById(R.id.rl_message_content);
    }

    @Override
    public void setListener() {
        noticeLayout.setOnClickListener(this);
        broadLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        noticeFragment = new MessageNoticeSimpleFragment();
        fragments.add(noticeFragment);
        // The notice fragment is added straight into the container as the first content, without a
        // switch, since no other fragment exists yet.
        FragmentUtils.addFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(),
                noticeFragment, R.id.rl_message_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message_notice://消息通知
                updateTabs(v);
                // The notice fragment is created in initData, so this branch needs no null check.
                FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(),
                        fragments, R.id.rl_message_content, noticeFragment);
                break;
            case R.id.ll_message_broad://消息播报
                updateTabs(v);
                // The broadcast fragment is built on its first selection only, so later taps reuse
                // the same instance and the list never holds it twice.
                if (broadFragment == null) {
                    broadFragment = new MessageNoticeFragment();
                    fragments.add(broadFragment);
                }
                FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(),
                        fragments, R.id.rl_message_content, broadFragment);
                break;
            default:
                break;
        }
    }

    /**
     * The tapped tab gets color_29DEB0 for both its label and its indicator bar, while the other
     * tab gets color_979A97 text and a color_FFFFFF bar; a view with any other id leaves all four
     * views unchanged.
     */
    private void updateTabs(View v) {
        if (v.getId() == R.id.ll_message_notice) {
            noticeText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            noticeIndicator.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
            broadText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            broadIndicator.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        } else if (v.getId() == R.id.ll_message_broad) {
            noticeText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            noticeIndicator.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            broadText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            broadIndicator.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
        }
    }

}

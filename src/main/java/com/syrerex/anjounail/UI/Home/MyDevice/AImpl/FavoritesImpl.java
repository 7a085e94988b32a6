/*
 * Hosts a two-tab favorites screen in which two fragments share the container
 * rl_favorites_content, with a tab strip above it. initData builds the fragment list and attaches
 * only the first fragment. initView highlights the first tab, and onClick swaps fragments through
 * FragmentUtils.switchFragment and moves the highlight with selectTab. selectedIndex keeps a tap
 * on the already-active tab from switching again. Tapping the first tab refreshes its fragment
 * every time, even when it is already selected. Without a network connection, initData shows a
 * dialog and sets the title bar's right icon.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.commonbase.Utils.Utils.FragmentUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyFragment;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyPagerFragment;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterPresenterMarker;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoritesImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterPresenterMarker {
    private FavoritesDiyPagerFragment singleFragment;
    private FavoritesDiyFragment albumFragment;
    private List<Fragment> fragments;
    /**
     * The highlighted tab layout. It is null until the first selectTab, so that first call only
     * highlights and has nothing to reset.
     */
    LinearLayout selectedTab;
    /**
     * 0 means the first fragment and 1 the second, matching the order of the fragments list built
     * in initData.
     */
    private int selectedIndex = 0;
    private boolean pendingFlag;
    private boolean pendingFlagTwo;

    public FavoritesImpl(Activity activity, Context context, boolean b) {
        super(activity, context, b);
    }

    /**
     * Expects child 0 to be the TextView and child 1 the indicator view. The new tab gets black
     * text and a visible indicator, and the old one gets grey text and an invisible indicator. A
     * wrong child type throws, is logged, and leaves selectedTab unchanged.
     */
    private void selectTab(LinearLayout selTab) {
        try {
            TextView seltext = (TextView) selTab.getChildAt(0);//选中的
            View selView = (View) selTab.getChildAt(1);
            seltext.setTextColor(getContext().getResources().getColor(R.color.color_000000));
            selView.setVisibility(View.VISIBLE);

            if (selectedTab != null) {
                TextView oldtext = (TextView) selectedTab.getChildAt(0);
                View oldView = (View) selectedTab.getChildAt(1);
                oldtext.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                oldView.setVisibility(View.INVISIBLE);
            }
            selectedTab = selTab;
        } catch (Exception e) {
            Logger.log(e.getMessage(), LogLevel.ERROR);
        }
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        singleFragment = FavoritesDiyPagerFragment.newInstance(true);
        albumFragment = FavoritesDiyFragment.newInstance(true);
        fragments.add(singleFragment);
        fragments.add(albumFragment);
        // Only the first fragment is attached here, which matches the starting selectedIndex of 0.
        FragmentUtils.addFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), singleFragment, R.id.rl_favorites_content);

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
            mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.print_collection_all));
        // Initial highlight. It targets the inner layout directly, while onClick reaches the same
        // kind of layout as child 0 of the tapped tab.
        selectTab((LinearLayout) findViewById(R.id.single_img_layout));
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.album_tab:
                    if (selectedIndex != 1) {
                        selectedIndex = 1;
                        // The tapped tab must be a RelativeLayout whose first child is the
                        // LinearLayout that selectTab expects.
                        selectTab((LinearLayout) ((RelativeLayout) v).getChildAt(0));
                        FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.rl_favorites_content, albumFragment);
                    }
                    break;
                case R.id.single_tab:
                    if (selectedIndex != 0) {
                        selectedIndex = 0;
                        selectTab((LinearLayout) ((RelativeLayout) v).getChildAt(0));
                        FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.rl_favorites_content, singleFragment);
                    }
                    // Sits outside the if, so the single-image list reloads on every tap of its
                    // tab.
                    singleFragment.refreshData();
                    break;
            }
        } catch (Exception e) {
            // Any exception from the casts or fragment switching is saved rather than crashing the
            // screen.
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void setListener() {
        setOnClick(R.id.single_tab, this);
        setOnClick(R.id.album_tab, this);
    }
}

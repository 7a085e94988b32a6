/*
 * Shows the user's contributions under three tabs: under review, published and adopted. Each tab
 * is a ContributeFragment given one of three type codes and hosted in one content container.
 * initData creates and adds only the review fragment. The other two are created on the first tap
 * of their tab and appended to the shared list, which switchFragment receives along with the
 * fragment to show. initView looks up the views that setListener and highlightTab use, so it has
 * to run before them and before any click.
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
import com.syrerex.anjounail.UI.MyCenter.ContributeFragment;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterBlockContract;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ContributesPage<T extends MBasePresenter> extends MBaseImpl<T> implements CenterBlockContract {


    // 填充按钮
    private LinearLayout reviewTab;
    private TextView reviewText;
    private View reviewLine;

    private LinearLayout publishTab;
    private TextView publishText;
    private View publishLine;

    private LinearLayout adoptedTab;
    private TextView adoptedText;
    private View adoptedLine;

    // 填充内容
    private RelativeLayout contentLayout;
    private ContributeFragment reviewFragment;
    private ContributeFragment publishFragment;
    private ContributeFragment adoptedFragment;
    /**
     * Holds every fragment created so far, in creation order, with review first. The null checks
     * in onClick keep each fragment in the list at most once.
     */
    private List<Fragment> fragments;
    /**
     * Type codes handed to setContributeType; each fragment gets exactly one of them.
     */
    public static final int REVIEW_TYPE = 1001; // 审核中
    public static final int PUBLISH_TYPE = 1002; // 已发布
    public static final int ADOPTED_TYPE = 1003; // 已采纳

    public ContributesPage(Activity activity, Context context, boolean isSave) {
        super(activity, context, isSave);
    }

    /**
     * Gives the tapped tab accent-colored text and underline, and gives the other two grey text
     * and a white underline. A view id outside the three tabs changes nothing.
     */
    private void highlightTab(View tab) {
        if (tab.getId() == R.id.ll_contributes_review) {
            this.reviewText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            this.reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));

            this.publishText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));

            this.adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        } else if (tab.getId() == R.id.ll_contributes_publish) {
            this.reviewText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));

            this.publishText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            this.publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));

            this.adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));
        } else if (tab.getId() == R.id.ll_contributes_adopted) {
            this.reviewText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.reviewLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));

            this.publishText.setTextColor(getContext().getResources().getColor(R.color.color_979A97));
            this.publishLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_FFFFFF));

            this.adoptedText.setTextColor(getContext().getResources().getColor(R.color.color_29DEB0));
            this.adoptedLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_29DEB0));
        }
    }

    public void initData() {
        fragments = new ArrayList<Fragment>();
        reviewFragment = new ContributeFragment();
        reviewFragment.setContributeType(REVIEW_TYPE);
        fragments.add(reviewFragment);
        // Adds the review fragment to the container at once, so it shows before any tab is tapped.
        // The review tab's colors at that point come from the layout, since highlightTab is not
        // called here.
        FragmentUtils.addFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), reviewFragment, R.id.rl_contribute_content);
    }

    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_contribute));
        this.reviewTab = (LinearLayout) findViewById(R.id.ll_contributes_review);
        this.reviewText = (TextView) findViewById(R.id.tv_contributes_review);
        this.reviewLine = findViewById(R.id.view_contributes_review);
        this.publishTab = (LinearLayout) findViewById(R.id.ll_contributes_publish);
        this.publishText = (TextView) findViewById(R.id.tv_contributes_publish);
        this.publishLine = findViewById(R.id.view_contributes_publish);
        this.adoptedTab = (LinearLayout) findViewById(R.id.ll_contributes_adopted);
        this.adoptedText = (TextView) findViewById(R.id.tv_contributes_adopted);
        this.adoptedLine = findViewById(R.id.view_contributes_adopted);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_contribute_content);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contributes_adopted:
                highlightTab(view);
                // Built lazily on the first tap, then reused. Tapping adopted, published, then
                // adopted again leaves the list as [review, adopted, published] with no
                // duplicates.
                if (adoptedFragment == null) {
                    adoptedFragment = new ContributeFragment();
                    adoptedFragment.setContributeType(ADOPTED_TYPE);
                    fragments.add(adoptedFragment);
                }
                // The activity is cast to BaseNormalActivity to reach its support fragment
                // manager, so the page must be hosted by that type.
                FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.rl_contribute_content, adoptedFragment);
                return;
            case R.id.ll_contributes_publish:
                highlightTab(view);
                if (publishFragment == null) {
                    publishFragment = new ContributeFragment();
                    publishFragment.setContributeType(PUBLISH_TYPE);
                    fragments.add(publishFragment);
                }
                FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.rl_contribute_content, this.publishFragment);
                return;
            case R.id.ll_contributes_review:
                highlightTab(view);
                // No creation step is needed because initData already built this fragment. A tap
                // here before initData has run would pass a null fragment.
                FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.rl_contribute_content, reviewFragment);
                return;
            default:
                return;
        }
    }

    /**
     * All three tabs send their clicks to onClick above, which tells them apart by view id.
     */
    public void setListener() {
        this.reviewTab.setOnClickListener(this);
        this.publishTab.setOnClickListener(this);
        this.adoptedTab.setOnClickListener(this);
    }
}

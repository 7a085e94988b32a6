/*
 * Full-screen two-page help dialog: a ViewPager shows two inflated pages and a row of two dot
 * views marks the selected page. The dots list and currentPage are the state shared by the
 * indicator builder and the page-change listener. One button dismisses the dialog; the other
 * starts VideoListActivity and leaves the dialog open.
 */
package com.syrerex.anjounail.UI.Home.MyDevice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.VideoListActivity;

import java.util.ArrayList;
import java.util.List;

public class CalibrateHelpDialog extends Dialog implements View.OnClickListener {

    protected ViewPager viewPager;
    protected LinearLayout pointLayout;
    /**
     * One dot per page, in page order; onPageSelected indexes it by page number, so it must hold
     * as many entries as getCount() returns.
     */
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Index of the red dot; starts at page 0 and changes only in onPageSelected.
     */
    private int currentPage = 0;

    public CalibrateHelpDialog(@NonNull Context context) {
        super(context, R.style.MyFullDialog);
        setContentView(R.layout.dialog_calibrate_test_help);
        initViews();
    }

    public void initViews() {
        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.lookVideoTv).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.guide_vp);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        pointLayout = (LinearLayout) findViewById(R.id.pointLayout);
        // The dots are built before the adapter is set, so the list is already filled when a page
        // selection reaches onPageSelected.
        addPageIndicators();
        viewPager.setAdapter(new GuidePagerAdapter());
    }

    public void addPageIndicators() {
        // The same size is used for width and height, which makes the dots square; each dot is
        // spaced by a dp_10 left margin.
        int dotWidthPx = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // The count of 2 must match GuidePagerAdapter.getCount(). Because currentPage is 0, the
        // first dot is red and the second is gray.
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidthPx, dotWidthPx);
            params.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
            imageView.setLayoutParams(params);
            if (currentPage == i) {
                imageView.setBackgroundResource(R.drawable.circle_red_soild);
            } else {
                imageView.setBackgroundResource(R.drawable.circle_gray_soild_white);
            }

            dots.add(imageView);
            pointLayout.addView(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.lookVideoTv) {
            Intent intent = new Intent(getContext(), VideoListActivity.class);
            getContext().startActivity(intent);
        }
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            View view;
            // Position 0 gets the first page layout and any other position gets the second; each
            // call inflates a new view.
            if (position == 0) {
                view = LayoutInflater.from(getContext()).
                        inflate(R.layout.dialog_calibrate_page1, null);
            } else {
                view = LayoutInflater.from(getContext()).
                        inflate(R.layout.dialog_calibrate_page2, null);
            }

            ((ViewPager) container).addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to a View.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int index) {
            // Swiping from page 0 to 1 turns dot 0 gray, sets currentPage to 1, then turns dot 1
            // red; the old index has to be used before it is overwritten.
            dots.get(currentPage).setBackgroundResource(R.drawable.circle_gray_soild_white);
            currentPage = index;
            dots.get(currentPage).setBackgroundResource(R.drawable.circle_red_soild);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}

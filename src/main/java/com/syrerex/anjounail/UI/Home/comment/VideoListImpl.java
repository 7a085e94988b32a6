/*
 * Runs the training-video screen: initData and onRefresh both go through loadData, which loads the
 * banners into the pager and the videos into the list. The banner callback rebuilds the indicator
 * dots and, when there is more than one banner, starts a self-rescheduling 3-second auto-scroll.
 * The autoScrollStarted flag and the pending delayed runnable are shared between addIndicatorView,
 * autoScrollBanner and the single-banner branch. Only the video callback ends the pull-to-refresh,
 * and load-more is switched off both before and after each load.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.HotRecommendActivity;
import com.syrerex.anjounail.UI.Community.CommunityUploadActivity;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.Home.VideoPlayActivity;
import com.syrerex.anjounail.UI.Home.adapter.BannerPagerAdapter;
import com.syrerex.anjounail.UI.Home.adapter.VideoAdapter;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.presenter2.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Training-video list: a banner pager with one indicator dot per page above a single-column list of
 * training videos. Pull-to-refresh reloads both, and load-more is always off.
 */
public class VideoListImpl<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener, ViewPager.OnPageChangeListener {

    private ViewPager bannerPager;
    private LinearLayout indicatorLayout;
    private RecyclerView recyclerView;
    private VideoAdapter videoAdapter;
    private BannerPagerAdapter bannerAdapter;


    public VideoListImpl(Activity activity, Context context, boolean fullScreen) {
        super(activity, context, fullScreen);
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        mTitleType1.setTitle(getString(R.string.home_training_videos));

        //banner
        bannerPager = (ViewPager) findViewById(R.id.bannerViewPager);
        // The page listener keeps the indicator dots in step with swipes as well as with
        // auto-scroll moves.
        bannerPager.addOnPageChangeListener(this);
        bannerAdapter = new BannerPagerAdapter(getContext());
        bannerPager.setAdapter(bannerAdapter);
        // Banner taps go to bannerClickListener. Video taps are wired separately in setListener.
        bannerAdapter.setOnItemClickListener(bannerClickListener);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);


        //recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        // One span, so each video gets a full-width row with dp_10 spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, padding, true));
        videoAdapter = new VideoAdapter(getContext());
        recyclerView.setAdapter(videoAdapter);

    }


    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, so the video opened is the row the user tapped in
        // the current data list.
        Video video = videoAdapter.getItem(position);
        VideoPlayActivity.start(getActivity(), video);
    }

    @Override
    public void onPageSelected(int position) {
        // Each page change, whether swiped or auto-scrolled, sends the statistics event once.
        Banner banner = bannerAdapter.getBanner(position);
        UmengStatistics.onEvent(getContext(), "anjou_banner");
        selectIndicatorView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }




    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void setListener() {
        // This uses videoAdapter, so it must run after initView has created the adapter.
        videoAdapter.setOnItemClickListener(this);
    }

    /**
     * parseIntSafe turns the banner's string fields into ints. Values outside the handled codes,
     * such as jumpType 3 or jumpDestination 7, do nothing.
     */
    private AdapterListeners.ItemClickListener bannerClickListener = new AdapterListeners.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Banner banner = bannerAdapter.getBanner(position);
            int jumpType = NumberFormatUtils.parseIntSafe(banner.jumpType);
            if (jumpType == 1) {//opens a url
                String url = banner.jumpDestination;
                WebViewActivity.start(getContext(), "", url);
            } else if (jumpType == 2) {//opens an app page
                // Tabs 4 and 6 cast the host to MainActivity, so these two codes only work when
                // this screen lives inside MainActivity.
                int jumpDestination = NumberFormatUtils.parseIntSafe(banner.jumpDestination);
                if (jumpDestination == 1) {
                    HotRecommendActivity.start(getContext());
                } else if (jumpDestination == 2) {
                    startActivity(CommunityUploadActivity.class);
                } else if (jumpDestination == 3) {
                    startActivity(VideoListActivity.class);
                } else if (jumpDestination == 4) {
                    ((MainActivity) getActivity()).selectTab(2);
                } else if (jumpDestination == 5) {
                    startActivity(DIYImageListActivity.class);
                } else if (jumpDestination == 6) {
                    ((MainActivity) getActivity()).selectTab(1);
                }
            }
        }
    };

    private void loadBanners() {
        List<Banner> banners = new ArrayList<Banner>();
        {
            //default placeholder banner shown until the real ones are loaded
            Banner banner1 = new Banner();
            banner1.galleryUrl = RetrofitManager.getH5Host() + "video/app/void_banner.png";
            banners.add(banner1);
        }
        bannerAdapter.setBanners(banners);

        // The placeholder set just above stays visible until this callback replaces it. An empty
        // or null answer is swapped for one local drawable banner, so the pager is never left
        // empty.
        mPresenter.loadBanner("B03B15", new SuccessCallback<List<Banner>>() {
            @Override
            public void onSuccess(List<Banner> d) {
                if(d==null || d.size()==0){
                    d = new ArrayList<Banner>();
                    Banner banner1 = new Banner();
                    banner1.imgId = R.drawable.img_bannner;
                    d.add(banner1);
                }
                bannerAdapter.setBanners(d);
                int size = 0;
                if (d != null && d.size() > 0) {
                    size = d.size();
                }
                // A single banner gets no dots and no scrolling. Resetting autoScrollStarted here
                // lets a later refresh that returns several banners start the scroll again.
                if (size > 1) {
                    addIndicatorView(size);
                } else {
                    autoScrollStarted = false;
                    removeAllDelay();
                    indicatorLayout.removeAllViews();
                }
            }
        });
    }




    private void loadVideos() {
        ((VideoPresenter) mPresenter).loadVideos(new SuccessCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> d) {
                // Ending the refresh here means the spinner stops when the videos arrive, whatever
                // state the banner request is in.
                videoAdapter.setDataList(d);
                refreshFinished();
                setLoadMore(false);
            }
        });
    }

    private void addIndicatorView(int n) {
        indicatorLayout.removeAllViews();
        if (n > 0) {
            // dp_7 sets each dot's width and height, and the left margin is twice that: with 7 px,
            // three dots take 3 × (14 + 7) = 63 px.
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_7);

            for (int i = 0; i < n; i++) {
                ImageView iv = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(padding, padding);
                lp.leftMargin = padding * 2;
                iv.setLayoutParams(lp);
                indicatorLayout.addView(iv);
            }

            // Resetting to dot 0 matches a pager that has just been given a new banner list.
            selectIndicatorView(0);

            // On refresh the scroll loop is already running, so the flag stops a second loop from
            // starting.
            if (autoScrollStarted == false) {
                autoScrollStarted = true;
                autoScrollBanner();
            }
        }
    }

    boolean autoScrollStarted = false;

    // advances the banner every 3 seconds, wrapping around to the first page
    private void autoScrollBanner() {
        // Clearing pending delays first ensures only one scroll runnable is ever queued, even if
        // this is called again.
        removeAllDelay();
        delay(3000, new Runnable() {
            @Override
            public void run() {
                int index = bannerPager.getCurrentItem();
                // This wraps from the last page to the first. With 3 banners the pages go 0, 1, 2,
                // 0 and so on. With one page the index stays 0.
                if (index >= bannerAdapter.getCount() - 1) {
                    index = 0;
                } else {
                    index += 1;
                }
                bannerPager.setCurrentItem(index, true);
                // The runnable re-queues itself, so scrolling goes on until removeAllDelay is
                // called in the single-banner branch.
                autoScrollBanner();
            }
        });
    }

    private void loadData() {
        // Switched off before the requests as well, so load-more stays off while they are in
        // flight.
        setLoadMore(false);
        loadBanners();
        loadVideos();
    }

    private void selectIndicatorView(int pos) {
        int n = indicatorLayout.getChildCount();
        for (int i = 0; i < n; i++) {
            // Every dot is reset to gray and only the one at pos turns white. A pos beyond the
            // child count leaves all of them gray.
            int resId = R.drawable.circle_gray_soild;
            if (pos == i) {
                resId = R.drawable.circle_white_soild;
            }
            ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
            iv.setImageResource(resId);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {

    }


}

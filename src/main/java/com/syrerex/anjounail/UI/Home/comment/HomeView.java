/*
 * Runs the home screen: a banner pager that moves on by itself every 3 seconds with dot
 * indicators, a horizontal tag strip copied into a sticky nav bar, and a two-column staggered
 * album grid loaded 24 at a time. loadData requests banners, device status and tags, and the
 * albums for the selected tag follow once the tag list arrives. onLoadMore then asks for later
 * pages through pageIndex. Both tag strips share one AlbumTagAdapter and mirror each other's
 * scrolling, while a listener on the outer NestedScrollView shows the nav bar once the inline
 * strip reaches it. initView must run before setListener, initData and onResume, because they use
 * the views and adapters it creates.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.SnackBar.StatusBarUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.share.UmengStatistics;
import com.android.commonbase.toast.IconToast;
import com.bumptech.glide.Glide;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.Model.Home.AlbumTag;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.AnjouGalley.HotRecommendActivity;
import com.syrerex.anjounail.UI.Community.CommunityUploadActivity;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Found.CheckinActivity;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.ScanAuthLoginActivity;
import com.syrerex.anjounail.UI.Home.ScanCodeActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.Home.adapter.AlbumAdapter;
import com.syrerex.anjounail.UI.Home.adapter.AlbumTagAdapter;
import com.syrerex.anjounail.UI.Home.adapter.BannerPagerAdapter;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.syrerex.anjounail.presenter2.BannerPresenter;

import java.util.List;

public class HomeView<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener, ViewPager.OnPageChangeListener {


    /**
     * Banner相关
     */
    private ViewPager bannerPager;
    private BannerPagerAdapter bannerAdapter;
    /**
     * banner 切换相关
     */
    private LinearLayout indicatorLayout;
    /**
     * 美甲图片
     */
    private RecyclerView albumRecyclerView;
    private AlbumAdapter albumAdapter;
    /**
     * 美甲图片的标签
     */
    private RecyclerView tagRecyclerView;
    private AlbumTagAdapter tagAdapter;
    /**
     * 设备未登录的提示
     */
    private LinearLayout deviceLogoutLayout;

    /**
     * 在滑动的时候固定在TopBar下面的tag导航栏
     */
    private LinearLayout navBarLayout;
    private LinearLayout tagLayout;
    private RecyclerView navTagRecyclerView;

    /**
     * 整个界面的父布局
     */
    private NestedScrollView scrollView;

    /**
     * Next album page to request. It is reset to 1 on refresh, on a tag click and when a new tag
     * list arrives, and it is advanced only after a full page comes back.
     */
    private int pageIndex = 1;
    /**
     * A reply with at least this many albums is taken to mean that more pages exist.
     */
    private int pageSize = 24;
    /**
     * Login state seen at the last onResume; a change from false to true triggers a full reload.
     */
    private boolean loggedIn = false;//是否已登录

    /**
     * Filled once in initView with the tag strip's window position. Index 1 is then lowered by the
     * strip height plus the status bar height, and scrollToTop scrolls to it.
     */
    private int[] scrollOffset = new int[2];


    /**
     * Uses the given, already inflated view as mView.
     */
    public HomeView(Activity context, View view) {
        super(context, context, false);
        mView = view;
    }

    /**
     * Rebuilds one dot per banner. Each dot is dp_7 square with a left margin of twice that, so a
     * 7dp dot sits 14dp from the one before it. A count of zero leaves the layout empty and does
     * not start auto-scroll.
     */
    private void addIndicatorView(int count) {
        indicatorLayout.removeAllViews();
        if (count > 0) {
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_7);
            ImageView indicatorView;
            LinearLayout.LayoutParams params;
            for (int i = 0; i < count; i++) {
                indicatorView = new ImageView(getContext());
                params = new LinearLayout.LayoutParams(padding, padding);
                params.leftMargin = (int) (padding * 2.0);
                indicatorView.setLayoutParams(params);
                indicatorLayout.addView(indicatorView);
            }
            selectIndicatorView(0);
            // Banners reload on refresh and on network change, and this flag keeps the auto-scroll
            // chain from being started more than once.
            if (!autoScrollStarted) {
                autoScrollStarted = true;
                autoScrollBanner();
            }
        }
    }

    boolean autoScrollStarted = false;

    /**
     * After 3000 ms the pager moves one page and wraps from the last page back to 0; with 3
     * banners it goes 0, 1, 2, 0. It then schedules itself again. removeAllDelay runs first so
     * that only one pending step exists at a time.
     */
    private void autoScrollBanner() {
        removeAllDelay();
        delay(3000, () -> {
            int currentIndex = bannerPager.getCurrentItem();
            // With an empty adapter the limit is -1, so the index stays at 0.
            if (currentIndex >= bannerAdapter.getCount() - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            bannerPager.setCurrentItem(currentIndex, true);
            autoScrollBanner();
        });
    }

    /**
     * On every scroll of the outer view this compares the window Y of the sticky nav bar and the
     * inline tag strip. The nav bar is shown once the strip's top reaches or passes the nav bar's
     * top. INVISIBLE keeps the nav bar laid out, so its position can still be read.
     */
    private void bindScrollSync() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int[] navLocation = new int[2];
            int[] tagLocation = new int[2];
            navBarLayout.getLocationInWindow(navLocation);
            tagLayout.getLocationInWindow(tagLocation);
            int navTop = navLocation[1];
            int tagTop = tagLocation[1];
            if (tagTop <= navTop) {
                navBarLayout.setVisibility(View.VISIBLE);
            } else {
                navBarLayout.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * Each strip forwards its scroll deltas to the other only while the source is dragging or
     * settling. A strip moved by scrollBy stays idle, so its own listener does not send the move
     * back and start an endless exchange.
     */
    private void bindTagScrollListeners() {


        // 主 RecyclerView滚动时，吸顶 RecyclerView跟着滚动
        tagRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    navTagRecyclerView.scrollBy(dx, dy);
                }
            }
        });

        // 吸顶 RecyclerView滚动时，主 RecyclerView跟着滚动
        navTagRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    tagRecyclerView.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Puts a "recommend" tag with id "0" at index 0 of the returned list. Because that tag is
     * always added, the size check passes whenever the result is non-null. A null result leaves
     * tags and albums unchanged.
     */
    private void loadTagList() {
        ((MBasePresenter) mPresenter).loadAlbumTagList((result) -> {
            if (result != null) {
                List<AlbumTag> tags = (List<AlbumTag>) result;
                AlbumTag firstTag = new AlbumTag();
                firstTag.id = "0";
                firstTag.tagName = getContext().getString(R.string.home_album_recommend);
                tags.add(0, firstTag);
                if (tags.size() > 0) {
                    tagAdapter.setDataList(tags);
                    tagAdapter.ensureSelection();

                    // A new tag list always starts the album grid again from page 1.
                    pageIndex = 1;
                    loadAlbums(tagAdapter.getSelectedTagId());
                }
            }
        });
    }

    private void loadBanners() {
        ((BannerPresenter) mPresenter).loadBanners((result -> {
            // The adapter receives the result even when it is null, and the dot count then falls
            // back to 0.
            bannerAdapter.setBanners((List<Banner>) result);
            addIndicatorView(result != null ? ((List<Banner>) result).size() : 0);
        }));
    }

    private void loadAlbums(final String tagId) {
        // The "0" recommend tag is sent as no tag, so the album request has no tag filter.
        final String requestedTag = tagId != null && tagId.equals("0") ? null : tagId;
        // The page is the one this request asked for: a reply to a repeated first-page request
        // (init and the first onResume both load) replaces the list instead of appending to it.
        final int requestedPage = pageIndex;

        ((MBasePresenter) mPresenter).loadAlbumList(requestedPage,
                pageSize, requestedTag, new ResultCallback<ResponseData<List<Album>>>() {
                    @Override
                    public void onSuccess(ResponseData<List<Album>> result) {

                        // A reply is applied only if its tag still matches the current selection.
                        // A request with no tag counts only while the selected id is "0"; a named
                        // tag counts only while that tag is selected, compared without case. If
                        // tag "5" was requested and the user taps "7" before the reply, the "5"
                        // reply is dropped, and refreshFinished is not called for it.
                        if (!((requestedTag == null &&
                                (tagAdapter.getSelectedTagId() == null || !tagAdapter.getSelectedTagId().equalsIgnoreCase("0"))) ||
                                (!(requestedTag == null || requestedTag.equalsIgnoreCase(tagAdapter.getSelectedTagId()))) &&
                                        (requestedTag != null && !requestedTag.equalsIgnoreCase(tagAdapter.getSelectedTagId())))) {
                            refreshFinished();
                            List<Album> albumList = result.data;
                            // Page 1 replaces the grid and scrolls back to the tag strip; later
                            // pages are appended.
                            if (requestedPage == 1) {
                                albumAdapter.setDataList(albumList);
                                scrollToTop();
                            } else {
                                albumAdapter.addData(albumList);
                            }
                            // Page 1 returning 24 albums sets pageIndex to 2 and enables
                            // load-more. Returning 10 disables load-more and shows bottomTv.
                            // pageIndex is built from the captured page, not the current field.
                            if (albumList != null && albumList.size() >= pageSize) {
                                pageIndex = requestedPage + 1;
                                setLoadMore(true);
                                findViewById(R.id.bottomTv).setVisibility(View.GONE);
                            } else {
                                setLoadMore(false);
                                findViewById(R.id.bottomTv).setVisibility(View.VISIBLE);
                            }
                            // The empty view appears only when the first page holds no albums at
                            // all.
                            if (requestedPage == 1 && (albumList == null || albumList.size() == 0)) {
                                String message = getContext().getString(R.string.home_no_content);
                                showNoDateView(R.drawable.img_no_img, message);
                            } else {
                                hidNoDataView();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorInfo) {
                        // pageIndex is left as it is, so the next load-more asks for the same page
                        // again.
                        refreshFinished();
                    }
                });

    }

    private void refreshTerminalStatus() {
        checkTerminalStatus(null);
    }

    /**
     * When logged in, the presenter's status check decides the result. Success shows the device
     * banner and reports true; failure hides it, reports false and records an analytics event.
     * When not logged in the banner is hidden and the callback is never invoked.
     */
    private void checkTerminalStatus(SuccessCallback<Boolean> callback) {
        if (isLogined(false, null)) {
            ((MBasePresenter) mPresenter).terminalStatus(false, new ResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    deviceLogoutLayout.setVisibility(View.VISIBLE);

                    if (callback != null) {
                        callback.onSuccess(true);
                    }
                }

                @Override
                public void onFailed(String code, String error) {
                    deviceLogoutLayout.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onSuccess(false);
                    }

                    UmengStatistics.onEvent(getContext(), "anjou_sync_account");
                }
            });
        } else {
            deviceLogoutLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Jumps the page back to the top; it is triggered by tapping the title.
     */
    private void resetScroll() {
        scrollView.scrollTo(0, 0);
        scrollView.fling(0);
    }

    private void loadData() {
        // Without a network only the refresh indicator is ended.
        if (!hasNetwork()) {
            refreshFinished();
            return;
        }
        // Three independent requests. Albums are not requested here directly but follow from
        // loadTagList.
        loadBanners();
        refreshTerminalStatus();
        loadTagList();
    }

    private void bindRecyclerScrollLog() {
        // Any state other than idle, whether dragging or settling, pauses Glide image requests for
        // this context until scrolling stops.
        albumRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 停止滑动时恢复图片加载，滑动中暂停图片加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.log(" RecyclerView 停止滑动 ", LogLevel.DEBUG);
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Logger.log(" RecyclerView滑动中... ", LogLevel.DEBUG);
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });
    }

    /**
     * Runs only when the sticky nav bar is visible, meaning the user has scrolled past the tag
     * strip. The scroll is posted so it runs after the new data has been handed to the grid.
     */
    private void scrollToTop() {
        if (navBarLayout.getVisibility() == View.VISIBLE) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // With two items or fewer the page goes to the very top. Otherwise it goes to
                    // scrollOffset[1]: a strip at y=900, 120 high, under a 60-pixel status bar
                    // gives 720.
                    if (albumAdapter.getItemCount() <= 2) {
                        scrollView.scrollTo(0, 0);

                    } else {
                        scrollView.scrollTo(0, scrollOffset[1]);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        UmengStatistics.onEvent(getContext(), "anjou_main_all");
        // Every network-change event reloads banners, device status and tags.
        addSubscription(RxBus.getInstance().observe("rxbus_network_change", null).subscribe(result -> {
            loadData();
        }));
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        mTitleType1.setTitleWithColor(getString(R.string.home_title), Color.parseColor("#303630"));
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);

        bannerPager = (ViewPager) findViewById(R.id.bannerViewPager);
        bannerPager.addOnPageChangeListener(this);
        bannerAdapter = new BannerPagerAdapter(getContext());
        bannerPager.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(bannerClickListener);

        albumRecyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        // Two vertical columns; items keep their own heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        albumRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, items refreshed by notifyItemChanged, such as after a praise
        // update, redraw without animation.
        albumRecyclerView.setItemAnimator(null);
        albumAdapter = new AlbumAdapter(getContext(), (MBasePresenter) mPresenter, this);
        albumAdapter.setOnItemClickListener(this);
        albumRecyclerView.setAdapter(albumAdapter);
        albumRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets dp_2 on each side, so neighbouring items are 2 × dp_2 apart.
                int offset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(offset, offset, offset, offset);
            }
        });

        deviceLogoutLayout = (LinearLayout) findViewById(R.id.deviceLogoutFL);
        deviceLogoutLayout.setVisibility(View.GONE);

        tagLayout = (LinearLayout) findViewById(R.id.labumTagLayout);
        tagAdapter = new AlbumTagAdapter(getContext());
        tagRecyclerView = (RecyclerView) findViewById(R.id.albumTagRecyclerView);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagRecyclerView.setAdapter(tagAdapter);

        // Posted so the position is read after layout. It is measured only once, so later layout
        // changes do not update scrollOffset.
        tagLayout.post(new Runnable() {
            @Override
            public void run() {
                tagLayout.getLocationInWindow(scrollOffset);
                int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
                scrollOffset[1] = scrollOffset[1] - (tagLayout.getHeight() + statusBarHeight);
            }
        });


        navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
        // Stays hidden until bindScrollSync shows it.
        navBarLayout.setVisibility(View.INVISIBLE);

        navTagRecyclerView = (RecyclerView) findViewById(R.id.navAlbumTagRecyclerView);
        navTagRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The same adapter as the inline strip, so both strips always show the same tags and
        // selection.
        navTagRecyclerView.setAdapter(tagAdapter);

        bindRecyclerScrollLog();

        bindScrollSync();

        bindTagScrollListeners();
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are ignored.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {

            case R.id.myDeviceLayout:
                if (isLogined()) {
                    startActivity(MyDeviceActivity.class);
                }
                break;

            case R.id.titleText:
                resetScroll();
                break;
            case R.id.qrcodeIv:
                if (isLogined()) {
                    ((MainActivity) getActivity()).requestCameraPermession(result -> {
                        UmengStatistics.onEvent(getContext(), "anjou_main_qrcode");
                        startActivity(ScanCodeActivity.class);
                    });
                }
                break;
            case R.id.patterDIYLayout:
                UmengStatistics.onEvent(getContext(), "anjou_diy_gallery");
                UmengStatistics.onEvent(getContext(), "anjou_tag_diy");
                startActivity(DIYImageListActivity.class);
                break;
            case R.id.deviceCloseIv:
                deviceLogoutLayout.setVisibility(View.GONE);
                break;
            case R.id.deviceLogoutFL:
                // Status is checked again on tap: true opens the scan login screen, false shows a
                // toast. When not logged in, neither happens.
                checkTerminalStatus(new SuccessCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            ScanAuthLoginActivity.start(getContext(), "111", false);
                        } else {
                            IconToast.makeShort(getContext(), getString(R.string.account_pad_has_logout)).setIconVisible(false).show();
                        }
                    }
                });
                break;
            case R.id.aiNailLayout:
                startActivity(NailAIActivity.class);
                break;
            case R.id.checkinIv:
            case R.id.checkinAnimIv:
                // The check-in page is opened from isLogined's callback.
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        WebViewModel model = new WebViewModel();
                        model.title = getString(R.string.found_checkin_title);
                        model.url = Html5Url.FOUND_CHECKIN_URL;
                        CheckinActivity.newInstance(getContext(), model);
                    }
                });
                break;

            default:
                break;
        }
    }


    /**
     * 跳转美甲详情
     */
    @Override
    public void onItemClick(View view, int position) {
        // Ignored on a quick double tap or without a network. Opens the album details, and when
        // they return an Album, its praise flag and count are copied into the list item and only
        // that position is redrawn.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        if (!hasNetwork()) {
            return;
        }
        if (albumAdapter != null && albumAdapter.getItemCount() > 0) {
            Album album = albumAdapter.getItem(position);
            AlbumDetailsActivity.start(getActivity(), (result) -> {
                if (result != null && result instanceof Album) {
                    Album newAlbum = (Album) result;
                    album.booleanPraise = newAlbum.booleanPraise;
                    album.praiseNum = newAlbum.praiseNum;
                    albumAdapter.notifyItemChanged(position);
                }
            }, album);
        }


    }

    @Override
    public void onLoadMore() {
        // Uses pageIndex as last advanced by a full page.
        loadAlbums(tagAdapter.getSelectedTagId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicatorView(position);

    }

    /**
     * The selected position gets the white dot and every other one the gray dot. A position beyond
     * the dot count leaves all dots gray.
     */
    private void selectIndicatorView(int currentPosition) {
        int count = indicatorLayout.getChildCount();
        for (int k = 0; k < count; k++) {
            int res = currentPosition == k ? R.drawable.circle_white_soild : R.drawable.circle_gray_soild;
            ImageView childView = (ImageView) indicatorLayout.getChildAt(k);
            childView.setImageResource(res);
        }
    }


    @Override
    public void onRefresh() {
        // Albums restart from page 1 once the reloaded tag list arrives.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Device status is checked again on every resume.
        refreshTerminalStatus();
        // A change from logged out to logged in since the last resume reloads everything.
        if (!loggedIn && isLogined(false)) {
            loadData();
            loggedIn = isLogined(false);
        } else {
            loggedIn = isLogined(false);

            // Otherwise only the parts that are still empty are loaded again, for example after an
            // earlier request failed.
            if (bannerAdapter.getCount() == 0) {
                loadBanners();
            }
            if (tagAdapter.getItemCount() == 0) {
                loadTagList();
            }
            // Tags exist but the grid is empty, so page 1 is requested for the selected tag.
            if (tagAdapter.getItemCount() > 0 && albumAdapter.getItemCount() == 0) {
                pageIndex = 1;
                loadAlbums(tagAdapter.getSelectedTagId());
            }
        }

    }

    @Override
    public void setListener() {
        setOnClick(R.id.deviceCloseIv, this);
        setOnClick(R.id.aiNailLayout, this);
        setOnClick(R.id.patterDIYLayout, this);
        setOnClick(R.id.qrcodeIv, this);
        setOnClick(R.id.titleText, this);
        setOnClick(R.id.checkinIv, this);
        setOnClick(R.id.checkinAnimIv, this);
        setOnClick(R.id.myDeviceLayout, this);
        deviceLogoutLayout.setOnClickListener(this);

        // A tag tap restarts from page 1 for whichever tag the adapter reports as selected.
        tagAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pageIndex = 1;
                loadAlbums(tagAdapter.getSelectedTagId());
            }
        });
    }

    /**
     * jumpType 1 opens jumpDestination as a web page. jumpType 2 reads jumpDestination as a number
     * for an in-app screen from 1 to 6, where 4 and 6 switch MainActivity to tabs 2 and 1. Any
     * other value does nothing.
     */
    private AdapterListeners.ItemClickListener bannerClickListener = new AdapterListeners.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            UmengStatistics.onEvent(getContext(), "anjou_banner");
            Banner banner = bannerAdapter.getBanner(position);
            int jumpType = NumberFormatUtils.parseIntSafe(banner.jumpType);
            if (jumpType == 1) {
                String url = banner.jumpDestination;
                WebViewActivity.start(getContext(), "", url);
            } else if (jumpType == 2) {
                int destinationType = NumberFormatUtils.parseIntSafe(banner.jumpDestination);
                if (destinationType == 1) {
                    HotRecommendActivity.start(getContext());
                } else if (destinationType == 2) {
                    startActivity(CommunityUploadActivity.class);
                } else if (destinationType == 3) {
                    startActivity(VideoListActivity.class);
                } else if (destinationType == 4) {
                    ((MainActivity) getActivity()).selectTab(2);
                } else if (destinationType == 5) {
                    startActivity(DIYImageListActivity.class);
                } else if (destinationType == 6) {
                    ((MainActivity) getActivity()).selectTab(1);
                }
            }
        }
    };
}

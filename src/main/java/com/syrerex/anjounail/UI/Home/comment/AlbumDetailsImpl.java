/*
 * Runs an album detail screen that shows an album passed in by the launching intent, its pictures,
 * a color banner, recommendations and a paged comment list. initView reads that album and builds
 * every view and adapter, so it has to run before initData, whose loadData needs both. loadData
 * then sends three independent requests (detail, recommendations, first comment page) that may
 * finish in any order. The loaded AlbumDetail fills the header, banner dots, pictures and
 * description, and taps are routed through onClick. Praise and collect results are written back
 * into the shared album, which getAlbum hands back to callers.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.share.UmengStatistics;
import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.Api.ABody.BodyCommentReport;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.Api.AResponse.model.Praise;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog;
import com.syrerex.anjounail.UI.Home.adapter.AlbumAdapter;
import com.syrerex.anjounail.UI.Home.AlbumCommentDetailsActivity;
import com.syrerex.anjounail.UI.Home.adapter.AlbumBannerPagerAdapter;
import com.syrerex.anjounail.UI.Home.adapter.AlbumCommentAdapter;
import com.syrerex.anjounail.UI.Home.adapter.AlbumImageAdapter;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.webview.Html5Webview;
import com.syrerex.anjounail.presenter2.AlbumPresenter;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * The mPresenter field is cast to both MBasePresenter and AlbumPresenter, so at runtime it must be
 * an AlbumPresenter or those casts throw. The class also serves as the picture list's click
 * listener and as the banner's page listener.
 */
public class AlbumDetailsImpl<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener, ViewPager.OnPageChangeListener {
    private final String tag = "AlbumDetailsImpl";
    private RecyclerView imageRecyclerView;
    private AlbumImageAdapter pictureAdapter;
    private AlbumBannerPagerAdapter bannerAdapter;
    private ViewPager bannerViewPager;
    private LinearLayout indicatorLayout;
    /**
     * Read from the intent in initView. Its title, praise and collect fields are updated in place
     * so callers of getAlbum see the current state.
     */
    private Album album;
    /**
     * Stays null until a detail response arrives with a non-null picture list. Most handlers
     * return early while it is null.
     */
    private AlbumDetail albumDetail;
    private int currentPage = 0;
    private Html5Webview descriptionWebview;
    private TextView dateText;
    private TextView praiseText;
    private ImageView praiseIcon;
    private TextView userName;
    private TextView favoriteView;


    private ImageView authorImage;
    private RecyclerView recommendRecycler;
    private AlbumAdapter recommendAdapter;
    private TextView recommendText;
    private RecyclerView commentRecycler;
    private AlbumCommentAdapter commentAdapter;
    private EditText commentEdit;
    private TextView commentMoreTv;
    /**
     * Next comment page to request. loadData and sendComment reset it to 1, and it advances only
     * after a full page arrives.
     */
    private int commentPage = 1;
    /**
     * Incremented for each comment request. A response whose captured id no longer matches is
     * dropped, so an older reply cannot overwrite a newer list.
     */
    private int commentRequestId = 0;
    /**
     * A reply with exactly this many items means another page may exist.
     */
    private final int commentPageSize = 5;

    public AlbumDetailsImpl(Activity activity) {
        super(activity, activity, false);
    }
    /**
     * 收藏
     */
    private void collectAlbum(AlbumDetail album){
        // On success it sets allConnection on the passed detail (the albumDetail object in
        // onClick) and switches the button to the gray style that bindAlbumInfo uses for collected
        // albums.
        UmengStatistics.onEvent(getContext(),"anjou_collection_all");
        ((MBasePresenter)mPresenter).albumCollectAdd(album.albumsId, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                album.allConnection = true;
                favoriteView.setText(getString(R.string.diy_share_cancel_favorite));
                favoriteView.setTextColor(getContext().getResources().getColor(R.color.color_B8B8B8));
                favoriteView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray));
                String msg = getContext().getString(R.string.diy_successfully_collect);
                showToastTips(msg, true);
            }
        });
    }
    /**
     * 检查登录状态
     * 去收藏
     */
    private void checkLoginAndCollect(AlbumDetail album) {
        // A logged-out user goes to login, and when that finishes the whole screen reloads. The
        // collect itself is not retried, so the user taps again with fresh state.
        if (albumDetail == null) return;
        if (GreenDaoHelp.getUserInfo() == null) {
            isLogined(new BaseActivity.FinishCallback() {
                @Override
                public void finish(Object data) {
                    loadData("collectionAddAll isLogined finished");
                }
            });
            return;
        }
        collectAlbum(album);
    }

    /**
     * 取消收藏
     */
    private void uncollectAlbum(AlbumDetail album){
        ((MBasePresenter)mPresenter).albumCollectRemove(album.albumsId, new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                // Reverse of collectAlbum's success path: it clears allConnection and restores the
                // green, not-collected style that bindAlbumInfo uses.
                hideLoadingDialog();
                album.allConnection = false;
                favoriteView.setText(getString(R.string.community_reply_num));
                favoriteView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                favoriteView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_green));
                String msg = getString(R.string.diy_successfully_uncollect);
                showToastTips(msg, true);
            }
        });
    }

    /**
     * Needs a loaded detail and a logged-in user. Otherwise it opens login and reloads all data
     * once login finishes.
     */
    private void praiseAlbum() {
        if (albumDetail == null) return;
        if (GreenDaoHelp.getUserInfo() == null) {
            LoginActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                @Override
                public void finish(Object data) {
                    loadData("handlePraise Login finished");
                }
            });
            return;
        }
        UmengStatistics.onEvent(getContext(),"anjou_praise");
        // Disabled before the request so repeated taps cannot send duplicate praises. Only a
        // failure enables it again.
        praiseIcon.setEnabled(false);
        ((MBasePresenter)mPresenter).albumPraise(1, albumDetail.albumsId, new ResultCallback<Praise>() {
            @Override
            public void onFailed(String code, String msg) {
                praiseIcon.setEnabled(true);
            }

            @Override
            public void onSuccess(Praise data) {
                String msg = getContext().getString(R.string.common_successfull);
                showToastTips(msg, true);
                // The pre-increment updates albumDetail and shows the new count. For example 41
                // becomes 42 on screen, and album.praiseNum is then stored as the string "42".
                praiseText.setText(MyUtil.formatPaiseAndShare(++albumDetail.praiseNum));
                album.praiseNum = String.valueOf(albumDetail.praiseNum);
                praiseIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_large_pre));
                praiseIcon.setEnabled(false);
                // Album keeps praise state as a string. The recommend-row callback in initView
                // copies this field and praiseNum back into its list item.
                album.booleanPraise = "true";
            }
        });
    }

    /**
     * On success the detail is stored first, because each render step that follows reads the
     * albumDetail field. The steps are header, banner dots, pictures, then description.
     */
    private void loadAlbumDetail() {
        ((AlbumPresenter)mPresenter).loadAlbumDetail(album.albumsId, new ResultCallback<AlbumDetail>() {
            @Override
            public void onSuccess(AlbumDetail data) {
                // A null response or null picture list renders nothing and leaves any earlier
                // albumDetail in place.
                if (data == null) return;
                if (data.pictureList == null) return;
                albumDetail = data;
                album.albumsTitle = albumDetail.albumsTitle;
                bindAlbumInfo();
                showColorIndicators(data);
                showPictures();
                showDescription();
            }

            @Override
            public void onFailed(String code, String msg) {
                // Comparing the code only when it is non-null avoids a NullPointerException. Only
                // this code shows the dialog, which cannot be cancelled and whose button closes
                // the screen. Any other failure does nothing here.
                if (null != code && code.equals("300017")) {
                    showOneBtnDialog("", getString(R.string.setting_sorry_soldout), getString(R.string.common_ok_1))
                            .setOnButtonClickListener(new CommonDialog.DialogButtonListener() {
                                @Override
                                public void onClickListener(int position, CommonDialog dialog) {
                                    finish();
                                }
                            })
                            .setCancelAble(false)
                            .showDialog();
                }
            }
        });
    }

    private boolean loaded = false;

    /**
     * The three requests are sent without waiting on each other. The from text is only logged.
     */
    private void loadData(String from) {

        Logger.log("LoadData  from :" + from, LogLevel.INFO);
        loadAlbumDetail();
        loadRecommendAlbums();
        // Reset before loadComments so the first page replaces the old comment list instead of
        // being appended to it.
        commentPage = 1;
        loadComments();
    }

    /**
     * Page 1 replaces the list and later pages append. "More" shows only while full pages come.
     */
    private void loadComments() {
        // Page and request id are captured when the request is sent. For example, if More sends
        // page 2 as id 3 and a new comment then sends page 1 as id 4, the page-2 reply is dropped
        // when it arrives.
        final int page = commentPage;
        final int requestId = ++commentRequestId;
        ((AlbumPresenter)mPresenter).loadAlbumComments(album.albumsId, page, commentPageSize, new SuccessCallback<ResponseData<List<AlbumComment>>>() {
            @Override
            public void onSuccess(ResponseData<List<AlbumComment>> data) {
                if (requestId != commentRequestId) return;
                if (page == 1) {
                    commentAdapter.setDataList(data.data);
                } else {
                    commentAdapter.addData(data.data);
                }
                // With 5 items, commentPage moves from 2 to 3 and More stays visible. With 3
                // items, More is hidden and commentPage keeps its value.
                boolean more = data.data.size() == commentPageSize;
                if (more) commentPage = page + 1;
                commentMoreTv.setVisibility(more ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void sendComment() {
        // Trimmed, so input made only of spaces sends nothing.
        String content = commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        ((AlbumPresenter)mPresenter).addAlbumComment(album.albumsId, content, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // After a successful post the input is cleared and the list is fetched again from
                // page 1, replacing what was shown.
                commentEdit.setText("");
                showNormalToast(getString(R.string.comment_submit_succeed));
                commentPage = 1;
                loadComments();
            }
        });
    }

    private void loadRecommendAlbums() {
        ((AlbumPresenter)mPresenter).getAlbumRecommend(album.albumsId, new SuccessCallback<List<Album>>() {
            @Override
            public void onSuccess(List<Album> data) {
                // A null or empty list leaves the header and list at whatever visibility they
                // already have. Only a non-empty list makes them visible.
                if (data == null) return;
                if (data.size() <= 0) return;
                recommendText.setVisibility(View.VISIBLE);
                recommendRecycler.setVisibility(View.VISIBLE);
                recommendAdapter.setDataList(data);
            }
        });
    }

    private void bindAlbumInfo() {
        if (albumDetail == null) return;
        ImageLoader.load(getContext(), albumDetail.authorHeadPortraitThumbnailUrl, authorImage);
        userName.setText(albumDetail.authorNickname);
        dateText.setText(albumDetail.createTime);
        praiseText.setText(MyUtil.formatPaiseAndShare(albumDetail.praiseNum));
        // Uses the same two styles that collectAlbum and uncollectAlbum apply, so the button looks
        // the same after a reload as after a tap.
        if (albumDetail.allConnection) {
            favoriteView.setText(getString(R.string.diy_share_cancel_favorite));
            favoriteView.setTextColor(getContext().getResources().getColor(R.color.color_B8B8B8));
            favoriteView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray));
        } else {
            favoriteView.setText(getString(R.string.community_reply_num));
            favoriteView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
            favoriteView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_green));
        }
        // An album the user has already praised gets a disabled icon, so praiseAlbum cannot be
        // reached for it again.
        praiseIcon.setEnabled(!albumDetail.hasPraise);
        if (!albumDetail.hasPraise) {
            praiseIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_large_nor));
        } else {
            praiseIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_large_pre));
        }
    }

    private void addIndicatorView(int size) {
        // Cleared first so a reload after login does not stack a second row of dots.
        indicatorLayout.removeAllViews();
        // Zero or one color draws no dots and never starts the auto-scroll.
        if (size <= 1) return;
        // Each dot is dp_7 square, with a left margin of twice that.
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_7);
        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(getContext());
            LinearLayout.LayoutParams iLp = new LinearLayout.LayoutParams(width, width);
            iLp.leftMargin = width * 2;
            indicator.setLayoutParams(iLp);
            indicatorLayout.addView(indicator);
        }
        selectIndicatorView(0);
        // The flag makes sure the self-rescheduling scroll chain starts only once, even though
        // loadData can run again.
        if (!bannerStarted) {
            bannerStarted = true;
            autoScrollBanner();
        }
    }

    boolean bannerStarted = false;

    /**
     * Clears pending delays first so only one timer runs. Every 3000 ms it moves to the next page
     * and wraps from the last page to 0. With 3 pages the order is 0, 1, 2, 0. It then schedules
     * itself again.
     */
    private void autoScrollBanner() {
        removeAllDelay();
        delay(3000, () -> {
            int was = bannerViewPager.getCurrentItem();
            int to;
            if (was >= bannerAdapter.getCount() - 1) {
                to = 0;
            } else {
                to = was + 1;
            }
            bannerViewPager.setCurrentItem(to, true);
            autoScrollBanner();
        });
    }

    /**
     * The dot at position becomes white and every other dot becomes gray. With no dots the loop
     * does nothing.
     */
    private void selectIndicatorView(int position) {
        int count = indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            int drawable = R.drawable.circle_white_soild;
            if (position != i) {
                drawable = R.drawable.circle_gray_soild;
            }
            ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
            iv.setImageResource(drawable);
        }
    }

    /**
     * Copies the latest collect state from the detail before returning the album. Praise fields
     * were already written into album by praiseAlbum.
     */
    public Album getAlbum() {
        if (albumDetail != null){
            album.allConnection = albumDetail.allConnection;
        }
        return album;
    }

    /**
     * The saved "default_language" preference wins. When it is empty, a Chinese system locale
     * counts as Chinese and any other locale counts as US.
     */
    public void showDescription() {

        Locale currentLocale;
        String language = SharedPrefs.getInstance(getContext()).getStringWithDefault("default_language", "");
        if (TextUtils.isEmpty(language)) {
            Locale sysLocale = Locale.getDefault();
            if (sysLocale.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
                currentLocale = Locale.CHINESE;
            } else {
                currentLocale = Locale.US;
            }
        } else {
            currentLocale = LanguageUtils.parseLocale(language);
        }
        // The web view is hidden unless the locale is Chinese and a non-empty description exists.
        if (!currentLocale.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())
            || (albumDetail == null || TextUtils.isEmpty(albumDetail.albumsDescribe))){
            descriptionWebview.setVisibility(View.GONE);
            return;
        }
        String content_abstract;
        descriptionWebview.setVisibility(View.VISIBLE);
        content_abstract = MyUtil.getAlbumDescrib(albumDetail.albumsDescribe);
        // MyUtil builds the HTML from the description, and it is loaded as UTF-8 with no base URL.
        descriptionWebview.loadDataWithBaseURL(null, content_abstract, "text/html",
                "UTF-8", null);
    }

    public void showPictures() {
        if (albumDetail == null) return;
        // The lock is hidden when lockStatus is 0.
        pictureAdapter.setHideLock(albumDetail.lockStatus == 0);
        pictureAdapter.setDataList(albumDetail.pictureList);
    }

    public void showColorIndicators(AlbumDetail album) {
        bannerAdapter.setBanners(album.ablumsColorDtoList);
        // A null color list counts as zero, which clears the dots.
        int indicatorSize = album.ablumsColorDtoList != null ? album.ablumsColorDtoList.size() : 0;
        addIndicatorView(indicatorSize);
    }

    /**
     * Files the report against a top-level comment, using replyType "1" and empty reply and target
     * ids. The type argument becomes complaintType as a string.
     */
    public void reportComment(AlbumComment comment,int type) {
        BodyCommentReport report = new BodyCommentReport();
        report.albumsId = comment.albumsId;
        report.commentId = comment.id;
        report.replyId = "";
        report.replyType = "1";
        report.uid = comment.uid;
        report.toUid = "";
        report.content = comment.content;
        report.complaintType = type+"";
        ((AlbumPresenter)mPresenter).reportCommentReply(report, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                showNormalToast(getString(R.string.comment_submit_succeed));
            }
        });
    }

    @Override
    public void initData() {
        loadData("initData");

    }

    @Override
    public void initView() {
        // Cast from the "Album" extra. Every load reads its albumsId, so this must be set before
        // loadData runs.
        album = (Album) getActivity().getIntent().getSerializableExtra("Album");
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleType1.setTitle(getString(R.string.home_album_title));
        descriptionWebview = $(R.id.designWebview);
        imageRecyclerView = $(R.id.albumImageRecyclerView);
        indicatorLayout = findViewById(R.id.indicatorLayout);
        bannerViewPager = findViewById(R.id.labumViewPager);
        // Registering this listener keeps the dots in step with both swipes and auto-scroll.
        bannerViewPager.addOnPageChangeListener(this);
        bannerAdapter = new AlbumBannerPagerAdapter(getContext());
        bannerViewPager.setAdapter(bannerAdapter);
        userName = $(R.id.userNameTv);
        favoriteView = $(R.id.favoriteIv);
        authorImage = $(R.id.authorImage);
        dateText = $(R.id.dateTv);
        praiseText = $(R.id.praiseTv);
        praiseIcon = $(R.id.praiseIv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        imageRecyclerView.setLayoutManager(manager);
        pictureAdapter = new AlbumImageAdapter(getContext());
        imageRecyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);

        recommendText = findViewById(R.id.recommendTv);
        recommendRecycler = findViewById(R.id.recommendRecyclerView);
        // Recommendations are laid out in a two-column vertical staggered grid.
        StaggeredGridLayoutManager gm = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recommendRecycler.setLayoutManager(gm);
        recommendAdapter = new AlbumAdapter(getContext(), (MBasePresenter) mPresenter, this);
        recommendAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a network the tap is ignored.
                if (!hasNetwork()) {
                    return;
                }
                Album clicked = recommendAdapter.getItem(position);
                // Opens another detail screen for the tapped album. If it finishes with an Album,
                // that album's praise state is copied into the row and only that row is redrawn.
                AlbumDetailsActivity.start(getActivity(),new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object data) {
                        if (data != null && data instanceof  Album) {
                            Album album = (Album) data;
                            clicked.booleanPraise = album.booleanPraise;
                            clicked.praiseNum = album.praiseNum;
                            recommendAdapter.notifyItemChanged(position);
                        }
                    }
                }, clicked);
            }
        });
        recommendRecycler.setAdapter(recommendAdapter);
        commentMoreTv = findViewById(R.id.commentMoreTv);
        commentEdit = findViewById(R.id.commentContentEt);
        commentRecycler = findViewById(R.id.commentRecyclerView);
        commentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new AlbumCommentAdapter(getContext());
        commentAdapter.setListener(new AlbumCommentAdapter.OnCommentActionListener() {
            @Override
            public void onReply(AlbumComment comment) {
                AlbumCommentDetailsActivity.start(getContext(), comment);
            }

            @Override
            public void onReport(AlbumComment comment) {
                // Reporting requires login.
                if (!isLogined()) return;
                // The report picker index starts at 0 but complaint types start at 1.
                ((BaseNormalActivity) getContext()).showReportPop(new SuccessCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer index) {
                        reportComment(comment, index + 1);
                    }
                });
            }
        });
        commentRecycler.setAdapter(commentAdapter);
        recommendRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets dp_2 on every side, so adjacent items end up dp_4 apart.
                int halfSpace = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Taps that isFastClick(500) flags are dropped before any action runs.
        if (ViewUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.favoriteIv:
                if (!hasNetwork()) {
                    return;
                }
                if (albumDetail == null) return;
                // Toggles the collect state. Only collecting goes through the login check.
                if (albumDetail.allConnection) {
                    uncollectAlbum(albumDetail);
                } else {
                    checkLoginAndCollect(albumDetail);
                }
                break;
            case R.id.praiseIv:
                if (!hasNetwork()) {
                    return;
                }
                praiseAlbum();

                break;
            // Requests commentPage, which the last full page advanced. More is hidden once a short
            // page arrives.
            case R.id.commentMoreTv:
                loadComments();
                break;
            case R.id.sendBtn:
                // Sending a comment requires login. Without it the tap ends here.
                if (!isLogined()) break;
                sendComment();
                break;
        }
    }

    @Override
    public void setListener() {
        setOnClick(R.id.backIv, this);
        setOnClick(R.id.favoriteIv, this);
        setOnClick(R.id.praiseIv, this);
        setOnClick(R.id.commentMoreTv,this);
        setOnClick(R.id.sendBtn,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("SHARE_L", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("SHARE_L", "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Logs the tapped picture as JSON, then opens the preview at the same index in
        // albumDetail.pictureList, the list given to the adapter in showPictures.
        ImageUrl item = pictureAdapter.getItem(position);
        Log.i("AlbumDetails", new Gson().toJson(item).toString());
        if (albumDetail != null) {
            ImagePreviewDialog.showAtPosition(getActivity(), albumDetail.pictureList, position);
        }

    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Called for both user swipes and autoScrollBanner's page changes.
        selectIndicatorView(i);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}

/*
 * Runs an article detail screen, working through a presenter that it casts to ArticlePresenter or
 * MBasePresenter. initData starts three requests: the article, the first page of comments, and a
 * list of recommended posts. When the article arrives, loadData fills the header and media, then
 * calls loadUserInfo, which reads creatorId from the stored article; that profile then drives the
 * follow button, level badge and owner menu. Comment, reply, report, praise, share, follow and
 * delete actions update the views in their success callbacks. The comment box and comment list
 * share curAlbumComment and the paging fields, and keyboard callbacks swap the share bar with the
 * comment bar.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.ABody.BodyArticleCommentReport;
import com.syrerex.anjounail.Api.ABody.BodyArticleId;
import com.syrerex.anjounail.Api.ABody.BodyFocusedUserId;
import com.syrerex.anjounail.Api.ABody.BodyUserId;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.GroupId;
import com.syrerex.anjounail.Api.AResponse.model.NailShow;
import com.syrerex.anjounail.Api.AResponse.model.UserDetail;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.presenter.ArticlePresenter;
import com.syrerex.anjounail.UI.Found.ArticleDetailActivity;
import com.syrerex.anjounail.UI.Found.Html5Activity;
import com.syrerex.anjounail.UI.Found.Impl.ViewControl.VideoPlayView;
import com.syrerex.anjounail.UI.Found.UserDetailActivity;
import com.syrerex.anjounail.UI.Found.View.ArticleShareView;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.adapter.ArticleCommentAdapter;
import com.syrerex.anjounail.UI.Home.adapter.ImagePagerAdapter;
import com.syrerex.anjounail.UI.Home.adapter.NailShowAdapter;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.ToastUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.webview.Html5Url;
import com.google.gson.Gson;

import java.util.List;

/**
 * Serves as the click, page-change, text-change, comment-action and keyboard listener for its own
 * widgets, so all these events come back to methods of this one object.
 */
public class ArticleDetailImpl<T extends MBasePresenter> extends MBaseImpl<T> implements ViewPager.OnPageChangeListener,
        TextWatcher, AdapterListeners.ItemClickListener, ArticleCommentAdapter.OnArticleActionListener, BaseKeyboardActivity.OnCYGlobalLayoutListener {
    private final String TAG = "ArticleDetailImpl";
    /**
     * Comes from the "articleId" Intent extra. The detail, comment, delete, share and praise calls
     * all send it unchanged, and it is null if the extra is absent.
     */
    private String mArticleId;
    private ImageView iv_mycenter_header;
    private ImageView iv_mycenter_level;
    private ImageView iv_title_left;
    private TextView tv_usr_medal;
    private TextView tv_title_right;
    private ImageView moreIv;
    private TextView tv_usr_name;
    private TextView tv_usr_title;
    private TextView tv_content;
    private View moreLayout;
    private TextView topicTv;
    private TextView locationTv;
    private TextView albumTv;
    private TextView shareTv;
    private TextView praiseTv;
    private ImageView shareIv;
    private ImageView praiseIv;
    private LinearLayout saySomethingLayout;
    private View shareView;
    private View leveDegreeView;
    private NestedScrollView scrollview;
    private int shareType = 0;
    private TextView timeTv;

    private ViewPager bannerViewPager;
    private ImagePagerAdapter mBannerArticleAdapter;
    private LinearLayout indicatorLayout;
    private TextView commentTv;
    private RecyclerView commentRecyclerView;
    private TextView commentMoreTv;
    private ArticleCommentAdapter articleCommentAdapter;
    private EditText commentContentEt;
    private TextView sendBtn;
    private TextView nailShowTv;
    private RecyclerView nailShowRecyclerView;
    private NailShowAdapter nailShowAdapter;

    private View commentView;
    private boolean isShare = false;
    /**
     * Stays null until loadData succeeds. The lifecycle methods and several click paths check it
     * first, while the share, follow and praise success paths read it without a check.
     */
    private ArticleDetail mArticleDetail;
    private ArticleShareView articleShareView;
    /**
     * Set only by loadUserInfo. handleAttention reads its attention flag, and the follow callbacks
     * flip that flag so the next tap picks the opposite request.
     */
    private UserDetail mUserDetail;

    /**
     * One-based number of the next comment page to request. loadCommentList raises it only after a
     * full page arrives, and sendComment resets it to 1 so the list is reloaded from the start.
     */
    private int commentPageIndex = 1;
    /**
     * Raised before each comment request and captured by that request's callback. A response whose
     * captured value is no longer the latest is dropped, so only the newest request updates the
     * list.
     */
    private int commentRequestId = 0;
    /**
     * Used both as the request size and as the full-page test. A response of exactly 5 items means
     * another page may exist.
     */
    private int commentPageSize = 5;

    /**
     * The comment being replied to. Null means sendComment posts a top-level comment; onReply sets
     * it and tapping saySomethingLayout clears it.
     */
    private ArticleComment curAlbumComment;
    /**
     * True only between onReply asking for focus and its delayed call that shows the keyboard.
     */
    private boolean showKeyboard = false;
    boolean hasScroll = false;
    /**
     * Time at which saySomethingLayout asked for the keyboard. onKeyboardHideNow ignores hide
     * events within 500 ms of it.
     */
    long showKeyboardTime = 0;
    /**
     * Comes from the "from" Intent extra. The value "issuelist" hides moreLayout and skips the
     * recommended list.
     */
    private String mFrom;

    public ArticleDetailImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initView() {
        // getStringExtra returns null for missing extras, so both fields may be null from here on.
        mArticleId = getActivity().getIntent().getStringExtra("articleId");
        mFrom = getActivity().getIntent().getStringExtra("from");
        Log.i(TAG, "articleId:" + mArticleId);
        Log.i(TAG, "from:" + mFrom);

        leveDegreeView = findViewById(R.id.ll_title_middle);
        // Kept invisible so the level area shows nothing until showUgcInfo fills it and makes it
        // visible.
        leveDegreeView.setVisibility(View.INVISIBLE);
        moreIv = findViewById(R.id.iv_title_right);
        scrollview = findViewById(R.id.scrollview);
        iv_mycenter_header = findViewById(R.id.iv_mycenter_header);
        tv_usr_name = findViewById(R.id.tv_usr_name);
        tv_usr_title = findViewById(R.id.tv_usr_title);
        iv_mycenter_level = findViewById(R.id.iv_mycenter_level);
        tv_usr_medal = findViewById(R.id.tv_usr_medal);
        iv_title_left = findViewById(R.id.iv_title_left);
        tv_title_right = findViewById(R.id.tv_title_right);
        tv_content = findViewById(R.id.tv_content);
        moreLayout = findViewById(R.id.moreLayout);
        // The null check runs first, so a missing "from" extra leaves moreLayout visible.
        if (mFrom != null && mFrom.equals("issuelist")) {
            moreLayout.setVisibility(View.GONE);
        }
        topicTv = findViewById(R.id.topicTv);
        locationTv = findViewById(R.id.locationTv);
        albumTv = findViewById(R.id.albumTv);
        shareTv = findViewById(R.id.shareTv);
        praiseTv = findViewById(R.id.praiseTv);
        shareIv = findViewById(R.id.shareIv);
        praiseIv = findViewById(R.id.praiseIv);
        saySomethingLayout = findViewById(R.id.saySomethingLayout);
        shareView = findViewById(R.id.shareView);
        commentView = findViewById(R.id.commentView);
        timeTv = findViewById(R.id.timeTv);
        indicatorLayout = findViewById(R.id.indicatorLayout);

        bannerViewPager = findViewById(R.id.articleViewPager);
        // Registered so that onPageSelected can move the indicator dots as the user swipes.
        bannerViewPager.addOnPageChangeListener(this);
        mBannerArticleAdapter = new ImagePagerAdapter(getContext(), bannerViewPager);
        bannerViewPager.setAdapter(mBannerArticleAdapter);

        commentTv = $(R.id.commentTv);
        commentRecyclerView = $(R.id.commentRecyclerView);
        commentMoreTv = $(R.id.commentMoreTv);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getContext());
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(commentLayoutManager);
        articleCommentAdapter = new ArticleCommentAdapter(getContext());
        articleCommentAdapter.setListener(this);
        commentRecyclerView.setAdapter(articleCommentAdapter);

        commentContentEt = findViewById(R.id.commentContentEt);
        commentContentEt.addTextChangedListener(this);
        sendBtn = findViewById(R.id.sendBtn);
        // Starts disabled and half transparent; afterTextChanged enables it once the box holds
        // non-blank text.
        sendBtn.setEnabled(false);
        sendBtn.setAlpha(0.5f);

        nailShowTv = findViewById(R.id.nailShowTv);
        nailShowRecyclerView = findViewById(R.id.nailShowRecyclerView);
        // Shows recommended posts as two vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        nailShowRecyclerView.setLayoutManager(layoutManager);
        nailShowAdapter = new NailShowAdapter(getContext(), (MBasePresenter) mPresenter, this);
        nailShowAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                NailShow nailShow = nailShowAdapter.getItem(position);
                // Opens a new detail screen with an empty "from" value. Because "" is not
                // "issuelist", that screen shows moreLayout and its own recommended list.
                ArticleDetailActivity.newInstance(getContext(), nailShow.id, "");

                UmengStatistics.onEvent(getContext(), "note_detial_tap_album");
            }
        });
        nailShowRecyclerView.setAdapter(nailShowAdapter);
        nailShowRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every side of every item gets dp_2, so two neighbouring items end up two insets
                // apart.
                int space = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(space, space, space, space);
            }
        });

        // The share view wraps the articleShareView layout. It receives data later through
        // showData and showUgcInfo.
        articleShareView = new ArticleShareView(findViewById(R.id.articleShareView), this);
    }

    @Override
    public void setListener() {
        // Each listener here is this object, so every tap lands in onClick and is dispatched by
        // view id.
        iv_title_left.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        iv_mycenter_header.setOnClickListener(this);
        tv_usr_name.setOnClickListener(this);
        tv_usr_title.setOnClickListener(this);
        iv_mycenter_level.setOnClickListener(this);
        tv_usr_medal.setOnClickListener(this);
        topicTv.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        albumTv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        praiseIv.setOnClickListener(this);
        saySomethingLayout.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        commentMoreTv.setOnClickListener(this);

        // iv_title_right is the same view as moreIv; it is registered through the base helper and
        // its click leads to deletePop.
        setOnClick(R.id.iv_title_right, this);
    }

    /**
     * Requests the article detail. On success it stores the result, fills the header, then loads
     * the author's profile; loadUserInfo must come after the assignment because it reads
     * creatorId. The login callbacks of share, follow and praise call this again to refresh the
     * screen.
     */
    private void loadData() {
        ((ArticlePresenter) mPresenter).loadArticleDetail(new BodyArticleId(mArticleId), new ResultCallback<ArticleDetail>() {
            @Override
            public void onSuccess(ArticleDetail o) {
                Log.i(TAG, "queryArticleDetail4Fr:" + new Gson().toJson(o));
                mArticleDetail = o;
                setUserData(mArticleDetail);
                loadUserInfo();

                Log.i(TAG, "imagesLitimgUrls:" + new Gson().toJson(o.imagesUrls));
                tv_content.setText(o.content);
                // Type 1 shows the image pager and type 2 shows the video player. Any other type
                // changes neither view.
                if (o.articleType == 1) {
                    findViewById(R.id.layoutVideo).setVisibility(View.GONE);
                    mBannerArticleAdapter.setImageUrls(o.imagesUrls);
                    // A null image list counts as 0, and addIndicatorView draws dots only for 2 or
                    // more images.
                    int realCount = o.imagesUrls != null ? o.imagesUrls.size() : 0;
                    addIndicatorView(realCount);
                } else if (o.articleType == 2) {
                    bannerViewPager.setVisibility(View.GONE);
                    findViewById(R.id.layoutVideo).setVisibility(View.VISIBLE);
                    // This is the only place mVideoPlayView is created. For that reason onResume,
                    // onPause and onDestroy call it only when the loaded article has type 2.
                    mVideoPlayView = new VideoPlayView(getActivity(), findViewById(R.id.layoutVideo), ArticleDetailImpl.this, o);
                    mVideoPlayView.view.setVisibility(View.VISIBLE);
                }

                // Gives the share panel the same article after the main views are filled.
                articleShareView.showData(mArticleDetail);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "queryArticleDetail4Fr onFailed.");
            }
        });
    }

    private void autoScrollBanner() {
        removeAllDelay();
        delay(3000L, new Runnable() {
            @Override
            public void run() {
                int currentItem = bannerViewPager.getCurrentItem();
                int nextItem = currentItem >= mBannerArticleAdapter.getCount() - 1 ? 0 : currentItem + 1;
                bannerViewPager.setCurrentItem(nextItem, true);
                autoScrollBanner();
            }
        });
    }

    private void scrollToTop() {
        // Posting the scroll queues it behind the layout pass. That matters when called right
        // after the recommended list gets data.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollTo(0, 0);
            }
        });
    }

    /**
     * Needs mArticleDetail to be set, since it sends creatorId. Its result replaces mUserDetail
     * and redraws the follow button. loadData and onResume both call it.
     */
    private void loadUserInfo() {
        ((ArticlePresenter) mPresenter).loadUserInfo(new BodyUserId(mArticleDetail.creatorId), new ResultCallback<UserDetail>() {
            @Override
            public void onSuccess(UserDetail o) {
                Log.i(TAG, "aboutOtherUserExtInfo:" + new Gson().toJson(o));
                mUserDetail = o;
                showUgcInfo(o);
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "aboutOtherUserExtInfo onFailed.");
            }
        });
    }

    /**
     * Hides the level title for level "1" (matched case-insensitively) and shows it for every
     * other level, including an empty one.
     */
    private void showUgcInfo(UserDetail o) {
        checkMyArticle(o);
        setLevel(o.level);
        tv_usr_title.setText(o.levelTitle);
        if ("1".equalsIgnoreCase(o.level)) {
            tv_usr_title.setVisibility(View.GONE);
        } else {
            tv_usr_title.setVisibility(View.VISIBLE);
        }
        tv_usr_medal.setText(getString(R.string.found_piece, o.medalNum));
        // Uses the same text, background and colour pairs that attention() and cancelAttention()
        // set after a successful request.
        if (o.attention) {
            tv_title_right.setText(getString(R.string.found_disattention));
            tv_title_right.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray));
            tv_title_right.setTextColor(getContext().getResources().getColor(R.color.black));
        } else {
            tv_title_right.setText(getString(R.string.found_attention));
            tv_title_right.setBackground(getContext().getResources().getDrawable(R.drawable.shape_trans_red));
            tv_title_right.setTextColor(getContext().getResources().getColor(R.color.color_F47297));
        }
        leveDegreeView.setVisibility(View.VISIBLE);

        articleShareView.showUgcInfo(o);
    }

    private VideoPlayView mVideoPlayView;

    @Override
    public void onResume() {
        super.onResume();
        // Refetching the profile on resume updates the follow state after the user returns from
        // another screen. Nothing is reloaded while the article itself has not arrived.
        if (mArticleDetail != null) {
            if (mArticleDetail.articleType == 2) {
                mVideoPlayView.onResume();
            }
            loadUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mArticleDetail != null && mArticleDetail.articleType == 2) {
            mVideoPlayView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mArticleDetail != null && mArticleDetail.articleType == 2) {
            mVideoPlayView.onDestroy();
        }
    }

    /**
     * A null getUser() shows the follow button and hides the owner menu. A signed-in author
     * viewing their own article gets the menu instead of the follow button; any other signed-in
     * user gets the follow button.
     */
    private void checkMyArticle(UserDetail o) {
        if (getUser() == null) {
            moreIv.setVisibility(View.GONE);
            tv_title_right.setVisibility(View.VISIBLE);
        } else {
            if (o.isSelf) {
                moreIv.setVisibility(View.VISIBLE);
                tv_title_right.setVisibility(View.GONE);
            } else {
                moreIv.setVisibility(View.GONE);
                tv_title_right.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * An empty or null level returns early and leaves the current badge. Any value other than "1"
     * to "7" falls back to the level-one image, so "9" shows the same badge as "1".
     */
    private void setLevel(String level) {
        if (TextUtils.isEmpty(level)) return;
        int levelImg = R.drawable.common_icon_lv_one_nor;
        if (level.equalsIgnoreCase("1")) {
            levelImg = R.drawable.common_icon_lv_one_nor;
        } else if (level.equalsIgnoreCase("2")) {
            levelImg = R.drawable.common_icon_lv_two_nor;
        } else if (level.equalsIgnoreCase("3")) {
            levelImg = R.drawable.common_icon_lv_three_nor;
        } else if (level.equalsIgnoreCase("4")) {
            levelImg = R.drawable.common_icon_lv_four_nor;
        } else if (level.equalsIgnoreCase("5")) {
            levelImg = R.drawable.common_icon_lv_five_nor;
        } else if (level.equalsIgnoreCase("6")) {
            levelImg = R.drawable.common_icon_lv_six_nor;
        } else if (level.equalsIgnoreCase("7")) {
            levelImg = R.drawable.common_icon_lv_seven_nor;
        }

        iv_mycenter_level.setImageDrawable(getContext().getResources().getDrawable(levelImg));
    }

    @Override
    public void onClick(View v) {
        // A second tap within 500 ms of the last one is dropped before dispatch.
        if (ViewUtils.isFastClick(500L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.commentMoreTv:
                // Requests page commentPageIndex, which already points past the pages shown, so
                // the result is appended.
                loadCommentList();
                break;
            case R.id.sendBtn:
                if (!isLogined()) break;
                sendComment();
                break;
            case R.id.saySomethingLayout:
                if (!isLogined()) break;
                // Clearing the reply target makes the next send a top-level comment rather than a
                // reply.
                curAlbumComment = null;
                shareView.setVisibility(View.GONE);
                commentView.setVisibility(View.VISIBLE);
                commentContentEt.requestFocus();
                // Records the time so a hide event that arrives while the keyboard is still
                // opening is ignored.
                showKeyboardTime = System.currentTimeMillis();
                KeyboardUtils.showSoftInput(commentContentEt, getContext());
                break;
            case R.id.praiseIv:
                nailShowPraise();
                break;
            case R.id.albumTv:
                goAlbumDetail();
                break;
            case R.id.shareIv:
                handleShare();
                break;
            case R.id.tv_usr_medal:
            case R.id.tv_usr_title:
            case R.id.iv_mycenter_level:
            case R.id.tv_usr_name:
            case R.id.iv_mycenter_header:
                // All five author widgets open the author's page, built from creatorId. Taps
                // before the article loads do nothing.
                if (mArticleDetail != null) {
                    WebViewModel web = new WebViewModel();
                    web.url = Html5Url.FOUND_USER_DETAIL_URL + "?userId=" + mArticleDetail.creatorId;
                    UserDetailActivity.newInstance(getContext(), web);

                    UmengStatistics.onEvent(getContext(), "note_detial_tap_user");
                }
                break;
            case R.id.topicTv:
                if (mArticleDetail != null) {
                    WebViewModel web = new WebViewModel();
                    web.url = Html5Url.FOUND_TOPIC_URL + "?id=" + mArticleDetail.topicId;
                    Log.i(TAG, "toTopicModel url:" + web.url);
                    Log.i(TAG, web.url);
                    Html5Activity.newInstance(getActivity(), web);

                    UmengStatistics.onEvent(getContext(), "note_detial_tap_topic");
                }
                break;
            // This view is visible only to the article's author, as set by checkMyArticle.
            case R.id.iv_title_right:
                deletePop(v);
                break;
            case R.id.tv_title_right:
                handleAttention();
                break;

            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * Does nothing without a loaded article or an album id. A sold-out album shows a dialog that
     * cannot be cancelled, and its button closes this screen instead of opening the album.
     */
    private void goAlbumDetail() {
        if (mArticleDetail == null || mArticleDetail.albumsId == null) return;

        if (mArticleDetail.isAlbumSoldOut()) {
            showOneBtnDialog("", getString(R.string.setting_sorry_soldout), getString(R.string.common_ok_1))
                    .setButtonListener(new CommonDialog.DialogButtonListener() {
                        @Override
                        public void onClickListener(int vid, CommonDialog commonDialog) {
                            finish();
                        }
                    })
                    .setCancelAble(false)
                    .showDialog();
            return;
        }

        // The album screen receives an Album holding only the id.
        Album album = new Album();
        album.albumsId = mArticleDetail.albumsId;
        AlbumDetailsActivity.start(getActivity(), null, album);
        UmengStatistics.onEvent(getContext(), "note_detial_tap_relevancy_album");
    }

    /**
     * Uses two steps: the popup's click opens a confirmation dialog, and only its right button
     * sends the delete. On success the screen shows a toast and closes. The callback has no
     * failure branch, so a failed delete leaves the screen as it is.
     */
    private void deletePop(View v) {
        showDeletePop(v, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = getContext().getString(R.string.ugc_confirm_delnote);
                String cancel = getContext().getString(R.string.common_cancel);
                String confirm = getContext().getString(R.string.comment_delete);
                showTwoBtnDialog("", content, cancel, confirm).setRightButtonListener(new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onClickListener(int vid, CommonDialog commonDialog) {
                        ((ArticlePresenter) mPresenter).deleteArticle(mArticleId, new SuccessCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse o) {
                                showToastTips(getString(R.string.mymessage_delete_success), true);
                                finish();
                            }
                        });
                    }
                }).showDialog();
            }
        });
    }

    /**
     * Without a stored user, the login screen opens and the article is reloaded when it finishes.
     * Otherwise the share panel returns the chosen channel as an Integer, which articleShared
     * sends. On success the count text shows mArticleDetail.addShareNum().
     */
    private void handleShare() {
        if (GreenDaoHelp.getUserInfo() == null) {
            LoginActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                @Override
                public void finish(Object object) {
                    loadData();
                }
            });
            return;
        }
        articleShareView.showPopwindow(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer o) {
                mPresenter.articleShared(mArticleId, o, new SuccessCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        Logger.log("Shared Success", LogLevel.INFO);
                        shareTv.setText(mArticleDetail.addShareNum());

                        UmengStatistics.onEvent(getContext(), "note_detial_share");
                    }
                });
            }
        });
    }

    /**
     * Sends the request opposite to mUserDetail.attention, so it depends on loadUserInfo having
     * finished. A guest goes to login first, and the article reloads afterwards.
     */
    private void handleAttention() {
        if (GreenDaoHelp.getUserInfo() == null) {
            LoginActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                @Override
                public void finish(Object object) {
                    loadData();
                }
            });
            return;
        }
        if (mUserDetail.attention) {
            cancelAttention();
        } else {
            attention();
        }
    }

    /**
     * On success, clears the flag and restyles the button as "follow", matching the not-following
     * branch of showUgcInfo.
     */
    private void cancelAttention() {
        ((ArticlePresenter) mPresenter).unfollow(new BodyFocusedUserId(mArticleDetail.creatorId), new ResultCallback<GroupId>() {
            @Override
            public void onSuccess(GroupId o) {
                Log.i(TAG, "attention:" + new Gson().toJson(o));
                ToastUtil.show(getString(R.string.found_disattention_success));
                tv_title_right.setText(R.string.found_attention);
                mUserDetail.attention = false;
                tv_title_right.setBackground(getContext().getResources().getDrawable(R.drawable.shape_trans_red));
                tv_title_right.setTextColor(getContext().getResources().getColor(R.color.color_F47297));

                UmengStatistics.onEvent(getContext(), "note_detial_unattention");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "aboutOtherUserExtInfo onFailed.");
            }
        });
    }

    /**
     * On success, sets the flag and restyles the button as "unfollow", matching the following
     * branch of showUgcInfo.
     */
    private void attention() {
        ((ArticlePresenter) mPresenter).follow(new BodyFocusedUserId(mArticleDetail.creatorId), new ResultCallback<GroupId>() {
            @Override
            public void onSuccess(GroupId o) {
                Log.i(TAG, "attention:" + new Gson().toJson(o));
                ToastUtil.show(getString(R.string.found_attention_success));
                tv_title_right.setText(R.string.found_disattention);
                mUserDetail.attention = true;
                tv_title_right.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray));
                tv_title_right.setTextColor(getContext().getResources().getColor(R.color.black));

                UmengStatistics.onEvent(getContext(), "note_detial_attention");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e(TAG, "aboutOtherUserExtInfo onFailed.");
            }
        });
    }

    /**
     * Fills the author name, avatar, counts, praise icon, topic, address, album link and time from
     * the article. It does not touch the follow button, which waits for the profile.
     */
    private void setUserData(ArticleDetail articleDetail) {
        ImageLoader.loadWithPlaceholder(getContext(), articleDetail.creatorPortraitLitimg, iv_mycenter_header, R.drawable.common_img_default_head_nor);
        tv_usr_name.setText(articleDetail.creatorName);

        shareTv.setText(articleDetail.shareNum);
        praiseTv.setText(articleDetail.praiseNum);
        if (articleDetail.userPraise) {
            praiseIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_pre));
        } else {
            praiseIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_nor));
        }

        boolean hasTopic = false;
        if (articleDetail.topicDetail != null) {
            topicTv.setVisibility(View.VISIBLE);
            topicTv.setText(articleDetail.topicDetail.title);
            hasTopic = true;
        } else {
            topicTv.setVisibility(View.GONE);

        }
        boolean hasAddress = false;
        if (TextUtils.isEmpty(articleDetail.address)) {
            locationTv.setVisibility(View.GONE);
        } else {
            hasAddress = true;
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(articleDetail.address);
        }
        // The row that holds the location view is hidden only when there is neither a topic nor an
        // address. For example, no topicDetail plus an empty address hides it; a topic alone keeps
        // it visible.
        LinearLayout mLocationTableLay = (LinearLayout) locationTv.getParent();
        boolean visible = hasAddress || hasTopic;
        mLocationTableLay.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(articleDetail.albumsTitle)) {
            albumTv.setVisibility(View.GONE);
        } else {
            albumTv.setVisibility(View.VISIBLE);
            albumTv.setText(articleDetail.albumsTitle);
        }
        timeTv.setText(articleDetail.getCreateTime());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps the button disabled for text made only of spaces or newlines.
        String content = commentContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            sendBtn.setEnabled(false);
            sendBtn.setAlpha(0.5f);
        } else {
            sendBtn.setEnabled(true);
            sendBtn.setAlpha(1.0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is reduced modulo getRealCount before choosing a dot. With 3 images,
        // position 4 selects dot 1.
        selectIndicatorView(position % mBannerArticleAdapter.getRealCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Clears old dots first, so repeated loads do not stack them. With 0 or 1 image no dots are
     * added. Each dot is a dp_7 square with a left margin of twice that size; a 14 px size gives a
     * 28 px margin.
     */
    private void addIndicatorView(int count) {
        indicatorLayout.removeAllViews();
        if (count > 1) {
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.dp_7);
            for (int i = 0; i < count; i++) {
                ImageView indicatorView = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = size << 1;
                indicatorView.setLayoutParams(lp);
                indicatorLayout.addView(indicatorView);
            }
            selectIndicatorView(0);
        }
    }

    private void selectIndicatorView(int pos) {
        int count = indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            // Exactly one dot is white when pos is in range. An out-of-range pos leaves all dots
            // gray.
            int resId = pos == i ? R.drawable.circle_white_soild : R.drawable.circle_gray_soild;
            ImageView indicatorView = (ImageView) indicatorLayout.getChildAt(i);
            indicatorView.setImageResource(resId);
        }
    }

    @Override
    public void initData() {
        // The three requests are sent back to back and are not chained, so their responses may
        // arrive in any order.
        loadData();
        loadCommentList();
        loadNailShowList();
    }

    /**
     * Skipped for "issuelist". The title and grid are made visible only for a non-empty list, but
     * scrollToTop runs whenever the request succeeds, even for an empty list.
     */
    private void loadNailShowList() {
        if (mFrom != null && mFrom.equals("issuelist")) {
            return;
        }
        ((ArticlePresenter) mPresenter).loadRecommendedArticles(new SuccessCallback<List<NailShow>>() {
            @Override
            public void onSuccess(List<NailShow> o) {
                if (o != null && o.size() > 0) {
                    nailShowTv.setVisibility(View.VISIBLE);
                    nailShowRecyclerView.setVisibility(View.VISIBLE);
                    nailShowAdapter.setDataList(o);
                }
                scrollToTop();
            }
        });
    }

    /**
     * Trace with page size 5. A first response of 5 items replaces the list, moves to page 2 and
     * shows "more". A second response of 3 items is appended and hides "more". The heading always
     * shows the server's totalNum.
     */
    private void loadCommentList() {
        final int requestId = ++commentRequestId;
        ((ArticlePresenter) mPresenter).loadComments(mArticleId, commentPageIndex, commentPageSize, new SuccessCallback<ResponseData<List<ArticleComment>>>() {
            @Override
            public void onSuccess(ResponseData<List<ArticleComment>> o) {
                // Drops a response that a later request has superseded, such as an old page
                // arriving after a send reset the list.
                if (requestId != commentRequestId) return;
                if (o == null) return;
                List<ArticleComment> dataList = o.data;
                commentTv.setText(getContext().getResources().getString(R.string.comment_comment) + "(" + o.totalNum + ")");
                if (commentPageIndex == 1) {
                    articleCommentAdapter.setDataList(dataList);
                } else {
                    articleCommentAdapter.addData(dataList);
                }
                if (dataList != null && dataList.size() == commentPageSize) {
                    commentPageIndex++;
                    commentMoreTv.setText(R.string.comment_show_more);
                    commentMoreTv.setEnabled(true);
                    commentMoreTv.setVisibility(View.VISIBLE);
                } else {
                    commentMoreTv.setVisibility(View.GONE);
                    commentMoreTv.setText(R.string.comment_nomore);
                    commentMoreTv.setEnabled(false);
                }
                // commentPageIndex is still 1 here only if the first page was not full. An empty
                // or null first page then shows the "be the first" view instead of the list.
                if (commentPageIndex == 1 && (dataList == null || dataList.size() == 0)) {
                    String content = getContext().getString(R.string.comment_be_first_comment);
                    showNoDateView(R.drawable.img_no_comment_nor, content);
                    commentMoreTv.setVisibility(View.GONE);
                } else {
                    hidNoDataView();
                }
            }
        });
    }

    /**
     * Blank text is ignored. With no reply target it posts a comment; otherwise it posts a reply.
     * Both success paths hide the keyboard, clear the box and reload the list from page 1.
     */
    private void sendComment() {
        String content = commentContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) return;
        if (curAlbumComment == null) {
            ((ArticlePresenter) mPresenter).addComment(mArticleId, content, new SuccessCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    UmengStatistics.onEvent(getContext(), "note_detial_comment");
                    KeyboardUtils.hideSoftInput(getActivity(), commentContentEt);
                    commentContentEt.setText("");
                    showNormalToast(getString(R.string.comment_submit_succeed));
                    // Resetting to page 1 makes the reload replace the list, so the new comment
                    // appears in place of the older pages.
                    commentPageIndex = 1;
                    loadCommentList();
                }
            });
        } else {
            // The reply passes the comment's id in both of the first two positions, the string
            // "2", then the comment's uid and the text.
            String articleId = curAlbumComment.id;
            String curAlbumId = curAlbumComment.uid;
            ((MBasePresenter) mPresenter).addArticleCommentReply(articleId, articleId, "2", curAlbumId, content, new SuccessCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    KeyboardUtils.hideSoftInput(getActivity(), commentContentEt);
                    commentContentEt.setText("");
                    showNormalToast(getString(R.string.comment_submit_succeed));
                    commentPageIndex = 1;
                    loadCommentList();
                }
            });
        }
    }

    /**
     * A guest goes to login and the article reloads afterwards. On success the count string is
     * parsed, incremented and written back, so "12" becomes "13". The icon is then switched and
     * disabled, so it cannot be tapped again on this screen.
     */
    private void nailShowPraise() {
        if (GreenDaoHelp.getUserInfo() == null) {
            LoginActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                @Override
                public void finish(Object object) {
                    loadData();
                }
            });
            return;
        }
        ((MBasePresenter) mPresenter).nailShowPraise(mArticleId, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse o) {
                String content = getContext().getString(R.string.common_successfull);
                showToastTips(content, true);
                mArticleDetail.praiseNum = (Integer.valueOf(mArticleDetail.praiseNum) + 1) + "";
                praiseTv.setText(mArticleDetail.praiseNum);
                praiseIv.setImageDrawable(getContext().getResources().getDrawable(R.drawable.home_btn_praise_pre));
                praiseIv.setEnabled(false);

                UmengStatistics.onEvent(getContext(), "note_detial_praise");

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Stores the comment as the reply target and opens the comment bar. The keyboard is shown 100
     * ms after focus is requested, and showKeyboard stays true until then.
     */
    @Override
    public void onReply(ArticleComment comment) {
        if (!isLogined()) return;
        curAlbumComment = comment;

        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
        showKeyboard = true;
        commentContentEt.requestFocus();
        delay(100, new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(commentContentEt, getContext());
                showKeyboard = false;
            }
        });
    }

    @Override
    public void onReport(final ArticleComment comment) {
        if (!isLogined()) return;
        ((BaseNormalActivity) getContext()).showReportPop(new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer o) {
                // The popup's choice is shifted up by one before sending, so choice 0 is sent as
                // report type 1.
                int reportType = o + 1;
                submitReport(comment, reportType);
            }
        });
    }

    /**
     * Sends the comment's article id, id, uid and content, with replyType "1" and an empty replyId
     * and toUid. The report type goes as a decimal string.
     */
    public void submitReport(ArticleComment comment, int reportType) {
        BodyArticleCommentReport bodyArticleCommentReport = new BodyArticleCommentReport();
        bodyArticleCommentReport.articleId = comment.articleId;
        bodyArticleCommentReport.commentId = comment.id;
        bodyArticleCommentReport.replyId = "";
        bodyArticleCommentReport.replyType = "1";
        bodyArticleCommentReport.uid = comment.uid;
        bodyArticleCommentReport.toUid = "";
        bodyArticleCommentReport.content = comment.content;
        bodyArticleCommentReport.complaintType = reportType + "";

        ((ArticlePresenter) mPresenter).reportComment(bodyArticleCommentReport, new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                showNormalToast(getString(R.string.comment_submit_succeed));
            }
        });
    }

    @Override
    public void onKeyboardShowedNow(int height, Rect visibleRect) {
        View scrollview = findViewById(R.id.myContentView);
        int offset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_30);
        // Scrolls the content view to the keyboard height minus the visible area's bottom less
        // dp_30, then swaps the share bar for the comment bar.
        scrollview.scrollTo(0, height - (visibleRect.bottom - offset));
        shareView.setVisibility(View.GONE);
        commentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHideNow() {
        // Ignore hide events that arrive right after the keyboard was requested
        if (System.currentTimeMillis() - showKeyboardTime < 500) return;
        // Resets the scroll and swaps the comment bar back to the share bar, undoing
        // onKeyboardShowedNow.
        findViewById(R.id.myContentView).scrollTo(0, 0);
        shareView.setVisibility(View.VISIBLE);
        commentView.setVisibility(View.GONE);
    }
}

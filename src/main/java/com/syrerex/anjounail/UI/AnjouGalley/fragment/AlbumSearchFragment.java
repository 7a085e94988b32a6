/*
 * Runs a paged album search for one keyword and shows the results in a two-column staggered grid.
 * initView builds the list, initData starts the first search when the network is up, and every
 * later trigger (retry button, pull-to-refresh, load-more, a new keyword) goes through search().
 * search() shares the page counter and the adapter with all these paths. The first page replaces
 * the list and shows a "found N albums" banner that slides up out of view. Later pages are
 * appended. A details screen opened from a card can write its like state back into that card.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.adapter.AlbumAdapter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

import java.util.List;

public class AlbumSearchFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    /**
     * 1-based page number of the next request. Refresh and a keyword change reset it to 1, and it
     * moves forward only after a full page has arrived.
     */
    private int page = 1;
    /**
     * A reply of exactly this many albums is taken to mean more pages may follow; any shorter
     * reply ends load-more.
     */
    private int pageSize = 24;
    private String keyword;

    /**
     * Keeps the caller's view in the inherited mView field and the starting keyword; the grid is
     * built later in initView.
     */
    public AlbumSearchFragment(Activity activity, View mView, String keyword) {
        super(activity, activity, false);
        this.keyword = keyword;
        this.mView = mView;
    }

    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    private TextView foundCountView;
    private LinearLayout emptyLayout;

    @Override
    public void initView() {
        emptyLayout = findViewById(R.id.ll_search_empty);
        foundCountView = findViewById(R.id.foundCountTv);
        foundCountView.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.rv_layout);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged call made after a like update redraws the
        // card without a change animation.
        recyclerView.setItemAnimator(null);
        adapter = new AlbumAdapter(getContext(), (MBasePresenter) mPresenter, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every side of every card the same inset, so two neighbouring cards end up
                // two insets apart.
                int space = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(space, space, space, space);
            }
        });
        // Offline at build time shows the empty layout and its retry button; initData then skips
        // the request.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        // This loading dialog is closed by either search callback.
        showLoading(getString(R.string.ugc_searching)).show();
        search();
    }

    public void clearAdapter() {
        // Used by setKeyword so the old keyword's albums vanish while the new search is running.
        adapter.setDataList(null);
    }

    /**
     * Requests the current page for the current keyword. Whether the result replaces or extends
     * the list depends on page at the moment the reply arrives.
     */
    private void search() {
        ((AlbumSearchPresenter) mPresenter).searchAlbums(keyword, page, pageSize, new ResultCallback<ResponseData<List<Album>>>() {
            @Override
            public void onSuccess(ResponseData<List<Album>> responseData) {
                showLoading().dismiss();
                List<Album> list = responseData.data;
                refreshFinished();
                emptyLayout.setVisibility(View.GONE);
                // Page 1 replaces the adapter contents (refresh, new keyword, first load); any
                // later page is appended.
                if (page == 1) {
                    adapter.setDataList(list);
                } else {
                    adapter.addData(list);
                }
                if (page == 1) {
                    // Counts the adapter after the replace, so an empty first page hides the
                    // banner and skips the animation.
                    int dataCount = adapter.getItemCount();
                    // The total comes from responseData.totalNum via parseIntSafe and is shown
                    // together with the keyword.
                    foundCountView.setText(getContext().getResources().getString(R.string.home_related_albums_android, NumberFormatUtils.parseIntSafe(responseData.totalNum), keyword));
                    foundCountView.setVisibility(dataCount > 0 ? View.VISIBLE : View.GONE);
                    if (dataCount > 0) {
                        animateFoundCount();
                    }
                } else if (page > 1) {
                    foundCountView.setVisibility(View.GONE);
                }

                // Example: 24 albums returned on page 1 moves page to 2 and enables load-more; 10
                // albums disables it and leaves page at 1.
                if (list != null && list.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
                // This runs after the possible page++ above. A full first page has already moved
                // page to 2, so the no-results view appears only when page 1 came back null or
                // empty.
                if (page == 1 && (list == null || list.size() == 0)) {
                    String msg = getContext().getString(R.string.home_can_not_search_album);
                    showNoDateView(R.drawable.img_search_failed, msg);
                } else {
                    hidNoDataView();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                showLoading().dismiss();
                refreshFinished();
            }
        });
    }

    @Override
    public void setListener() {
        setOnClick(R.id.btn_search_empty, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_empty:
                // The retry button checks connectivity first; when online it repeats the current
                // page request.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }
                search();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, final int position) {
        // Quick repeated taps are dropped so that the details screen opens only once.
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (adapter != null && adapter.getItemCount() > 0) {
            final Album item = adapter.getItem(position);
            // The callback gets the album as edited on the details screen. Only the like flag and
            // like count are copied into the card already held here, then that one row is redrawn.
            AlbumDetailsActivity.start(getActivity(), (result) -> {
                if (result != null && result instanceof Album) {
                    Album albumInfo = (Album) result;
                    item.booleanPraise = albumInfo.booleanPraise;
                    item.praiseNum = albumInfo.praiseNum;
                    adapter.notifyItemChanged(position);
                }
            }, item);
        }
    }

    public void setKeyword(String keyword) {
        // Searches again only for a different keyword, or when none was set. Setting the same
        // keyword again keeps the current list and page.
        if (this.keyword == null || !this.keyword.equals(keyword)) {
            showLoading(getString(R.string.ugc_searching)).show();
            clearAdapter();
            this.keyword = keyword;
            // Reset before search() so the reply counts as page 1 and replaces the cleared list.
            page = 1;
            search();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        search();
    }

    @Override
    public void onLoadMore() {
        // No page change here, because a successful full page already moved page to the next one.
        search();
    }

    /**
     * The running banner animation, kept so that a new one can cancel it first.
     */
    ValueAnimator animator;

    private void animateFoundCount() {
        // The height is read before the margin changes; a full upward slide moves the banner by
        // exactly this many pixels.
        final int height = foundCountView.getHeight();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) foundCountView.getLayoutParams();
        // The top margin is reset to zero so a repeated search starts the banner fully visible
        // instead of from where the last slide stopped.
        params.setMargins(0, 0, 0, 0);
        foundCountView.setLayoutParams(params);
        foundCountView.setVisibility(View.VISIBLE);
        if (animator != null) {
            animator.cancel();
        }
        animator = com.android.commonbase.Utils.Utils.anim.AnimatorUtils.createFloatAnimator(2000L, 300L, 0, new SuccessCallback<Float>() {
            @Override
            public void onSuccess(Float value) {
                // Once the activity is finishing, the animator is cancelled and no more layout
                // changes are made.
                if (getActivity().isFinishing()) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    return;
                }
                // The negative top margin grows with the animated value. Example: height 48 and
                // value 0.5 give a margin of -24; at 1.0 it is -48 and the banner is hidden.
                int marginTop = Math.round(value * height * -1);
                Logger.log("onAnimation  value:" + value + "  marginTop:" + marginTop, LogLevel.DEBUG);
                params.setMargins(0, marginTop, 0, 0);
                foundCountView.setLayoutParams(params);
                if (value == 1) {
                    foundCountView.setVisibility(View.GONE);
                }
            }
        });
    }
}

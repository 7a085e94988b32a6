/*
 * Runs a paged picture search by tag for one keyword in a four-column grid. initView builds the
 * grid and shows the empty layout when offline, and initData starts the first search only when
 * online. The retry button, pull-to-refresh, load-more and keyword changes all go through
 * search(), which reads and advances the shared page counter. The first page replaces the list and
 * shows a "found N pictures" banner that then slides up out of view. Tapping a picture opens a
 * preview over the whole loaded list.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class PictureSearchFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private int page = 1;
    /**
     * A reply of exactly 24 pictures means more pages may follow; anything shorter ends load-more.
     */
    private int pageSize = 24;
    private String keyword;

    /**
     * Stores the caller's view in the inherited mView field and the starting keyword; both are
     * used once initView and initData run.
     */
    public PictureSearchFragment(Activity activity, View mView, String keyWord) {
        super(activity, activity, false);
        this.keyword = keyWord;
        this.mView = mView;
    }

    private RecyclerView recyclerView;
    private ImageUrlAdapter adapter;
    private TextView foundCountView;
    private LinearLayout emptyLayout;

    @Override
    public void initView() {
        foundCountView = findViewById(R.id.foundCountTv);
        foundCountView.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.rv_layout);
        // A four-column grid whose spacing matches the hot-picture screen.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new ImageUrlAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        int space = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space, true));
        emptyLayout = findViewById(R.id.ll_search_empty);
        // When offline at build time the empty layout with its retry button stays visible, and
        // initData does not send a request.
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
        // The searching dialog stays up until either callback of search() closes it.
        showLoading(getString(R.string.ugc_searching)).show();
        search();
    }

    public void clearAdapter() {
        // Empties the grid so that a new keyword never shows the previous keyword's pictures.
        adapter.setDataList(null);
    }

    /**
     * Searches images by tag using the current keyword and page. The value of page at reply time
     * decides whether the list is replaced or extended.
     */
    private void search() {
        ((AlbumSearchPresenter) mPresenter).searchImagesByTag(keyword, page, pageSize, new ResultCallback<ResponseData<List<ImageUrl>>>() {
            @Override
            public void onSuccess(ResponseData<List<ImageUrl>> responseData) {
                showLoading().dismiss();
                List<ImageUrl> list = responseData.data;
                emptyLayout.setVisibility(View.GONE);
                refreshFinished();
                // Page 1 replaces the list; any later page is appended.
                if (page == 1) {
                    adapter.setDataList(list);
                } else {
                    adapter.addData(list);
                }
                if (page == 1) {
                    // Counts the adapter after the replace, so an empty first page hides the
                    // banner and never starts the animation.
                    int dataCount = adapter.getItemCount();
                    // Unlike the album search, the text carries only the parsed total and not the
                    // keyword.
                    foundCountView.setText(getContext().getResources().getString(R.string.home_related_pictures_android, NumberFormatUtils.parseIntSafe(responseData.totalNum)));
                    foundCountView.setVisibility(dataCount > 0 ? View.VISIBLE : View.GONE);
                    if (dataCount > 0) {
                        animateFoundCount();
                    }
                } else if (page > 1) {
                    foundCountView.setVisibility(View.GONE);
                }

                // Example: 24 results on page 1 move page to 2 and enable load-more; 5 results
                // disable it.
                if (list != null && list.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
                // This check comes after the possible page++, so the no-results view shows only
                // when page 1 returned null or nothing.
                if (page == 1 && (list == null || list.size() == 0)) {
                    String msg = getContext().getString(R.string.home_can_not_search);
                    showNoDateView(R.drawable.img_search_failed, msg);
                } else {
                    hidNoDataView();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The page and the list stay unchanged, so a retry or a refresh after a failure
                // repeats the same request.
                refreshFinished();
                showLoading().dismiss();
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
                // When online, the retry button repeats the current page without resetting it.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }
                search();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The adapter's list is passed to the preview as an ArrayList together with the tapped
        // position.
        ArrayList<ImageUrl> dataSource = (ArrayList<ImageUrl>) adapter.getDataList();
        showImagePreView(dataSource, position);
    }

    public void setKeyword(String keyword) {
        // A repeated identical keyword is ignored; a new one clears the grid and restarts from
        // page 1.
        if (this.keyword == null || !this.keyword.equals(keyword)) {
            showLoading(getString(R.string.ugc_searching)).show();
            clearAdapter();
            this.keyword = keyword;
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
        // Load-more relies on page having already been advanced by the last full reply.
        search();
    }

    ValueAnimator animator;

    private void animateFoundCount() {
        // The height is taken before any margin change and sets the full upward distance of the
        // slide.
        final int height = foundCountView.getHeight();
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) foundCountView.getLayoutParams();
        // Clearing the margin first means a new search restarts the banner from fully visible even
        // if an earlier slide was cut short.
        params.setMargins(0, 0, 0, 0);
        foundCountView.setLayoutParams(params);
        foundCountView.setVisibility(View.VISIBLE);
        if (animator != null) {
            animator.cancel();
        }
        animator = com.android.commonbase.Utils.Utils.anim.AnimatorUtils.createFloatAnimator(2000L, 300L, 0, new SuccessCallback<Float>() {
            @Override
            public void onSuccess(Float value) {
                if (getActivity().isFinishing()) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    return;
                }
                // Example: height 40 and value 0.25 give a top margin of -10; at value 1 the
                // margin is -40 and the banner is hidden.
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

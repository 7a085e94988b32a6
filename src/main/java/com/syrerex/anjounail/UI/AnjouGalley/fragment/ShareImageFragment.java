/*
 * Shows shared pattern images in a three-column paged grid, using the same page counter scheme as
 * the other gallery fragments. initView binds the views to the activity window, initData requests
 * the first page even when offline, and refresh, load-more and the retry button all call
 * loadData(). The presenter returns a plain list, so there is no total count and no banner.
 * Tapping an image previews the adapter's image URLs, and the header icons go to the main screen
 * or to saved pictures.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleyCollectActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.Home.adapter.ShareImageAdapter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.mvp.presenter.SharePatternPresenter;

import java.util.List;

public class ShareImageFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private int page = 1;
    /**
     * Only a reply of exactly 24 items keeps load-more enabled.
     */
    private int pageSize = 24;

    public ShareImageFragment(Activity activity) {
        super(activity, activity, false);
    }
    private RecyclerView recyclerView;
    private ShareImageAdapter adapter;
    private LinearLayout emptyLayout;
    private Button emptyButton;
    @Override
    public void initView() {
        // Binds lookups to the whole activity window by setting the inherited mView to the decor
        // view first.
        mView = getActivity().getWindow().getDecorView();
        recyclerView = findViewById(R.id.rv_layout);
        emptyLayout = $(R.id.ll_search_empty);
        emptyButton = $(R.id.btn_search_empty);
        // Three columns, matched by the column count given to the spacing decoration below.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        adapter = new ShareImageAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        int space = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, true));
    }

    @Override
    public void initData() {
        // The empty layout only reflects connectivity at this moment; the request below is sent in
        // either case.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        loadData();
    }

    private void loadData() {
        ((SharePatternPresenter) mPresenter).loadSharePatterns(page, pageSize, new ResultCallback<List<ShareImageData>>() {
            @Override
            public void onSuccess(List<ShareImageData> responseData) {
                emptyLayout.setVisibility(View.GONE);
                List<ShareImageData> list = responseData;
                refreshFinished();
                if (page == 1) {
                    adapter.setDataList(list);
                } else {
                    adapter.addData(list);
                }
                // Example: 24 items on page 1 move page to 2; 12 items turn load-more off and
                // leave page at 1.
                if (list != null && list.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
                // Because this comes after the possible page++, the no-content view appears only
                // when page 1 returned null or empty.
                if (page == 1 && (list == null || list.size() == 0)) {
                    String msg = getContext().getString(R.string.home_no_content);
                    showNoDateView(R.drawable.img_no_img, msg);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // The list and the page are kept on failure, so the next load repeats the same
                // page.
                refreshFinished();
            }
        });
    }

    @Override
    public void setListener() {
        setOnClick(R.id.closeIv, this);
        setOnClick(R.id.likeIv, this);
        setOnClick(R.id.typeIv, this);
        setOnClick(R.id.btn_search_empty, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIv:
                // Unlike the hot-picture screen, the close icon starts the main screen instead of
                // finishing this one.
                startActivity(MainActivity.class);
                break;
            case R.id.likeIv:
                if (isLogined()) {
                    AnjouGalleyCollectActivity.start(getContext());
                }
                break;
            case R.id.btn_search_empty:
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }
                loadData();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The preview gets its list from the adapter's getImageUrls, opened at the tapped
        // position.
        showImagePreView(adapter.getImageUrls(), position);
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1, so the reply replaces the list.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}

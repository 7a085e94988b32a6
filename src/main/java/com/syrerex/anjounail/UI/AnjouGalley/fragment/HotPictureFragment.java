/*
 * Shows a paged grid of hot pictures with four columns and no search keyword. initView binds the
 * views to the activity window, initData asks for the first page, and refresh, load-more and the
 * retry button all call loadData(), which shares the page counter with them. An empty first page
 * swaps the grid for a separate recommendation empty layout. Tapping a picture opens a preview
 * over the whole loaded list, and the header icons close the screen or open the saved-pictures
 * screen.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleyCollectActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotPictureFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private int page = 1;
    /**
     * Only a reply of exactly 10 pictures keeps load-more enabled.
     */
    private int pageSize = 10;

    public HotPictureFragment(Activity activity) {
        super(activity, activity, false);
    }

    private RecyclerView recyclerView;
    private ImageUrlAdapter adapter;
    private Button emptyButton;
    private LinearLayout emptyLayout, recommendEmptyLayout;

    @Override
    public void initView() {
        // Points the inherited mView at the activity's decor view before any of the lookups below.
        mView = getActivity().getWindow().getDecorView();
        recyclerView = findViewById(R.id.rv_layout);
        emptyLayout = findViewById(R.id.ll_search_empty);
        emptyButton = findViewById(R.id.btn_search_empty);
        recommendEmptyLayout = $(R.id.recommendEmptyLayout);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new ImageUrlAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        int space = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, space, true));
    }

    @Override
    public void initData() {
        // Unlike the search fragments, this one sends the request even when offline. The empty
        // layout stays up until a reply succeeds.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        loadData();
    }

    /**
     * Unlike the search fragments, this shows no loading dialog. Page 1 replaces the list and
     * later pages are appended.
     */
    private void loadData() {
        ((MBasePresenter) mPresenter).searchHotPicture(page, pageSize, new ResultCallback<ResponseData<List<ImageUrl>>>() {
            @Override
            public void onSuccess(ResponseData<List<ImageUrl>> responseData) {
                List<ImageUrl> list = responseData.data;

                refreshFinished();
                emptyLayout.setVisibility(View.GONE);
                if (page == 1) {
                    adapter.setDataList(responseData.data);
                } else {
                    adapter.addData(list);
                }
                // An empty first page hides the grid itself and shows the recommendation empty
                // layout; any other reply shows the grid again.
                if (page == 1 && (list == null || list.size() == 0)) {
                    recommendEmptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recommendEmptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // Example: 10 pictures on page 1 moves page to 2 for the next load-more; 7
                // pictures stops load-more and leaves page at 1.
                if (list != null && list.size() == pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
                if (page == 1 && list != null) {
                    list.size();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // On failure only the refresh indicator stops; the page and the list are kept, so
                // a retry asks for the same page again.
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
            // The close icon ends the hosting screen; the like icon opens saved pictures only for
            // a logged-in user.
            case R.id.closeIv:
                finish();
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
        ArrayList<ImageUrl> dataSource = (ArrayList<ImageUrl>) adapter.getDataList();
        // Passes the whole loaded list together with the tapped position, so the preview opens on
        // that picture and can move to the others.
        ImagePreviewDialog2.showWithGalleryType(getActivity(), dataSource, position, "1");
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1, so the reply replaces the list instead of being appended
        // to it.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}

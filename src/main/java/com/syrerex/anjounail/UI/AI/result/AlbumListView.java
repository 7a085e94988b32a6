/*
 * Shows a paged list of albums in a two-column staggered grid and reloads or extends it on
 * pull-to-refresh and load-more. loadData asks the AlbumPresenter for the current page. The first
 * page replaces the adapter's data and later pages are appended. A full page advances the page
 * counter and keeps load-more on. A tap either hands the album id back to the caller that started
 * this screen for a result, or opens the album details and copies the praise state back into the
 * row afterwards.
 */
package com.syrerex.anjounail.UI.AI.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.adapter.AlbumAdapter;
import com.syrerex.anjounail.UI.AI.presenter.AlbumPresenter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;

import java.util.List;

/**
 * 合集列表
 *
 */
public class AlbumListView<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    /**
     * Next page to request. It starts at 1, goes up only after a full page arrives, and onRefresh
     * sets it back to 1.
     */
    private int page = 1;//分页
    /**
     * Also the "more data" threshold: a response of exactly this size means another page may
     * exist.
     */
    private int pageSize = 15;//分页

    public AlbumListView(Activity activity) {
        super(activity, activity, false);
    }


    private void loadData() {
        ((AlbumPresenter) mPresenter).loadAlbums(page, pageSize, true, new ResultCallback<List<Album>>() {
            @Override
            public void onSuccess(List<Album> data) {
                refreshFinished();//刷新完成

                //加载更多代码实现
                if (page == 1) {//第一页数据
                    adapter.setDataList(data);
                } else {//加载更多数据
                    adapter.addData(data);
                }

                // Example: page 1 returns 15 items, so page becomes 2 and load-more stays on. A
                // reply of 9 items turns load-more off and leaves page unchanged.
                if (data != null && data.size() == pageSize) {//还有更多数据
                    page++;
                    setLoadMore(true);
                } else {//没有更多数据
                    setLoadMore(false);
                }

                // This check runs after the increment, but an empty first page never increments,
                // because its size 0 is not 15. So page is still 1 here and the empty view shows.
                if (page == 1 && (data == null || data.size() == 0)) {//无数据的情况
                    String noDataTips = getContext().getString(R.string.home_no_content);
                    showNoDateView(R.drawable.img_no_img, noDataTips);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // On failure only the refresh indicator stops. The page and the list stay as they
                // were, so a retry asks for the same page.
                refreshFinished();
            }
        });
    }

    @Override
    public void initData() {
        loadData();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_album));

        recyclerView = findViewById(R.id.rv_layout);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AlbumAdapter(getContext(), (MBasePresenter) mPresenter, this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each side of each item gets the dp_2 padding, so neighbouring items end up twice
                // that distance apart.
                int itemPadding = getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(itemPadding, itemPadding, itemPadding, itemPadding);
            }
        });
    }

    @Override
    public void onItemClick(View view, int postion) {
        Album album = adapter.getItem(postion);
        // Opened for a result (the try-on's new album): the chosen album goes back to it.
        if (getActivity().getCallingActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("albumId", album.albumsId));
            finish();
            return;
        }
        // The callback gets the album as left by the details screen. Only the praise fields are
        // copied, and only that one row is redrawn.
        AlbumDetailsActivity.start(getActivity(), data -> {
            //加载数据源
            if (data != null && data instanceof Album) {
                Album bean = (Album) data;
                album.booleanPraise = bean.booleanPraise;
                album.praiseNum = bean.praiseNum;
                adapter.notifyItemChanged(postion);
            }
        }, album);
    }

    @Override
    public void setListener() {

    }


    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before loading makes the reply replace the list instead of appending to
        // it.
        page = 1;
        loadData();
    }
}

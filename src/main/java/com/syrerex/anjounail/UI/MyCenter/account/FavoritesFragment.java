/*
 * Shows the user's favorite videos in a two-column grid and keeps the grid in step with
 * FavoriteVideoPresenter through pull-to-refresh, load-more paging and a bus event. Every load
 * goes through submitRange with a page number and page size. Each success callback either replaces
 * dataList (page-1 loads) or appends to it (load more), then hands it to the adapter and redraws.
 * The page field is shared by onLoadMore, onRefresh and refreshList, which all use a page size of
 * 15. Empty and no-network layouts are toggled from the callbacks, while edit mode and selection
 * are delegated to FavoriteVideoAdapter.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;
import com.syrerex.anjounail.Other.Adapter.FavoriteVideoAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.FavoriteVideoView;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.FavoriteVideoPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements FavoriteVideoView {
    /**
     * Loaded favorites shared by all callbacks. Page-1 loads replace it with the list object from
     * the response, and load more appends to whatever list it currently holds.
     */
    private List<FavoriteVideoResponse.DataBeanX.DataBean> dataList;
    private FavoriteVideoAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout,noNetworkLayout;
    private ImageView emptyImage,noNetworkImage;
    private TextView emptyText,noNetworkText;
    private View rootView;

    public FavoritesFragment(Activity mActivity, Context mContext, boolean isSetRootView) {
        super(mActivity, mContext, isSetRootView);
    }

    /**
     * 1-based index of the last page requested. onLoadMore advances it, its failure callback rolls
     * it back, and onRefresh and refreshList reset it to 1.
     */
    int page = 1;

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the callback can append the next 15 items,
        // e.g. page 2 fetches items 16 to 30.
        page++;
        ((FavoriteVideoPresenter) mPresenter).submitRange(page, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    refreshFinished();
                    if (result != null) {
                        FavoriteVideoResponse bodyObj = (FavoriteVideoResponse) result;
                        // Appends to the existing list, so earlier pages stay visible. If the
                        // response has no data block, the resulting exception is caught below
                        // rather than thrown.
                        dataList.addAll(bodyObj.getData().getData());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any failure while reading or applying the response is recorded through
                    // CommonUtil.saveException, and the grid keeps its previous contents.
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object failReason) {
                // Undoes the increment so the next load-more asks for the same page again instead
                // of skipping it.
                page--;
                refreshFinished();

            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging, so a later load-more continues from page 2.
        page = 1;
        ((FavoriteVideoPresenter) mPresenter).submitRange(1, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    refreshFinished();
                    if (result != null) {
                        // A successful response means the network is back, so the no-network
                        // layout shown by initData is hidden here.
                        noNetworkLayout.setVisibility(View.GONE);
                        FavoriteVideoResponse bodyObj = (FavoriteVideoResponse) result;
                        dataList = bodyObj.getData().getData();
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        // A null or empty list shows the empty layout. Any other list hides it.
                        if (dataList == null || dataList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object failReason) {
                refreshFinished();
            }
        });
    }


    @Override
    public void initData() {
        // Starts non-null so loadData can read its size even if a bus event arrives before the
        // first response.
        dataList = new ArrayList<>();

        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FavoriteVideoAdapter(getContext());
        recyclerView.setAdapter(adapter);
        ((FavoriteVideoPresenter) mPresenter).submitRange(1, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    if (result != null) {
                        FavoriteVideoResponse bodyObj = (FavoriteVideoResponse) result;
                        dataList = bodyObj.getData().getData();
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        if (dataList == null || dataList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object failReason) {
                // On the first load a failed request shows the empty layout, so the screen is not
                // left blank.
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });

        // Whenever the "rxbus_refresh_favorite" event is posted, the grid reloads through
        // loadData, which keeps the current amount of loaded items.
        addSubscription(RxBus.getInstance().observe("rxbus_refresh_favorite", null)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        loadData();
                    }
                }));
        // Checked after the first request is sent. The no-network layout is hidden again only by a
        // successful onRefresh.
        if (!com.android.commonbase.Utils.Utils.NetworkUtils.isNetworkAvailable(getContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads everything loaded so far in one request by asking for page 1 with a size of at least
     * 15. For example, after three pages (45 items) it requests 45 items, and with 4 items it
     * requests 15. The page counter is left as is, so load-more carries on after the last page.
     * Failures are ignored and the old list stays.
     */
    private void loadData() {
        ((FavoriteVideoPresenter) mPresenter).submitRange(1, Math.max(dataList.size(), 15), new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                if (result != null) {
                    try {
                        FavoriteVideoResponse bodyObj = (FavoriteVideoResponse) result;
                        dataList = bodyObj.getData().getData();
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        if (dataList == null || dataList.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object failReason) {

            }
        });
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void bindView(View contentView) {
        // rootView must be set before init(), because initView looks up the empty and no-network
        // views through it.
        this.rootView = contentView;
        init();
    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_mycenter_empty);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView) rootView.findViewById(R.id.tv_mycenter_empty);
        emptyImage.setImageResource(R.drawable.me_img_favorites_nor);
        emptyText.setText(getContext().getResources().getString(R.string.uc_no_content));
        noNetworkLayout = (LinearLayout) rootView.findViewById(R.id.ll_mycenter_nonetwork);
        noNetworkImage = (ImageView) rootView.findViewById(R.id.iv_mycenter_nonetwork);
        noNetworkText = (TextView) rootView.findViewById(R.id.tv_mycenter_nonetwork);
        com.android.commonbase.Utils.Utils.NetworkUtils.isNetworkAvailable(getContext());
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
    }

    @Override
    public void setEditMode(boolean editMode) {
        // The adapter is redrawn so every cell picks up the new mode.
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
        // Paging and pull-to-refresh are turned off while editing and turned back on when edit
        // mode ends.
        setLoadMore(!editMode);
        setRefresh(!editMode);
    }

    @Override
    public boolean isEditMode() {
        return adapter.isAllSelected();
    }

    // Reloads the first page of favorites
    @Override
    public void refreshList() {
        // Unlike onRefresh, it leaves the refresh indicator and the empty and no-network layouts
        // untouched, and failures are ignored.
        page = 1;
        ((FavoriteVideoPresenter) mPresenter).submitRange(1, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                if (result != null) {
                    try {
                        FavoriteVideoResponse bodyObj = (FavoriteVideoResponse) result;
                        dataList = bodyObj.getData().getData();
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object failReason) {
            }
        });
    }

    // 全选或取消全选列表
    @Override
    public void clearList() {
        adapter.toggleSelectAll();
    }
    // 获取列表项数量
    @Override
    public int getCount() {
        // Counts every item held by the adapter, not just the selected ones.
        return adapter.getDataList().size();
    }

    @Override
    public List<FavoriteVideoResponse.DataBeanX.DataBean> getDataList() {
        // Returns only the items the adapter marks as selected, not every loaded favorite.
        return adapter.getSelectedItems();
    }

}

/*
 * Shows a four-column grid of images loaded page by page through the presenter's collectionList,
 * with favoriteMode passed to the adapter and to every request. loadData fetches the current page
 * and moves to the next page only after a full one. reloadFirstPage re-fetches everything already
 * shown in a single request, so the list keeps its length after a removal or an RxBus refresh
 * event. Items are removed through collectionRemove, either the adapter's selected items or one
 * sold-out item confirmed in a dialog. An empty first page shows the empty layout and posts an
 * RxBus event, and the refresh subscription is released in onDestroy.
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

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Other.Adapter.FavoriteImageAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.MyCenterView;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.callback2.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FavoriteList<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements MyCenterView {

    private RecyclerView recyclerView;

    //图片显示和选择
    private FavoriteImageAdapter adapter;

    //布局显示
    private LinearLayout emptyLayout;

    private ImageView emptyIcon;

    private TextView emptyText;

    //收藏
    private boolean favoriteMode;

    //默认显示页数
    private int page = 1;
    /**
     * Set after each load: true only when the last response filled its requested size;
     * setRefreshing reuses it to restore load-more when edit mode ends.
     */
    private boolean hasMore;

    //每页数量
    private int pageSize = 20;

    //订阅UI更新
    private io.reactivex.Observable subscription;

    /**
     * favor is kept as favoriteMode, which is passed to the adapter and to every collectionList
     * call.
     */
    public FavoriteList(Activity mActivity, Context mContext, boolean slidingClose, boolean favor) {
        super(mActivity, mContext, slidingClose);
        this.favoriteMode = favor;
    }

    //收藏第一页显示
    private void reloadFirstPage() {
        // Any exception thrown here, for example when the adapter has not been created yet, is
        // caught and handed to CommonUtil.saveException.
        try {
            page = 1;
            int size = adapter.getDataList().size();
            if (size < pageSize) {
                size = pageSize;
            }
            // Rounds the shown count up to a whole number of pages, with one page as the minimum:
            // 45 shown items give ((45 + 19) / 20) * 20 = 60, and 0 items give 20.
            final int requestSize = ((size + pageSize - 1) / pageSize) * pageSize;
            ((MBasePresenter) mPresenter).collectionList(page, requestSize, favoriteMode, new ResultCallback<List<ImageUrl>>() {
                @Override
                public void onSuccess(List<ImageUrl> imgList) {
                    refreshFinished();
                    if (page == 1) {
                        // page was reset to 1, so the response replaces the list instead of being
                        // appended.
                        adapter.setDataList(imgList);
                    } else {
                        adapter.addData(imgList);
                    }
                    if (imgList != null && imgList.size() == requestSize) {
                        // After a full response, the next load-more continues past the fetched
                        // pages: a requestSize of 60 sets page to 60 / 20 + 1 = 4.
                        page = requestSize / pageSize + 1;
                        hasMore = true;
                        setLoadMore(true);
                    } else {
                        hasMore = false;
                        setLoadMore(false);
                    }
                    if (page == 1 && (imgList == null || imgList.size() == 0)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // An empty first page posts this RxBus key with an empty payload, for any
                        // subscriber to react to.
                        RxBus.getInstance().post("rxbus_refresh_favorite_editordisable", "");
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                }

            });
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    //售空
    private void setSoldOutListener() {
        adapter.setSoldOutListener(new ValueCallback<ImageUrl>() {
            @Override
            public void onResult(ImageUrl imageUrl) {
                String soldOutTxt = getContext().getResources().getString(R.string.setting_sorry_soldout);
                String cancelTxt = getContext().getResources().getString(R.string.common_cancel);
                String removeTxt = getContext().getResources().getString(R.string.common_remove);
                showTwoBtnDialog("", soldOutTxt, cancelTxt, removeTxt).setRightListener(new CommonDialog.DialogButtonListener() {

                    @Override
                    public void onClickListener(int which, CommonDialog dialog) {
                        dialog.dimissDialog();
                        // Only a which value of 2 removes the item; any other value just closes
                        // the dialog.
                        if (which == 2) {
                            List<BodyCollectionAccess.CollectionImg> removeList = new ArrayList<>();
                            // The request carries only this item's id and galleryType, and the
                            // adapter drops the item only after collectionRemove reports success.
                            removeList.add(new BodyCollectionAccess.CollectionImg(imageUrl.id, imageUrl.galleryType));
                            ((MBasePresenter) mPresenter).collectionRemove(removeList, new SuccessCallback() {

                                @Override
                                public void onSuccess(Object value) {
                                    adapter.removeItem(imageUrl);
                                }
                            });
                        }
                    }
                }).showDialog();
            }
        });
    }

    /**
     * 加载图片列表
     **/
    private void loadData() {
        ((MBasePresenter) mPresenter).collectionList(page, pageSize, favoriteMode, new ResultCallback<List<ImageUrl>>() {

            @Override
            public void onSuccess(List<ImageUrl> imgList) {
                // refreshFinished runs on both success and failure, so the refresh indicator is
                // stopped either way.
                refreshFinished();
                if (page == 1) {
                    adapter.setDataList(imgList);
                } else {
                    adapter.addData(imgList);
                }
                // A short or null page ends paging. page advances only after exactly pageSize
                // items, so 20 items on page 1 set page to 2 for the next load-more.
                if (imgList != null && imgList.size() == pageSize) {
                    page++;
                    hasMore = true;
                    setLoadMore(true);
                } else {
                    hasMore = false;
                    setLoadMore(false);
                }
                // Because page advances after a full page, this check is true only when the first
                // request returned null or an empty list.
                if (page == 1 && (imgList == null || imgList.size() == 0)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    RxBus.getInstance().post("rxbus_refresh_favorite_editordisable", "");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                refreshFinished();
            }
        });

    }

    /**
     * 删除
     **/
    public void removeSelected(SuccessCallback removeting) {
        List<BodyCollectionAccess.CollectionImg> removeList = getSelectedImages();
        removeList.size();
        getPosition();
        // Nothing is sent when no image is selected, and the removeting callback is then never
        // invoked.
        if (removeList != null && removeList.size() > 0) {
            ((MBasePresenter) mPresenter).collectionRemove(removeList, new SuccessCallback() {

                @Override
                public void onSuccess(Object value) {
                    adapter.removeSelected();
                    removeting.onSuccess(value);
                    // An emptied list starts again from page 1. Otherwise reloadFirstPage fetches
                    // as many items as are still shown, rounded up to whole pages, which keeps the
                    // next page index aligned with the grid.
                    if (adapter.getItemCount() == 0) {
                        page = 1;
                        loadData();
                    } else {
                        reloadFirstPage();
                    }
                }
            });
        }
    }

    /**
     * 设置视图并初始化
     **/
    @Override
    public void bindView(View mView) {
        // mView must be set before init(), because initView looks up every child view from it.
        this.mView = mView;
        init();
    }

    /**
     * 根据是否可以点击值设置选择状态和加载 滚动
     **/
    @Override
    public void setRefreshing(boolean isRefresh) {
        // isRefresh acts as the edit-mode flag. While editing, pull-to-refresh and load-more are
        // both off, and leaving edit mode turns load-more back on only if hasMore is true.
        this.adapter.setEditMode(isRefresh);
        setLoadMore(!isRefresh && hasMore);
        setRefresh(!isRefresh);
    }

    @Override
    public boolean isAllSelected() {
        return adapter.isAllSelected();
    }

    @Override
    public void refresh() {
        page = 1;
        loadData();
    }

    @Override
    public int getPosition() {
        // Returns the number of loaded items, not a scroll position.
        return adapter.getDataList().size();
    }

    /**
     * 获取选择图像
     **/
    public List<BodyCollectionAccess.CollectionImg> getSelectedImages() {
        return adapter.getSelectedImages();
    }

    @Override
    public void initData() {
        //默认收藏
        adapter = new FavoriteImageAdapter(getContext(), favoriteMode);
        recyclerView.setAdapter(adapter);
        page = 1;
        // page is reset before the first load so that its response replaces the adapter data.
        loadData();
        setSoldOutListener();
        // Every "rxbus_refresh_favorite" event triggers reloadFirstPage; the observable is kept so
        // that onDestroy can unregister it.
        subscription = RxBus.getInstance().observe("rxbus_refresh_favorite", null);
        addSubscription(subscription.subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) {
                reloadFirstPage();
            }
        }));

        // When offline, the empty layout is shown at once, before any load callback can report.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) mView.findViewById(R.id.ll_mycenter_empty);
        emptyIcon = (ImageView) mView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView) mView.findViewById(R.id.tv_mycenter_empty);
        emptyIcon.setImageResource(R.drawable.me_img_favorites_nor);
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The decoration's column count of 4 has to match the GridLayoutManager span count set on
        // the line above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            RxBus.getInstance().unregister("rxbus_refresh_favorite", subscription);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more reuses loadData with the page value left by the last full response.
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    /**
     * 编辑多选
     **/
    @Override
    public void setEditMode(boolean edit) {
        // The edit flag is passed to adapter.selectAll, so true and false apply to every item at
        // once.
        adapter.selectAll(edit);
    }
}

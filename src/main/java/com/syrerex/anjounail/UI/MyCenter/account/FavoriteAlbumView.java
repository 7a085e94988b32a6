/*
 * Shows the user's favourite albums in a two-column grid, loading them page by page through the
 * presenter into FavoriteAlbumAdapter and showing an empty layout when there are none. The fields
 * page, hasMore and adapter hold the shared paging state. Resetting page to 1 before a load makes
 * the success handler replace the list instead of appending to it. initData needs initView to have
 * found recyclerView and emptyLayout first. An RxBus "rxbus_refresh_favorite" event re-fetches the
 * list, an empty first page posts "rxbus_refresh_favorite_editordisable", and onDestroy
 * unregisters the subscription.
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
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Other.Adapter.FavoriteAlbumAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.FavoriteAlbumContract;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.callback2.ValueCallback;
import com.syrerex.anjounail.mvp.presenter.CollectionPresenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class FavoriteAlbumView<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements FavoriteAlbumContract {

    private FavoriteAlbumAdapter adapter;
    /**
     * Next 1-based page to request; it moves forward only after a load returns a full page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True when the last load filled its request, so more pages may exist; setEditMode reads it to
     * restore load-more.
     */
    private boolean hasMore;
    private RecyclerView recyclerView;
    private Observable subscription;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Passed both to the adapter and to collectionAlbumList.
     */
    private boolean editable;

    public FavoriteAlbumView(Activity activity, Context context, boolean showLoading, boolean editable) {
        super(activity, context, showLoading);
        this.editable = editable;
    }

    // Reloads from the first page, keeping at least as many items as are already shown
    private void reloadData() {
        try {
            page = 1;
            // The first page is fetched at the size of the current list, so loaded items are not
            // lost, rounded up to whole pages; e.g. 23 shown requests 30, while 4 shown still requests 10.
            int loadcount = adapter.getDataList().size();
            if(loadcount<pageSize)
                loadcount = pageSize;
            final int requested = (loadcount + pageSize - 1) / pageSize * pageSize;
            ((CollectionPresenter) mPresenter).loadCollectionAlbums(page,requested, new ResultCallback<List<AlbumCollect>>() {
                @Override
                public void onSuccess(List<AlbumCollect> collectList) {
                    refreshFinished();
                    // page was set to 1 before the request, so the fetched list replaces the shown
                    // one.
                    if (page == 1)
                        adapter.setDataList(collectList);
                    else
                        adapter.addData(collectList);

                    if(collectList != null && collectList.size()==requested){
                        // Moves page past every page this request covered, e.g. requested 30 with
                        // pageSize 10 gives page 4, so the next load-more asks for page 4 at size
                        // 10.
                        page = requested / pageSize + 1;
                        hasMore = true;
                        setLoadMore(true);
                    }else {
                        hasMore = false;
                        setLoadMore(false);
                    }
                    // page is still 1 here only when the result was not full, so this branch
                    // catches an empty first page.
                    if(page == 1&&(collectList == null||collectList.size()==0)) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        RxBus.getInstance().post("rxbus_refresh_favorite_editordisable", "");
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String error, String showMsg) {

                }
            });
        } catch (Exception exception) {
            CommonUtil.saveException(exception);
        }
    }

    /**
     * Only index 2 removes the sold-out album; any other index just closes the dialog.
     */
    private void setSoldOutHandler(){
        adapter.setSoldOutListener(new ValueCallback<AlbumCollect>() {
            @Override
            public void onResult(AlbumCollect album) {
                String message = getContext().getResources().getString(R.string.setting_sorry_soldout);
                String cancel = getContext().getResources().getString(R.string.common_cancel);
                String remove = getContext().getResources().getString(R.string.common_remove);
                showTwoBtnDialog("", message, cancel, remove).setOnButtonClickListener(new DialogButtonListener() {
                    @Override
                    public void onClickListener(int index, CommonDialog dialog) {
                        dialog.dimissDialog();
                        if (index == 2) {
                            // The item leaves the adapter only after the server confirms the
                            // removal.
                            mPresenter.albumCollectRemove(album.albumsId, new SuccessCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    adapter.removeItem(album);
                                }
                            });
                        }
                    }
                }).showDialog();
            }
        });
    }

    /**
     * Requests the current page at pageSize. A full page (10 items) advances page to 2 and turns
     * load-more on, while a short page (7 items) leaves page unchanged and turns load-more off. On
     * failure only the refresh indicator is stopped.
     */
    private void loadData() {
        mPresenter.collectionAlbumList(page,pageSize, editable, new ResultCallback<List<AlbumCollect>>() {
            @Override
            public void onSuccess(List<AlbumCollect> collectList) {
                refreshFinished();
                if (page == 1)
                    adapter.setDataList(collectList);
                else
                    adapter.addData(collectList);

                if(collectList != null && collectList.size()==pageSize){
                    page++;
                    hasMore = true;
                    setLoadMore(true);
                }else {
                    hasMore = false;
                    setLoadMore(false);
                }
                // After a full first page, page has already moved to 2, so only a short or empty
                // first page can show the empty layout.
                if(page == 1&&(collectList == null||collectList.size()==0)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    RxBus.getInstance().post("rxbus_refresh_favorite_editordisable", "");
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String error, String showMsg) {
                refreshFinished();
            }
        });
    }

    /**
     * Deletes the selected ids on the server, then from the adapter, then tells the caller. If
     * nothing is left it loads the first page again; otherwise reloadData re-fetches at least as
     * many items as remain. With no selection nothing happens and the callback is not called.
     */
    public void removeSelected(SuccessCallback callback){
        List<String> list = getSelectedIds();
        list.size();
        getDataCount();
        if (list != null && list.size() > 0) {
            mPresenter.albumCollectRemove(list, new SuccessCallback() {
                @Override
                public void onSuccess(Object o) {
                    adapter.removeSelected();
                    callback.onSuccess(o);
                    if (adapter.getItemCount() == 0) {
                        page = 1;
                        loadData();
                    } else {
                        reloadData();
                    }
                }
            });
        }
    }

    @Override
    public void bindView(View mView) {
        this.mView = mView;
        init();
    }

    @Override
    public void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
        // Paging and pull-to-refresh are both off while editing; after editing, load-more comes
        // back only if the last load reported more pages.
        setLoadMore(!editMode && hasMore);
        setRefresh(!editMode);
    }

    @Override
    public boolean isAllSelected() {
        return adapter.isAllSelected();
    }

    @Override
    public void reload() {
        page = 1;
        loadData();
    }

    @Override
    public int getDataCount() {
        return adapter.getDataList().size();
    }

    public List<String> getSelectedIds() {
        return adapter.getSelectedIds();
    }

    @Override
    public void initData() {
        // Two columns, matching the spacing decoration added in initView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FavoriteAlbumAdapter(getContext(), editable);
        recyclerView.setAdapter(adapter);
        page = 1;
        loadData();
        // Must come after the adapter is created, because it installs a listener on it.
        setSoldOutHandler();
        // The Observable is kept so that onDestroy can unregister it under the same tag.
        addSubscription((subscription = RxBus.getInstance().observe("rxbus_refresh_favorite", Object.class)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                reloadData();
            }
        }));
        // When offline the empty layout shows at once, although the load above has still been
        // started.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) mView.findViewById(R.id.ll_mycenter_empty);
        emptyImage = (ImageView) mView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView) mView.findViewById(R.id.tv_mycenter_empty);
        emptyImage.setImageResource(R.drawable.me_img_favorites_nor);
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_layout);
        // Grid spacing for two columns, using the dp_10 dimension.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10),true));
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
        // Uses page as left by the last full load, so it fetches the following page.
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void selectAll(boolean selected) {
        adapter.selectAll(selected);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void setListener() {
    }
}

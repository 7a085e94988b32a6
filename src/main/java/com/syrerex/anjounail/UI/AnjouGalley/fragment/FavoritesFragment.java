/*
 * Shows the user's favorite images in a four-column grid and loads them from the presenter in
 * pages of 24. The page field holds the next page to request. Refresh and a favorite change in the
 * preview reset it to 1. loadData replaces the list on page 1 and appends on later pages. A
 * sold-out item opens a two-button dialog, and its FavoriteRemoveListener removes the item and
 * then refreshes. initView must run before setListener and initData, because both use the views
 * and the adapter it creates.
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
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.callback2.ValueCallback;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class FavoritesFragment< T extends MBasePresenter> extends MBaseRefreshImpl< T> implements AdapterListeners.ItemClickListener {

    /**
     * Package-private so that FavoriteRemoveListener can remove an item directly once the server
     * confirms.
     */
    ImageUrlAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One-based number of the next page to request. It only moves forward after a full page
     * arrives.
     */
    private int page = 1;
    /**
     * A response of exactly this size is taken to mean more pages may follow.
     */
    private int pageSize = 24;
    private LinearLayout emptyLayout;
    private Button emptyButton;
    
    public FavoritesFragment(Activity context) {
        super(context, context,false);
    }

    @Override
    public void onClick(View view) {

    }

    private void showRemoveDialog(){
        // Each sold-out item opens a dialog with an empty title and cancel and remove labels. A
        // new listener holds the tapped image so the remove action knows which one to delete.
        adapter.setSoldOutListener((ValueCallback<ImageUrl>) url -> showTwoBtnDialog("",getContext().getResources().getString(R.string.setting_sorry_soldout),getContext().getResources().getString(R.string.common_cancel),getContext().getResources().getString(R.string.common_remove))
                .setOnButtonClickListener(new FavoriteRemoveListener(this,url)).showDialog());
    }

    @Override
    public void initData() {
        // The empty layout is shown while offline, but loading is still attempted. A successful
        // response hides it again.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        loadData();
    }


    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_favorites));
        emptyLayout = (LinearLayout) findViewById(R.id.ll_search_empty);
        emptyButton = (Button) findViewById(R.id.btn_search_empty);
        // mView is replaced by the activity's decor view, so the base class works on the whole
        // window.
        mView = getActivity().getWindow().getDecorView();
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new ImageUrlAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));

    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast only holds if the adapter returns an ArrayList, which the preview dialog needs.
        ArrayList<ImageUrl> dataList = (ArrayList<ImageUrl>) adapter.getDataList();
        ImagePreviewDialog2.showWithOptions(getActivity(),dataList,position,null,new ImagePreviewDialog2.FavoriteChangeListener() {
            @Override
            public void onFavoriteChanged() {
                // A favorite toggled in the preview can change the server's list, so loading
                // starts again from the first page.
                page = 1;
                loadData();
            }
        },true);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadData();
    }

    @Override
    public void setListener() {
        showRemoveDialog();
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    loadData();
                } else {
                    showNoNetworkDialog();
                }
            }
        });

    }

    private void loadData(){
        // The callback uses page as it is at response time, so a refresh that resets page before
        // an older response arrives affects whether that response replaces or appends.
        mPresenter.collectionList(page, pageSize, new ResultCallback<List<ImageUrl>>() {
            @Override
            public void onSuccess(List<ImageUrl> imageUrls) {
                emptyLayout.setVisibility(View.GONE);
                refreshFinished();
                if (page == 1)
                    adapter.setDataList(imageUrls);
                else
                    adapter.addData(imageUrls);
                // Example: 24 items on page 1 set page to 2 and enable load-more. 10 items leave
                // page at 1 and disable it.
                if (imageUrls != null && imageUrls.size() == pageSize) {
                    page++;
                    setLoadMore(true);

                } else
                    setLoadMore(false);

                // The check runs after any increment, so it only fires when the first page came
                // back empty or null. Empty or short later pages do not trigger it.
                if(page==1&&(imageUrls==null||imageUrls.size()==0)){
                    String noTips = getContext().getString(R.string.home_no_content);
                    showNoDateView(R.drawable.me_img_favorites_nor,noTips);
                }
            }

            @Override
            public void onFailed(String msg, String errorCode) {
                // On failure only the refresh indicator stops. The page number and the shown list
                // stay unchanged, so the next pull retries the same page.
                refreshFinished();

            }
        });
    }
}

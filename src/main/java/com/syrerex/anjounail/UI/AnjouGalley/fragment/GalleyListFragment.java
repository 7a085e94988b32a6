/*
 * Shows the newest gallery images in a four-column grid. The presenter is cast to
 * ImageSearchPresenter and queried in pages of 24, with the same rules as the favorites list: page
 * 1 replaces, later pages append, and page only advances after a full page. The toolbar opens
 * search, and opens the favorites screen when the user is logged in. Tapping an image opens a
 * preview of the loaded list. onError shows the empty layout with its retry button, and dataLoaded
 * decides whether an offline error may hide the content already shown.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleyCollectActivity;
import com.syrerex.anjounail.UI.AnjouGalley.SearchActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.mvp.presenter.ImageSearchPresenter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 美甲图库一个列表fragment
 */
public class GalleyListFragment< T extends MBasePresenter>  extends MBaseRefreshImpl< T> implements AdapterListeners.ItemClickListener {
    private RecyclerView recyclerView;
    private int page = 1;
    private int pageSize = 24;
    private ImageUrlAdapter adapter;
    private LinearLayout emptyLayout;
    private Button emptyButton;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * The caller's view becomes mView, so findViewById and $ look up children inside that view
     * rather than the activity's whole window.
     */
    public GalleyListFragment(Activity context,View view) {
        super(context,context,false);
        this.mView = view;
    }

    @Override
    public void onClick(View view) {
        // A click that isFastClick(500) reports as too soon is dropped, so a double tap does not
        // start two screens or two loads.
        if (ViewUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.searchLayout://搜索
                SearchActivity.start(getContext());
                break;
            case R.id.likeIv:
                // When not logged in nothing opens here; any login prompt is left to isLogined.
                if (isLogined()) {
                    AnjouGalleyCollectActivity.start(getContext());
                }
                //收藏
                break;
            case R.id.btn_anjougally_empty:
                // The retry button checks the network first. Offline it only shows a dialog and
                // does not request anything.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                }else{
                    // page is not reset here, so a retry requests the same page that failed.
                    loadData("onClick btn_anjougally_empty");
                }
                break;

        }
    }


    @Override
    public void initData() {
        // The analytics event is sent each time initData runs, before the first page is requested.
        UmengStatistics.onEvent(getContext(),"anjou_main_gallery");
        loadData("initData");
    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) $(R.id.ll_anjougally_empty);
        emptyButton = (Button)$(R.id.btn_anjougally_empty);
        emptyImage = (ImageView)$(R.id.no_data_Iv);
        emptyText = (TextView)$(R.id.no_data_Tv);
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new ImageUrlAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));
        emptyButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        ArrayList<ImageUrl> dataList = (ArrayList<ImageUrl>) adapter.getDataList();
        ImagePreviewDialog2.showImages(getActivity(),dataList,position);
    }

    @Override
    public void onLoadMore() {
        loadData("onLoadMore");
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadData("onRefresh");
    }

    @Override
    public void setListener() {
        setOnClick(R.id.searchLayout,this);
        setOnClick(R.id.likeIv,this);
        setOnClick(R.id.typeIv,this);
    }

    /**
     * Becomes true on the first successful load and is never reset. onError reads it.
     */
    private boolean dataLoaded;
    private void loadData(String from){
        // The presenter is cast to ImageSearchPresenter, so the fragment must be built with that
        // presenter type or the cast throws ClassCastException.
        Logger.log("loadData from :"+from,LogLevel.DEBUG);
        ((ImageSearchPresenter) mPresenter).loadNewestImages(page, pageSize, new ResultCallback<List<ImageUrl>>() {
            @Override
            public void onSuccess(List<ImageUrl> imageUrls) {
                refreshFinished();
                dataLoaded = true;
                emptyLayout.setVisibility(View.GONE);
                if (page == 1)
                    adapter.setDataList(imageUrls);
                else
                    adapter.addData(imageUrls);
                // Example: a full page of 24 moves page from 1 to 2 and enables load-more. A page
                // of 5 keeps page and disables it.
                if (imageUrls != null && imageUrls.size() == pageSize) {
                    page++;
                    setLoadMore(true);

                } else
                    setLoadMore(false);
                // An empty first page reuses the error layout with the no-content image and text.
                // The retry button is made INVISIBLE, so it keeps its space but cannot be tapped.
                if(page==1&&(imageUrls==null||imageUrls.size()==0)){
                    String noTips = getContext().getString(R.string.home_no_content);
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyButton.setVisibility(View.INVISIBLE);
                    emptyImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_no_img));
                    emptyText.setText(noTips);
                }
            }

            @Override
            public void onFailed(String msg, String errorCode) {
                refreshFinished();

            }
        });
    }

    /**
     * The work is posted to the UI thread, so onError may be called from a network or background
     * thread.
     */
    public void onError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The retry view is shown when the network is up, or when nothing has loaded yet.
                // Example: offline after one successful load, the condition is false and the
                // loaded images stay on screen.
                if (NetworkUtils.isNetworkAvailable(getContext())||!dataLoaded){
                    emptyLayout.setVisibility(View.VISIBLE);
                    emptyButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

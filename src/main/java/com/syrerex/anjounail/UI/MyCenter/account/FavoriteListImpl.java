/*
 * Shows the user's favorite themes as a paged list in a RecyclerView, with pull-to-refresh,
 * load-more, an edit mode with selection, and an empty-state layout. bindView supplies the root
 * view and runs init. initView looks up the views, and initData then builds the adapter, asks
 * FavoriteThemePresenter for the first page of 15 and subscribes to the "rxbus_refresh_favorite"
 * bus key. Every load goes through loadPageRange with a FinishCallback. Its success branch either
 * replaces favoriteThemes or, for load-more, extends it, and then pushes the list into the
 * adapter. pageIndex is the shared page cursor: onRefresh and refresh reset it and onLoadMore
 * advances it.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;
import com.syrerex.anjounail.Other.Adapter.FavoriteThemeAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.FavoriteThemeView;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.FavoriteThemePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FavoriteListImpl<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements FavoriteThemeView {

    private RecyclerView recyclerView;
    private FavoriteThemeAdapter adapter;
    /**
     * Backing list handed to the adapter. First-page loads replace it with whatever list the
     * response holds, including null, while load-more appends to it.
     */
    private List<FavoriteThemeResponse.DataBeanX.DataBean> favoriteThemes;

    private View rootView;

    private LinearLayout  noNetworkLayout;//没有网络
    private ImageView noNetworkIcon;
    private TextView noNetworkText;

    private LinearLayout  emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;

    /**
     * Last page requested, starting at 1. onLoadMore raises it before the request and lowers it
     * again if the request fails.
     */
    int pageIndex=1;

    public FavoriteListImpl(Activity activity, Context context, boolean isAutoRegisterEvent) {
        super(activity, context, isAutoRegisterEvent);
    }

    @Override
    public void onRefresh() {
        // Cursor goes back to 1 so that a later onLoadMore asks for page 2.
        pageIndex=1;
        ((FavoriteThemePresenter) mPresenter).loadPageRange(pageIndex, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object data) {
                try {
                    // The refresh indicator is stopped before the response is parsed, so it stops
                    // even if the cast or the getData chain throws.
                    refreshFinished();
                    if(data!=null){
                        FavoriteThemeResponse updateResponse=(FavoriteThemeResponse) data;
                        favoriteThemes = updateResponse.getData().getData();
                        adapter.setDataList( favoriteThemes);
                        adapter.notifyDataSetChanged();

                        // The empty state covers both a null list and a zero-length one.
                        if(favoriteThemes == null||favoriteThemes.size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object data) {
                refreshFinished();
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Advanced before the request, so a success simply keeps it. From page 1, for example,
        // this asks for page 2 with 15 rows.
        pageIndex=pageIndex+1;
        ((FavoriteThemePresenter) mPresenter).loadPageRange(pageIndex, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object data) {
                try {
                    refreshFinished();
                    if(data!=null){
                        FavoriteThemeResponse updateResponse=(FavoriteThemeResponse) data;
                        //处理数据
                        favoriteThemes.addAll( updateResponse.getData().getData() );
                        adapter.setDataList( favoriteThemes);
                        adapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    CommonUtil.saveException(e);
                }
            }
            @Override
            public void onFinishFail(Object data) {
                // Rolls the cursor back so the next load-more retries the same page. If page 3
                // fails, the cursor returns to 2 and the next attempt asks for 3 again.
                pageIndex=pageIndex-1;
                refreshFinished();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(View rootView) {//提供外部加载调用布局用的
        this.rootView = rootView;
        // rootView is stored before init because initView looks up every child view through it.
        init();
    }

    //编辑模式
    @Override
    public void setEditMode(boolean editMode){
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
        // Refresh and load-more are off while editing and come back on when edit mode ends.
        setRefresh(!editMode);
        setLoadMore(!editMode);
    }

    /**
     * 获取编辑模式
     * @return
     */
    @Override
    public boolean isEditMode(){
        // The answer comes from the adapter's all-selected state, not from a stored edit flag.
        return adapter.isAllSelected();
    }

    /**
     * 重新加载第一页收藏
     */
    @Override
    public void refresh(){

        // Reloads the first page and resets pageIndex, without updating the empty layout.
        pageIndex=1;
        int startRow=1;
        int pageSize=15;
        ((FavoriteThemePresenter) mPresenter).loadPageRange(startRow, pageSize, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object o) {
                if(o!=null){
                    try {
                        FavoriteThemeResponse response=(FavoriteThemeResponse) o;
                        favoriteThemes = response.getData().getData();
                        adapter.setDataList(favoriteThemes);
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object o) {

            }
        });

    }

    @Override
    public void clearData(){
        // Delegates to the adapter's select-all toggle. Nothing is removed from the list here.
        adapter.toggleSelectAll();
    }

    /**
     * 获取数据条数
     * @return
     */
    @Override
    public int getCount(){
        // Counts everything the adapter holds, not just the selection that getDataList returns.
        return adapter.getDataList().size();
    }

    /**
     * 获取选中的数据
     * @return
     */
    @Override
    public List<FavoriteThemeResponse.DataBeanX.DataBean> getDataList(){
        return adapter.getSelectedBeans();
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // Starts as an empty list so favoriteThemes.size() in loadData has a value before the
        // first response arrives.
        favoriteThemes = new ArrayList<>();
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new FavoriteThemeAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // initData relies on recyclerView and emptyLayout being set by initView, so initView must
        // already have run.
        int startRow=1;int pageSize=15;
        //加载页面数据
        ((FavoriteThemePresenter) mPresenter).loadPageRange(startRow, pageSize,new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object data) {
                if(data!=null){
                    try {
                    FavoriteThemeResponse updateResponse=(FavoriteThemeResponse) data;
                    //处理数据
                    favoriteThemes = updateResponse.getData().getData();
                    adapter.setDataList(favoriteThemes);
                    adapter.notifyDataSetChanged();

                        if(favoriteThemes == null||favoriteThemes.size()==0){
                            emptyLayout.setVisibility(View.VISIBLE);
                        }else{
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        CommonUtil.saveException(e);
                    }
                }

            }

            @Override
            public void onFinishFail(Object data) {
                // A failed first load shows the empty layout, since nothing has been listed yet.
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });

        //收藏变化时刷新
        Disposable updateDisposable =RxBus.getInstance().observe("rxbus_refresh_favorite",null).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Any post on this bus key reloads everything currently shown, through loadData.
                loadData();
            }
        });
        // Handed to addSubscription so the base class holds the Disposable instead of this local
        // variable.
        addSubscription(updateDisposable);

        //无网络时显示空布局
        boolean isNetworkAvaiable = NetworkUtils.isNetworkAvailable(getContext());
        // The offline check runs after the request has been fired, so a later successful response
        // can still hide the empty layout.
        if(!isNetworkAvaiable){
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    private void loadData() {
        try{
            ((FavoriteThemePresenter) mPresenter).loadPageRange(1,Math.max(favoriteThemes.size(), 15), new AdapterListeners.FinishCallback() {
                @Override
                public void onFinishSuccess(Object data) {
                    if(data!=null){
                        try {
                            FavoriteThemeResponse updateResponse=(FavoriteThemeResponse) data;

                            //处理数据
                            favoriteThemes = updateResponse.getData().getData();
                            adapter.setDataList(favoriteThemes);
                            adapter.notifyDataSetChanged();

                            if(favoriteThemes == null||favoriteThemes.size()==0){
                                emptyLayout.setVisibility(View.VISIBLE);
                            }else{
                                emptyLayout.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            CommonUtil.saveException(e);
                        }
                    }
                }

                @Override
                public void onFinishFail(Object data) {

                }
            });
        }catch (Exception e){
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void initView() {
        //空布局
        emptyLayout =(LinearLayout) rootView.findViewById(R.id.ll_mycenter_empty);
        emptyIcon=(ImageView)rootView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView)rootView.findViewById(R.id.tv_mycenter_empty);
        // The shared empty layout is given the favorites icon and the no-content text.
        emptyIcon.setImageResource(R.drawable.me_img_favorites_nor);
        emptyText.setText(getContext().getResources().getString(R.string.uc_no_content));

        //无网络
        noNetworkLayout =(LinearLayout) rootView.findViewById(R.id.ll_mycenter_nonetwork);
        noNetworkIcon=(ImageView)rootView.findViewById(R.id.iv_mycenter_nonetwork);
        noNetworkText =(TextView) rootView.findViewById(R.id.tv_mycenter_nonetwork);

        NetworkUtils.isNetworkAvailable(getContext());

        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
    }

}

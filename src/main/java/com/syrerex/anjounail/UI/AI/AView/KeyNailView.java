/*
 * Shows a horizontal strip of NailSuit albums plus a new-album button and a default button.
 * Tapping an item switches the default button to its pre drawable, then reports the position and
 * item. Tapping the default button reports it, switches back to the nor drawable and clears the
 * adapter's selection. When scrolling stops with the last item visible, more data is requested
 * through onScrollToLoadMore. setDataList replaces the data and addDataList appends to it.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;
import com.syrerex.anjounail.UI.AI.adapter.AlbumAdapter;

import java.util.List;

/**
 * 当作view
 */
public class KeyNailView extends BaseView implements View.OnClickListener, AdapterListeners.ItemClickListener {
    private ICallback callback;

    private ImageView newAlbumIv;
    private ImageView defaultNailIv;
    private RecyclerView mRecyclerView;
    private AlbumAdapter mAdapter;

    public KeyNailView(View view){
        super(view);
        newAlbumIv = (ImageView) findViewById(R.id.newAlbumIv);
        defaultNailIv = (ImageView) findViewById(R.id.defaultNailIv);
        newAlbumIv.setOnClickListener(this);
        defaultNailIv.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets dp_4 on its left and right, so neighbours are two margins apart.
                int margin = view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4);
                outRect.set(margin, 0, margin, 0);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Returns the largest span position; for example, {5, 8, 7} gives 8. The array is
            // never empty because it has one slot per span.
            private int findMax(int[] lastPositions) {
                int max = lastPositions[0];
                for (int value : lastPositions) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //newState RecyclerView.SCROLL_STATE_IDLE //当屏幕停止滚动
                // RecyclerView.SCROLL_STATE_DRAGGING//正在被外部拖拽,一般为用户正在用手指滚动
                // RecyclerView.SCROLL_STATE_SETTLING//自动滚动开始
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = -1;
                    // GridLayoutManager is tested before LinearLayoutManager because it is a
                    // subclass of it. The constructor installs a LinearLayoutManager, so the
                    // middle branch is the one taken.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItemPosition = findMax(lastPositions);
                    }
                    // With 10 items, a last visible index of 9 triggers loading. With 0 items,
                    // findLastVisibleItemPosition returns -1, which equals 0 - 1, so an empty list
                    // also triggers it. Each stop at the end asks again.
                    if (lastVisibleItemPosition == recyclerView.getLayoutManager().getItemCount() - 1){
                        //如果是最后一个
                        if (callback != null){
                            callback.onScrollToLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mAdapter = new AlbumAdapter(view.getContext());
        // setHasStableIds must come before setAdapter, since changing it after observers register
        // throws.
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    public void addDataList(List<NailSuit> dataList){
        mAdapter.addData(dataList);
    }

    public void setCallback(ICallback callback){
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The default button is switched to its pre drawable before the callback sees the item.
        setShowFingerImage(true);
        if (callback != null){
            callback.onItemClick(position, mAdapter.getItem(position));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.newAlbumIv:
                if (callback != null){
                    callback.onClickNewAlbum();
                }
                break;
            case R.id.defaultNailIv:
                if (callback != null){
                    // The return value of onClickDefault is ignored, and the visual reset runs
                    // only when a callback is set.
                    callback.onClickDefault();
                    setShowFingerImage(false);
                    mAdapter.clearSelection();
                }
                break;
        }
    }

    public interface ICallback{
        void onClickNewAlbum();
        boolean onClickDefault();
        void onItemClick(int position, NailSuit item);
        void onScrollToLoadMore();
    }

    public void setDataList(List<NailSuit> list) {
        mAdapter.setDataList(list);
    }

    /**
     * 设置是否显示手指图
     */
    public void setShowFingerImage(boolean showFinger) {

        int fingerDrawable = showFinger ? R.drawable.home_btn_yuantu_pre : R.drawable.home_btn_yuantu_nor;

        defaultNailIv.setImageResource(fingerDrawable);
    }
}

/*
 * Shows a one-row grid of nail shapes: five fixed shapes with ids 1 to 5, preceded by an id-0
 * finger item when requested. setData rebuilds the list, sets the column count to the item count,
 * selects the first item and runs the click handler, so a callback set beforehand receives
 * position 0. Item taps pass the adapter's item at that position to onNailShapeChanged.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AModel.NailShape;
import com.syrerex.anjounail.UI.AI.adapter.ShapeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 当作view
 */
public class ShapeNailView extends BaseView implements AdapterListeners.ItemClickListener {

    private RecyclerView shapeRecyclerView;
    private NailShape nailShape;
    private ShapeAdapter adapter;
    private ICallback callback;
    private boolean isFinger = false;

    public ShapeNailView(View view){
        super(view);
        shapeRecyclerView = (RecyclerView) findViewById(R.id.shapeRecyclerView);
        // The six columns here are replaced right away by setData's column count.
        shapeRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 6));
        shapeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int margin = view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_9);
                outRect.set(margin, 0, margin, 0);
            }
        });
        adapter = new ShapeAdapter(view.getContext());
        adapter.setOnItemClickListener(this);
        shapeRecyclerView.setAdapter(adapter);
        // This runs before setCallback can be called, so the first selection reaches no callback.
        setData(false);

    }

    /**
     * With isFinger true the list has 6 items with ids 0 to 5; with false it has 5 items with ids
     * 1 to 5.
     */
    private List<NailShape> getDataList(boolean isFinger){
        List<NailShape> mDataList = new ArrayList<>();
        if (isFinger){
            mDataList.add(new NailShape(0, R.drawable.home_btn_yuantu_pre, R.drawable.home_btn_yuantu_nor));
        }
        mDataList.add(new NailShape(1, R.drawable.home_btn_nails1_pre, R.drawable.home_btn_nails1_nor));
        mDataList.add(new NailShape(2, R.drawable.home_btn_nails2_pre, R.drawable.home_btn_nails2_nor));
        mDataList.add(new NailShape(3, R.drawable.home_btn_nails3_pre, R.drawable.home_btn_nails3_nor));
        mDataList.add(new NailShape(4, R.drawable.home_btn_nails4_pre, R.drawable.home_btn_nails4_nor));
        mDataList.add(new NailShape(5, R.drawable.home_btn_nails5_pre, R.drawable.home_btn_nails5_nor));
        return mDataList;
    }

    @Override
    public void onItemClick(View view, int position) {
        nailShape = adapter.getItem(position);
        // A null item, such as a position out of the adapter's range, is not reported.
        if (callback != null && nailShape != null){
            callback.onNailShapeChanged(position, nailShape);
        }
    }

    public void setCallback(ICallback callback){
        this.callback = callback;
    }

    public interface ICallback{
        void onNailShapeChanged(int position, NailShape shape);
        void onNailLengthChanged(int length);
    }

    public void setData(boolean isFinger) {
        adapter.setDataList(getDataList(isFinger));
        int itemCount = adapter.getItemCount();
        // A column count equal to the item count keeps every shape on one row: 6 columns with the
        // finger item, 5 without.
        shapeRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), itemCount));
        // The list always holds at least five items, so index 0 exists. Its id is 0 with the
        // finger item and 1 without.
        int id = ((NailShape) adapter.getItem(0)).id;
        adapter.setSelectedId(id);
        // Passes a null view, which onItemClick does not read, so this behaves like tapping the
        // first item.
        onItemClick(null, 0);
    }


    public void setProgressAble(boolean progressAble) {
    }

    public void setProgress(int progress) {
    }

    public void setFinger(boolean finger) {
        isFinger = finger;
    }
}

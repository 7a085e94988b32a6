/*
 * Lists CutItem choices in a selectable row and tracks one selected item with its position. A tap,
 * select, selectByType or setSelectedItem changes the selection and rebinds, and bind highlights
 * the item equal to the selection. getValueMap and setValues move each item's PointState out and
 * in, keyed by item name. reset returns the selection to the first item and resets every item.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Model.Main.CutItem;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.View.state.PointState;

import java.util.HashMap;
import java.util.Map;

public class CutItemAdapter extends BaseRecyclerAdapter<CutItemAdapter.CutViewHolder, CutItem> {


    private CutItem selectedItem;
    private int selectedPosition;

    public CutItemAdapter(Context context) {
        super(context);
    }

    /**
     * Falls back lazily to the first item while nothing is selected and keeps that choice, so
     * later calls return the same item until the selection changes.
     */
    public CutItem getSelectedItem() {
        if (selectedItem == null) {
            selectedItem = getItem(0);
            selectedPosition = 0;
        }
        return selectedItem;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Maps each item's name to item.value.copy(). If two items share a name, the later one wins.
     */
    public Map<String, PointState> getValueMap() {
        Map<String, PointState> map = new HashMap<>();
        for (CutItem item : mDataList) {
            map.put(item.name, item.value.copy());
        }
        return map;
    }

    @Override
    public void onBindViewHolder(CutViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public CutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_diy_item, parent, false);
        return new CutViewHolder(itemView);
    }

    /**
     * Does not call notify, so the caller must refresh the list to show the reset selection and
     * values.
     */
    public void reset() {
        selectedItem = getItem(0);
        selectedPosition = 0;
        for (CutItem item : mDataList) {
            item.reset();
        }
    }

    public void select(int position) {
        selectedItem = getItem(position);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * selectedPosition is not changed here, so it can disagree with the item passed in.
     */
    public void setSelectedItem(CutItem selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * Only the first item whose type matches is taken. With no match, the selection and the list
     * stay as they were.
     */
    public void selectByType(int cutType) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).type == cutType) {
                selectedItem = mDataList.get(i);
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Assigns values.get(name) to each item, so a name missing from a HashMap gives that item a
     * null value. Pairs with getValueMap to restore a saved state.
     */
    public void setValues(Map<String, PointState> values) {
        for (CutItem item : mDataList) {
            item.value = values.get(item.name);
        }
    }

    class CutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private ImageView imageView;

        public CutViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.nameTv);
            imageView = itemView.findViewById(R.id.imageView);
        }

        private void bind(CutItem model) {
            nameView.setText(model.name);
            imageView.setImageResource(model.resImg);

            // The selection is compared with equals rather than by position, so the highlight
            // follows the selected item.
            boolean isSelected = (selectedItem != null && selectedItem.equals(model));
            imageView.setSelected(isSelected);

            int nameColor = isSelected ? R.color.color_000000 : R.color.common_787878;
            nameView.setTextColor(mContext.getResources().getColor(nameColor));
        }

        @Override
        public void onClick(View v) {
            // 设置选中
            int position = getLayoutPosition();
            selectedItem = getItem(position);
            selectedPosition = position;
            // 调用监听
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }

            // Rebinding comes after the listener call, and the listener already sees the new
            // selection through getSelectedItem.
            notifyDataSetChanged();
        }
    }
}

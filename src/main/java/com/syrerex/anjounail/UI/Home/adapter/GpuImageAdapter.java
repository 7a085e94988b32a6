/*
 * Lists GPUImageItem choices in a selectable row with one selected item and its position. Taps,
 * select, selectByType and setSelectedItem change the selection and rebind, so bind can highlight
 * the item equal to it. getProgressMap and setProgresses save and restore each item's progress,
 * keyed by item name. reset resets every item and leaves the selection alone.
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
import com.syrerex.anjounail.Model.Main.GPUImageItem;
import com.syrerex.anjounail.R;

import java.util.HashMap;
import java.util.Map;

public class GpuImageAdapter extends BaseRecyclerAdapter<GpuImageAdapter.GpuViewHolder, GPUImageItem> {


    private GPUImageItem selectedItem;
    private int selectedPosition;

    public GpuImageAdapter(Context context) {
        super(context);
    }

    /**
     * Falls back to the first item while nothing is selected, and keeps that choice for later
     * calls.
     */
    public GPUImageItem getSelectedItem() {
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
     * Keyed by name, so items sharing a name keep only the last one's progress.
     */
    public Map<String, Float> getProgressMap() {
        Map<String, Float> map = new HashMap<>();
        for (GPUImageItem item : mDataList) {
            map.put(item.name, item.getProgress());
        }
        return map;
    }

    @Override
    public void onBindViewHolder(GpuViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public GpuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_diy_item, parent, false);
        return new GpuViewHolder(itemView);
    }

    /**
     * Only the items are reset. The selection stays, and the display is unchanged until the caller
     * refreshes.
     */
    public void reset() {
        for (GPUImageItem item : mDataList) {
            item.reset();
        }
    }

    /**
     * If getItem throws, the stack trace is printed and the earlier selection is returned
     * unchanged, so a caller gets no error for a bad position.
     */
    public GPUImageItem select(int position) {
        try {
            selectedItem = getItem(position);
            selectedPosition = position;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedItem;
    }

    /**
     * selectedPosition keeps its old value here.
     */
    public void setSelectedItem(GPUImageItem item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * The first match wins. Without a match, nothing changes and no refresh happens.
     */
    public void selectByType(int cutType) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getType() == cutType) {
                selectedItem = mDataList.get(i);
                selectedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Every item name must be in progressMap, because a missing key yields null and calling
     * floatValue on it throws NullPointerException. Nothing is rebound afterwards.
     */
    public void setProgresses(Map<String, Float> progressMap) {
        for (GPUImageItem item : mDataList) {
            item.setProgress(progressMap.get(item.name).floatValue());
        }
    }

    class GpuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private ImageView imageView;

        public GpuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.nameTv);
            imageView = itemView.findViewById(R.id.imageView);
        }

        private void bind(GPUImageItem model) {
            nameView.setText(model.name);
            imageView.setImageResource(model.resImg);

            boolean isSelected = (selectedItem != null && selectedItem.equals(model));
            imageView.setSelected(isSelected);
            int nameColor = isSelected ? R.color.color_000000 : R.color.common_787878;
            nameView.setTextColor(mContext.getResources().getColor(nameColor));
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            selectedItem = getItem(position);
            selectedPosition = position;

            // The refresh is requested before the listener runs. Both happen after the selection
            // fields are set, so the listener sees the tapped item as selected.
            notifyDataSetChanged();


            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}

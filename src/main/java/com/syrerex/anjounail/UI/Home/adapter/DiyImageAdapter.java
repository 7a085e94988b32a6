/*
 * Shows DIY images in a RecyclerView with an edit mode in which items can be selected. Selection
 * is kept in a map keyed by each item's file string rather than by position, and it persists until
 * removeItems clears it. At bind time the view holder reads that map and the public editMode flag
 * to decide between the check mark and the collected marker. Callers toggle selection on each
 * click, query getSelectedItems or isAllSelected, then pass the chosen items to removeItems.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiyImageAdapter extends BaseRecyclerAdapter<DiyImageAdapter.DiyImageViewHolder, ImageDIY> {

    /**
     * The key is ImageDIY.file, and a missing key counts as unselected. Items that share the same
     * file string share one entry.
     */
    private Map<String, Boolean> selectionMap = new HashMap<>();

    public boolean editMode;

    public DiyImageAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(DiyImageViewHolder holder, int position) {
        ImageDIY item = getItem(position);
        holder.bind(item);
    }

    @Override
    public DiyImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_image_diy, parent, false);
        return new DiyImageViewHolder(view);
    }

    //全选
    public void selectAll(boolean isAllSelected) {
        // Writes true or false for every current item, so deselecting all leaves the entries in
        // place with the value false.
        if (mDataList == null) return;
        for (ImageDIY imageDIY : mDataList) {
            selectionMap.put(imageDIY.file, isAllSelected);
        }
        notifyDataSetChanged();
    }

    //切换编辑模式
    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        notifyDataSetChanged();
    }

    //切换选择标志
    public void toggleSelection(ImageDIY imageDIY, int adapterPosition) {
        // An absent key is treated as false, so the first toggle of an item selects it. Only that
        // row is redrawn.
        boolean isSelected = false;
        String fileKey = imageDIY.file;
        if (selectionMap.containsKey(fileKey)) {
            isSelected = selectionMap.get(fileKey);
        }
        isSelected = !isSelected;
        selectionMap.put(fileKey, isSelected);
        notifyItemChanged(adapterPosition);
    }

    //删除选中项
    public void removeItems(List<ImageDIY> itemList) {
        // All selection is dropped, not just the removed items. removeAll relies on ImageDIY
        // equality to find the items to remove.
        selectionMap.clear();
        mDataList.removeAll(itemList);
        notifyDataSetChanged();
    }

    //获取选中项
    public List<ImageDIY> getSelectedItems() {
        // Keeps the data-list order. Map entries for files no longer in the list are ignored.
        List<ImageDIY> list = new ArrayList<>();
        for (ImageDIY imageDIY : mDataList) {
            if (selectionMap.containsKey(imageDIY.file)) {
                boolean b = selectionMap.get(imageDIY.file).booleanValue();
                if (true == b)
                    list.add(imageDIY);
            }
        }
        return list;
    }

    /**
     * Wraps each item in a new ImageUrl and returns an empty list when there is no data.
     */
    public ArrayList<ImageUrl> getImageUrls() {
        ArrayList<ImageUrl> list = new ArrayList<>();
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                list.add(new ImageUrl(mDataList.get(i)));
            }
        }
        return list;
    }

    public boolean isAllSelected() {
        // Returns false when there are no entries or no items. The size check returns false early
        // when the map holds a different number of keys than there are items, for example after
        // one toggle on a three-item list. Otherwise every item must map to true.
        if (selectionMap == null || selectionMap.size() == 0 || getItemCount() == 0) {
            return false;
        }
        if (selectionMap.size() != getItemCount()) {
            return false;
        }
        for (ImageDIY imageDIY : mDataList) {
            if (!selectionMap.containsKey(imageDIY.file)) {
                return false;
            }
            if (!selectionMap.get(imageDIY.file)) {
                return false;
            }
        }
        return true;
    }

    class DiyImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private ImageView collectionView;
        private ImageView checkView;

        public DiyImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            checkView = (ImageView) itemView.findViewById(R.id.checkIv);
            collectionView = (ImageView) itemView.findViewById(R.id.collectionIv);
        }

        private void bind(ImageDIY item) {
            ImageLoader.loadImage(mContext, item.getImage(), imageView, false);
            Log.d("ImageDIY", "img :" + item.getImage());
            if (editMode) {
                collectionView.setVisibility(View.GONE);
                // In edit mode, selected items get the check mark and a slightly dimmed image.
                // Alpha and visibility are reset in every other branch because holders are reused.
                if (selectionMap.containsKey(item.file) && selectionMap.get(item.file)) {
                    checkView.setVisibility(View.VISIBLE);
                    imageView.setAlpha(0.9f);
                } else {
                    imageView.setAlpha(1f);
                    checkView.setVisibility(View.GONE);
                }
            } else {
                checkView.setVisibility(View.GONE);
                imageView.setAlpha(1f);
                collectionView.setVisibility(item.isCollected() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the layout position, which can differ from the adapter position while a
            // layout pass is pending.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}

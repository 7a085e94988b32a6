/*
 * Lists preview thumbnails given as strings and shows a frame view on the item at curIndex. A tap
 * moves curIndex to the tapped row, reports it to the item-click listener and redraws every row so
 * the old frame hides. setCurIndex does the same from outside the list.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

import java.util.List;

public class PreviewAdapter extends BaseRecyclerAdapter<PreviewAdapter.PreviewViewHolder, String> {

    private Context context;
    /**
     * Defaults to 0, so the first item is framed until it changes. An index outside the list
     * frames no item.
     */
    private int curIndex;

    public PreviewAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        String item = getItem(position);
        int visibility = View.GONE;
        // Visibility is set in both directions because holders are reused.
        if (curIndex == position) {
            visibility = View.VISIBLE;
        }
        holder.frameView.setVisibility(visibility);
        ImageLoader.load(context, item, holder.iconView);
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_item, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public List<String> getDataList() {
        return super.getDataList();
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        View frameView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            frameView = itemView.findViewById(R.id.frameView);
            iconView = itemView.findViewById(R.id.icon_image);
        }

        @Override
        public void onClick(View v) {
            curIndex = getLayoutPosition();
            // The listener is called without a null check, so one must be set before any tap.
            mOnItemClickListener.onItemClick(v, getLayoutPosition());
            notifyDataSetChanged();
        }
    }

    public void setCurIndex(int index) {
        this.curIndex = index;
        notifyDataSetChanged();
    }

}

/*
 * Shows feedback image URLs as thumbnails with a delete icon. A tap on the delete icon removes
 * that URL from the adapter's own list, redraws every row, then reports the removed position to
 * deleteListener. A tap elsewhere on the row goes to the base item click listener. The holder is
 * the click listener for both views and tells them apart by view id.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners.ItemDeleteListener;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class FeedbackImageAdapter extends BaseRecyclerAdapter<FeedbackImageAdapter.FeedbackImageViewHolder, String> {
    private ItemDeleteListener deleteListener;
    private Context context;

    public FeedbackImageAdapter(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    @Override
    public FeedbackImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .feedback_image_item, parent, false);

        return new FeedbackImageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(FeedbackImageViewHolder holder, int position) {
        String url = getItem(position);
        // A null URL returns early, so a recycled holder keeps the image it showed before.
        if (url == null) {
            return;
        }
        ImageLoader.load(context, url, holder.iconImage);

    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    class FeedbackImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconImage;
        View videoIcon;
        View deleteIcon;

        public FeedbackImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            videoIcon = itemView.findViewById(R.id.videoIcon);
            iconImage = (ImageView) itemView.findViewById(R.id.icon_image);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);
            deleteIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The entry is removed before deleteListener runs, so the listener sees the list
            // without it. Position is the layout position at tap time. deleteListener and
            // mOnItemClickListener are called without a null check, so they need to be set before
            // taps arrive.
            if (v.getId() == R.id.deleteIcon) {
                int position = getLayoutPosition();
                mDataList.remove(position);
                notifyDataSetChanged();
                deleteListener.onItemDelete(v, position);
            } else {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}

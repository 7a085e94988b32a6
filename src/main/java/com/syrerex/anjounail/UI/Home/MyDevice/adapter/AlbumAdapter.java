/*
 * Shows album covers in a RecyclerView. Each row inflates the print-album layout and loads the
 * AlbumCollect's cover gallery URL through ImageLoader, using one set of Glide options built in
 * the constructor. A tap is passed to the base adapter's item listener with the row's layout
 * position. When a row is recycled its Glide request is cleared, so a reused view does not go on
 * showing the previous cover.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.R;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumAdapter.AlbumViewHolder, AlbumCollect> {

    /**
     * Built once in the constructor and reused by every bind, so all cells share the same
     * placeholder and decode size.
     */
    private RequestOptions requestOptions;
    public AlbumAdapter(Context context) {
        super(context);
        // One light-grey drawable serves as placeholder, error and fallback, so a loading, failed
        // or null URL all show the same flat colour. Images are decoded at the dp_100 by dp_138
        // size, cached on disk in both source and transformed form, and kept out of the memory
        // cache.
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
        requestOptions = new RequestOptions()
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .fallback(colorDrawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_100), context.getResources().getDimensionPixelSize(R.dimen.dp_138))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
    }

    /**
     * Scans the list in order and returns the position of the first album whose id equals the
     * given one, or -1 when none matches; for example ids [a, b, c] with "b" gives 1.
     */
    public int indexOfId(String id){
        if (mDataList!=null || TextUtils.isEmpty(id)){
            for (int i=0;i<mDataList.size();i++){
                AlbumCollect ba = mDataList.get(i);
                if (ba.id.equals(id)){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_devie_print_album, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull AlbumViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing cancels any pending load into this ImageView and releases what it showed, so a
        // slow request for an earlier item cannot land in a reused cell.
        if (holder.imageView !=null){
            Glide.with(mContext).clear(holder.imageView);
        }

    }

    class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView);
        }

        private void bind(AlbumCollect service) {
            ImageLoader.loadImageWithOptions(mContext,service.coverGalleryUrl,imageView,false,requestOptions);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The layout position is read at tap time, so it reflects where the row sits now
                // rather than where it was when bound.
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}

/*
 * Lists ImageUrl thumbnails in a RecyclerView and marks sold-out items with an overlay. Every load
 * uses one Glide RequestOptions built in the constructor. onViewRecycled clears a holder's load so
 * a reused view does not receive a late image. Taps on sold-out items go to the sold-out callback
 * instead of the normal item-click listener.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.callback2.ValueCallback;

public class ImageUrlAdapter extends BaseRecyclerAdapter<ImageUrlAdapter.ImageViewHolder, ImageUrl> {

    private RequestOptions requestOptions;
    private ValueCallback soldOutListener;

    public ImageUrlAdapter(Context context) {
        super(context);

        // One flat color drawable serves as the placeholder, error and fallback image. Decoding is
        // capped at the dp_100 by dp_138 size, and results are cached on disk in all forms.
        // Because the memory cache is skipped, scrolling back reloads from disk.
        ColorDrawable drawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
        requestOptions = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_100), context.getResources().getDimensionPixelSize(R.dimen.dp_138))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ImageUrl item = getItem(position);
        holder.bind(item);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ImageViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the Glide target stops any pending request for this holder's image view and
        // releases what it loaded.
        if (holder.imageView != null)
            Glide.with(mContext).clear(holder.imageView);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private ImageView soldOutView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            soldOutView = itemView.findViewById(R.id.iv_favorites_soldout);
        }

        private void bind(ImageUrl imageUrl) {

            ImageLoader.loadImageWithOptions(mContext, imageUrl.getImage(), imageView, false, requestOptions);
            if (imageUrl.isSoldOut()) {
                soldOutView.setVisibility(View.VISIBLE);
            } else {
                soldOutView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            ImageUrl item = getItem(getLayoutPosition());
            // Sold-out items never reach mOnItemClickListener. The sold-out callback receives the
            // ImageUrl itself, and nothing happens if no callback is set.
            if (item.isSoldOut()) {
                if (soldOutListener != null) {
                    soldOutListener.onResult(item);
                }
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public void removeItem(ImageUrl image) {
        // Removes the item by equality and redraws the whole list.
        mDataList.remove(image);
        notifyDataSetChanged();
    }

    public void setSoldOutListener(ValueCallback callback) {
        this.soldOutListener = callback;
    }
}

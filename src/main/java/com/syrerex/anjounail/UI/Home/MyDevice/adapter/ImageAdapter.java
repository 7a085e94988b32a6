/*
 * Shows design images in a RecyclerView. Each ImageUrl's image is loaded through ImageLoader with
 * one shared set of Glide options, and a sold-out icon is overlaid when the item reports it is
 * sold out. Taps are split: sold-out items go to a separate ValueCallback set through
 * setSoldOutListener, and all others go to the base adapter's item listener. Recycled rows have
 * their Glide request cleared.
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
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.callback2.ValueCallback;

public class ImageAdapter extends BaseRecyclerAdapter<ImageAdapter.ImageViewHolder, ImageUrl> {

    /**
     * Built once in the constructor and shared by every bind, so all cells use the same
     * placeholder, decode size and cache rules.
     */
    private RequestOptions requestOptions;
    private ValueCallback soldOutListener;

    public ImageAdapter(Context context) {
        super(context);
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.color_F3F3F3));
        // The grey drawable covers the loading, failed and null-URL cases alike. Images are
        // decoded at dp_100 by dp_138, cached on disk in all forms, and skipped in the memory
        // cache.
        requestOptions = new RequestOptions()
                .placeholder(colorDrawable)
                .error(colorDrawable)
                .fallback(colorDrawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_100), context.getResources().getDimensionPixelSize(R.dimen.dp_138))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
    }

    /**
     * Scans the list in order and returns the index of the first image whose id equals the given
     * one, or -1 when there is no match.
     */
    public int indexOfId(String id){
        if (mDataList!=null || TextUtils.isEmpty(id)){
            for (int i=0;i<mDataList.size();i++){
                ImageUrl ba = mDataList.get(i);
                if (ba.id.equals(id)){
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_devie_print_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull ImageViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any in-flight load for this cell, so an image requested for an earlier position
        // cannot appear after the view is reused.
        if (holder.imageView !=null){
            Glide.with(mContext).clear(holder.imageView);
        }
    }

     class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private ImageView soldOutIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView);
            soldOutIcon = itemView.findViewById(R.id.iv_favorites_soldout);
        }

        private void bind(ImageUrl url) {
            ImageLoader.loadImageWithOptions(mContext,url.getImage(),imageView,false,requestOptions);
            // Visibility is set in both branches, so a recycled cell never keeps the icon from an
            // earlier sold-out item.
            if (url.isSoldOut()){
                soldOutIcon.setVisibility(View.VISIBLE);
            }else {
                soldOutIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            ImageUrl imageUrl = getItem(getLayoutPosition());
            // A sold-out image never reaches the item listener. The whole ImageUrl goes to the
            // sold-out callback instead, and the tap does nothing if no callback is set.
            if (imageUrl.isSoldOut()){
                if (soldOutListener!=null)soldOutListener.onResult(imageUrl);
            }else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getLayoutPosition());
                }
            }
        }
    }

    /**
     * Removes the first element equal to the given one through List.remove(Object), then redraws
     * the whole list; if nothing is equal, the list is unchanged.
     */
    public void removeImage(ImageUrl imageUrl){
        mDataList.remove(imageUrl);
        this.notifyDataSetChanged();
    }

    public void setSoldOutListener(ValueCallback listener) {
        soldOutListener = listener;
    }
}

/*
 * Shows remote gallery images by loading each ImageUrl's galleryUrl into the row's ImageView
 * through ImageLoader. Tapping a row opens ImagePreviewDialog2 over the whole data list, starting
 * at the tapped position, so the preview can page through every image the adapter holds.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;

import java.util.ArrayList;

public class GalleryUrlAdapter extends BaseRecyclerAdapter<GalleryUrlAdapter.GalleryUrlViewHolder, ImageUrl> {

    public GalleryUrlAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(GalleryUrlViewHolder holder, int position) {
        // Reads mDataList directly instead of through getItem, which keeps it in line with the
        // size that getItemCount reports below.
        ImageUrl item = mDataList.get(position);
        ImageLoader.loadImage(mContext, item.galleryUrl, holder.shareImage, false);
    }

    @Override
    public GalleryUrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_myshare_item, parent, false);
        return new GalleryUrlViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class GalleryUrlViewHolder extends RecyclerView.ViewHolder {
        private ImageView shareImage;

        public GalleryUrlViewHolder(View itemView) {
            super(itemView);
            shareImage = itemView.findViewById(R.id.iv_myshare_diy);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both casts are preconditions: the adapter must be built with an Activity
                    // context, and its data list must be an ArrayList, or the tap throws
                    // ClassCastException.
                    ImagePreviewDialog2.showWithGalleryType(((Activity) mContext), ((ArrayList) mDataList), getLayoutPosition(), "2");
                }
            });
        }
    }
}

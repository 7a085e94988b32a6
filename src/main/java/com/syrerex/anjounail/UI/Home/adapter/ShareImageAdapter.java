/*
 * Shows shared gallery images in a list, each with the sharer's avatar and nickname. A tap on a
 * row goes to the base adapter's item listener with its layout position. getImageUrls turns the
 * whole current list into ImageUrl entries, built from each entry's id and gallery URL plus a
 * fixed third argument.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;

import java.util.ArrayList;

public class ShareImageAdapter extends BaseRecyclerAdapter<ShareImageAdapter.ShareViewHolder, ShareImageData> {

    /**
     * Used for avatar loads only. The default avatar drawable serves as placeholder, error and
     * null-URL image. Images are decoded at a dp_50 square, cached on disk in all forms and kept
     * out of the memory cache.
     */
    private RequestOptions glideOptions;

    public ShareImageAdapter(Context context) {
        super(context);

        glideOptions = new RequestOptions()
                .placeholder(R.drawable.me_img_default_avatar_nor)
                .error(R.drawable.me_img_default_avatar_nor)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_50), context.getResources().getDimensionPixelSize(R.dimen.dp_50))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .fallback(R.drawable.me_img_default_avatar_nor);
    }


    /**
     * Builds a new list in the adapter's iteration order, so index i matches the row at position
     * i. The literal "2" is passed for every entry.
     */
    public ArrayList<ImageUrl> getImageUrls() {
        ArrayList<ImageUrl> imageUrls = new ArrayList<>();
        for (ShareImageData shareImageData : mDataList) {
            imageUrls.add(new ImageUrl(shareImageData.id, shareImageData.galleryUrl, "2"));
        }
        return imageUrls;
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_community_image, parent, false);
        return new ShareViewHolder(itemView);
    }

    class ShareViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private CircleImageView headView;
        private TextView nameView;

        public ShareViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageView);
            headView = itemView.findViewById(R.id.headIv);
            nameView = itemView.findViewById(R.id.nameTv);
        }

        private void bind(ShareImageData model) {
            // The gallery image goes through ImageLoader.load with no options; only the avatar
            // uses glideOptions.
            ImageLoader.load(mContext, model.galleryUrl, imageView);
            ImageLoader.loadImageWithOptions(mContext, model.headPortrait, headView, false, glideOptions);
            nameView.setText(model.nickname);
        }

        @Override
        public void onClick(View v) {

            ShareImageData shareImageData = getItem(getLayoutPosition());

            // The tapped row's position goes to mOnItemClickListener. With no listener set, a tap
            // does nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}

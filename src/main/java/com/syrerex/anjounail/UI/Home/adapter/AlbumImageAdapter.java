/*
 * Shows album image thumbnails, each loaded from galleryThumbnailUrl, with a lock icon on top. The
 * icon is shown unless hideLock is set. setHideLock redraws every row, and a row tap is passed to
 * the base class's mOnItemClickListener with that row's position.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.View.ShapedImageView;

/**
 * 图集图片 Adapter
 */
public class AlbumImageAdapter extends BaseRecyclerAdapter<AlbumImageAdapter.AlbumImageViewHolder, ImageUrl> {

    /**
     * False by default, so lock icons show until setHideLock(true) is called.
     */
    private boolean hideLock;
    private Context context;

    public AlbumImageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public boolean isHideLock() {
        return hideLock;
    }
    @Override
    public AlbumImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_image_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AlbumImageViewHolder holder, int position) {
        ImageUrl imageUrl = getItem(position);
        ImageLoader.load(context, imageUrl.galleryThumbnailUrl, holder.image);


        // Visibility is set on every bind, so a recycled row never keeps the lock state of the
        // image it showed before.
        int visibility = hideLock ? View.GONE : View.VISIBLE;
        holder.lockIcon.setVisibility(visibility);
    }

    /**
     * Inner class so it can read the adapter's items and the base click listener.
     */
    class AlbumImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ShapedImageView image;
        ImageView lockIcon;
        TextView unusedText;

        public AlbumImageViewHolder(View itemView) {
            super(itemView);
            // The row reports its current layout position, which the listener maps back to an
            // image.
            itemView.setOnClickListener(this);
            image = itemView.findViewById(R.id.icon_image);
            lockIcon = itemView.findViewById(R.id.lockIv);
        }

        @Override
        public void onClick(View v) {
            ImageUrl imageUrl = getItem(getLayoutPosition());
            mOnItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    public void setHideLock(boolean hideLock) {
        this.hideLock = hideLock;

        // Full refresh, because the lock flag affects every row at once.
        notifyDataSetChanged();
    }
}

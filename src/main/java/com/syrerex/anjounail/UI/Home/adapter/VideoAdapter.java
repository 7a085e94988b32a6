/*
 * Lists videos in a RecyclerView with cover, title, date and playback length, and passes taps to
 * the base adapter's item-click listener. Covers load through one RequestOptions built in the
 * constructor and shared by every holder.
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
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.R;

public class VideoAdapter extends BaseRecyclerAdapter<VideoAdapter.VideoViewHolder, Video> {

    private RequestOptions requestOptions;

    public VideoAdapter(Context context) {
        super(context);
        // The default album image covers loading, failure and null URLs. Covers are center-cropped
        // and decoded as RGB_565, which uses 2 bytes per pixel instead of 4 and drops alpha and
        // some color depth. Under AUTOMATIC, Glide chooses the disk caching for each source.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.album_img_default_nor)
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.album_img_default_nor)
                .fallback(R.drawable.album_img_default_nor);

    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_item, parent, false);
        return new VideoViewHolder(view);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private TextView titleView;
        private TextView dateView;
        private TextView timeView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.titleTv);
            dateView = itemView.findViewById(R.id.dateTv);
            timeView = itemView.findViewById(R.id.timeTv);
        }

        private void bind(Video video) {
            // Nothing is cleared on recycle here. A new load into the same ImageView replaces that
            // view's previous request.
            ImageLoader.loadImageWithOptions(mContext, video.coverUrl, imageView, false, requestOptions);
            titleView.setText(video.videoTitle);
            // getDate supplies the date text, and playbackLength is shown as given.
            dateView.setText(video.getDate());
            timeView.setText(video.playbackLength);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set. The reported position is the layout
            // position.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }
}

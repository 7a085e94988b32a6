/*
 * Shows a list of picked pictures, loading each PhoneAlbumImage path through ImageLoader's
 * loadImageWithDefault. A tap on any picture passes the row view and its current layout position
 * to the adapter's item click listener.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.adapter.PositionListener;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.R;

public class TravelTrackPicAdapter extends BaseRecyclerAdapter<TravelTrackPicAdapter.TravelPicViewHolder, PhoneAlbumImage> {

    private PositionListener onDataChangeListener;

    public TravelTrackPicAdapter(Context context) {
        super(context);
    }

    public void setOnDataChangeListener(PositionListener listener) {
        onDataChangeListener = listener;
    }

    @Override
    public void onBindViewHolder(TravelPicViewHolder holder, int position) {
        PhoneAlbumImage item = getItem(position);
        ImageLoader.loadImageWithDefault(mContext, item.path, holder.picImage, false);
    }

    @Override
    public TravelPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_travel_track_choose_pic, parent, false);
        return new TravelPicViewHolder(itemView);
    }

    class TravelPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView picImage;
        public TravelPicViewHolder(View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.imageView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Precondition: an item click listener must be set before any row is tapped,
                    // because it is called without a null check.
                    getOuterAdapter().mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }

        /**
         * Gives the click handler a named reference to the enclosing adapter, so it can reach the
         * inherited listener field.
         */
        final TravelTrackPicAdapter getOuterAdapter() {
            return TravelTrackPicAdapter.this;
        }
    }
}

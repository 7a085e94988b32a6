/*
 * Lists phone albums with a cover image, name and file count, and highlights the one whose name
 * equals selectedAlbumName. Selection is by name, not position, and can be set from outside
 * through setSelectedAlbum or by tapping a row. Either way every row is rebound, so the old
 * highlight clears and the new one shows.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.syrerex.anjounail.Bean.PhoneAlbum;
import com.syrerex.anjounail.R;

import java.io.File;

public class PhoneAlbumAdapter extends BaseRecyclerAdapter<PhoneAlbumAdapter.PhoneAlbumViewHolder, PhoneAlbum> {

    /**
     * null means no album is highlighted.
     */
    private String selectedAlbumName;

    public PhoneAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PhoneAlbumViewHolder holder, int position) {
        PhoneAlbum item = getItem(position);
        holder.bindData(item, position);
    }

    @Override
    public PhoneAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_roadbook_phone_album, parent, false);
        return new PhoneAlbumViewHolder(view);
    }

    public void setSelectedAlbum(String selectedAlbum) {
        this.selectedAlbumName = selectedAlbum;
        notifyDataSetChanged();
    }

    class PhoneAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView albumCover;
        private TextView albumNameView;
        private TextView albumCountView;
        /**
         * Position captured at bind time; the click handler reads this rather than the layout
         * position.
         */
        int position;
        public PhoneAlbumViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            albumCover = itemView.findViewById(R.id.ivIcon);

            albumNameView = itemView.findViewById(R.id.tvDirectoryName);
            albumCountView = itemView.findViewById(R.id.tvNum);
            itemView.setOnClickListener(this);
        }

        private void bindData(PhoneAlbum item, int position) {
            this.position = position;
            albumNameView.setText(item.albumName);
            // The count is shown in parentheses; for example, a fileNum of 12 reads "(12)".
            albumCountView.setText("(" + item.fileNum + ")");

            // The cover path from getCoverImage is loaded as a local file through Glide.
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(item.getCoverImage())))
                    .into(albumCover);

            // Because the match is by name, albums that share a name are all highlighted together.
            if (selectedAlbumName != null && item.albumName.equals(selectedAlbumName)) {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            } else {
                itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFFFFF));
            }
        }

        @Override
        public void onClick(View v) {
            // Stores the tapped album's name, rebinds all rows to move the highlight, then informs
            // the item click listener.
            selectedAlbumName = getItem(position).albumName;
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }
}

/*
 * Shows nail-suit albums in a RecyclerView, one image per row, and tracks a single selected album
 * by its albumsId. setDataList preselects the first album of each non-empty list, a click moves
 * the selection to the tapped row, and clearSelection drops it. Each of these redraws the whole
 * list, and bind then shows the bottom line only on the matching row. Ids are compared with
 * equals, so two items that share an albumsId are both marked.
 */
package com.syrerex.anjounail.UI.AI.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;

import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumAdapter.AlbumViewHolder, NailSuit> {
    private RequestOptions requestOptions;
    /**
     * Null means no row is marked; a null or empty setDataList call leaves the previous value in
     * place.
     */
    private String selectedAlbumId;


    public AlbumAdapter(Context context) {
        super(context);
        Drawable drawable = context.getResources().getDrawable(R.drawable.album_img_default_nor);
        // Every row shares one options object. The default album image stands in while loading, on
        // error and for a null source. Images are decoded at a 200dp square, cached on disk and
        // kept out of the memory cache.
        requestOptions = new RequestOptions()
                .placeholder(drawable)
                .error(drawable)
                .fallback(drawable)
                .override(context.getResources().getDimensionPixelSize(R.dimen.dp_200), context.getResources().getDimensionPixelSize(R.dimen.dp_200))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true);
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ai_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        holder.bind(getItem(position));
    }


    public void clearSelection() {
        selectedAlbumId = null;
        notifyDataSetChanged();
    }

    @Override
    public void setDataList(List<NailSuit> dataList) {
        if (dataList != null && dataList.size() > 0) {
            selectedAlbumId = dataList.get(0).albumsId;
        }
        super.setDataList(dataList);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private View bottomLine;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            bottomLine = itemView.findViewById(R.id.bottomLine);
        }

        private void bind(NailSuit data) {
            ImageLoader.loadImageWithOptions(mContext, data.getImage(0), imageView, false, requestOptions);
            // Only the row whose albumsId matches the selection shows its bottom line.
            int visibility = View.GONE;

            if (selectedAlbumId != null && selectedAlbumId.equals(data.albumsId)) {
                visibility = View.VISIBLE;
            }
            bottomLine.setVisibility(visibility);
        }

        @Override
        public void onClick(View v) {
            // The listener is called after selectedAlbumId is updated but before
            // notifyDataSetChanged, so it already sees the new selection while the rows are not
            // yet redrawn.
            int position = getLayoutPosition();
            NailSuit data = getItem(position);
            selectedAlbumId = data.albumsId;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

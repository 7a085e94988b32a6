/*
 * Shows favourited images as a read-only grid with no edit mode and no selection. Each bind loads
 * the item's small image, hides the tick icon, and shows the sold-out badge only for sold-out
 * items. Tapping any cell, sold out or not, opens ImagePreviewDialog over the whole data list at
 * the tapped position.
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
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog;

public class FavoriteDiyItemAdapter extends BaseRecyclerAdapter<FavoriteDiyItemAdapter.DiyItemViewHolder, ImageUrl> {
    public FavoriteDiyItemAdapter(Context context) {
        super(context);
    }

    public void onBindViewHolder(DiyItemViewHolder diyItemViewHolder, int i) {
        ImageUrl home = this.mDataList.get(i);
        ImageLoader.loadImage(this.mContext, home.getSmallImage(), diyItemViewHolder.coverImage, false);
        // The shared layout includes a tick icon, but this adapter has no selection, so the icon
        // is hidden on every bind.
        diyItemViewHolder.chooseIcon.setVisibility(View.GONE);
        // Both visibility branches are set so that a recycled holder never keeps another item's
        // badge state.
        if (home.isSoldOut()) {
            diyItemViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
        } else
            diyItemViewHolder.soldOutIcon.setVisibility(View.GONE);

    }

    public DiyItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favorites_diy_item, viewGroup, false);
        return new DiyItemViewHolder(inflate);
    }

    class DiyItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseIcon;
        private ImageView coverImage;
        private ImageView soldOutIcon;

        public DiyItemViewHolder(View itemView) {
            super(itemView);
            chooseIcon = (ImageView) itemView.findViewById(R.id.iv_favorites_diy_choose);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_favorites_diy);
            soldOutIcon = (ImageView) itemView.findViewById(R.id.iv_favorites_soldout);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context or this tap throws ClassCastException. The full list is passed, so
                    // the dialog can page beyond the tapped item.
                    ImagePreviewDialog.showAtPosition((Activity) mContext, mDataList, getLayoutPosition());
                }
            });
        }
    }
}

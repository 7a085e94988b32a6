/*
 * Backs a RecyclerView grid of favourited albums, where each cell shows a cover image, a picture
 * count, a selection tick and a sold-out badge. Selection is stored on each AlbumCollect through
 * setChoose/isChoose, so selectAll, getSelectedIds, isAllSelected and removeSelected all read the
 * same flags that the cell click handler toggles. The editMode flag, set through setEditMode,
 * decides what a tap does. In edit mode it flips the item's flag and posts
 * "rxbus_refresh_favorite_all" on RxBus. Otherwise sold-out albums go to the listener from
 * setSoldOutListener, and other albums start AlbumPreActivity with the constructor's isOwner flag.
 * selectAll, removeSelected, removeItem and setEditMode each call notifyDataSetChanged so that
 * visible cells are rebound.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.AlbumPreActivity;
import com.syrerex.anjounail.callback2.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAlbumAdapter extends BaseRecyclerAdapter<FavoriteAlbumAdapter.AlbumViewHolder, AlbumCollect> {
    /**
     * When true, the tick icon is shown and taps toggle selection instead of opening the album;
     * onBindViewHolder and the click handler both read it.
     */
    private boolean editMode;
    private ValueCallback soldOutListener;
    /**
     * Passed unchanged to AlbumPreActivity.start when a non-sold-out album is tapped.
     */
    private boolean isOwner;

    public FavoriteAlbumAdapter(Context context, boolean isOwner) {
        super(context);
        this.isOwner = isOwner;
    }

    /**
     * Gives every item the same flag. For example, select true on 3 items makes isAllSelected
     * return true and getSelectedIds return all 3 ids.
     */
    public void selectAll(boolean select) {
        for (AlbumCollect item : mDataList) {
            item.setChoose(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Collects albumsId of chosen items in list order, and returns an empty list when nothing is
     * chosen.
     */
    public List<String> getSelectedIds() {
        List<String> ids = new ArrayList<>();
        for (AlbumCollect item : mDataList) {
            if (item.isChoose()) {
                ids.add(item.albumsId);
            }
        }
        return ids;
    }

    /**
     * Returns true for an empty list, because the loop finds no unchosen item.
     */
    public boolean isAllSelected() {
        for (AlbumCollect item : mDataList) {
            if (!item.isChoose()) {
                return false;
            }
        }
        return true;
    }

    public int getItemCount() {
        return this.mDataList.size();
    }

    public void onBindViewHolder(AlbumViewHolder albumViewHolder, int i) {
        AlbumCollect home = this.mDataList.get(i);

        // Use coverGalleryUrl from AlbumCollect for cover image
        ImageLoader.loadImage(this.mContext, home.coverGalleryUrl, albumViewHolder.coverImage, false);

        if (editMode) {
            albumViewHolder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            albumViewHolder.chooseIcon.setVisibility(View.GONE);
        }
        // Both branches set the icon because holders are recycled; setting only one would leave
        // the previous item's tick on a reused cell.
        if (home.isChoose()) {
            albumViewHolder.chooseIcon.setImageResource(R.drawable.nav_btn_selected_pre);
        } else {
            albumViewHolder.chooseIcon.setImageResource(R.drawable.nav_btn_unselected_nor);
        }
        albumViewHolder.countText.setText(home.picNum);
        // Badge artwork depends on ParamsDefine.LANGUAGE: "zh" gets one drawable, and any other
        // value gets the _en variant.
        if (ParamsDefine.LANGUAGE.equals("zh")) {
            albumViewHolder.soldOutIcon.setImageResource(R.drawable.gallery_icon_xiajia_big_nor);
        } else {
            albumViewHolder.soldOutIcon.setImageResource(R.drawable.gallery_icon_xiajia_big_nor_en);
        }
        // The GONE branch is needed for recycled holders that last showed a sold-out item.
        if (home.isSoldOut()) {
            albumViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
        } else
            albumViewHolder.soldOutIcon.setVisibility(View.GONE);
    }

    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params,
        // while RecyclerView still attaches the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favorites_diy_album, viewGroup, false);
        return new AlbumViewHolder(inflate);
    }

    public void removeSelected() {
        if (mDataList != null) {
            // After a removal, the next item shifts into slot i, so i-- makes the loop examine
            // that slot again. Trace for flags [T,T,F]: i=0 removes to give [T,F], i returns to 0
            // and removes to give [F], then F is kept.
            for (int i = 0; i < mDataList.size(); i++) {
                AlbumCollect item = mDataList.get(i);
                if (item.isChoose()) {
                    mDataList.remove(i);
                    i--;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Uses List.remove(Object), which drops the first equal element and leaves the list unchanged
     * if there is none.
     */
    public void removeItem(AlbumCollect imageUrl) {
        mDataList.remove(imageUrl);
        notifyDataSetChanged();
    }

    /**
     * Rebinding every cell shows or hides all tick icons at once; chosen flags are left untouched.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Receives sold-out items tapped outside edit mode; while it is null, those taps do nothing.
     */
    public void setSoldOutListener(ValueCallback<AlbumCollect> listener) {
        this.soldOutListener = listener;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseIcon;
        private ImageView coverImage;
        private ImageView soldOutIcon;
        private TextView countText;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            chooseIcon = itemView.findViewById(R.id.iv_favorites_diy_choose);
            coverImage = itemView.findViewById(R.id.iv_favorites_diy);
            soldOutIcon = itemView.findViewById(R.id.iv_favorites_soldout);
            countText = itemView.findViewById(R.id.iv_favorites_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!editMode) {
                        // Sold-out albums go to the listener, others open AlbumPreActivity
                        AlbumCollect item = getOuter().getItem(getLayoutPosition());
                        if (item.isSoldOut()) {
                            if (soldOutListener != null) {
                                soldOutListener.onResult(item);
                            }
                        } else {
                            AlbumPreActivity.start(mContext, item,isOwner);
                        }
                    } else {
                        // Flips the flag, rebinds only this cell, then posts an empty payload
                        // under "rxbus_refresh_favorite_all" on RxBus.
                        AlbumCollect item = mDataList.get(getLayoutPosition());
                        item.setChoose(!item.isChoose());
                        getOuter().notifyItemChanged(getLayoutPosition());
                        RxBus.getInstance().post("rxbus_refresh_favorite_all", "");
                    }
                }
            });
        }

        /**
         * Gives the anonymous click listener the enclosing adapter for getItem and
         * notifyItemChanged.
         */
        final FavoriteAlbumAdapter getOuter() {
            return FavoriteAlbumAdapter.this;
        }
    }
}

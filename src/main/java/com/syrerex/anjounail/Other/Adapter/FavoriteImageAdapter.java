/*
 * Drives a selectable grid of favourited images that reuses the adapter_favorites_diy_item cell
 * layout. Selection lives in each ImageUrl's isChoose field, which selectAll, isAllSelected,
 * removeSelected and getSelectedImages read and the click handler flips. In edit mode a tap
 * toggles the flag, rebinds that cell and posts "rxbus_refresh_favorite_all". Outside edit mode,
 * sold-out images go to the soldOutListener, and other images open ImagePreviewDialog2 in print
 * mode over the whole list with the isOwner flag. Methods that change items or the mode call
 * notifyDataSetChanged.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.callback2.ValueCallback;

import java.util.ArrayList;
import java.util.List;

public class FavoriteImageAdapter extends BaseRecyclerAdapter<FavoriteImageAdapter.ImageViewHolder, ImageUrl> {
    private boolean editMode;
    private ValueCallback soldOutListener;
    /**
     * Forwarded to ImagePreviewDialog2.showWithPrintMode when a non-sold-out image is tapped.
     */
    private boolean isOwner;

    public FavoriteImageAdapter(Context context,  boolean isOwner) {
        super(context);
        this.isOwner = isOwner;
    }

    /**
     * Overwrites every item's flag. For example, select false on a partly chosen list makes
     * getSelectedImages return an empty list.
     */
    public void selectAll(boolean select) {
        for (ImageUrl item : mDataList) {
            item.setChoose(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds one CollectionImg carrying id and galleryType for each chosen item, in list order.
     * For example, chosen flags [T,F,T] give two entries, for items 0 and 2.
     */
    public List<BodyCollectionAccess.CollectionImg> getSelectedImages() {
        List<BodyCollectionAccess.CollectionImg> images = new ArrayList<>();
        for (ImageUrl item : mDataList) {
            if (item.isChoose) {
                images.add(new BodyCollectionAccess.CollectionImg(item.id, item.galleryType));
            }
        }
        return images;
    }

    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * An empty list counts as all selected, because no unchosen item is found.
     */
    public boolean isAllSelected() {
        for (ImageUrl item : mDataList) {
            if (!item.isChoose) {
                return false;
            }
        }
        return true;
    }

    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        ImageUrl home = this.mDataList.get(i);
        ImageLoader.loadImage(this.mContext, home.getSmallImage(), imageViewHolder.coverImage, false);
        if (editMode) {
            imageViewHolder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.chooseIcon.setVisibility(View.GONE);
        }
        // Both branches set the image so that recycled holders show this item's state, not the
        // previous one's.
        if (home.isChoose) {
            imageViewHolder.chooseIcon.setImageResource(R.drawable.nav_btn_selected_pre);
        } else {
            imageViewHolder.chooseIcon.setImageResource(R.drawable.nav_btn_unselected_nor);
        }
        // Only the exact value "zh" selects the base badge drawable; every other language gets the
        // _en one.
        if (ParamsDefine.LANGUAGE.equals("zh")) {
            imageViewHolder.soldOutIcon.setImageResource(R.drawable.gallery_icon_xiajia_big_nor);
        } else {
            imageViewHolder.soldOutIcon.setImageResource(R.drawable.gallery_icon_xiajia_big_nor_en);
        }
        if (home.isSoldOut()) {
            imageViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
        } else
            imageViewHolder.soldOutIcon.setVisibility(View.GONE);
    }

    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favorites_diy_item, viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    /**
     * i-- re-checks the slot after a removal shifts the list left. For flags [F,T,T]: i=1 removes
     * to give [F,T], i returns to 1 and removes to give [F].
     */
    public void removeSelected() {
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                ImageUrl item = mDataList.get(i);
                if (item.isChoose) {
                    mDataList.remove(i);
                    i--;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the argument; if none is found, the list is unchanged but
     * is still rebound.
     */
    public void removeItem(ImageUrl imageUrl) {
        mDataList.remove(imageUrl);
        notifyDataSetChanged();
    }

    /**
     * Switching mode leaves the isChoose flags as they are, and only the tick visibility changes
     * on rebind.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Takes a raw ValueCallback, which receives the tapped ImageUrl.
     */
    public void setSoldOutListener(ValueCallback listener) {
        this.soldOutListener = listener;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseIcon;
        private ImageView coverImage;
        private ImageView soldOutIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            chooseIcon = itemView.findViewById(R.id.iv_favorites_diy_choose);
            coverImage = itemView.findViewById(R.id.iv_favorites_diy);
            soldOutIcon = itemView.findViewById(R.id.iv_favorites_soldout);
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!editMode) {
                        // 打开图片预览页
                        ImageUrl item = getOuter().getItem(getLayoutPosition());
                        if (item.isSoldOut()) {
                            if (soldOutListener != null) {
                                soldOutListener.onResult(item);
                            }
                        } else {
                            // Casting mDataList to ArrayList and mContext to Activity throws
                            // ClassCastException if either is another type.
                            ImagePreviewDialog2.showWithPrintMode((Activity) FavoriteImageAdapter.this.mContext, (ArrayList<ImageUrl>) FavoriteImageAdapter.this.mDataList, getLayoutPosition(),isOwner);
                        }
                    } else {
                        // Flips the tapped item's flag, rebinds only that position and notifies
                        // RxBus subscribers with an empty payload.
                        ImageUrl item = mDataList.get(getLayoutPosition());
                        item.setChoose(!item.isChoose);
                        getOuter().notifyItemChanged(getLayoutPosition());
                        RxBus.getInstance().post("rxbus_refresh_favorite_all", "");
                    }
                }
            });
        }

        final FavoriteImageAdapter getOuter() {
            return FavoriteImageAdapter.this;
        }
    }
}

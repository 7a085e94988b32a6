/*
 * Lists favourited videos in a two-column grid, with cover, title, formatted play duration and, in
 * edit mode, a tick icon. Selection is kept in two places: each item's choose flag, and the
 * selectedItems list with the allSelected flag. toggleSelectAll, clearSelection and the click
 * handler update all of them together, and isAllSelected returns the stored flag without scanning.
 * setEditMode(false) clears the selection, but neither setEditMode nor toggleSelectAll calls a
 * notify method, so cells change only when rebound elsewhere. Outside edit mode, a tap starts
 * PlayVideoActivity with the video's id.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;
import com.syrerex.anjounail.Bean.WebBean.PlayVideoBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.PlayVideoActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteVideoAdapter extends BaseRecyclerAdapter<FavoriteVideoAdapter.VideoViewHolder, FavoriteVideoResponse.DataBeanX.DataBean> {
    private boolean editMode;
    /**
     * Set by toggleSelectAll and by the click handler's count check, and reset by clearSelection;
     * isAllSelected returns it directly.
     */
    private boolean allSelected;
    /**
     * Holds the chosen items in the order they were chosen, and must match the items whose choose
     * flag is true.
     */
    private List<FavoriteVideoResponse.DataBeanX.DataBean> selectedItems = new ArrayList<>();

    public FavoriteVideoAdapter(Context context) {
        super(context);
    }

    /**
     * Unflags only the items held in selectedItems, then empties that list and resets allSelected.
     */
    private void clearSelection() {
        for (FavoriteVideoResponse.DataBeanX.DataBean item : selectedItems) {
            item.setChoose(false);
        }
        allSelected = false;
        selectedItems.clear();
    }

    /**
     * When everything is selected this clears the selection. Otherwise it marks every item,
     * tracks those not yet in selectedItems, and sets the flag.
     */
    public void toggleSelectAll() {
        if (allSelected) {
            clearSelection();
        } else {
            // Skipping already-chosen items keeps selectedItems free of duplicates. For example, 4
            // items with 1 already chosen adds 3, for a total of 4.
            for (FavoriteVideoResponse.DataBeanX.DataBean item : mDataList) {
                if (!item.isChoose()) {
                    item.setChoose(true);
                    selectedItems.add(item);
                }
            }
            allSelected = true;
        }
    }

    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * Returns the live list, not a copy, so a caller that edits it changes the adapter's
     * selection.
     */
    public List<FavoriteVideoResponse.DataBeanX.DataBean> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        // Any exception while binding goes to CommonUtil.saveException instead of propagating out
        // of onBindViewHolder.
        try {
            FavoriteVideoResponse.DataBeanX.DataBean home = mDataList.get(i);
            ImageLoader.loadImage(mContext, home.getCoverUrl(), videoViewHolder.coverImage, false);
            videoViewHolder.titleText.setText(home.getTitle());
            if (editMode) {
                videoViewHolder.chooseIcon.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.chooseIcon.setVisibility(View.GONE);
            }
            // 设置选中状态
            if (home.isChoose()) {
                videoViewHolder.chooseIcon.setImageResource(R.drawable.login_icon_agreement_pre);
            } else {
                videoViewHolder.chooseIcon.setImageResource(R.drawable.login_icon_agreement_nor);
            }
            try {
                // getPlayDuration is parsed as an int. A non-numeric value such as "abc" throws
                // NumberFormatException, which blanks the text and is logged without stopping the
                // rest of the bind.
                videoViewHolder.durationText.setText(TimeFormat.formatDuration(Integer.parseInt(home.getPlayDuration())));
            } catch (Exception e) {
                videoViewHolder.durationText.setText("");
                CommonUtil.saveException(e);
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_favorites_video_item, viewGroup, false);
        FrameLayout fl_favorites_item_video = inflate.findViewById(R.id.fl_favorites_item_video);
        // Available width is the screen width minus two dp_3 margins and one dp_27. For example,
        // with 1080px and dimens of 9px and 81px, that gives 1080-18-81=981, and each cell gets
        // 981/2=490.
        int screenWidth = (int) (DeviceInfoUtils.getScreenWidth(viewGroup.getContext()) - (2 * viewGroup.getContext().getResources().getDimension(R.dimen.dp_3)) - viewGroup.getContext().getResources().getDimension(R.dimen.dp_27));
        // Half the width per cell gives two columns; -2 is LayoutParams.WRAP_CONTENT for the
        // height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, -2);
        params.leftMargin = (int) viewGroup.getContext().getResources().getDimension(R.dimen.dp_3);
        params.bottomMargin = (int) viewGroup.getContext().getResources().getDimension(R.dimen.dp_6);
        fl_favorites_item_video.setLayoutParams(params);
        return new VideoViewHolder(inflate);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops the selection, while entering edit mode keeps whatever was
        // chosen.
        if (!editMode) {
            clearSelection();
        }
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout videoContainer;
        private ImageView chooseIcon;
        private ImageView coverImage;
        private TextView titleText;
        private TextView durationText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.fl_favorites_item_video);
            chooseIcon = itemView.findViewById(R.id.iv_favorites_video_choose);
            coverImage = itemView.findViewById(R.id.iv_favorites_item_video);
            titleText = itemView.findViewById(R.id.tv_favorites_item_video);
            durationText = itemView.findViewById(R.id.tv_favorites_item_video_time);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        PlayVideoBean bean = new PlayVideoBean();
                        // The bean carries only the tapped video's id.
                        bean.setMovieId(mDataList.get(getLayoutPosition()).getId());
                        // The finish callback is empty, so nothing happens in this adapter when
                        // the player returns.
                        PlayVideoActivity.start(mContext, bean, new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object o) {
                            }
                        });
                    } else {
                        FavoriteVideoResponse.DataBeanX.DataBean item =  mDataList.get(getLayoutPosition());
                        // The flag is flipped first, and selectedItems is then updated to match
                        // the new value.
                        item.setChoose(!item.isChoose());
                        getOuter().notifyItemChanged(getLayoutPosition());
                        if (!item.isChoose()) {
                            selectedItems.remove(item);
                        } else {
                            selectedItems.add(item);
                        }
                        // Recomputes allSelected by count, which relies on selectedItems having no
                        // duplicates. For example, with 5 videos, choosing the fifth makes size 5
                        // equal 5, so allSelected becomes true.
                        if (getSelectedItems().size() == mDataList.size()) {
                            allSelected = true;
                        } else {
                            allSelected = false;
                        }
                        RxBus.getInstance().post("rxbus_refresh_favorite_all", "");
                    }
                }
            });
        }

        final FavoriteVideoAdapter getOuter() {
            return FavoriteVideoAdapter.this;
        }
    }
}

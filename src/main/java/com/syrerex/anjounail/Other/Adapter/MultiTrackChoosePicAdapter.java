/*
 * Lets the user pick photos or a single video from the phone album, showing each PhoneAlbumImage
 * with a check mark, a selection number and a video badge. Selection state lives in three places
 * that must stay in step: each item's check flag, the picCount and videoCount totals, and
 * checkedPositions, which keeps adapter positions in the order they were picked and drives the
 * numbers shown. A tap runs canSelect, updates all three, renumbers the checked rows and reports
 * the new totals to the SelectCountListener. getCheckPics then joins the picks into one path
 * string.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.CommonUtil.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiTrackChoosePicAdapter extends BaseRecyclerAdapter<MultiTrackChoosePicAdapter.ChoosePicViewHolder, PhoneAlbumImage> {

    private int picCount;//选中的图片数量
    private int videoCount;//选中的视频数量 只能是一个
    /**
     * Adapter positions in pick order; a position's index in this list plus one is the number
     * shown on that row.
     */
    private List<Integer> checkedPositions = new ArrayList<>();
    /**
     * Upper bound on pictures; it also gates video, since a video can be picked only when this is
     * at least 9.
     */
    private int maxCount;
    private SelectCountListener selectListener;
    private boolean checkable;
    /**
     * The checks run in order, and the first rule that fails shows a toast and returns false. With
     * maxCount 9: after 9 pictures a tenth picture is refused with the limit message, any video is
     * refused once a picture is picked, and a second video is refused with the one-video message.
     */
    private boolean canSelect(PhoneAlbumImage item) {
        if (picCount > 0 && item.isVideo()) {
            ToastUtil.show(mContext.getString(R.string.found_not_selected_together));
            return false;
        } else if (maxCount < 9 && item.isVideo()) {
            ToastUtil.show(mContext.getString(R.string.found_not_selected_together));
            return false;
        }
        if (videoCount > 0 && !item.isVideo()) {
            ToastUtil.show(mContext.getString(R.string.found_not_selected_together)); //视频与图片不能同时存在
            return false;
        } else if (videoCount > 0 && item.isVideo()) {
            ToastUtil.show(mContext.getString(R.string.found_select_video_one));
            return false;
        } else if (picCount >= maxCount && !item.isVideo()) {
            Toast.makeText(AppApplication.getInstance(), mContext.getString(R.string.found_most_9images,maxCount), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private int countCheckedItems() {
        if (mDataList == null) {
            return 0;
        }
        int count = 0;
        for (PhoneAlbumImage image : mDataList){
            if (image.isCheck()){
                count++;
            }
        }
        return count;
    }

    private void removeChecked(int position) {
        if (checkedPositions.size() == 0) {
            return;
        }
        for (int i=0; i<checkedPositions.size(); i++) {
            if (checkedPositions.get(i) == position) {
                // remove(int) removes by index here, and break stops after the first match.
                checkedPositions.remove(i);
                break;
            }
        }
    }

    private void addChecked(int position) {
        // Silently ignores the add once maxCount positions are held; for pictures, canSelect
        // already refuses at that size.
        if (checkedPositions.size() >= maxCount) {
            return;
        }
        checkedPositions.add(position);
    }

    private void refreshCheckNums() {
        for (int i=0; i<checkedPositions.size(); i++) {
            // Passing checkNumTv's id as the payload marks these rows for a rebind, so their
            // numbers update after the pick order changes.
            notifyItemChanged(checkedPositions.get(i), R.id.checkNumTv);
        }
    }

    public MultiTrackChoosePicAdapter(Context context, boolean checkable, int maxCount) {
        super(context);
        this.checkable = checkable;
        this.maxCount = maxCount;
    }

    public String getCheckPics() {
            // Paths are joined in pick order with "@@"; for example, picks at positions 4 then 1
            // give "pathOf4@@pathOf1", and an empty selection gives "".
            StringBuffer sb = new StringBuffer();
        try {
            for (int i = 0; i < checkedPositions.size(); i++) {
                int index = checkedPositions.get(i);
                String path = mDataList.get(index).path;
                if (sb.length() == 0) {
                    sb.append(path);
                } else {
                    sb.append("@@");
                    sb.append(path);
                }
            }
        } catch (Exception e){
            return "";
        }
        return sb.toString();
    }

    public boolean isVideo() {
        if (mDataList == null) {
            return false;
        } else {
            // Whether the selection is video is judged from the first pick alone, which is enough
            // because canSelect never lets videos and pictures mix.
            return mDataList.get(checkedPositions.get(0)).isVideo();
        }
    }

    public void clearChecked() {
        if (mDataList != null) {
            for (PhoneAlbumImage image : mDataList) {
                image.setCheck(false);
            }
        }
        picCount = 0;
        videoCount = 0;
        // Clears flags, totals and order together so the three stay consistent;
        // notifyDataSetChanged then redraws every row unchecked.
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    public int getCheckedCount() {
        int count = 0;
        for (PhoneAlbumImage image : mDataList) {
            if (image.isCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(ChoosePicViewHolder holder, int position) {
        PhoneAlbumImage item = getItem(position);
        holder.bindData(item, position);
    }

    @Override
    public ChoosePicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_multply_track_choose_pic, parent, false);
        return new ChoosePicViewHolder(itemView);
    }

    class ChoosePicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private ImageView checkIv;
        private TextView checkNumTv;
        private ImageView videoIv;

        public ChoosePicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            checkIv = itemView.findViewById(R.id.checkIv);
            checkNumTv = itemView.findViewById(R.id.checkNumTv);
            videoIv = itemView.findViewById(R.id.videoIv);
            itemView.setOnClickListener(this);
        }

        private void toggleCheck(int position, PhoneAlbumImage item) {
            // Unchecking always succeeds; checking happens only when canSelect allows it.
            boolean checkHasChanged = false;
            if (!item.isCheck()) {
                if (canSelect(item)) {
                    checkHasChanged = true;
                    item.setCheck(true);
                    addChecked(position);
                }
            } else {
                checkHasChanged = true;
                item.setCheck(false);
                removeChecked(position);
            }

            if (checkHasChanged) {
                // The delta comes from the new state, so a fresh check adds 1 and an uncheck
                // subtracts 1 from the matching total.
                int delta = item.isCheck() ? 1 : -1;
                if (item.isVideo()){
                    videoCount += delta;
                } else {
                    picCount += delta;
                }
            }
        }

        public void bindData(PhoneAlbumImage item, int position) {
            checkIv.setVisibility(checkable ? View.VISIBLE : View.GONE);
            checkIv.setImageResource(item.isCheck() ? R.drawable.camera_btn_selected_nor : R.drawable.diy_btn_unselected_nor);
            if (item.isCheck()) {
                // Searches the pick order for this position; for a row picked third, i is 2 and
                // the label reads 3.
                for (int i=0; i<checkedPositions.size(); i++ ) {
                    if (checkedPositions.get(i) == position) {
                        checkNumTv.setText((i + 1) + "");
                    }
                }
            } else {
                checkNumTv.setText("");
            }

            Glide.with(mContext)
                    .load(Uri.fromFile(new File(item.path)))
                    .into(imageView);
            videoIv.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Order matters: the state is toggled first, then the other checked rows are
            // renumbered, then this row is redrawn, so the listener and the click callback see the
            // final counts.
            int position = getLayoutPosition();
            PhoneAlbumImage item = getItem(position);
            toggleCheck(position, item);
            refreshCheckNums();
            bindData(item, position);
            if (selectListener != null) {
                selectListener.onSelectCountChanged(videoCount, picCount, maxCount);
            }

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    public void removeCheckedByIndexes(String[] checkedIndexes) {
        //使索引升序
        if (checkedIndexes == null || checkedIndexes.length == 0) {
            return;
        }
        // Entries are indexes into the pick order held in checkedPositions, not adapter positions;
        // they are parsed and then sorted ascending.
        int[] indexes = new int[checkedIndexes.length];
        for (int i=0; i<checkedIndexes.length; i++) {
            if (!TextUtils.isEmpty(checkedIndexes[i])) {
                indexes[i] = Integer.valueOf(checkedIndexes[i]);
            }
        }
        Arrays.sort(indexes);
        //移除
        for (int i=0; i<indexes.length; i++) {
            // Walks the sorted indexes from highest to lowest, so each removal leaves the lower
            // indexes pointing at the same picks. With checkedPositions [5, 7, 9] and indexes 0
            // and 2, index 2 (position 9) goes first, then index 0 (position 5), leaving [7],
            // which is renumbered 1.
            int index = indexes.length - i - 1;
            int position = checkedPositions.get(indexes[index]);
            // indexes[index] is an int, so this removes by index, not by value.
            checkedPositions.remove(indexes[index]);
            PhoneAlbumImage item = getItem(position);
            item.setCheck(false);
            if (item.isVideo()) {
                videoCount--;
            } else {
                picCount--;
            }
            notifyItemChanged(position, R.id.checkNumTv);
        }
        // The remaining picks have shifted in the order, so every checked row is rebound to show
        // its new number.
        refreshCheckNums();
    }

    public void setSelectListener(SelectCountListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public interface SelectCountListener {
        void onSelectCountChanged(int videoCount, int picCount, int maxCount);
    }
}

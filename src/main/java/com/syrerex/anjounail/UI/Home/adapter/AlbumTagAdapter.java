/*
 * Draws a strip of album tags in which one tag id counts as selected. The selected tag is drawn
 * larger, bold and dark, with an underline as wide as its text. The other tags are smaller, normal
 * weight and grey, with no underline. Tapping a different tag stores its id, redraws all rows and
 * then tells the item click listener. ensureSelection falls back to the first tag when no id is
 * set or the stored id is not in the list. It does not refresh by itself, so a redraw must follow
 * it.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Model.Home.AlbumTag;
import com.syrerex.anjounail.R;

/**
 * tab 分类 Adapter
 */
public class AlbumTagAdapter extends BaseRecyclerAdapter<AlbumTagAdapter.AlbumTagViewHolder, AlbumTag> {
    /**
     * Id of the highlighted tag. While it is null, or not in the list, no row is drawn as
     * selected.
     */
    private String selectedTagId;

    @Override
    public void onBindViewHolder(AlbumTagViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public AlbumTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumTagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_album_tag, parent, false));
    }

    public AlbumTagAdapter(Context context) {
        super(context);
    }

    class AlbumTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView name;
        private View line;

        public AlbumTagViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            line = itemView.findViewById(R.id.lineView);
            name = itemView.findViewById(R.id.nameTv);
        }

        private void bind(AlbumTag tag) {
            name.setText(tag.tagName);

            // The same id test drives visibility, colour, size and weight, so a row is either
            // fully selected or fully plain.
            int visibility = selectedTagId != null && selectedTagId.equals(tag.id) ? View.VISIBLE : View.GONE;
            int color = (selectedTagId != null && selectedTagId.equals(tag.id)) ? mContext.getResources().getColor(R.color.color_262626) : mContext.getResources().getColor(R.color.color_666666);
            // The sizes are read as pixel dimensions and applied with COMPLEX_UNIT_PX, so they are
            // not scaled a second time.
            int textSize = (selectedTagId != null && selectedTagId.equals(tag.id)) ?
                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_18)
                    : mContext.getResources().getDimensionPixelSize(R.dimen.sp_15);
            name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int typeface = (selectedTagId != null && selectedTagId.equals(tag.id)) ? Typeface.BOLD : Typeface.NORMAL;
            name.setTypeface(Typeface.defaultFromStyle(typeface));
            name.setTextColor(color);

            line.setVisibility(visibility);

            // The name is measured at the text size just applied, so the underline width follows
            // the text. For example, a name measuring 54 px wide gets a 54 px underline, dp_3
            // tall.
            Paint textPaint = new Paint();
            textPaint.setTextSize(name.getTextSize());
            Rect bounds = new Rect();
            textPaint.getTextBounds(tag.tagName, 0, tag.tagName.length(), bounds);
            int width = bounds.width();
            int height = mContext.getResources().getDimensionPixelSize(R.dimen.dp_3);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            // FrameLayout params pin the underline to the bottom centre, so the line's parent must
            // be a FrameLayout.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            line.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            AlbumTag tag = getItem(getLayoutPosition());

            // 避免重复设置，重复加载
            if(selectedTagId.equals(tag.id)){
                return;
            }

            selectedTagId = tag.id;

            // Full refresh, because both the old and the new selected rows change style.
            notifyDataSetChanged();

            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    public String getSelectedTagId() {
        return selectedTagId;
    }

    /**
     * Sets the selection from outside, for example when restoring a chosen tag, and redraws all
     * rows. The click listener is not called.
     */
    public void setSelectedTagId(String selectedTagId) {
        this.selectedTagId = selectedTagId;

        notifyDataSetChanged();
    }

    /**
     * Example: with tags [a, b, c], a stored id of "x", null or "" becomes "a", while "b" stays
     * "b". An empty or missing list leaves the id as it is.
     */
    public void ensureSelection(){
        if(mDataList == null || mDataList.size() == 0){
            return;
        }

        if(TextUtils.isEmpty(selectedTagId)){
            selectedTagId = mDataList.get(0).id;
        }else{
            boolean found = false;
            for(AlbumTag tag : mDataList){
                if(tag.id.equals(selectedTagId)){
                    found = true;
                    break;
                }
            }

            if(!found){
                selectedTagId = mDataList.get(0).id;
            }
        }
    }
}

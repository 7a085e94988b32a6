/*
 * Holds one TagView per ClassTag and flows them into rows. setTags rebuilds the children and wires
 * their clicks to a single listener, passing the container's id, the index and the text. onMeasure
 * and onLayout use the same wrapping rule and the same spacing between tags and rows, so the
 * measured height matches the rows that are laid out.
 */
package com.syrerex.anjounail.Utils.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Model.Home.ClassTag;

import java.util.List;

/**
 * Lays tags out left to right and wraps them onto new rows when a row is full.
 */
public class TagContainerLayout extends ViewGroup {
    /**
     * Read when a tag is tapped, not when the tag is created, so it may be set before or after
     * setTags.
     */
    private TagView.OnTagClickListener onTagClickListener;
    /**
     * 10 dp in pixels (20 px at density 2), used both between tags in a row and between rows.
     */
    private int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * Replaces all tags; a null list just clears them.
     */
    public void setTags(List<ClassTag> tags) {
        // Old tags are removed before the null check, so a null list leaves the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Copied into finals so each listener reports its own index and text.
            final int position = i;
            final String text = tags.get(i).tagName;
            TagView tagView = new TagView(getContext(), text);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // getId() is the container's id, which lets one listener serve several
                        // containers.
                        onTagClickListener.onTagClick(getId(), position, text);
                    }
                }
            });
            tagView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagLongClick(getId(), position, text);
                    }
                    // Returning true consumes the long press, so the normal click does not also
                    // fire on release.
                    return true;
                }
            });
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Without a width limit every tag fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps at least one tag on each row, even a tag wider than the whole row.
            if (x > 0 && x + w > maxWidth) {
                // The finished row's height plus the spacing is added before a new row starts.
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // The trailing spacing is taken back, so the width of a row counts only its tags and
            // the gaps between them.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Only the last row's height is still open here; padding is added once.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept; otherwise the widest row plus horizontal padding is used.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With width 300, padding 10 and spacing 20, tags 120 wide start at 10 and 150. The second
        // ends at 270, inside 290, so both stay on one row, just as in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure, measured from the left padding instead of from 0, so rows
            // break at the same tags.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

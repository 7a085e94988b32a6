/*
 * Draws a translucent black layer over its whole area with a rounded hole at the target rectangle.
 * It measures to the full size it is given. Each child is placed next to the hole by the anchor,
 * alignment and offsets in its own LayoutParams. setTargetRect triggers both a new layout and a
 * redraw, because child positions and the hole both depend on the rectangle.
 */
package com.syrerex.anjounail.Utils.Views.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the guide's mask with a rounded clear window over the target rectangle and places
 * component views around that window according to their LayoutParams.
 */
class MaskView extends ViewGroup {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF targetRect = new RectF();

    MaskView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, so this flag is needed for the mask to be painted
        // at all.
        setWillNotDraw(false);
        paint.setColor(0xFF000000);
        // With even-odd filling, the area covered by both the full rectangle and the target
        // rectangle stays unpainted, which makes the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    void setMaskAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    void setTargetRect(Rect rect) {
        targetRect.set(rect);
        // Children are positioned relative to the rectangle, so they must be laid out again as
        // well as redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mask takes the whole offered size, and children may be at most that large.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float left;
            float top;
            // Anchors place the child outside the hole on one side; any other value centres the
            // child on the hole.
            switch (lp.targetAnchor) {
                case Component.ANCHOR_LEFT:
                    // The child's right edge touches the hole: a hole starting at x 100 and a
                    // child 80 wide give left 20.
                    left = targetRect.left - w;
                    top = fit(lp.targetParentPosition, targetRect.top, targetRect.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    left = fit(lp.targetParentPosition, targetRect.left, targetRect.right, w);
                    top = targetRect.top - h;
                    break;
                case Component.ANCHOR_RIGHT:
                    left = targetRect.right;
                    top = fit(lp.targetParentPosition, targetRect.top, targetRect.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                    left = fit(lp.targetParentPosition, targetRect.left, targetRect.right, w);
                    top = targetRect.bottom;
                    break;
                default:
                    // Centring example: a hole from 100 to 300 and a child 80 wide give left 160.
                    left = targetRect.centerX() - w / 2f;
                    top = targetRect.centerY() - h / 2f;
                    break;
            }
            // Offsets are added after truncating to whole pixels, so they shift the child from its
            // anchored spot.
            int x = (int) left + lp.offsetX;
            int y = (int) top + lp.offsetY;
            child.layout(x, y, x + w, y + h);
        }
    }

    /**
     * Start aligns with the window's start edge, end with its end edge, anything else centres.
     */
    private float fit(int fitPosition, float start, float end, int size) {
        // With a hole from 100 to 300 and size 80, start gives 100, end gives 220 and centre gives
        // (400 - 80) / 2 = 160.
        if (fitPosition == Component.FIT_START) return start;
        if (fitPosition == Component.FIT_END) return end - size;
        return (start + end - size) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Without a target rectangle there is no hole, so the whole area is dimmed.
        if (!targetRect.isEmpty()) {
            // The corners of the hole are rounded with a radius of 8 pixels.
            path.addRoundRect(targetRect, 8, 8, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onLayout casts each child's params to this class, which is why only this type is
        // accepted as matching.
        return p instanceof LayoutParams;
    }

    static class LayoutParams extends ViewGroup.LayoutParams {
        int offsetX;
        int offsetY;
        /**
         * By default a child sits below the hole and is centred on it horizontally.
         */
        int targetAnchor = Component.ANCHOR_BOTTOM;
        int targetParentPosition = Component.FIT_CENTER;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}

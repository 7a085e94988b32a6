/*
 * Draws a custom horizontal slider around a central tick: a gray base line, a tick at the middle,
 * and a coloured segment running from the centre to a round thumb on either side. onMeasure sets
 * the centre, and onDraw draws from progress and records where the thumb is. onTouchEvent uses
 * that position to start a drag, which rewrites progress from the touch x. Listeners hear only
 * touch-driven changes, with fromUser false while moving and true on release; setProgress redraws
 * without notifying.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.commonbase.Utils.Utils.DensityUtils;
import com.syrerex.anjounail.R;

/**
 * @ClassName ProgressDIY
 */
public class ProgressDIY extends View {

    private Paint linePaint;
    private Paint progressPaint;
    private Paint thumbPaint;
    private PointF center;
    /**
     * The range is fixed at 0 to 100 with 50 as the centre; the class has no setter for either
     * bound.
     */
    private float maxValue = 100;
    private float minValue = 0;
    private float progress = 50;
    private float strokeWidth ;
    private float tickHeight ;
    private float knobRadius ;
    private boolean dragging = false;
    private int viewWidth;
    private int viewHeight ;
    /**
     * Set on each draw and read by the hit test that decides whether a touch starts a drag.
     */
    private PointF thumbPosition;
    private OnSeekListener seekListener;

    public interface OnSeekListener {
        void onProgressChanged(ProgressDIY seekBar, float progress, boolean fromUser);
    }

    public ProgressDIY(Context context) {
        this(context, null);
    }

    public ProgressDIY(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes are converted from dp once, so the line, tick and thumb keep the same physical
        // size across screen densities.
        strokeWidth = DensityUtils.dp2px(context,1);
        tickHeight = DensityUtils.dp2px(context,10);
        knobRadius = DensityUtils.dp2px(context,15);
        initPaints(context);
    }

    private void initPaints(Context context) {
        linePaint = new Paint();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setColor(context.getResources().getColor(R.color.color_DFDFDF));

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(context.getResources().getColor(R.color.common_29DEB0));

        thumbPaint = new Paint();
        thumbPaint.setStrokeWidth(strokeWidth);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(context.getResources().getColor(R.color.color_DFDFDF));
    }

    private void drawBaseLine(Canvas canvas) {
        float inset = 0;
        // Spans from x 0 to viewWidth at the vertical centre.
        canvas.drawLine(inset, center.y, viewWidth - inset, center.y, linePaint);

    }

    private void drawCenterMark(Canvas canvas) {
        float centerMarkHeight = tickHeight /2;
        canvas.drawLine(center.x, center.y - centerMarkHeight, center.x, center.y + centerMarkHeight, linePaint);
    }

    private void drawProgress(Canvas canvas) {
        // The thumb's distance from the centre grows with the distance of progress from the
        // midpoint. With a range of 0 to 100 and a viewWidth of 1000, progress 25 gives diff 0.5
        // and a thumb at x 250, and progress 100 puts it at x 1000.
        float midValue = (this.maxValue + this.minValue) / 2;
        if (this.progress <= midValue) {
            float diff = (midValue - this.progress) / (midValue - this.minValue);
            float offset = viewWidth / 2f * diff ;
            float startX = center.x;
            float startY = center.y ;
            float stopX = center.x - offset ;
            float stopY = startY;
            canvas.drawLine(startX,startY,stopX,stopY,progressPaint);

            // The thumb is a white filled disc with a gray ring 2 px inside its edge; the paint's
            // colour and style are switched for each part.
            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(Color.WHITE);
            canvas.drawCircle(stopX, stopY, knobRadius, thumbPaint);

            //显示在指示器周围一圈的圆环
            thumbPaint.setColor(getContext().getResources().getColor(R.color.common_DFDFDF));
            thumbPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(stopX, stopY, (float) knobRadius-2, thumbPaint);

            thumbPosition = new PointF(stopX, stopY);
        } else {
            float diff = (this.progress - midValue) / (this.maxValue - midValue);
            float offset = viewWidth / 2f * diff ;
            float startX = center.x;
            float startY = center.y ;
            float stopX = center.x + offset ;
            float stopY = startY;
            canvas.drawLine(startX, startY, stopX, stopY, progressPaint);

            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(Color.WHITE);
            canvas.drawCircle(stopX, stopY, knobRadius, thumbPaint);

            //显示在指示器周围一圈的圆环
            thumbPaint.setColor(getContext().getResources().getColor(R.color.common_DFDFDF));
            thumbPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(stopX, stopY, (float) knobRadius-2, thumbPaint);

            thumbPosition = new PointF(stopX,stopY);
        }
    }

    public int getMax() {
        // Returned as an int, so a max of 100 gives 100 and callers that divide by 2f get 50.
        return (int) this.maxValue;
    }

    public int getProgress() {
        return (int) this.progress;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawBaseLine(canvas);
        drawCenterMark(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // viewWidth excludes the left padding, and center is half of it, so the drawing and the
        // touch mapping use the same width.
        viewWidth = width - getPaddingLeft();
        viewHeight = height + getPaddingTop() - getPaddingBottom();
        center = new PointF(viewWidth / 2f, viewHeight / 2f);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A down event is consumed even when it misses the thumb, so the view keeps
                // receiving the gesture; only a touch near the thumb starts a drag.
                if (isTouchOnThumb(event)) {
                    dragging = true;
                    handleTouch(event, false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    handleTouch(event, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Release, secondary pointer up and cancel all end the drag. Only a drag in progress
            // reports a final value, with fromUser true.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    handleTouch(event, true);
                }
                dragging = false;
                return true;
        }
        return false;
    }

    private boolean isTouchOnThumb(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float touchSlop = DensityUtils.dp2px(getContext(),20);
        // Only vertical distance is tested: a press within 20 dp above or below the thumb's centre
        // counts, at any x.
        return y >= thumbPosition.y - touchSlop && y <= thumbPosition.y + touchSlop;
    }

    private void handleTouch(MotionEvent event, boolean fromUser) {
        float x = event.getX();
        // Touches left of 0 or beyond viewWidth change nothing, so dragging past an edge keeps the
        // last in-range value.
        if (x < 0 || x > viewWidth) {
            // Ignore touches outside the view
            return;
        }
        // Example: a viewWidth of 1000 and x 250 give progress 25, which puts the thumb a quarter
        // of the way across.
        this.progress = (x / viewWidth) * this.maxValue;
        postInvalidate();
        if (seekListener != null) {
            seekListener.onProgressChanged(this, progress, fromUser);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekListener listener) {
        this.seekListener = listener;
    }

    public void setProgress(float progress) {
        // Does not call the listener, so moves made from code are not reported.
        this.progress = progress ;
        postInvalidate();
    }
}

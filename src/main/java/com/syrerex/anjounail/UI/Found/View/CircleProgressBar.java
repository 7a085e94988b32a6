/*
 * Draws one stroked arc in a 6 dp stroke. setProgress stores the clamped value and invalidates the
 * view, and onDraw redraws the arc from the current size.
 */
package com.syrerex.anjounail.UI.Found.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring around the record button that fills clockwise from the top as progress goes from 0 to 100.
 */
public class CircleProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Converts 6 dp to pixels; at density 3 this gives 18 px.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#29DEB0"));
    }

    public void setProgress(int progress) {
        // Clamps to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the ring is not clipped at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at -90 degrees, which is 12 o'clock. Progress 25 sweeps 360 * 25 / 100 = 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}

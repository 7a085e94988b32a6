/*
 * onDraw redraws from the clamped progress alone. It draws a grey full ring as the track, then a
 * colored arc over it, then the percent text in the middle.
 */
package com.syrerex.anjounail.Utils.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress (0 to 100) and shows it as a percent
 * in the middle.
 */
public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        textPaint.setColor(0xFF29DEB0);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Values outside 0 to 100 are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the ring stays inside the largest centered
        // square. A 300x200 view with a 12px stroke gives the oval (56,6,244,194).
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        ringPaint.setColor(0xFFDFDFDF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF29DEB0);
        // The arc starts at -90 because 0 degrees points right, so it begins at the top. Progress
        // 25 sweeps 90 degrees, ending at the right-hand side.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, ringPaint);
        // ascent is negative, so this lowers the baseline until the text's height is centered on
        // the view's middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // The int cast truncates rather than rounds, so 99.9 shows as 99%.
        canvas.drawText((int) progress + "%", getWidth() / 2f, y, textPaint);
    }
}

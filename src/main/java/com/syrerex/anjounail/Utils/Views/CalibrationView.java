/*
 * Draws outlines only. Callers may set the three rectangles in any order, and each setter triggers
 * a redraw. Nothing is drawn until a camera rectangle with a positive width and height is set.
 */
package com.syrerex.anjounail.Utils.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the calibration result: the camera's print area scaled to fill the view, and the first and
 * second printed rectangles found inside it, all given in camera pixels.
 */
public class CalibrationView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect cameraRect;
    private Rect firstRect;
    private Rect secondRect;

    public CalibrationView(Context context) {
        this(context, null);
    }

    public CalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The canvas scale in onDraw also scales this stroke, so its drawn thickness differs per
        // axis when sx and sy differ.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCameraRect(Rect rect) {
        cameraRect = rect;
        invalidate();
    }

    public void setFirstRect(Rect rect) {
        firstRect = rect;
        invalidate();
    }

    public void setSecondRect(Rect rect) {
        secondRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraRect == null || cameraRect.width() <= 0 || cameraRect.height() <= 0) return;
        // The two axes are scaled separately, so the aspect ratio is not kept: a 1000x500 camera
        // area in a 500x500 view gives sx 0.5 and sy 1.
        float sx = (float) getWidth() / cameraRect.width();
        float sy = (float) getHeight() / cameraRect.height();
        canvas.save();
        // The canvas is scaled, then translated, so a camera point lands at (p minus the camera
        // origin) times the scale. With camera (100,50,1100,550) in a 500x500 view, the point
        // (600,300) lands at (250,250).
        canvas.scale(sx, sy);
        canvas.translate(-cameraRect.left, -cameraRect.top);
        paint.setColor(0xFF979797);
        canvas.drawRect(cameraRect, paint);
        if (firstRect != null) {
            paint.setColor(0xFF29DEB0);
            canvas.drawRect(firstRect, paint);
        }
        if (secondRect != null) {
            paint.setColor(0xFFF52C72);
            canvas.drawRect(secondRect, paint);
        }
        canvas.restore();
    }
}

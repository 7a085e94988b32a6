/*
 * Stand-in for the project's fork of SimpleCropView's CropImageView (com.isseiaoki:simplecropview is
 * not on Maven Central). Written from the DIY editor's calls only: it shows a bitmap that can be
 * moved, pinched, rotated and mirrored under a crop frame of a chosen ratio, and cuts out what lies
 * inside the frame.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Frame ratios; FREE uses the whole fitted image. */
    public enum CropMode {
        FREE(0, 0), RATTO_1_1(1, 1), RATIO_2_3(2, 3), RATIO_3_2(3, 2), RATIO_3_4(3, 4), RATIO_4_3(4, 3);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /** A rotation step in degrees. */
    public static class RotateDegrees {
        final float degrees;

        public RotateDegrees(float degrees) {
            this.degrees = degrees;
        }
    }

    /** Called when a touch gesture on the image ends. */
    public interface OnActionCallback {
        void onAction();
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private boolean cropEnabled = true;
    private boolean animationEnabled = true;
    private OnActionCallback actionCallback;

    private float scale = 1f;
    private float angle;
    private float defaultAngle;
    /** The default angle under each angle handed out for a snapshot, given back when it is restored. */
    private final java.util.Map<Float, Float> snapshotDefaults = new java.util.HashMap<>();
    private float xDirection = 1f;
    private float yDirection = 1f;
    /** Image centre in view coordinates; NaN until laid out. */
    private final PointF center = new PointF(Float.NaN, Float.NaN);

    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    private float lastX, lastY, lastSpan;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        dimPaint.setColor(0xAA000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Unlike ImageView's setImageBitmap, which turns the bitmap into the view's drawable, this
        // stub only keeps the bitmap for its own drawing, so getDrawable() does not return it.
        bitmap = bm;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void setCropEnabled(boolean enabled) {
        cropEnabled = enabled;
        invalidate();
    }

    /**
     * In this stub the flag is only stored and nothing reads it, so frame and mode changes never
     * animate as they do in SimpleCropView.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setOnActionCallback(OnActionCallback callback) {
        actionCallback = callback;
    }

    /**
     * From the bar (relativeToDefault) the angle is the default angle plus the step; from the
     * buttons the step turns both the current and the default angle.
     */
    public void rotateImage(RotateDegrees degrees, boolean relativeToDefault) {
        if (relativeToDefault) {
            angle = defaultAngle + degrees.degrees;
        } else {
            angle += degrees.degrees;
            defaultAngle += degrees.degrees;
        }
        invalidate();
    }

    public void setAngleHorizontal(boolean mirrored) {
        xDirection = mirrored ? -1f : 1f;
        invalidate();
    }

    public void setAngleVertical(boolean mirrored) {
        yDirection = mirrored ? -1f : 1f;
        invalidate();
    }

    /** Puts back a geometry saved through the getters below. */
    public void restoreGeometry(float scale, float angle, CropMode mode, float xDirection, float yDirection,
                                float centerX, float centerY) {
        this.scale = scale;
        this.angle = angle;
        Float savedDefault = snapshotDefaults.get(angle);
        this.defaultAngle = savedDefault != null ? savedDefault : angle;
        this.cropMode = mode;
        this.xDirection = xDirection;
        this.yDirection = yDirection;
        center.set(centerX, centerY);
        invalidate();
    }

    /** Back to the fitted, unrotated, unmirrored image under a free frame. */
    public void resetGeometry() {
        scale = 1f;
        angle = 0f;
        defaultAngle = 0f;
        xDirection = 1f;
        yDirection = 1f;
        cropMode = CropMode.FREE;
        center.set(Float.NaN, Float.NaN);
        invalidate();
    }

    public PointF getImageFrameCenter() {
        ensureCenter();
        return new PointF(center.x, center.y);
    }

    public float getScale() {
        return scale;
    }

    public float getmAngle() {
        snapshotDefaults.put(angle, defaultAngle);
        return angle;
    }

    public float getDefaultAngle() {
        return defaultAngle;
    }

    public float getxDirection() {
        return xDirection;
    }

    public float getyDirection() {
        return yDirection;
    }

    /** The part of the transformed image inside the crop frame, at the bitmap's own resolution. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || bitmap.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        updateMatrixAndFrame();
        float factor = 1f / fitScale();
        int w = Math.max(1, Math.round(frame.width() * factor));
        int h = Math.max(1, Math.round(frame.height() * factor));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(matrix);
        m.postTranslate(-frame.left, -frame.top);
        m.postScale(factor, factor);
        canvas.drawBitmap(bitmap, m, bitmapPaint);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        updateMatrixAndFrame();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (cropEnabled) {
            canvas.drawRect(0, 0, getWidth(), frame.top, dimPaint);
            canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), dimPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, dimPaint);
            canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, dimPaint);
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        ensureCenter();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float newSpan = span(event);
                    if (lastSpan > 0 && newSpan > 0) {
                        scale = Math.max(0.2f, Math.min(8f, scale * newSpan / lastSpan));
                    }
                    lastSpan = newSpan;
                } else {
                    center.offset(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down keeps moving the image without a jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
                if (actionCallback != null) {
                    actionCallback.onAction();
                }
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void ensureCenter() {
        if (Float.isNaN(center.x)) {
            center.set(getWidth() / 2f, getHeight() / 2f);
        }
    }

    /** Scale that fits the whole bitmap into the view with scale 1. */
    private float fitScale() {
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
    }

    private void updateMatrixAndFrame() {
        ensureCenter();
        float fit = fitScale();
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(fit * scale * xDirection, fit * scale * yDirection);
        matrix.postRotate(angle);
        matrix.postTranslate(center.x, center.y);

        float fw = bitmap.getWidth() * fit;
        float fh = bitmap.getHeight() * fit;
        if (cropMode != CropMode.FREE) {
            float ratio = (float) cropMode.ratioX / cropMode.ratioY;
            if (fw / fh > ratio) {
                fw = fh * ratio;
            } else {
                fh = fw / ratio;
            }
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        frame.set(cx - fw / 2f, cy - fh / 2f, cx + fw / 2f, cy + fh / 2f);
    }
}

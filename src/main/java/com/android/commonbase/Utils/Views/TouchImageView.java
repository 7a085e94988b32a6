/*
 * Each touch event goes first to a pinch detector and a tap detector, then to a switch that
 * records the last finger position and drags the image while zoomed. fitImage computes the fitted
 * transform into baseMatrix and starts drawMatrix from it. Pinches and double taps go through
 * zoomBy, which clamps the shared scale and post-scales drawMatrix around the gesture focus.
 * Fitting needs both a drawable and a laid-out size, so it runs from onSizeChanged and from
 * setImageDrawable and does nothing until both are present.
 */
package com.android.commonbase.Utils.Views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for full-screen previews: the image starts fitted to the view, pinch zooms it (1x to
 * 4x), one finger drags it while zoomed, and a double tap toggles between 1x and 2x. A listener set
 * with setOnDoubleTapListener sees the taps first; a double tap it consumes does not zoom.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Upper clamp for scale in zoomBy; the lower clamp is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The fitted 1x transform; zoomBy restores it exactly whenever scale returns to 1, which also
     * undoes any drag offset.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * baseMatrix plus every zoom and drag step, each applied as a post operation in view
     * coordinates; this is the matrix handed to the ImageView.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Zoom relative to the fitted size, kept between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed for setImageMatrix to take effect; the other scale types
        // make ImageView compute its own matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is the ratio since the previous onScale call, so zoomBy
                // multiplies it onto the current scale, and the focus point stays under the
                // fingers.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onDoubleTap(e)) {
                    return true;
                }
                // The factor is chosen so that scale * factor hits the target, e.g. at scale 2.5
                // the factor is 1/2.5 and gives 1, while at scale 1 it is 2 and gives 2.
                zoomBy((scale > 1f ? 1f : 2f) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector runs first so that isInProgress is current when the move branch
        // checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // At 1x the image stays fitted and cannot be dragged.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
                    drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(drawMatrix);
                }
                // The position is updated even when nothing is dragged, so a drag that starts
                // after a pinch does not jump by the distance already moved.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // The drag continues from the other finger: if index 0 lifts, tracking moves to
                // index 1, otherwise to index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming after ACTION_DOWN.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: at scale 3, a factor of 2 would give 6, which is clamped to 4, so the matrix is
        // scaled by only 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        // Resetting at 1 drops drag offsets and float error.
        if (scale == 1f) {
            drawMatrix.set(baseMatrix);
        } else {
            drawMatrix.postScale(factor, factor, focusX, focusY);
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Centres the image and scales it to fit inside the view.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 1080x1920 view and a 2000x1000 image give min(0.54, 1.92) = 0.54, so the
        // image is scaled to 1080x540 and shifted down by 690.
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        baseMatrix.reset();
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate((getWidth() - dw * fit) / 2f, (getHeight() - dh * fit) / 2f);
        drawMatrix.set(baseMatrix);
        // Every refit discards the current zoom.
        scale = 1f;
        setImageMatrix(drawMatrix);
    }
}

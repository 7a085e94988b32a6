/*
 * Works like PicturePlayerView: setFrameData copies image bytes and raises frameReady, and a
 * PlayerThread polls that flag, decodes the bytes, draws the frame scaled to the view width, then
 * frees it. It differs in measuring itself at a fixed 4:3 shape and in leaving the playback flags
 * untouched when the surface is destroyed.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView.pictureplayerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

public class ResizablePicturePlayerView extends BasePicturePlayerView {
    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;
    private volatile byte[] frameData;
    private volatile boolean frameReady = false;
    private volatile boolean stopped = false;

    public ResizablePicturePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResizablePicturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ResizablePicturePlayerView(Context context) {
        this(context, null);
    }

    private void init() {
        setOpaque(false);
        setSurfaceTextureListener(this);
        paint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        srcRect = new Rect();
        dstRect = new Rect();
    }

    private void drawFrame(Bitmap frame) {
        Canvas canvas = lockCanvas();
        if (canvas == null) return;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
        // Height follows the frame's aspect ratio at full view width, so with the 4:3 measuring
        // below a 4:3 frame fills the view exactly: 800x600 on a 400-wide view gives 600*400/800 =
        // 300.
        int dstHeight = frame.getHeight() * getWidth() / frame.getWidth();
        dstRect.set(0, 0, getWidth(), dstHeight);
        canvas.drawBitmap(frame, srcRect, dstRect, paint);
        unlockCanvasAndPost(canvas);
    }

    private void recycleFrame(Bitmap frame) {
        synchronized (this) {
            // Drops the bytes after a draw unless setFrameData raised frameReady meanwhile.
            // Holding the lock makes this check and the clear one step against the synchronized
            // setFrameData.
            if (!frameReady) frameData = null;
        }
        if (frame != null && !frame.isRecycled()) {
            frame.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        // Ignores the height spec and the width mode, so height is always three quarters of the
        // given width: 400 px wide gives 300 px tall.
        int measuredHeight = (int) (3.0f * measuredWidth / 4.0f);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // True lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void pause() {
        // Leaves frameData in place, so play() still draws a frame that arrived but had not yet
        // been drawn and cleared.
        this.frameReady = false;
    }

    @Override
    public void play() {
        this.frameReady = true;
    }

    @Override
    public void start() {
        this.frameReady = true;
        new PlayerThread().start();
    }

    @Override
    public void stop() {
        this.frameReady = false;
        // The loop checks stopped on every pass, and it is never reset, so a thread from a later
        // start() exits at once.
        this.stopped = true;
    }

    @Override
    public synchronized void setFrameData(byte[] frameData) {
        this.frameReady = true;
        this.frameData = frameData.clone();
    }

    private class PlayerThread extends Thread {
        @Override
        public void run() {
            try {
                while (!stopped) {
                    if (frameReady && frameData != null && frameData.length > 0) {
                        // Cleared before decoding, so bytes arriving during the draw raise it
                        // again and survive recycleFrame.
                        frameReady = false;
                        byte[] data = frameData;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        // Undecodable bytes give a null bitmap, which is skipped.
                        if (bitmap != null) {
                            drawFrame(bitmap);
                        }
                        recycleFrame(bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

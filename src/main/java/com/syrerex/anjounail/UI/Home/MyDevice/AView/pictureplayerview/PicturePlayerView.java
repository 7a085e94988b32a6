/*
 * Draws frames decoded from image bytes onto a transparent TextureView from a background thread.
 * setFrameData stores a copy of the bytes and raises frameReady. The PlayerThread started by
 * start() polls that flag, decodes the bytes, draws with drawFrame, then recycleFrame frees the
 * bitmap and drops the bytes. The volatile flags and the lock on this are the only link between
 * the caller's thread and the player thread, and stop() ends the loop.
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

public class PicturePlayerView extends BasePicturePlayerView {
    private volatile byte[] frameData;
    private volatile boolean frameReady = false;
    private volatile boolean stopped = false;
    private Paint paint;
    private Rect srcRect;
    private Rect dstRect;

    public PicturePlayerView(Context context) {
        this(context, null);
    }

    public PicturePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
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
        if (canvas == null) return; // 如果 Canvas 为 null, 直接返回
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // 设置源矩形和目标矩形
        srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
        // Scales the frame to the view width and keeps its aspect ratio, drawn from the top: a
        // 640x480 frame on a 1080-wide view gets 480*1080/640 = 810 rows.
        int scaledHeight = frame.getHeight() * getWidth() / frame.getWidth();
        dstRect.set(0, 0, getWidth(), scaledHeight);

        // 绘制图像
        canvas.drawBitmap(frame, srcRect, dstRect, paint);
        unlockCanvasAndPost(canvas);
    }


    private void recycleFrame(Bitmap frame) {
        // Clearing frameData, unless a newer frame is pending, makes each frame draw once. Nothing
        // more is drawn until the next setFrameData.
        synchronized (this) {
            if (!frameReady) frameData = null;
        }
        if (frame != null && !frame.isRecycled()) {
            frame.recycle();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Ends the player loop before the surface goes away, and returning true lets TextureView
        // release the SurfaceTexture itself.
        stop();
        return true;
    }

    @Override
    public void pause() {
        frameReady = false;
    }

    @Override
    public void play() {
        frameReady = true;
    }

    @Override
    public void start() {
        // 启动播放线程
        frameReady = true;
        new PlayerThread().start();
    }

    @Override
    public void stop() {
        frameReady = false;
        // The loop checks stopped on every pass, and nothing here clears it again, so a thread
        // started by a later start() exits on its first check.
        stopped = true;
    }

    @Override
    public synchronized void setFrameData(byte[] data) {
        frameReady = true;
        // The copy lets the caller reuse its buffer, and being synchronized pairs with the locked
        // check in recycleFrame so a frame set during a draw is not dropped.
        frameData = data.clone();
    }

    private class PlayerThread extends Thread {
        @Override
        public void run() {
            try {
                while (!stopped) {
                    if (frameReady && frameData != null && frameData.length > 0) {
                        // Cleared before decoding, so a setFrameData call during the draw raises
                        // it again and recycleFrame then keeps the newer bytes.
                        frameReady = false;
                        byte[] data = frameData;
                        // decodeByteArray gives null for undecodable bytes. Such a frame is skipped.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) drawFrame(bitmap);
                        recycleFrame(bitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

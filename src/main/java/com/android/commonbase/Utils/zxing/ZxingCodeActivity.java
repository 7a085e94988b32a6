/*
 * Shows a full-screen camera preview and hunts each incoming frame for a QR code until one is
 * found. onCreate builds the layers (preview, centred hint, optional title bar on top) and picks
 * the camera as the frame source unless one was already set. onResume starts the source with a
 * callback that runs decode on the source's own thread, and onPause stops it. decode binarises the
 * luminance plane, runs the shared QRCodeReader, clears the volatile scanning flag on success and
 * posts the text and a thumbnail to the UI thread.
 */
package com.android.commonbase.Utils.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR code scanner screen: a camera preview with the subclass's title bar on top and a hint in the
 * middle. Camera frames (NV21/luminance first) are decoded with zxing; the first code found goes to
 * onScanResult and scanning stops until restartScan(). Frames come from a FrameSource: the camera
 * by default, another source through setFrameSource.
 */
public abstract class ZxingCodeActivity extends AppCompatActivity {

    /**
     * Receives preview frames whose first width*height bytes are the luminance plane.
     */
    public interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    /**
     * Where the frames come from. start is called when the screen resumes, stop when it pauses.
     */
    public interface FrameSource {
        void start(FrameCallback callback);

        void stop();
    }

    /**
     * One reader serves every frame; it is reset after each attempt, and the camera source calls
     * it only from its single worker thread.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private FrameSource frameSource;
    private TextView hintView;
    private SurfaceView previewView;
    /**
     * Volatile because decode reads and clears it on the frame thread while restartScan sets it
     * from the caller's thread.
     */
    private volatile boolean scanning = true;

    /**
     * Called once from onCreate; null means no title bar. It is added last, so it draws above the
     * preview and the hint.
     */
    public abstract View createTitleView();

    /**
     * Runs on the UI thread once per scan round. The bitmap is zxing's downscaled grayscale
     * thumbnail of the whole frame.
     */
    public abstract void onScanResult(String result, Bitmap barcode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        previewView = new SurfaceView(this);
        root.addView(previewView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hintView = new TextView(this);
        hintView.setTextColor(Color.WHITE);
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View titleView = createTitleView();
        if (titleView != null) {
            root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        setContentView(root);
        // A source given through setFrameSource before this point is kept; otherwise the back
        // camera drives the preview surface.
        if (frameSource == null) {
            frameSource = new CameraFrameSource(previewView.getHolder());
        }
    }

    /**
     * Usable only after onCreate, since hintView is created there; the size is in sp.
     */
    public void setHintText(String text, int textSizeSp) {
        hintView.setText(text);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    /**
     * The old source is stopped at once, but the new one gets no callback until the next onResume.
     */
    public void setFrameSource(FrameSource source) {
        if (frameSource != null) {
            frameSource.stop();
        }
        frameSource = source;
    }

    /**
     * Call this after handling onScanResult to accept the next code, since decode drops every
     * frame until then.
     */
    public void restartScan() {
        scanning = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh callback on each resume; decode then runs on whatever thread the source delivers
        // frames on, the camera worker thread by default.
        frameSource.start(new FrameCallback() {
            @Override
            public void onFrame(byte[] data, int width, int height) {
                decode(data, width, height);
            }
        });
    }

    @Override
    protected void onPause() {
        frameSource.stop();
        super.onPause();
    }

    private void decode(byte[] data, int width, int height) {
        // Frames that arrive after a result cost nothing until restartScan.
        if (!scanning) {
            return;
        }
        // The crop is the whole frame, so only the first width*height bytes are read; the chroma
        // bytes after them in an NV21 buffer are ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        final Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            // NotFound, Checksum or Format: no readable code in this frame
            return;
        } finally {
            // In finally so the reader is cleared after a hit and after every failed frame alike.
            reader.reset();
        }
        // Cleared before posting, so frames still queued on the worker thread return early and
        // onScanResult fires only once per round.
        scanning = false;
        // zxing renders the thumbnail at half size, so a 1280x720 preview frame gives a 640x360
        // image.
        final Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        // decode runs off the UI thread, so the result is posted there before it reaches the
        // subclass.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onScanResult(result.getText(), barcode);
            }
        });
    }

    /**
     * Back camera preview on the given surface; frames are delivered on a worker thread.
     */
    private static class CameraFrameSource implements FrameSource, SurfaceHolder.Callback {
        private final SurfaceHolder holder;
        private HandlerThread thread;
        private Handler handler;
        private Camera camera;
        private FrameCallback callback;

        /**
         * Registering here lets surfaceCreated attach the preview when the surface appears after
         * the camera has already opened.
         */
        CameraFrameSource(SurfaceHolder holder) {
            this.holder = holder;
            holder.addCallback(this);
        }

        @Override
        public void start(FrameCallback frameCallback) {
            callback = frameCallback;
            // Each start gets its own worker thread, and stop quits it. Because Camera.open runs
            // on this thread, the camera delivers its preview callbacks to this thread's looper.
            thread = new HandlerThread("zxing-camera");
            thread.start();
            handler = new Handler(thread.getLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        camera = Camera.open();
                        // If the surface is not ready yet, the preview display is attached later
                        // in surfaceCreated.
                        if (holder.getSurface() != null && holder.getSurface().isValid()) {
                            camera.setPreviewDisplay(holder);
                        }
                        // Rotates only the on-screen preview for portrait; the frame bytes given
                        // to onPreviewFrame stay in sensor orientation.
                        camera.setDisplayOrientation(90);
                        camera.setPreviewCallback(new Camera.PreviewCallback() {
                            @Override
                            public void onPreviewFrame(byte[] data, Camera cam) {
                                // The size is read from the camera parameters for every frame, so
                                // width and height always describe the buffer just received.
                                Camera.Size size = cam.getParameters().getPreviewSize();
                                callback.onFrame(data, size.width, size.height);
                            }
                        });
                        camera.startPreview();
                    } catch (Exception e) {
                        // no camera or no permission: nothing to scan
                        if (camera != null) {
                            camera.release();
                        }
                        camera = null;
                    }
                }
            });
        }

        @Override
        public void stop() {
            // A stop before any start, or a second stop, returns here.
            if (handler == null) {
                return;
            }
            // Release is queued behind the pending open on the same thread. quitSafely still runs
            // messages already queued, so the camera is released before the looper ends.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (camera != null) {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                }
            });
            thread.quitSafely();
            // Clearing the handler makes a later stop or surfaceCreated a no-op until the next
            // start.
            handler = null;
        }

        @Override
        public void surfaceCreated(final SurfaceHolder surfaceHolder) {
            if (handler != null) {
                // Posted after the open runnable on the same queue, so camera is already set here
                // unless opening failed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (camera != null) {
                                camera.setPreviewDisplay(surfaceHolder);
                                camera.startPreview();
                            }
                        } catch (Exception e) {
                            // preview surface gone again
                        }
                    }
                });
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }
    }
}

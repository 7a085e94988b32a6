package com.syrerex.anjounail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.CameraCaptureSession.StateCallback;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stand-in for the phone's camera (a device; Robolectric's camera service has no camera and gives
 * no frames), a thin layer over Robolectric's camera2 shadows. install() adds a back camera "0"
 * (sensor turned 90°) and a front camera "1" (270°, mirrored); show() sets what they look at,
 * upright (mid grey until set). With these shadows on the test class, in either graphics mode
 * (pixels only in native):
 * {@code @Config(shadows = {CameraStandIn.Preview.class, CameraStandIn.Device.class,
 * CameraStandIn.Session.class})}
 * and Reader and Still, which robolectric.properties binds for every test class (a reader made
 * under them and finalized in a later class without them closed through the native ImageReader
 * and crashed the JVM), a laid-out TextureView gets its SurfaceTexture
 * (onSurfaceTextureAvailable); once a session repeats a request (the preview), TextureView.getBitmap() is the scene; a still capture gives
 * each ImageReader it targets a JPEG of the scene as the sensor sees it (turned by the sensor's
 * orientation, at the reader's size), then onCaptureCompleted. Only JPEG readers are served.
 * The old camera API and the recorder ({@code CameraStandIn.Legacy.class},
 * {@code CameraStandIn.Recorder.class}): a still is a JPEG of the scene at the picture size set; a
 * recording's file holds the scene, and the media retriever reads that back as its first frame; a
 * recording stopped at once fails as on a phone (no data yet).
 */
public final class CameraStandIn {

    private static Bitmap scene;
    private static String stillCamera = "0";
    private static boolean previewing;

    private CameraStandIn() {
    }

    /** Adds the two cameras; call before the camera screen starts. */
    public static void install() {
        scene = null;
        previewing = false;
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CAMERA_SERVICE);
        ShadowCameraManager cameras = shadowOf(manager);
        cameras.addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK, 90));
        cameras.addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT, 270));
    }

    /** What the cameras see from now on, upright as the user holds the phone. */
    public static void show(Bitmap upright) {
        scene = upright;
    }

    private static CameraCharacteristics characteristics(int facing, int orientation) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(c);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(800, 600)).build());
        return c;
    }

    private static Bitmap scene() {
        if (scene == null) {
            scene = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            scene.eraseColor(Color.GRAY);
        }
        return scene;
    }

    /** The scene as camera id's sensor records it into width x height. */
    private static Bitmap sensorFrame(String id, int width, int height) {
        boolean front = "1".equals(id);
        Bitmap upright = scene();
        Matrix m = new Matrix();
        // both sensors lie across the upright phone: its height is the frame's width
        m.setScale((front ? -height : height) / (float) upright.getWidth(), width / (float) upright.getHeight());
        m.postRotate(front ? -270 : -90);
        RectF bounds = new RectF(0, 0, upright.getWidth(), upright.getHeight());
        m.mapRect(bounds);
        m.postTranslate(-bounds.left, -bounds.top);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(upright, m, null);
        return frame;
    }

    /** A TextureView that gets its texture once laid out, and shows the camera's preview. */
    @Implements(TextureView.class)
    public static class Preview extends ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            reflector(TextureViewReflector.class, view).onSizeChanged(w, h, oldw, oldh);
            if (view.getSurfaceTexture() == null && w > 0 && h > 0) {
                view.post(() -> {
                    if (view.getSurfaceTexture() == null && view.isAttachedToWindow()) {
                        SurfaceTexture texture = new SurfaceTexture(false);
                        view.setSurfaceTexture(texture);
                        if (view.getSurfaceTextureListener() != null) {
                            view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, w, h);
                        }
                    }
                });
            }
        }

        @Implementation
        protected Bitmap getBitmap(Bitmap bitmap) {
            if (bitmap != null && previewing && view.getSurfaceTexture() != null) {
                new Canvas(bitmap).drawBitmap(scene(), null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
            }
            return bitmap;
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /** The device: a null handler means the calling thread's looper, as on a phone. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class Device extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, StateCallback callback, Handler handler)
                throws CameraAccessException {
            super.createCaptureSession(outputs, callback, handler != null ? handler : new Handler(Looper.myLooper()));
        }
    }

    /** The session: a repeating request starts the preview, a capture fills its readers. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private CameraCaptureSessionImpl session;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CaptureCallback callback, Handler handler) {
            previewing = true;
            return 1;
        }

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CaptureCallback callback, Handler handler) {
            CameraDeviceImpl device = ReflectionHelpers.getField(session, "mDeviceImpl");
            stillCamera = device.getId();
            for (Surface target : request.getTargets()) {
                if (target.getClass() != Surface.class) { // an ImageReader's
                    target.unlockCanvasAndPost(target.lockCanvas(null));
                }
            }
            if (callback != null) {
                TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
                new Handler(handler != null ? handler.getLooper() : Looper.myLooper())
                        .post(() -> callback.onCaptureCompleted(session, request, result));
            }
            return 1;
        }
    }

    /** ImageReader as in legacy graphics, in native graphics too: the still's planes come from Still. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
    }

    /** A still in an ImageReader: one plane holding the JPEG file. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class Still extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Object image;

        @Implementation
        protected Image.Plane[] getPlanes() {
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            sensorFrame(stillCamera, reader.getWidth(), reader.getHeight())
                    .compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }
    }

    /** The old camera API: a still is a JPEG of the scene as this camera's sensor records it. */
    @Implements(android.hardware.Camera.class)
    public static class Legacy extends ShadowCamera {
        @RealObject
        private android.hardware.Camera camera;

        @Implementation
        @Override
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter,
                                   android.hardware.Camera.PictureCallback raw, android.hardware.Camera.PictureCallback jpeg) {
            android.hardware.Camera.Size size = camera.getParameters().getPictureSize();
            ByteArrayOutputStream still = new ByteArrayOutputStream();
            sensorFrame(String.valueOf((int) ReflectionHelpers.getField(this, "id")), size.width, size.height)
                    .compress(Bitmap.CompressFormat.JPEG, 90, still);
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(still.toByteArray(), camera);
            }
        }
    }

    /** The recorder: its output file holds the scene, read back as the recording's first frame. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        private long started;

        @Implementation
        @Override
        protected void start() {
            super.start();
            started = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            if (System.currentTimeMillis() - started < 500) {
                throw new RuntimeException("stop failed: no data recorded yet");
            }
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                scene().compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 1, scene());
        }
    }
}

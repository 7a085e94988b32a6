/*
 * Drives one Camera2 device behind a TextureView: once the view's surface exists, it sizes the
 * preview to the view, opens the camera, and runs a repeating preview request in a session that
 * also holds a JPEG ImageReader. Photos come either from a still capture into that reader, which
 * pauses the preview and resumes it when the capture completes, or from a bitmap grab of the
 * TextureView. Both paths save a file through Camera2Utils and report its path to the
 * PhotoListener passed to takePhoto. The host calls pause and resume, while start2 and stop open
 * and close the device and its background thread. Callbacks share cameraDevice, captureSession,
 * previewSize and the request builders, so a still capture needs a configured preview session
 * first.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Camera2Manager {

    private String tag = "Camera2Manage";
    private int viewHeight = 0;
    private int viewWidth = 0;
    public Activity activity;
    /**
     * Camera ID as a string; switchCamera toggles it between "0" and "1", and "0" also selects the
     * rotation table and the isFront flag passed when saving.
     */
    private String cameraId = String.valueOf(0);
    private TextureView textureView;
    /**
     * Set by setupImageReader from the sensor's SurfaceTexture output sizes; it fixes both the
     * preview buffer size and the JPEG reader size, and startPreview restarts the camera while it
     * is still null.
     */
    private Size previewSize;
    /**
     * Latest physical device rotation, quantized to 0, 90, 180 or 270 by the orientation listener.
     */
    private int deviceOrientation = 0;
    private CameraManager cameraManager;
    private CaptureRequest.Builder captureRequestBuilder;
    private CaptureRequest.Builder previewRequestBuilder;
    private CaptureRequest previewRequest;
    private ImageReader imageReader;
    private CameraCaptureSession captureSession;
    private OrientationEventListener orientationListener;
    private PreviewListener previewListener;

    /**
     * The surface callback is registered only when at least one camera is reported, while the
     * orientation listener is started either way.
     */
    public Camera2Manager(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
        if (getCameraCount() > 0) {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
        startOrientationListener();
    }

    /**
     * Rebuilds the image reader for the current cameraId before opening, so a camera switch gets a
     * reader sized for the new sensor. Without camera permission it returns quietly after that
     * setup and no device is opened; the outcome of openCamera arrives later through
     * stateCallback.
     */
    private void openCamera() {
        cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        setupImageReader(cameraManager);
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A null handler delivers stateCallback on the calling thread's looper.
            cameraManager.openCamera(cameraId, stateCallback, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks previewSize by aspect-ratio match against the recorded view size and replaces any
     * earlier reader, closing it first. If characteristics are unavailable the resulting exception
     * is caught and printed, leaving previewSize and imageReader as they were.
     */
    private void setupImageReader(CameraManager cameraManager) {
        try {
            StreamConfigurationMap mMap = getCharacteristics(cameraManager).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = chooseOptimalSize(mMap.getOutputSizes(SurfaceTexture.class), viewWidth, viewHeight);
            if (imageReader != null) {
                imageReader.close();
            }
            // JPEG output at the preview size, holding at most 2 images at a time.
            imageReader = ImageReader.newInstance(previewSize.getWidth(),
                    previewSize.getHeight(),
                    ImageFormat.JPEG, 2);
            Logger.debug("chooseOptimalSize imageReader Size : " + previewSize.toString(), LogLevel.DEFAULT);
            imageReader.setOnImageAvailableListener(imageAvailableListener, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opening is driven by the view: the first available surface stores its size for
     * chooseOptimalSize and opens the camera, and destroying the surface stops the thread and
     * device.
     */
    private TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            viewWidth = width;
            viewHeight = height;
            openCamera();

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            stop();
            // Returning true tells the TextureView it may release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    };

    private HandlerThread backgroundThread = null;
    private Handler backgroundHandler = null;

    private CameraDevice cameraDevice;
    /**
     * On open, stores the device and starts preview right away; on disconnect or error the device
     * is closed and the field cleared, which is what isCameraOpened and start2 check.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            Camera2Manager.this.cameraDevice = cameraDevice;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            cameraDevice.close();
            Camera2Manager.this.cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {
            cameraDevice.close();
            Camera2Manager.this.cameraDevice = null;
        }
    };

    /**
     * Maps 0 to auto exposure with flash off, 1 to auto flash and 2 to always flash; other values
     * change nothing. It writes to previewRequestBuilder, which exists only after startPreview has
     * run.
     */
    private void setFlashMode(int flashMode) {
        switch (flashMode) {
            case 0:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case 1:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                break;
            case 2:
                previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                break;
        }
    }

    /**
     * Issues a single still capture into the JPEG reader only. Returns silently when no device is
     * open; any failure, such as captureSession not yet configured, is caught and printed, so no
     * photo and no callback follow.
     */
    private void takePicture() {
        try {
            if (null == cameraDevice) {
                return;
            }
            // 创建拍摄需要的CaptureRequest.Builder
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // 将imageReader的surface作为CaptureRequest.Builder的目标
            captureRequestBuilder.addTarget(imageReader.getSurface());
            // JPEG_ORIENTATION is set to the sensor mounting angle alone; if the characteristic is
            // missing, unboxing throws and the catch below ends the capture.
            int sensorOrientation = getCharacteristics(cameraManager).get(CameraCharacteristics.SENSOR_ORIENTATION);
            Log.d(tag, "mSensorOrientation------  " + sensorOrientation);
            captureRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, sensorOrientation);
            // The repeating preview is stopped so the still request runs alone; captureCallback
            // restarts it on completion, on the background handler.
            captureSession.stopRepeating();
            CaptureRequest captureRequest = captureRequestBuilder.build();
            captureSession.capture(captureRequest, captureCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onOpened. The preview surface and the reader surface both go into one session,
     * since a session can only target surfaces it was created with; the preview request itself
     * targets only the texture.
     */
    private void startPreview() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        // When setupImageReader failed or the view has no texture, the freshly opened device is
        // closed and start2 tries again, either opening at once or waiting for the surface
        // listener.
        if (previewSize == null || texture == null) {
            Logger.info("takePreview camera failed restart ", LogLevel.DEFAULT);
            stop();
            start2();
            return;
        }
        Logger.info("takePreview camera success ", LogLevel.DEFAULT);
        // Sizes the texture buffer to previewSize so the camera stream and view buffer match;
        // TextureView scales it to the view.
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface surface = new Surface(texture);
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            previewRequestBuilder.addTarget(surface);
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(surface);
            surfaces.add(imageReader.getSurface());
            // A null handler runs the session callbacks on the calling thread's looper.
            cameraDevice.createCaptureSession(surfaces,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession cameraCaptureSession) {
                            try {
                                // previewRequest is kept so captureCallback can resume the same
                                // preview after a still capture.
                                previewRequest = previewRequestBuilder.build();
                                captureSession = cameraCaptureSession;
                                captureSession.setRepeatingRequest(previewRequest, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                        }
                    }, null);

            // Fires as soon as the session is requested, before onConfigured has run, so
            // captureSession may still be null when the listener is notified.
            if (previewListener != null) {
                previewListener.onPreViewSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grabs the frame currently shown, at the view's size, and reports it as type 1. The bitmap is
     * recycled after the callback, so the listener gets only the path and dimensions; when storage
     * is not mounted the path passed is null.
     */
    private void captureTextureView() {
        Bitmap bitmap = textureView.getBitmap();
        if (bitmap != null) {
            String photoPath = Camera2Utils.saveBitmap(activity, bitmap);
            photoListener.onSuccess(photoPath, bitmap.getWidth(), bitmap.getHeight(), 1);
            bitmap.recycle();
        }
    }

    /**
     * Returns the first size whose ratio differs least from the view's height-to-width ratio,
     * reading each candidate as width over height for portrait views and height over width for
     * landscape ones. Only differences under 1.0 can win; otherwise, and when both view dimensions
     * are 0 so the ratio is NaN, choices[0] is returned. Example: view 1080x2160 gives 2.0;
     * candidates 1920x1080 (1.78, diff 0.22) and 1440x720 (2.0, diff 0) yield 1440x720.
     */
    private static Size chooseOptimalSize(final Size[] choices, final int width, final int height) {
        Size param = choices[0];
        //计算最比较宽高比
        float minConstraint = 1.0f;
        float scale, curWidth, curHeight, curConstraint;
        //宽高 比
        scale = height * 1.0f / (width * 1.0f);
        if (width > height) {
            //宽大于高，比较宽度
            for (Size tSize : choices) {
                curWidth = tSize.getWidth();
                curHeight = tSize.getHeight();
                //该尺寸下宽高比
                curConstraint = curHeight * 1.0f / curWidth;
                curConstraint = Math.abs(scale - curConstraint);
                // Strict less-than keeps the earliest of equally close sizes.
                if (curConstraint < minConstraint) {
                    param = tSize;
                    minConstraint = curConstraint;
                }
            }
        } else {
            for (Size tSize : choices) {
                curWidth = tSize.getWidth();
                curHeight = tSize.getHeight();
                //该尺寸下宽高比
                curConstraint = curWidth * 1.0f / curHeight;
                curConstraint = Math.abs(scale - curConstraint);
                if (curConstraint < minConstraint) {
                    param = tSize;
                    minConstraint = curConstraint;
                }
            }
        }
        Logger.debug("chooseOptimalSize pre : " + param.toString(), LogLevel.DEFAULT);
        Logger.debug("chooseOptimalSize maxW : " + width + "   maxH:" + height, LogLevel.DEFAULT);
        return param;
    }

    /**
     * Runs on backgroundHandler after a still capture. If the device is still open it restarts the
     * stored preview request; if that fails or the device is gone, it shows a toast and reopens
     * the camera.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            if (isCameraOpened()) {
                // 恢复初始的状态
                captureRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                //自动曝光
                captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                try {
                    captureSession.setRepeatingRequest(previewRequest, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Camera is Close", Toast.LENGTH_LONG).show();
                    Logger.info("Camera is Close", LogLevel.DEFAULT);
                    openCamera();
                }
            } else {
                Toast.makeText(activity, "Camera is Close", Toast.LENGTH_LONG).show();
                Logger.info("Camera is Close", LogLevel.DEFAULT);
                openCamera();
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);

        }
    };

    /**
     * Handles each JPEG the reader receives: copies the encoded bytes, saves them, reads the saved
     * file's EXIF rotation only for logging, then reports path, size and type to photoListener.
     */
    private ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // 拿到拍照照片数据
            Image image = imageReader.acquireNextImage();
            // A JPEG image has a single plane holding the whole compressed file, so plane 0's
            // remaining bytes are the complete JPEG.
            Image.Plane mPlane = image.getPlanes()[0];
            ByteBuffer mBuffer = mPlane.getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] bytes = new byte[mPlane.getBuffer().remaining()];
            mBuffer.get(bytes);

            // isFront receives whether cameraId is "0"; saveJpeg applies no rotation before
            // writing.
            String result = Camera2Utils.saveJpeg(activity, bytes, cameraId.equals("0"));
            // A failed save ends here without a callback, but the image is still closed.
            if (result == null) {
                image.close();
                return;
            }
            int photoDegree = BitmapUtils.getExifRotation(activity, result);
            Log.d(tag, "photo :" + result);
            Log.d(tag, "photoDegree :" + photoDegree);

            if (photoListener != null) {
                int type = 1;
                // Type 1 marks a JPEG from the reader, the same value captureTextureView reports;
                // any other format gives 3.
                if (image.getFormat() == ImageFormat.JPEG) {
                    type = 1;
                } else {
                    type = 3;
                }
                photoListener.onSuccess(result, width, height, type);
            }
            // Closing releases a reader slot; with only 2 slots, acquireNextImage throws once two
            // images stay open.
            image.close();
        }
    };

    /**
     * Retries the lookup once on a null result; on CameraAccessException it returns null, and
     * callers then fail inside their own try blocks.
     */
    private CameraCharacteristics getCharacteristics(CameraManager manager) {
        CameraCharacteristics characteristics = null;
        try {
            characteristics = manager.getCameraCharacteristics(cameraId);
            if (characteristics == null) {
                characteristics = manager.getCameraCharacteristics(cameraId);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return characteristics;
    }

    /**
     * Maps display rotation to degrees with one table for camera "0" and another for other IDs
     * whose entries are the first table's plus 180, modulo 360; for example ROTATION_90 gives 0 on
     * "0" and 180 otherwise.
     */
    private int getDisplayRotationDegrees() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Log.d(tag, "rotation------  " + rotation);
        SparseIntArray ORIENTATIONS = null;
        if (cameraId.equals("0")) {
            ORIENTATIONS = new SparseIntArray();
            ORIENTATIONS.append(Surface.ROTATION_0, 90);
            ORIENTATIONS.append(Surface.ROTATION_90, 0);
            ORIENTATIONS.append(Surface.ROTATION_180, 270);
            ORIENTATIONS.append(Surface.ROTATION_270, 180);
        } else {
            ORIENTATIONS = new SparseIntArray();
            ORIENTATIONS.append(Surface.ROTATION_0, 270);
            ORIENTATIONS.append(Surface.ROTATION_90, 180);
            ORIENTATIONS.append(Surface.ROTATION_180, 90);
            ORIENTATIONS.append(Surface.ROTATION_270, 0);
        }
        return ORIENTATIONS.get(rotation);
    }

    private void startOrientationListener() {
        // Tracks physical device rotation independently of the screen; ORIENTATION_UNKNOWN,
        // reported when the device lies flat, is ignored so the last value stays.
        orientationListener = new OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int orientation) {

                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                int newOrientation = OrientationUtils.quantizeOrientation(orientation);
                deviceOrientation = newOrientation;
                Logger.info("Orientation :" + deviceOrientation, LogLevel.DEFAULT);
            }
        };
        // Devices without a usable sensor leave the listener disabled and deviceOrientation at 0.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public interface PhotoListener {
        void onSuccess(String filePath, int width, int height, int type);
    }

    /**
     * Replaced on every takePhoto call; both capture paths report to whichever listener was set
     * last.
     */
    private PhotoListener photoListener;

    public interface PreviewListener {
        void onPreViewSuccess();
    }

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    /**
     * Creates the "preview" handler thread if stop has cleared it, then opens the camera only if
     * the surface is ready and no device is open; otherwise it re-registers the surface listener
     * so opening happens when the surface arrives.
     */
    public void start2() {
        if (backgroundHandler == null) {
            backgroundThread = new HandlerThread("preview");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        if (textureView.isAvailable()) {
            if (cameraDevice == null) {
                openCamera();
            }
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Quits the background thread and closes the device, clearing both fields so start2 can
     * rebuild them; each step checks for null, so calling it with nothing open does nothing.
     */
    public void stop() {
        if (backgroundHandler != null) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler.removeCallbacks(null);
            backgroundHandler = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Toggles between IDs "0" and "1" and leaves any other ID unchanged, then restarts so
     * openCamera rebuilds the reader for the new ID.
     */
    public void switchCamera() {
        if (cameraId.equalsIgnoreCase("0")) {
            cameraId = "1";
        } else if (cameraId.equalsIgnoreCase("1")) {
            cameraId = "0";
        }
        int count = getCameraCount();
        if (count > 0) {
            if (cameraDevice != null) {
                stop();
            }
            start2();
        }
    }

    /**
     * true grabs the displayed frame synchronously; false starts an asynchronous still capture
     * whose result arrives through imageAvailableListener.
     */
    public void takePhoto(boolean isPreviewCapture, PhotoListener listener) {
        photoListener = listener;
        if (isPreviewCapture) {
            captureTextureView();

        } else {
            takePicture();
        }
    }

    /**
     * Returns 0 when the camera list cannot be read.
     */
    public int getCameraCount() {
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        String[] cameraIds = new String[0];
        try {
            cameraIds = cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        int count = 0;
        if (cameraIds != null) {
            count = cameraIds.length;
        }
        return count;
    }

    public boolean isCameraOpened() {
        return cameraDevice != null;
    }

    /**
     * Closes the device when open and stops orientation updates; resume reopens the camera.
     */
    public void pause() {
        int count = getCameraCount();
        if (count > 0) {
            if (cameraDevice != null) {
                stop();
            }
        }
        orientationListener.disable();
    }

    /**
     * Restarts through start2 when any camera exists.
     */
    public void resume() {
        int count = getCameraCount();
        if (count > 0) {
            start2();
        }
    }


}

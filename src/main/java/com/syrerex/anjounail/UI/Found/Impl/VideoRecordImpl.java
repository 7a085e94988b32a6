/*
 * Drives a camera capture screen with the legacy Camera API: holding the record button records a
 * clip of up to about 60 seconds with MediaRecorder, and if the recorder cannot stop cleanly the
 * press falls back to taking a still photo. Preview starts from the SurfaceView's surfaceChanged
 * callback, and the same surface is later handed to a MediaPlayer to replay the clip. The camera,
 * recorder and player are opened and released in turn, and boolean flags record which of them
 * onDestroy still has to release. After a capture, review buttons appear: submit passes the video
 * or photo path to a finish callback or opens ArticlePublishActivity, and cancel deletes the file
 * and reopens the preview.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.Global.AppConstants;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.ArticlePublishActivity;
import com.syrerex.anjounail.UI.Found.MediaUtils;
import com.syrerex.anjounail.UI.Found.PictureUtils;
import com.syrerex.anjounail.UI.Found.View.CircleProgressBar;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Camera.CameraParamUtil;
import com.syrerex.anjounail.Utils.CommonUtil.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Handles its own clicks, while the record button is driven by the touch listener set in
 * setListener.
 */
public class VideoRecordImpl<T extends MBasePresenter> extends MBaseImpl<T> implements View.OnClickListener {

    private String TAG = "VideoRecordImpl";
    private CircleProgressBar mProgress;
    private Button mBtnRecord, mBtnCancle, mBtnSubmit, mBtnPlay, mCameraSwitch;
    private SurfaceHolder mSurfaceHolder;
    private String videoPath, imgPath;

    /**
     * Set when a recording begins and cleared once a result is shown. It stops a repeated
     * ACTION_DOWN from starting a second recorder and tells onStop that a recording must be
     * stopped.
     */
    private boolean mStartedFlag = false;
    /**
     * Set once stopRecord has acted, so a later ACTION_UP does not stop the same recording twice.
     */
    private boolean mStopedFlag = false;
    private boolean mPlayFlag = false;

    /**
     * Progress ticks counted by runnable. Each tick lasts maxSec * 10 ms, so 100 ticks span maxSec
     * seconds: 60 * 10 = 600 ms per tick, and 100 * 600 ms = 60 s.
     */
    private int timer = 0;
    private int maxSec = 60;

    private Camera mCamera;
    private int mWidth, mHeight;

    /**
     * Size chosen for the preview. It is also used as the picture size and as the MediaRecorder
     * video size, so recordings match the preview.
     */
    private Size mSize;

    private MediaRecorder mRecorder;
    private MediaPlayer mMediaPlayer;

    private long startTime = 0, stopTime = 0;
    private String dirPath;
    private TextView mTvRecordTip;
    /**
     * True while mCamera holds an opened camera that this class still has to release. It is
     * cleared wherever the camera is released by hand.
     */
    private boolean cameraReleaseEnable = true;

    private boolean recorderReleaseEnable = false;
    private boolean playerReleaseEnable = false;
    /**
     * pendingCount marks the current result as a video and defaultMode marks it as a photo. submit
     * and onCancel use it to pick the file to hand over or delete.
     */
    private int mType = AppConstants.pendingCount;
    private SurfaceView mSurfaceview;
    /**
     * Camera id passed to Camera.open. changeCamera toggles it between 0 and 1, and the rotation,
     * orientation hint and focus settings branch on it.
     */
    private int cameraId = 0;
    private long duration = 0;
    private boolean onlyTakephoto;
    private boolean isDoing = false;

    public VideoRecordImpl(Activity activity, BaseActivity.FinishCallback mFinishListener) {
        super(activity, activity, true);
        this.mFinishListener = mFinishListener;
    }

    /**
     * The open camera must be released before another id can be opened, so the preview is stopped,
     * the id flipped and the preview reopened. An id other than 0 or 1 is left unchanged.
     */
    private void changeCamera() {

        try {
            Log.i(TAG, "changeCamera");
            stopPreview();
            if (cameraId == 1) {
                cameraId = 0;
            } else if (cameraId == 0) {
                cameraId = 1;
            }
            startPreview();
        } catch (Exception e) {
            Log.i(TAG, "changeCamera exception.");
            e.printStackTrace();
        }
    }

    /**
     * Builds a file-name stamp by concatenating the fields with no separators or zero padding.
     * MONTH is zero-based, hence the + 1, and HOUR is the 12-hour field.
     */
    private String getDate() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 获取年份
        int month = ca.get(Calendar.MONTH);// 获取月份
        int day = ca.get(Calendar.DATE);// 获取日
        int minute = ca.get(Calendar.MINUTE);// 分
        int hour = ca.get(Calendar.HOUR);// 小时
        int second = ca.get(Calendar.SECOND);// 秒

        String date = "" + year + (month + 1) + day + hour + minute + second;

        return date;

    }

    Handler handler = new Handler();

    /**
     * Posted by startRecord and removed by stopRecord or surfaceDestroyed. It reposts itself while
     * timer is at most 100, so the progress bar reads as a percentage. On the 101st tick, about
     * 60.6 s in, it stops the recording.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            try {

                timer++;

                Log.d(TAG, "timer:" + timer);
                if (timer <= 100) {
                    mProgress.setProgress(timer);
                    handler.postDelayed(this, maxSec * 10);
                } else {
                    Log.d("到最大拍摄时间", "");
                    stopRecord();
                    long stopTime = System.currentTimeMillis();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Only the height/width ratio of the surface reaches CameraParamUtil, along with the supported
     * sizes and 1000. For example, a 1080 x 1920 surface gives a ratio of about 1.78. The returned
     * Camera.Size is copied into an android.util.Size.
     */
    private Size getPreviewSize(Camera.Parameters params, int width, int height) {
        Camera.Size size = CameraParamUtil.getInstance().getPreviewSize(params.getSupportedPreviewSizes(),
                1000, (float) height / (float) width);
        return new Size(size.width, size.height);
    }

    private void initSurfaceView() {
        mSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                try {
                    Log.e(TAG, "surfaceCreated.");

                } catch (Exception e) {
                    Log.e(TAG, "surfaceCreated exp:" + e.getMessage());
                    finish();
                }

            }

            // The camera is opened only once the surface has a size, because startPreview needs
            // mWidth, mHeight and mSurfaceHolder. Any camera already open is released first, so
            // each size change reopens it.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                try {
                    stopPreview();
                    mWidth = width;
                    mHeight = height;
                    Log.e(TAG, "surfaceChanged   width:" + width + "   height:" + height);
                    mSurfaceHolder = holder;
                    // PUSH_BUFFERS is the surface type the legacy camera preview needed on old
                    // platform versions; newer versions set it automatically.
                    mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    startPreview();

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }

            // Once the surface is gone, the progress timer is cancelled and the camera released,
            // since neither can keep using the surface.
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                try {
                    Log.i(TAG, "surfaceDestroyed.");
                    mSurfaceHolder.removeCallback(this);
                    handler.removeCallbacks(runnable);
                    releaseCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the captured file for the current mode: the video in pendingCount mode, after
     * stopping playback, and the photo otherwise.
     */
    private void onCancel() {
        if (mType == AppConstants.pendingCount) {
            stopPlay();
            if (!TextUtils.isEmpty(videoPath)) {
                File file = new File(videoPath);
                if (file != null && file.exists() && file.isFile()) {
                    file.delete();
                }
            }

        } else {
            File file = new File(imgPath);
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
            }
        }


        // A visible submit button means a result is under review. Cancelling then returns to
        // capture by reopening the preview and restoring the capture buttons; otherwise the screen
        // closes with RESULT_CANCELED.
        if (mBtnSubmit.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "changeCamera");
            try {
                stopPreview();
                startPreview();
                mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_btn_back_nor));
                mBtnPlay.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.GONE);
                mBtnRecord.setVisibility(View.VISIBLE);
                mBtnRecord.setEnabled(true);
                mTvRecordTip.setVisibility(View.VISIBLE);
                mCameraSwitch.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Clearing both flags lets the next press of the record button start a fresh recording. The
     * play button is offered only for video results.
     */
    private void onRecordOrTakePictureSuccessDo(boolean isVideo) {

        isDoing = false;
        mStopedFlag = false;
        mStartedFlag = false;

        if (isVideo) {
            mBtnPlay.setVisibility(View.VISIBLE);
        } else {
            mBtnPlay.setVisibility(View.GONE);
        }
        mBtnSubmit.setVisibility(View.VISIBLE);
        mBtnCancle.setVisibility(View.VISIBLE);
        mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
    }

    /**
     * The SurfaceView is shared, so the camera is released first if it is still held. A new
     * MediaPlayer created from videoPath then draws to the same holder.
     */
    private void playRecord() {
        try {
            Log.i(TAG, "playRecord.");
            if (cameraReleaseEnable) {
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.release();
                cameraReleaseEnable = false;
            }

            playerReleaseEnable = true;
            mPlayFlag = true;
            mBtnPlay.setVisibility(View.GONE);
            mBtnCancle.setVisibility(View.INVISIBLE);
            mBtnSubmit.setVisibility(View.INVISIBLE);
            // The old player is reset before MediaPlayer.create replaces the field with a new,
            // already prepared instance.
            mMediaPlayer.reset();
            Uri uri = Uri.parse(videoPath);
            mMediaPlayer = MediaPlayer.create(getActivity(), uri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            // When playback ends, the review buttons return so the user can replay, submit or
            // cancel.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i(TAG, "  mBtnSubmit.setVisibility(View.VISIBLE);");
                    mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
                    mBtnCancle.setVisibility(View.VISIBLE);
                    mBtnSubmit.setVisibility(View.VISIBLE);
                    mBtnPlay.setVisibility(View.VISIBLE);
                    mBtnPlay.requestFocus();
                    Log.i(TAG, " mBtnPlay.setVisibility VISIBLE.");
                }
            });
            mMediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * lock() takes the camera back from MediaRecorder, which startPreview unlocked it for, before
     * the preview is stopped and the camera released.
     */
    private void releaseCamera() {

        if (mCamera != null) {
            mCamera.lock();
            mCamera.stopPreview();

            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Decodes and writes the JPEG on a new thread, so onDone runs on that thread rather than the
     * UI thread; takePicture switches back with runOnUiThread. Errors are only logged, and onDone
     * is then not called.
     */
    private void saveImage(final byte[] data, final MediaUtils.onDone onDone) {

        Log.i(TAG, "saveImage");

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String date = getDate() + "";
                    String name = "IMG_" + date + ".jpg";
                    // dirPath is the VideoRecorder temp folder, set in startRecord.
                    File file = new File(dirPath + File.separator + name);

                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    Bitmap mBitmap = null;
                    // Rotating by 90 for camera 0 and by -90 for camera 1 matches the orientation
                    // hints of 90 and 270 given to the recorder for the same ids.
                    if (cameraId == 0) {
                        mBitmap = PictureUtils.rotateBitmap(bitmap, 90, false);
                    } else if (cameraId == 1) {
                        mBitmap = PictureUtils.rotateBitmap(bitmap, -90, true);
                    }

                    // The JPEG is written at quality 100 into a file named IMG_ followed by the
                    // getDate stamp.
                    file.createNewFile();
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();

                    int degree = PictureUtils.getBitmapDegree(file.getAbsolutePath());
                    Log.d(TAG, "图片角度为：" + degree);

                    Log.i(TAG, "saveImage success");
                    onDone.onDone(file.getAbsolutePath());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();

    }

    /**
     * Opens the current camera and tries the size picked from the surface ratio. If applying that
     * size fails, the same open camera is tried once more at 1920 x 1080. Any exception is only
     * logged.
     */
    private void startPreview() {
        try {

            mCamera = Camera.open(cameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            Size previewSize = null;

            previewSize = getPreviewSize(parameters, mWidth, mHeight);
            boolean flag = startPreview(previewSize);

            if (!flag) {
                previewSize = new Size(1920, 1080);
                startPreview(previewSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on ACTION_DOWN. Video mode is assumed from the start, and stopRecord switches to
     * photo mode if the recorder cannot stop. The setup runs only when no recording is active.
     */
    private void startRecord() {
        try {

            Log.i(TAG, "startRecord.");

            timer = 0;
            duration = 0;
            mType = AppConstants.pendingCount;
            isDoing = true;
            if (!mStartedFlag) {
                mStartedFlag = true;

                mBtnCancle.setVisibility(View.INVISIBLE);
                mBtnPlay.setVisibility(View.GONE);
                mTvRecordTip.setVisibility(View.VISIBLE);
                mBtnRecord.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mCameraSwitch.setVisibility(View.INVISIBLE);
                // The first progress tick fires after maxSec * 10 = 600 ms.
                handler.postDelayed(runnable, maxSec * 10);

                recorderReleaseEnable = true;
                mRecorder = new MediaRecorder(); // 创建mediarecorder对象
                mRecorder.reset();
                // setCamera needs a camera that has been unlocked, which startPreview does after
                // starting the preview.
                mRecorder.setCamera(mCamera);

                // MediaRecorder requires this order: camera and sources first, then output format,
                // then encoders, size, frame rate and bit rate, then the output file, prepare and
                // start.
                mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER); // 设置录制视频时的音频来源
                mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA); // 设置录制视频时的频来源
                // 设置录制后音视频保存格式及编码格式(设置输出文件的格式)
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mRecorder.setVideoSize(mSize.getWidth(), mSize.getHeight());

                mRecorder.setVideoFrameRate(30); // 设置录制时视频帧频率
                // 3 * 1024 * 1024 = 3,145,728 bits per second.
                mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);

                // The hint only tags the file with a rotation for players. The values 90 and 270
                // match the photo rotations used for the same camera ids.
                if (cameraId == 0) {
                    mRecorder.setOrientationHint(90);
                } else if (cameraId == 1) {
                    mRecorder.setOrientationHint(270);
                }

                // The recorder itself is capped at 60,000 ms, the same span as the progress timer.
                mRecorder.setMaxDuration(1000 * 60 * 1);

                // Recordings go to a VideoRecorder folder inside the temp directory. dirPath is
                // also set here, and saveImage later uses it for photos.
                videoPath = AppDirectories.getInstance().getTempDir(true)
                        + File.separator + "VideoRecorder";

                if (videoPath != null) {

                    File sdcardDir = new File(videoPath);

                    if (!sdcardDir.exists())
                    {
                        sdcardDir.mkdir();
                    }

                    dirPath = sdcardDir.getAbsolutePath();

                    videoPath = sdcardDir.getAbsolutePath() + "/" + getDate() + ".mp4";

                    Log.d(TAG, "videoPath:" + videoPath);

                    mRecorder.setOutputFile(videoPath); // //设置录制后保存的路径

                    // A failed prepare is only logged. start() then throws, and the outer catch
                    // ends the attempt.
                    try {
                        mRecorder.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mRecorder.start();
                    // startTime lets stopRecord measure the clip length.
                    startTime = System.currentTimeMillis();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Detaching the display frees the surface for the camera preview when the user goes back to
     * capturing.
     */
    private void stopPlay() {
        try {
            Log.i(TAG, "stopPlay.");
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same release steps as releaseCamera, but swallows exceptions so callers can always
     * go on to reopen a camera.
     */
    private void stopPreview() {
        try {
            if (mCamera != null) {
                Log.i(TAG, "stopPreview");
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called on ACTION_UP, when the timer runs out, and from onStop. duration is measured on every
     * call, but the rest runs only once per recording, guarded by mStartedFlag.
     */
    private void stopRecord() {

        try {

            Log.i(TAG, "stopRecord.");

            stopTime = System.currentTimeMillis();

            duration = stopTime - startTime;

            Log.i(TAG, "duration:" + duration);
            if (mStartedFlag) {
                mStopedFlag = true;

                mBtnRecord.setEnabled(false);
                mBtnRecord.setClickable(false);
                mTvRecordTip.setVisibility(View.INVISIBLE);
                mBtnRecord.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.INVISIBLE);
                handler.removeCallbacks(runnable);

                try {
                    Log.i(TAG, "mRecorder.stop().");
                    // The loading dialog is shown through runOnUiThread. It stays up until the
                    // thumbnail callback or the photo callback hides it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingDisable(getString(R.string.found_loading_message)).setCancelAble(false).showDialog();
                        }
                    });
                    // The recorder is released before the camera, which is locked back from it.
                    // cameraReleaseEnable is then cleared because nothing is left to release.
                    mRecorder.stop(); // 停止刻录
                    mRecorder.reset(); // 重置录制
                    mRecorder.release(); // 刻录完成一定要释放资源
                    recorderReleaseEnable = false;
                    mCamera.lock();
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    cameraReleaseEnable = false;

                    mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
                    Log.i(TAG, "getImageForVideo");
                    // The image MediaUtils returns for the clip becomes imgPath, which submit
                    // needs. If no file comes back, imgPath keeps its previous value.
                    MediaUtils.getImageForVideo(videoPath, new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(File file) {

                            if (file != null) {
                                imgPath = file.getAbsolutePath();
                            }
                            Log.i(TAG, "onLoadImage first image:" + imgPath);
                            hideLoadingDialog();
                            mType = AppConstants.pendingCount;
                            onRecordOrTakePictureSuccessDo(true);

                        }
                    });


                } catch (Exception e) {
                    // MediaRecorder.stop throws when it has received no valid data, as happens on
                    // a quick tap. The press is then treated as a photo: the mode becomes
                    // defaultMode, the recorder is released, and a picture is taken with the
                    // camera, which is still open.
                    Log.e(TAG, "stopRecord Exception:" + e.getMessage());
                    mType = AppConstants.defaultMode;
                    mRecorder.reset();
                    mRecorder.release();
                    recorderReleaseEnable = false;
                    takePicture();
                }
                Log.i(TAG, "mType:" + mType + ", duration:" + duration);
                // Discards only a clip that stopped cleanly but ran under 3000 ms. For example,
                // 2500 ms gives the short-video toast and onCancel, while 3200 ms is kept; in
                // photo mode the check is skipped.
                if (mType == AppConstants.pendingCount && duration > 0 && duration < 3000) {
                    Log.i(TAG, "video has more than 3 S.");
                    ToastUtil.show(getString(R.string.found_video_short));
                    onCancel();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void submit() {
        try {

            // With no image path there is nothing to hand over, so submit behaves like cancel.
            if (TextUtils.isEmpty(imgPath)) {
                onCancel();
                return;
            }

            Log.i(TAG, "mBtnSubmit click.");
            stopPlay();
            // A finish callback, when given, receives the video path in video mode and the photo
            // path otherwise. It is cleared after this one use.
            if (mFinishListener != null) {
                Log.i(TAG, "mFinishListener != null finish.");
                if (mType == AppConstants.pendingCount) {
                    mFinishListener.finish(videoPath);
                } else {
                    mFinishListener.finish(imgPath);
                }
                mFinishListener = null;

                finish();

                return;
            }
            Log.i(TAG, "mFinishListener == null.");
            // Without a callback, the result goes to ArticlePublishActivity with the Album extra,
            // or with the Topic extra when no album was passed. In photo mode, the file at
            // videoPath left by the recording attempt is deleted first.
            Album album = (Album) getActivity().getIntent().getSerializableExtra("Album");
            Topic topic = (Topic) getActivity().getIntent().getSerializableExtra("Topic");
            if (album != null) {
                if (mType == AppConstants.defaultMode) {
                    File file = new File(videoPath);
                    if (file != null && file.exists() && file.isFile()) {
                        file.delete();
                    }
                    ArticlePublishActivity.newInstance(getActivity(),
                            imgPath, AppConstants.defaultMode, album, null);
                } else if (mType == AppConstants.pendingCount) {
                    ArticlePublishActivity.newInstance(getActivity(),
                            videoPath, imgPath, AppConstants.pendingCount, album, null);
                }
            } else {
                if (mType == AppConstants.defaultMode) {
                    File file = new File(videoPath);
                    if (file != null && file.exists() && file.isFile()) {
                        file.delete();
                    }
                    ArticlePublishActivity.newInstance(getActivity(),
                            imgPath, AppConstants.defaultMode, topic, null);
                } else if (mType == AppConstants.pendingCount) {
                    ArticlePublishActivity.newInstance(getActivity(),
                            videoPath, imgPath, AppConstants.pendingCount, topic, null);
                }
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void takePicture() {

        // Supplies only the JPEG callback. Once saveImage has written the file, the UI thread
        // stores the path, hides the loading dialog shown by stopRecord, releases the camera and
        // shows the review buttons.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                saveImage(data, new MediaUtils.onDone() {

                    @Override
                    public void onDone(String imagepath) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                imgPath = imagepath;

                                hideLoadingDialog();
                                Log.i(TAG, "saveImage onDone imgPath:" + imgPath);

                                mCamera.lock();
                                mCamera.stopPreview();
                                mCamera.release();
                                mCamera = null;
                                cameraReleaseEnable = false;

                                onRecordOrTakePictureSuccessDo(false);
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void initView() {
        Log.e(TAG, "initView.");

        onlyTakephoto = getActivity().getIntent().getBooleanExtra("onlyTakephoto", false);
        Log.i(TAG, "onlyTakephoto:" + onlyTakephoto);

        mProgress = (CircleProgressBar) findViewById(R.id.mProgress);
        mSurfaceview = (SurfaceView) findViewById(R.id.mSurfaceview);

        String model = Build.MODEL;
        // On this device model, the SurfaceView is forced into a 3:4 box as tall as the screen;
        // for example, a height of 1920 pixels gives a width of 1440.
        if (!TextUtils.isEmpty(model) && model.equalsIgnoreCase("MP1602")) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int widthPixels = outMetrics.widthPixels;
            int heightPixels = outMetrics.heightPixels;
            Log.e(TAG, "widthPixels:" + widthPixels + ",heightPixels:" + heightPixels);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams((int) (heightPixels * 0.75), heightPixels);
            mSurfaceview.setLayoutParams(lp);
            Log.e(TAG, "phone model MP1602 change.");
        }

        mBtnPlay = (Button) findViewById(R.id.mBtnPlay);

        mTvRecordTip = (TextView) findViewById(R.id.mTvRecordTip);
        mBtnRecord = (Button) findViewById(R.id.mBtnRecord);
        mBtnCancle = (Button) findViewById(R.id.mBtnCancle);
        mBtnSubmit = (Button) findViewById(R.id.mBtnSubmit);
        mCameraSwitch = (Button) findViewById(R.id.mCameraSwitch);

        // Submit stays hidden until a capture succeeds, and onCancel uses its visibility to tell
        // review from capture.
        mBtnSubmit.setVisibility(View.GONE);
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnCancle:
                Log.i(TAG, "onClick  mBtnCancle.");
                onCancel();
                break;
            case R.id.mBtnPlay:
                Log.i(TAG, "onClick  mBtnPlay.");
                playRecord();
                break;
            case R.id.mBtnRecord:
                Log.i(TAG, "onClick mBtnRecord.");

                takePicture();

                break;
            case R.id.mBtnSubmit:
                Log.i(TAG, "onClick  mBtnSubmit.");
                submit();
                break;
            case R.id.mCameraSwitch:
                Log.i(TAG, "onClick  mCameraSwitch.");
                changeCamera();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            Log.e(TAG, "onDestroy.");

            if (recorderReleaseEnable) {
                mRecorder.release();
            }
            if (cameraReleaseEnable) {
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.release();
                }
            }

            if (playerReleaseEnable) {
                mMediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            Log.e(TAG, "onStop.");
            if (mPlayFlag) {
                stopPlay();
            }
            if (mStartedFlag) {
                stopRecord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {

        initSurfaceView();

        mCameraSwitch.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancle.setOnClickListener(this);

        // Pressing starts a recording and releasing stops it. Returning true consumes every event,
        // while the two flags ignore a second down during recording and a second up after
        // stopping.
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v(TAG, "onTouch.");

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i(TAG, "ACTION_DOWN.");
                    if (mStartedFlag) {
                        return true;
                    }
                    startRecord();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.i(TAG, "ACTION_UP.");

                    if (mStopedFlag) {
                        return true;
                    }

                    stopRecord();
                }

                return true;
            }
        });


    }

    public void startInit(final BaseActivity.FinishCallback callback) {
        init();
    }

    /**
     * Applies previewSize as both the preview and the picture size, starts the preview and unlocks
     * the camera for MediaRecorder. It returns false if any step throws, such as setParameters
     * rejecting an unsupported size, so the caller can retry.
     */
    private boolean startPreview(Size previewSize) {

        boolean flag = false;
        try {
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            Camera.Parameters params = mCamera.getParameters();
            mSize = previewSize;
            // 设置预览图片大小
            Log.e(TAG, "size:" + mSize.getWidth() + ",  " + mSize.getHeight());
            params.setPictureSize(mSize.getWidth(), mSize.getHeight());
            params.setPreviewSize(mSize.getWidth(), mSize.getHeight());

            params.setJpegQuality(100);
            params.setPictureFormat(ImageFormat.JPEG);

            // Continuous picture focus is requested only for camera 0.
            if (cameraId == 0) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(params);

            // 准备就绪，开启预览
            if (mCamera != null) {
                mCamera.startPreview();
                mCamera.cancelAutoFocus();
                // Unlocking lets MediaRecorder.setCamera take over the camera, which is why every
                // release path calls lock() first.
                mCamera.unlock();
                cameraReleaseEnable = true;
            }
            flag = true;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return flag;
    }

}

/*
 * Runs a hold-to-record camera screen. Pressing the record button starts a MediaRecorder on the
 * live Camera, and releasing it stops recording and saves an MP4 plus an image taken from the
 * video; if the recorder cannot stop cleanly, a still photo is taken instead. The SurfaceHolder
 * callback opens the back camera and starts the preview, and a Handler-driven runnable fills a
 * 100-step progress ring and stops recording at the time limit. Afterwards the user can replay the
 * video, cancel, which deletes the file and reopens the camera, or submit, which passes a path to
 * the finish callback or opens the publish screen. The camera, recorder, player, mode flag, file
 * paths and release flags are shared by all of these steps.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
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
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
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
import com.syrerex.anjounail.Utils.CommonUtil.ToastUtil;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Screen logic for the capture activity, plugged into the MBaseImpl lifecycle so that initView,
 * setListener, onStop and onDestroy are called by the base class; it also handles clicks for its
 * own buttons.
 */
public class VideoRecordImplBackup<T extends MBasePresenter> extends MBaseImpl<T> implements View.OnClickListener {
    private String TAG = "VideoRecordImpl";
    private SurfaceView mSurfaceview;
    /* 视频录制 */
    private MediaRecorder mRecorder;
    private Camera mCamera;
    private MediaPlayer mMediaPlayer;

    /**
     * True from the moment startRecord begins until a capture succeeds; it blocks a second
     * ACTION_DOWN and lets onStop know that a recording must be ended.
     */
    private boolean mStartedFlag = false;
    /**
     * Set once stopRecord starts tearing down, so a repeated ACTION_UP does not stop the recorder
     * twice; cleared again in onRecordOrTakePictureSuccessDo.
     */
    private boolean mStopedFlag = false;
    /**
     * Set once playback has started; onStop uses it to decide whether stopPlay must run.
     */
    private boolean mPlayFlag = false;
    /* 录像用时，和最大时间 */
    private int timer = 0;
    /**
     * Sets the length of a progress step: each of the 100 steps waits maxSec * 10 ms, so 60 gives
     * 600 ms per step and about 60 s in total.
     */
    private int maxSec = 60;

    /**
     * Wall-clock timestamps taken at recorder start and at stopRecord; their difference becomes
     * duration, which drives the too-short check.
     */
    private long startTime = 0;
    private long stopTime = 0;

    /**
     * Ownership flag: true while this object holds an open, unlocked camera that onDestroy or
     * playRecord still has to release.
     */
    private boolean cameraReleaseEnable = true;
    /**
     * True between creating a MediaRecorder and releasing it, so onDestroy releases the recorder
     * only when one is actually alive.
     */
    private boolean recorderReleaseEnable = false;
    /**
     * Set when playRecord begins, telling onDestroy that the current MediaPlayer must be released.
     */
    private boolean playerReleaseEnable = false;


    /**
     * Full path of the current MP4, built in startRecord; dirPath is the folder holding it and is
     * reused by saveImage for photos.
     */
    private String videoPath;
    private String dirPath;
    private String imgPath; //第一帧的图片路径。

    private SurfaceHolder mSurfaceHolder;

    /**
     * Capture mode: AppConstants.pendingCount marks a video result and AppConstants.defaultMode
     * marks a photo result. submit and onCancel branch on this value to pick which file to send or
     * delete.
     */
    private int mType = AppConstants.pendingCount;
    /**
     * Facing of the open camera. changeCamera flips it, and it chooses the recorder orientation
     * hint and the photo rotation.
     */
    private int currentCameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
    private Button mBtnCancle;
    private Button mBtnPlay, mBtnRecord, mCameraSwitch,mBtnSubmit;
    private CircleProgressBar mProgress;
    /**
     * Size chosen by getPreviewSize when the surface is created; it is used both as the JPEG
     * picture size and as the video size of the recorder.
     */
    private Size mSize;

    /* 是否只拍照，来自Intent参数。*/
    private boolean onlyTakephoto = false;

    /* 计时的Handler */
    Handler handler = new Handler();


    private TextView mTvRecordTip;
    /**
     * Recording length in milliseconds, computed in stopRecord; a video under 3000 ms is
     * discarded.
     */
    private long duration = 0;

    /**
     * Last surface dimensions reported by surfaceChanged.
     */
    private int height = 0;
    private int width = 0;

    /**
     * Passes the activity to the base class as both of its first two arguments and keeps the
     * finish callback that submit uses to return a captured path to the caller.
     */
    public VideoRecordImplBackup(Activity activity,  BaseActivity.FinishCallback mFinishListener) {
        super(activity, activity, true);
        this.mFinishListener = mFinishListener;
    }


    public void startInit(BaseActivity.FinishCallback finishCallback){
        init(); //调用父类的初始化方法。
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        Log.e(TAG, "initView.");
        // Reads the optional boolean extra; it defaults to false when the intent does not carry
        // it.
        onlyTakephoto = getActivity().getIntent().getBooleanExtra("onlyTakephoto",false);
        Log.i(TAG,"onlyTakephoto:"+onlyTakephoto);

        mProgress = (CircleProgressBar)findViewById(R.id.mProgress);

        mSurfaceview = (SurfaceView) findViewById(R.id.mSurfaceview);

        String Model = Build.MODEL;
        // On one specific device model only, the preview surface is resized to a 3:4 box that
        // fills the screen height. For example, a screen height of 1920 gives a width of
        // (int)(1920 * 0.75) = 1440.
        if(!TextUtils.isEmpty(Model) &&Model.equalsIgnoreCase("MP1602")){
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getActivity().getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;   //获取宽
            int screenhigh = displayMetrics.heightPixels;
            Log.e(TAG,"widthPixels:"+screenWidth+",heightPixels:"+screenhigh);
            ConstraintLayout.LayoutParams params = new  ConstraintLayout.LayoutParams((int)(screenhigh*0.75), screenhigh);
            mSurfaceview.setLayoutParams(params);
            Log.e(TAG,"phone model MP1602 change.");
        }

        mBtnPlay = (Button) findViewById(R.id.mBtnPlay);
        mTvRecordTip = (TextView)findViewById(R.id.mTvRecordTip);
        mBtnRecord = (Button) findViewById(R.id.mBtnRecord);
        mBtnCancle = (Button) findViewById(R.id.mBtnCancle);
        mBtnSubmit = (Button) findViewById(R.id.mBtnSubmit);
        mCameraSwitch = (Button) findViewById(R.id.mCameraSwitch);
        // The submit button stays hidden until a capture succeeds; onCancel later checks its
        // visibility to tell whether a result is showing.
        mBtnSubmit.setVisibility(View.GONE);

        // A player is created up front so that stopPlay and the reset in playRecord always have an
        // object to act on.
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public void setListener() {
        // The surface callback is registered here, so the camera opens only once the surface
        // exists.
        initSurfaceView();
        mCameraSwitch.setOnClickListener(this);
        mBtnPlay.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancle.setOnClickListener(this);
        // Recording is press-and-hold. Because this handler returns true for every event, the
        // button's own touch processing does not run, and both presses and releases are handled
        // here.
        mBtnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v(TAG,"onTouch.");
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    Log.i(TAG,"ACTION_DOWN.");
                    // Ignores a second press while a recording or capture is still in progress.
                    if(mStartedFlag) {
                        return true;
                    }
                    startRecord();
                }

                if (event.getAction() == MotionEvent.ACTION_UP){
                    Log.i(TAG,"ACTION_UP.");
                    // Ignores a release after stopRecord has already begun tearing the recorder
                    // down.
                    if(mStopedFlag) {
                        return true;
                    }
                    stopRecord();
                }
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCameraSwitch:
                Log.i(TAG, "onClick  mCameraSwitch.");
                changeCamera();
                break;
            case R.id.mBtnPlay:
                Log.i(TAG, "onClick  mBtnPlay.");
                playRecord();
                break;
            case R.id.mBtnRecord:
                Log.i(TAG,"onClick mBtnRecord.");
                takePicture();
                break;
            case R.id.mBtnSubmit:
                Log.i(TAG, "onClick  mBtnSubmit.");
                submit();
                break;
            case R.id.mBtnCancle:
                Log.i(TAG, "onClick  mBtnCancle.");
                onCancel();
                break;
        }
    }

    /*
    *  切换摄像头
    * */
    private void changeCamera() {
        // Each switch releases the current camera and opens the opposite-facing one. lock()
        // reclaims the camera from the recorder before it is released, and the final unlock()
        // hands it back so a later startRecord can attach it to a MediaRecorder.
        try {
            Log.i(TAG, "changeCamera");
            if (mCamera != null) {
                mCamera.lock();
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
                mCamera = null;
            }

            // The two branches flip between front and back; currentCameraType is updated so that
            // recording orientation and photo rotation follow the new camera.
            if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Log.i(TAG, "changeCamera CAMERA_FACING_BACK.");
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                currentCameraType = Camera.CameraInfo.CAMERA_FACING_BACK;
            } else if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK) {
                Log.i(TAG, "changeCamera CAMERA_FACING_FRONT.");
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                currentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            // Portrait display: the preview is rotated 90 degrees and attached to the holder saved
            // in surfaceCreated or surfaceChanged.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
            mCamera.unlock();
            cameraReleaseEnable = true;
        } catch (Exception e) {
            Log.i(TAG, "changeCamera exception.");
            e.printStackTrace();
        }
    }


    /*
     *  初始化摄像头
     */
    private void initSurfaceView() {
        mSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    Log.e(TAG, "surfaceCreated.");
                    mSurfaceHolder = holder;
                    mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                    mCamera.setDisplayOrientation(90);
                    mCamera.setPreviewDisplay(holder);
                    Camera.Parameters params = mCamera.getParameters();
                    // getPreviewSize reads the camera parameters, so it must run after Camera.open
                    // succeeds.
                    mSize = getPreviewSize();
                    Gson gson = new Gson();
                    Log.e(TAG, "size:" + gson.toJson(mSize));
                    params.setPictureSize(mSize.getWidth(), mSize.getHeight());
                    params.setJpegQuality(100);
                    params.setPictureFormat(ImageFormat.JPEG);
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//连续对焦
                    mCamera.setParameters(params);
                } catch (Exception e) {
                    Log.e(TAG, "surfaceCreated exp:" + e.getMessage());
                    finish();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                VideoRecordImplBackup.this.width = width;
                VideoRecordImplBackup.this.height = height;
                try {
                    Log.e(TAG, "surfaceChanged.");
                    mSurfaceHolder = holder;
                    mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                    if (mCamera!= null) {
                        mCamera.startPreview();
                        mCamera.cancelAutoFocus();
                        mCamera.unlock();
                        cameraReleaseEnable = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 释放摄像头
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
     * Progress tick: it adds one step per run and reschedules itself every maxSec * 10 ms. With
     * maxSec 60, timer reaches 100 at about 60 s, and the next run, at timer 101, calls
     * stopRecord. The recorder's own 60000 ms limit applies at roughly the same time.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                timer += 1;
                Log.d(TAG, "timer:" + timer);
                if (timer <= 100) {
                    mProgress.setProgress(timer);
                    handler.postDelayed(this, maxSec * 10);
                } else {
                    Log.d("到最大拍摄时间", "");
                    //停止录制,并保存录制
                    stopRecord();
                    long time = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*
     * 点击录制视频
     * */
    private void startRecord() {
        // Resets the timer, duration and mode before anything else, so each new take starts from
        // zero in video mode.
        try {
            Log.i(TAG, "startRecord.");
            timer = 0; //初始化计时
            duration = 0;
            mType = AppConstants.pendingCount;
            // The rest runs only when no take is active. The UI switches to recording state, the
            // progress ticks are scheduled, and then the recorder is configured.
            if (mStartedFlag != true) {
                mStartedFlag = true;
                mBtnCancle.setVisibility(View.INVISIBLE);
                mBtnPlay.setVisibility(View.GONE);
                mTvRecordTip.setVisibility(View.VISIBLE);
                mBtnRecord.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mCameraSwitch.setVisibility(View.INVISIBLE);
                //handler的延迟使用handler.postDelayed()
                handler.postDelayed(runnable, (maxSec * 10));//maxSec是最大录制秒数，进度分100步，每步maxSec*10毫秒

                // Set before the recorder exists, so onDestroy will try to release it even if
                // configuration fails partway.
                recorderReleaseEnable = true;
                //视频录制
                mRecorder = new MediaRecorder();
                //重置MediaRecorder
                mRecorder.reset();
                // Uses the already-unlocked preview camera. Sources must be set before the output
                // format, and the format before the encoders, as MediaRecorder requires.
                mRecorder.setCamera(mCamera);//设置Camera
                //设置输入源
                mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                //设置视频、音频的输出格式
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                //设置音频的编码格式
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                //设置视频的编码格式为h264
                mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                //设置视频压缩尺寸
                mRecorder.setVideoSize(mSize.getWidth(), mSize.getHeight());
                //设置视频帧数
                mRecorder.setVideoFrameRate(30);
                //设置视频质量
                mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);

                //根据摄像头朝向调整拍摄角度
                if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK){
                    // Orientation hint written into the MP4 so players rotate it upright: 90 for
                    // the back camera and 270 for the front camera.
                    mRecorder.setOrientationHint(90);
                }else if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT){
                    mRecorder.setOrientationHint(270);
                }

                //最大录制时长为60秒
                mRecorder.setMaxDuration(60000);
                //写入路径
                videoPath = AppDirectories.getInstance().getTempDir(true) + File.separator +
                        "VideoRecorder";
                // The recordings folder is created on first use, and each file is named after
                // getDate(), so two takes in the same second share a name.
                if (videoPath != null) {
                    File isexists = new File(videoPath);
                    if (!isexists.exists()) {
                        isexists.mkdir();
                    }
                    dirPath = isexists.getAbsolutePath();
                    videoPath = isexists.getAbsolutePath() + "/" + getDate() + ".mp4";
                    Log.d(TAG, "videoPath:" + videoPath);
                    mRecorder.setOutputFile(videoPath);
                    try {
                        mRecorder.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //开始录制
                    mRecorder.start();
                    // startTime is taken right after start(); stopRecord subtracts it to get
                    // duration.
                    startTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 停止录制并且保存数据
     */
    private void stopRecord() {
        try {
            Log.i(TAG, "stopRecord.");
            // duration is computed before the started check, so it is also set when stopRecord
            // runs with no active take.
            stopTime = System.currentTimeMillis();
            duration = stopTime - startTime;
            Log.i(TAG, "duration:" + duration);
            if (mStartedFlag == true) {
                mStopedFlag = true;
                mBtnRecord.setEnabled(false);
                mBtnRecord.setClickable(false);
                mTvRecordTip.setVisibility(View.INVISIBLE);
                mBtnRecord.setVisibility(View.INVISIBLE);
                mProgress.setVisibility(View.INVISIBLE);
                // Cancels the pending progress tick so it cannot call stopRecord a second time.
                handler.removeCallbacks(runnable);
                //释放资源
                try {
                    Log.i(TAG, "mRecorder.stop().");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoadingDisable(getString(R.string.found_loading_message)).setCancelAble(false).showDialog();
                        }
                    });
                    // Order matters: the recorder is stopped, reset and released first, then the
                    // camera is locked back and released, and both flags are cleared so onDestroy
                    // does not release them again.
                    mRecorder.stop();
                    mRecorder.reset();
                    mRecorder.release();
                    recorderReleaseEnable = false;
                    mCamera.lock();
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                    cameraReleaseEnable = false;
                    mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));

                    Log.i(TAG, "getImageForVideo");
                    // Extracts an image from the saved video in the background. The listener hides
                    // the loading dialog and shows play, submit and back; if the file is null,
                    // imgPath keeps its previous value.
                    MediaUtils.getImageForVideo(videoPath, new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(File file) {
                            if (file != null) {
                                imgPath = file.getAbsolutePath();
                            }
                            Log.i(TAG, "onLoadImage first image:" + imgPath);
                            hideLoadingDialog();
                            mType = AppConstants.pendingCount;
                            //显示试听和预览按钮。
                            onRecordOrTakePictureSuccessDo(true);
                        }
                    });
                } catch (Exception e) {
                    // MediaRecorder.stop throws when no valid data was recorded, for example after
                    // a very quick tap. In that case the recorder is discarded, the mode becomes
                    // photo, and a still picture is taken from the camera instead.
                    Log.e(TAG, "stopRecord Exception:" + e.getMessage());
                    //录制失败时改为拍照。
                    mType = AppConstants.defaultMode;
                    mRecorder.reset();
                    mRecorder.release();
                    recorderReleaseEnable = false;
                    takePicture();
                }
                Log.i(TAG, "mType:" + mType + ", duration:" + duration);
                // Video takes that lasted more than 0 but less than 3000 ms are rejected: a toast
                // is shown and onCancel deletes the file. A 2500 ms take is dropped, while one of
                // 3000 ms or more is kept.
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

    /**
     * 选择宽高比与目标尺寸最接近的尺寸
     */
    private static Size chooseOptimalSize(final Size[] choices, final int width, final int height) {
        float preRate = height * 1.0f / (width * 1.0f);
        Size optimalSize = choices[0];
        float minDiff = 1f;
        for (Size size : choices) {
            float newRate;
            if (width > height)
                newRate = (size.getHeight() * 1f) / (size.getWidth() * 1f);
            else
                newRate = (size.getWidth() * 1f) / (size.getHeight() * 1f);
            float diff = Math.abs(newRate - preRate);
            if (diff < minDiff) {
                minDiff = diff;
                optimalSize = size;
            }
        }
        Logger.log("chooseOptimalSize pre : " + optimalSize.toString(), LogLevel.DEBUG);
        Logger.log("chooseOptimalSize maxW : " + width + "   maxH:" + height, LogLevel.DEBUG);
        return optimalSize;
    }


    /*
     * 拍摄照片
     */
    private void takePicture() {
        // The captured JPEG bytes go to saveImage on a worker thread. Its completion is moved back
        // to the UI thread before any views or the camera are touched.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                //图片保存
                saveImage(data, new MediaUtils.onDone() {
                    @Override
                    public void onDone(String imgPath) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                VideoRecordImplBackup.this.imgPath = imgPath;
                                hideLoadingDialog();
                                Log.i(TAG, "saveImage onDone imgPath:" + imgPath);
                                //释放。
                                mCamera.lock();
                                mCamera.stopPreview();
                                mCamera.release();
                                mCamera = null;
                                cameraReleaseEnable = false;
                       /*显示提交和返回按钮。*/
                                onRecordOrTakePictureSuccessDo(false);
                            }
                        });
                    }
                });
            }
        });
    }

    private void playRecord() {
        try {
            Log.i(TAG, "playRecord.");
            // The camera is released before playback, because the player draws into the same
            // SurfaceHolder used by the preview.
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
            // The old player is reset and then replaced by a new one from MediaPlayer.create,
            // which returns a prepared player for the saved MP4.
            mMediaPlayer.reset();
            Uri uri = Uri.parse(videoPath);
            mMediaPlayer = MediaPlayer.create(getActivity(), uri);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            // When playback ends, back, submit and replay are shown again so the user can choose
            // what to do next.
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

    /*
     * 停止播放
     */
    private void stopPlay() {
        try {
            Log.i(TAG, "stopPlay.");
            // Stops playback and detaches the display so the surface can be used by the camera
            // again; errors are swallowed.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.stop();
            mMediaPlayer.setDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void submit() {
        try {
            // With no image path, there is nothing to submit, so the take is cancelled instead.
            if(TextUtils.isEmpty(imgPath)){
                onCancel();
                return;
            }
            Log.i(TAG, "mBtnSubmit click.");
            stopPlay();
            // When a caller supplied a finish callback, it receives the video path in video mode
            // or the image path otherwise. The callback is then cleared so it fires only once.
            if (mFinishListener != null) {
                Log.i(TAG, "mFinishListener != null finish.");
                if (mType == AppConstants.pendingCount) {
                    mFinishListener.finish(videoPath);
                } else {
                    mFinishListener.finish(imgPath);
                }
                mFinishListener = null;
                finish();
            } else {
                Log.i(TAG, "mFinishListener == null.");
                // Without a callback, the Album or Topic extra from the launching intent is
                // forwarded to the publish screen; the Album is used when it is present.
                Album album =(Album)getActivity().getIntent().getSerializableExtra("Album");
                Topic topic = (Topic) getActivity().getIntent().getSerializableExtra("Topic");
                if(album!=null) {
                    // In photo mode, any video file left from a failed recording is deleted before
                    // the image path is published.
                    if (mType == AppConstants.defaultMode) {//图片模式。
                        File video = new File(videoPath);
                        if (video.exists() && video.isFile()) {
                            video.delete();
                        }
                        ArticlePublishActivity.newInstance(getActivity(), imgPath, AppConstants.defaultMode, album, null);
                    } else if (mType == AppConstants.pendingCount) {//视频模式。
                        ArticlePublishActivity.newInstance(getActivity(), videoPath, imgPath, AppConstants.pendingCount, album, null);
                    }
                }else {
                    if (mType == AppConstants.defaultMode) {//图片模式。
                        File video = new File(videoPath);
                        if (video.exists() && video.isFile()) {
                            video.delete();
                        }
                        ArticlePublishActivity.newInstance(getActivity(), imgPath, AppConstants.defaultMode,  topic, null);
                    } else if (mType == AppConstants.pendingCount) {//视频模式。
                        ArticlePublishActivity.newInstance(getActivity(), videoPath, imgPath, AppConstants.pendingCount,  topic, null);
                    }
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除已拍摄的文件，并恢复预览或退出
     * **/
    private void onCancel() {
        // In video mode the player is stopped and the MP4 deleted; otherwise the saved photo is
        // deleted. imgPath must be set on the photo branch.
        if(mType == AppConstants.pendingCount) {
            stopPlay();
            if (!TextUtils.isEmpty(videoPath)) {
                File video = new File(videoPath);
                if (video.exists() && video.isFile()) {
                    video.delete();
                }
            }
        }else {
            File video = new File(imgPath);
            if (video.exists() && video.isFile()) {
                video.delete();
            }
        }
        // A visible submit button means a result is on screen: the camera is reopened with the
        // current facing and the record controls are restored. Otherwise there is nothing to
        // return, so the screen finishes with RESULT_CANCELED.
        if (mBtnSubmit.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "changeCamera");
            try {
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.setPreviewCallback(null);
                    mCamera.release();
                    mCamera = null;
                }
                // The camera is unlocked after the preview starts, matching surfaceChanged, so the
                // next startRecord can hand it to MediaRecorder.
                mCamera = Camera.open(currentCameraType);
                mCamera.setDisplayOrientation(90);
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
                mCamera.cancelAutoFocus();
                mCamera.unlock();
                cameraReleaseEnable = true;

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
     * 保存图片数据，在子线程中执行。
     * */
    private void saveImage(final byte[] data, final MediaUtils.onDone done) {
        Log.i(TAG, "saveImage");
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String name = "IMG_" + getDate() + ".jpg";
                    File file = new File(dirPath + File.separator + name);

                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                    //按摄像头朝向旋转图片
                    Bitmap tempBitmap = null;
                    if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_BACK){
                        tempBitmap = PictureUtils.rotateBitmap(bitmap, 90, false);
                    }else if (currentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT){
                        tempBitmap = PictureUtils.rotateBitmap(bitmap, -90, true);
                    }
                    file.createNewFile();
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();

                    int degree = PictureUtils.getBitmapDegree(file.getAbsolutePath());
                    Log.d(TAG,"图片角度为："+degree);
                    Log.i(TAG, "saveImage success");
                    done.onDone(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // Releases only the resources whose flags show they are still held, so objects already
        // freed in stopRecord or takePicture are not released again.
        super.onDestroy();
        try {
            Log.e(TAG, "onDestroy.");
            if (recorderReleaseEnable) {
                mRecorder.release();
            }
            if (cameraReleaseEnable && mCamera!=null) {
                mCamera.stopPreview();
                mCamera.release();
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
        // Leaving the screen ends playback and, if a take is in progress, finishes it through
        // stopRecord so the recorder and camera are not left running.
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

    /**
     * lock() takes the camera back from the recorder before the preview stops and the camera is
     * released; the field is nulled so later checks see it as closed.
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
     *  数据成功后进行操作。
     * **/
    private void onRecordOrTakePictureSuccessDo(boolean isRecordViewVisible) {
        // Clears both take flags so the next press on the record button can start a new take.
        mStopedFlag = false;
        mStartedFlag = false;
        if (isRecordViewVisible) {
            mBtnPlay.setVisibility(View.VISIBLE);
        } else {
            mBtnPlay.setVisibility(View.GONE);
        }

        mBtnSubmit.setVisibility(View.VISIBLE);
        mBtnCancle.setVisibility(View.VISIBLE);
        mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
    }
    /*
    获取当前日期和时间作为文件的名字
    * */
    private String getDate() {
        // Builds a file-name stamp by joining the values without separators or padding.
        // Calendar.MONTH counts from 0, so 1 is added, and HOUR is the 12-hour field.
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);
        int day = ca.get(Calendar.DATE);
        int minute = ca.get(Calendar.MINUTE);
        int hour = ca.get(Calendar.HOUR);
        int second = ca.get(Calendar.SECOND);
        String date = "" + year + (month + 1) + day + hour + minute + second;
        return date;
    }

    /**
     * 获取合适的预览尺寸
     * */
    private Size getPreviewSize(){
        // The search starts from a 1920x1080 default, which is kept if the camera lists no sizes
        // or the lookup throws.
        int bestWidth = 1920;
        int bestHeight = 1080;
        int bestPreviewDiff = Integer.MAX_VALUE;
        try {
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            Point point = new Point(d.getWidth(), d.getHeight());
            List<Camera.Size> previewSizes = mCamera.getParameters()
                    .getSupportedPreviewSizes();
            Log.i(TAG,"屏幕宽度:"+point.x+",屏幕高度:"+point.y);
            for (Iterator<Camera.Size> iterator = previewSizes.iterator(); iterator
                    .hasNext();) {
                Camera.Size previewSize = iterator.next();
                Log.v(TAG," PreviewSizes:"+previewSize);
                // Camera sizes are landscape while the screen is portrait, so the preview width is
                // compared with the screen height and the preview height with the screen width. On
                // a 1080x2160 screen, 1920x1080 scores 240 + 0 = 240, and 2160x1080 scores 0,
                // which ends the search at once.
                int newDiffs = Math.abs(previewSize.width - point.y)
                        + Math.abs(previewSize.height - point.x);
                Log.v(TAG, "newDiffs:"+newDiffs);
                if (newDiffs == 0) {
                    bestWidth = previewSize.width;
                    bestHeight = previewSize.height;
                    break;
                } else if (bestPreviewDiff > newDiffs) {
                    bestWidth = previewSize.width;
                    bestHeight = previewSize.height;
                    bestPreviewDiff = newDiffs;
                }
                Log.v(TAG, "previewSize.width:"+previewSize.height+",height:"+previewSize.width);
            }
            Log.i(TAG,"最佳宽度:"+bestWidth+",最佳高度:"+bestHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String model = Build.MODEL;
        // On one specific device model, the search result is replaced by a fixed 1920x1080.
        if(!TextUtils.isEmpty(model)&&model.equalsIgnoreCase("vivo X21A")){
            bestWidth = 1920;
            bestHeight = 1080;
        }
        return new Size(bestWidth, bestHeight);
    }
}

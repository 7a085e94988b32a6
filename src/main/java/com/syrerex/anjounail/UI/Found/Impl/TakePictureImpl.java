/*
 * Runs a photo capture screen on top of Camera2Manager, which previews into a TextureView. The
 * shutter calls takePhoto. If the camera isn't open yet, it retries every second. On success the
 * camera is paused and stopped, and the screen switches to review mode: submit is shown and the
 * shutter and switch buttons are hidden. In review mode, cancel brings the capture controls back
 * and restarts the preview; otherwise it closes the screen. Submit passes the stored image path to
 * the FinishCallback once. onPause and onResume forward to the camera manager.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.geometry2.Camera2Manager;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.io.File;

public class TakePictureImpl<T extends MBasePresenter> extends MBaseImpl<T> implements Camera2Manager.PreviewListener {

    private final String TAG = "TakePictureImpl";
    private Button mCameraSwitch;
    private Button mBtnCancle;
    private Button mBtnSubmit;
    private Button takePhotoIv;
    private TextureView textureView;
    private String albumId;
    /**
     * Created in initView, so every click handler and lifecycle forward needs initView to have run
     * first.
     */
    private Camera2Manager camera2Manage;
    /**
     * Filled in after layout from the hand guide image: its screen x and size are used, with the
     * top pinned to 0. Example: a guide at screen (100, 300) sized 500x400 gives Rect(100, 0, 600,
     * 400).
     */
    private Rect cameraRect;
    /**
     * True while a delayed retry of takePhoto is queued, so repeated shutter taps with the camera
     * closed never queue more than one retry.
     */
    private boolean mRetryPending;

    private ImageView handBigIv;

    /**
     * The activity is passed both as Activity and as Context, and isBind is false. The callback is
     * kept until submit hands it the image path.
     */
    public TakePictureImpl(Activity activity, BaseActivity.FinishCallback callback) {
        // init runs once, from TakePictureActivity after the presenter is set.
        super(activity, activity, false);
        this.mFinishListener = callback;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        mCameraSwitch = (Button) findViewById(R.id.mCameraSwitch);
        mBtnCancle = (Button) findViewById(R.id.mBtnCancle);
        mBtnSubmit = (Button) findViewById(R.id.mBtnSubmit);
        takePhotoIv = (Button) findViewById(R.id.takePhotoIv);
        textureView = (TextureView) findViewById(R.id.textureView);
        camera2Manage = new Camera2Manager(getActivity(), textureView);
        camera2Manage.setPreviewListener(this);
        handBigIv= (ImageView) findViewById(R.id.handBigIv);
        // Posting defers the measurement until the view has been laid out; before that, getWidth
        // and getHeight would return 0.
        handBigIv.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                handBigIv.getLocationOnScreen(location); //获取在整个屏幕内的绝对坐标
                int width = handBigIv.getWidth();
                int height = handBigIv.getHeight();
                Log.i(TAG,"location("+location[0]+" , "+location[1]+")"+"   width:"+width+"   height:"+height);
                cameraRect = new Rect(location[0],0,width+location[0],height+0);
            }
        });
    }

    @Override
    public void setListener() {
        setOnClick(R.id.takePhotoIv, this);
        setOnClick(R.id.mCameraSwitch,this);
        setOnClick(R.id.mBtnSubmit, this);
        setOnClick(R.id.mBtnCancle, this);
    }

    /**
     * The path shown to submit. Both success paths set it to a real path or to "" when given null,
     * so submit never passes null.
     */
    private String imgPath;
    @Override
    public void onClick(View v) {
        // Taps that ViewUtils.isFastClick(500) flags are dropped. This keeps a double tap from
        // taking two photos or submitting twice.
        if (ViewUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.mBtnCancle: // 取消
                // A visible submit button means review mode. There, cancel reverses what
                // takePhotoSuccessDo did and restarts the preview with start2 instead of leaving
                // the screen.
                if (mBtnSubmit.getVisibility() == View.VISIBLE){
                    Log.i(TAG,"changeCamera");
                    try {
                        mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_btn_back_nor));
                        mBtnSubmit.setVisibility(View.GONE);
                        mCameraSwitch.setVisibility(View.VISIBLE);
                        takePhotoIv.setVisibility(View.VISIBLE);
                        camera2Manage.start2();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    finish();
                }
                break;
            case R.id.mBtnSubmit: // 提交
                // Clearing the listener after the first call means a later submit tap does
                // nothing, so the callback fires at most once.
                if (mFinishListener != null){
                    Log.i(TAG,"mFinishListener != null finish.");
                    mFinishListener.finish(imgPath);
                    mFinishListener = null;
                    finish();
                }
                break;
            case R.id.takePhotoIv: // 拍照
                takePhoto();
                break;
            case R.id.mCameraSwitch: // 切换摄像头
                // Switching cameras is left entirely to Camera2Manager; this screen changes no
                // state of its own.
                camera2Manage.switchCamera();
                break;
        }
    }


    @Override
    public void onPreViewSuccess() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded after the base class handles the pause, so the camera stops whenever the
        // screen is no longer in front.
        camera2Manage.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        camera2Manage.resume();
    }


    private void takePhoto() {
        // A photo is taken only when the manager reports the camera open. Otherwise control falls
        // to the delayed retry below.
        if (camera2Manage.isCameraOpened()) {
            Logger.log("AINail takePhoto start", LogLevel.INFO);
            camera2Manage.takePhoto(true, new Camera2Manager.PhotoListener() {
                @Override
                public void onSuccess(final String path, int rotation,int mWidth,int mHeight) {
                    // The camera is paused and then stopped before the view switches to review
                    // mode; the cancel branch's start2 is what brings it back.
                    camera2Manage.pause();
                    Logger.log("takePhoto success", LogLevel.INFO);
                    camera2Manage.stop();
                    takePhotoSuccessDo(path);
                }
            });
        } else {
            // 相机尚未打开, 稍后重试
            if (mRetryPending) {
                return;
            }
            mRetryPending = true;
            delay(1000, () -> {
                mRetryPending = false;
                // The retry stops once the activity is finishing, which ends the one-second retry
                // loop when the user leaves the screen.
                if (getActivity().isFinishing()) {
                    return;
                }
                takePhoto();
            });
        }
    }

    /**
     * 拍照成功
     */
    private void takePhotoSuccessDo(String imgPath) {
        // Enters review mode: submit shown, shutter and switch hidden, and cancel restyled as a
        // return button.
        mCameraSwitch.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.VISIBLE);
        takePhotoIv.setVisibility(View.GONE);
        mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
        if (imgPath != null) {
            this.imgPath = imgPath;
        } else {
            this.imgPath = "";
        }

    }

    /**
     * 裁剪图片
     */
    private void cropPhoto(final String imgPath) {
        // Loads and saves the image with runThread in the background, then gives loadedCallback
        // the saved path. The callback applies the same review-mode switch as takePhotoSuccessDo.
        runThread(new BackgroundTaskCallback() {
            @Override
            public void loadedCallback(Object justData) {
                String path = (String) justData;
                Log.d(TAG, "AINail crop image success,path:" + path);
                mCameraSwitch.setVisibility(View.GONE);
                mBtnSubmit.setVisibility(View.VISIBLE);
                takePhotoIv.setVisibility(View.GONE);
                mBtnCancle.setBackground(getContext().getDrawable(R.drawable.discover_icon_return_nor));
                if (path != null) {
                    TakePictureImpl.this.imgPath = path;
                } else {
                    TakePictureImpl.this.imgPath = "";
                }
            }

            @Override
            public Object run() {
                int deviceWidth = DeviceInfoUtils.getScreenWidth(getActivity());
                int deviceHeight = DeviceInfoUtils.getScreenHeight(getActivity());
                // The photo is loaded with its rotation applied, using the screen width and height
                // as the target size.
                Bitmap bitmap = BitmapUtils.loadRotatedBitmap(getContext(),
                        imgPath, deviceWidth, deviceHeight);
                String fileDir = AppDirectories.getInstance().getAiImageDir();
                // The file name is the current time in milliseconds plus "_crop.jpg", so each crop
                // writes a new file in the AI image folder instead of overwriting an earlier one.
                String fileName = System.currentTimeMillis() + "_crop.jpg";
                File cropFile  = new File(fileDir, fileName);
                BitmapUtils.saveBitmap(getContext(),bitmap,cropFile);
                return cropFile.getAbsolutePath();
            }
        });
    }

}

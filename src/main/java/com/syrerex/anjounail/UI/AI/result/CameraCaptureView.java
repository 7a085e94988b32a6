/*
 * Runs a camera preview with a left/right hand guide over it, takes a photo, and crops the photo
 * to the guide's vertical span. The guide's screen rectangle is measured after layout. When the
 * shutter is tapped, its top and bottom are turned into fractions of the screen height. Those
 * fractions cut a full-width band from the decoded photo on a background thread. The band is saved
 * under the AI image directory, and CameraCheckActivity opens with that path and the file path
 * this view was built with.
 */
package com.syrerex.anjounail.UI.AI.result;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.CameraCheckActivity;
import com.syrerex.anjounail.UI.AI.geometry2.Camera2Manager;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.io.File;

/**
 * 相机拍照
 *
 */
public class CameraCaptureView<T extends MBasePresenter> extends MBaseImpl<T> implements Camera2Manager.PreviewListener {
    private TextureView textureView;
    private ImageView handBigImage;
    private ImageView handImage;
    private TextView handText;
    private Camera2Manager camera;
    /**
     * Picks which guide is shown; each tap on handLayout flips it.
     */
    private boolean rightHand = true;
    private String filePath;
    /**
     * Screen coordinates of the guide image. It stays null until the posted measurement runs, and
     * cropPhoto reads its top and bottom.
     */
    private Rect handRect;
    /**
     * Stops repeated taps from queueing more than one delayed retry while the camera is still
     * opening.
     */
    private boolean retryPending;


    public CameraCaptureView(Activity activity, String file) {
        super(activity, activity, false);
        this.filePath = file;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_camera_title));
        mTitleType1.setTitleColor(getContext().getResources().getColor(R.color.color_F52C72));

        handBigImage = findViewById(R.id.handBigIv);
        handImage = findViewById(R.id.handIv);
        handText = findViewById(R.id.handTv);
        updateHandView();

        textureView = findViewById(R.id.textureView);
        camera = new Camera2Manager(getActivity(), textureView);
        camera.setPreviewListener(this);

        // Posting defers the measurement until after layout, so getWidth and getHeight are no
        // longer zero.
        handBigImage.post(new Runnable() {
            @Override
            public void run() {
                int location[] = new int[2];
                handBigImage.getLocationOnScreen(location);
                int width = handBigImage.getWidth();
                int height = handBigImage.getHeight();
                Logger.print("location(" + location[0] + " , " + location[1] + ")   width:" + width + "   height:" + height, LogLevel.DEBUG);
                //计算裁剪区域
                handRect = new Rect(location[0], location[1], location[0] + width, location[1] + height);

            }
        });
    }

    private void updateHandView() {
        if (rightHand) {//按钮是右手 ，切换到右手
            handBigImage.setRotationY(0);
            handImage.setImageResource(R.drawable.home_btn_right_hand_nor);
            handText.setText(R.string.home_hand_right);
        } else {//按钮是左手 ，切换到左手
            // The left-hand guide is the same image mirrored by a 180 degree Y rotation, not a
            // separate drawable.
            handBigImage.setRotationY(180);
            handImage.setImageResource(R.drawable.home_btn_left_hand_nor);
            handText.setText(R.string.home_hand_left);
        }
    }

    @Override
    public void onPreViewSuccess() {

    }

    @Override
    public void onClick(View v) {
        // A click within 500 ms of the previous one is ignored.
        if (ViewUtils.isFastClick(500)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.handLayout) {
            rightHand = !rightHand;
            updateHandView();
        } else if (id == R.id.takePhotoIv) {//拍照
            takePhoto();
        }
    }

    private void takePhoto() {
        if (camera.isCameraOpened()) {
            camera.takePhoto(false, new Camera2Manager.PhotoListener() {
                @Override
                public void onSuccess(String s, int rotation, int bitmapWidth, int bitmapHeight) {//拍照完成

                    // The photo path from the camera is handed to cropPhoto, which runs the crop
                    // off the UI thread.
                    cropPhoto(s);
                }
            });
        } else if (!retryPending) {
            // Retries once after a second if the camera is not open yet.
            retryPending = true;
            // After one second it tries again only if the camera has opened by then; otherwise
            // nothing happens until the next tap.
            delay(1000, () -> {
                retryPending = false;
                if (camera.isCameraOpened()) {
                    takePhoto();
                }
            });
        }
    }

    private void cropPhoto(final String photoPath) {
        final int screenHeight = DeviceInfoUtils.getScreenHeight(getActivity());
        // Ratios are taken on the UI thread before the background work. Example: guide top 400 and
        // bottom 1600 on a 2000 px screen give 0.2 and 0.8. A decoded bitmap 1000 px tall is then
        // cut at rows 200 to 800.
        final float bottomRatio = handRect.bottom * 1.f / screenHeight;
        final float topRatio = handRect.top * 1.f / screenHeight;
        this.runThread(new BackgroundTaskCallback() {
            @Override
            public void loadedCallback(Object o) {
                String path = (String) o;
                // The result is the path returned by run; the constructor's filePath is passed on
                // unchanged.
                CameraCheckActivity.start(getContext(), path, filePath);
            }

            @Override
            public Object run() {
                int screenWidth = DeviceInfoUtils.getScreenWidth(getActivity());
                int currentScreenHeight = DeviceInfoUtils.getScreenHeight(getActivity());
                // Decoding is requested at screen dimensions, so the bitmap height is what the
                // ratios are applied to, not the raw photo height.
                Bitmap bitmap = BitmapUtils.loadRotatedBitmap(getContext(), photoPath, screenWidth, currentScreenHeight);
                int bitmapHeight = bitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                int top = (int) (bitmapHeight * topRatio);
                int bottom = (int) (bitmapHeight * bottomRatio);
                // Only the vertical band is cropped; the full bitmap width is kept.
                Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, top, bitmapWidth - 0, bottom - top);
                String path = AppDirectories.getInstance().getAiImageDir();
                // The millisecond timestamp gives each capture its own file name.
                String fileName = System.currentTimeMillis() + "_crop.jpg";
                File file = new File(path, fileName);
                BitmapUtils.saveBitmap(getContext(), cropBitmap, file);
                return file.getAbsolutePath();
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is paused and resumed together with the host's lifecycle.
        camera.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        camera.resume();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.takePhotoIv, this);
        setOnClick(R.id.handLayout, this);
    }
}

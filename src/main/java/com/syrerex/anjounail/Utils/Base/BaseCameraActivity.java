/*
 * Shows a bottom popup with camera and album buttons. The camera choice waits for permission, then
 * starts the capture app writing into a new cache file. The album choice starts the system picker.
 * onActivityResult either takes the capture file or copies the picked item into a new cache file,
 * optionally crops a photo, and passes the path on. The mode flags, listener and capture file are
 * fields that the latest showCameraPopwindow call overwrites, so one pick should finish before the
 * next begins.
 */
package com.syrerex.anjounail.Utils.Base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import com.syrerex.anjounail.Utils.Views.SelectPicPopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Activity base that lets a screen take a photo (or video) with the camera app or pick one from
 * the album, and hands the local file path back through IPhotoPickListener.
 */
public abstract class BaseCameraActivity extends BaseNormalActivity {
    /**
     * Distinct codes let onActivityResult skip results of other requests made by this activity.
     */
    private static final int REQUEST_CAMERA = 2001;
    private static final int REQUEST_ALBUM = 2002;
    /**
     * Side of the square image a cropped pick is scaled to.
     */
    private static final int CROP_SIZE = 500;

    /**
     * Created on first show and then reused; its click handler reads the mode fields at click
     * time, so later calls with other flags still take effect.
     */
    private SelectPicPopupWindow mPopupWindow;
    private IPhotoPickListener mPickListener;
    private boolean mIsVideo;
    private boolean mIsCrop;
    /**
     * Set by openCamera and read back in onActivityResult, because the capture app writes to this
     * file instead of returning it.
     */
    private File mCameraFile;

    public interface IPhotoPickListener {
        void onPhotoPickComplete(String path);
    }

    public void showCameraPopwindow(View view, IPhotoPickListener listener) {
        showCameraPopwindow(view, false, false, listener);
    }

    /**
     * isVideo records or picks a video instead of a photo; isCrop cuts a photo to the centred square,
     * 500 px a side.
     */
    public void showCameraPopwindow(View view, boolean isVideo, boolean isCrop, IPhotoPickListener listener) {
        mIsVideo = isVideo;
        mIsCrop = isCrop;
        mPickListener = listener;
        if (mPopupWindow == null) {
            mPopupWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    if (v.getId() == R.id.btn_take_photo) {
                        // openCamera runs only from the success callback of the permission
                        // request.
                        requestCameraPermession(new SuccessCallback<String>() {
                            @Override
                            public void onSuccess(String permission) {
                                openCamera();
                            }
                        });
                    } else if (v.getId() == R.id.btn_pick_photo) {
                        openAlbum();
                    }
                }
            });
        }
        // Keeps repeated taps from showing the popup twice.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    private void openCamera() {
        try {
            // Each capture gets a fresh timestamp-named file.
            mCameraFile = newPickFile();
            Intent intent = new Intent(mIsVideo ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MyUtil.getFileUri(this, mCameraFile));
            // The grant flags let the capture app write to and read the URI from
            // MyUtil.getFileUri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            // If no capture app can start, the failure is logged and no result arrives.
            CommonUtil.saveException(e);
        }
    }

    private void openAlbum() {
        // Picks from the shared video or image collection to match the mode.
        Uri uri = mIsVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        startActivityForResult(new Intent(Intent.ACTION_PICK, uri), REQUEST_ALBUM);
    }

    private File newPickFile() {
        // Falls back to the internal cache when external cache is unavailable.
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "pick");
        dir.mkdirs();
        // The name is the current time in milliseconds plus .mp4 or .jpg by mode, for example
        // 123456789.jpg.
        return new File(dir, System.currentTimeMillis() + (mIsVideo ? ".mp4" : ".jpg"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes return after the base class has handled them.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        try {
            File file;
            if (requestCode == REQUEST_CAMERA) {
                file = mCameraFile;
            } else {
                if (data == null || data.getData() == null) return;
                // The picked item is copied, so the listener always gets a readable file path.
                file = newPickFile();
                try (InputStream in = getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    // Copies in 8 KB chunks until read reports end of stream; try-with-resources
                    // closes both streams even when the copy throws.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            // mCameraFile is null if openCamera failed before creating it; in that case, or when
            // nothing was written, the listener is not called.
            if (file == null || !file.exists()) return;
            // Videos are never cropped, even with isCrop set.
            if (mIsCrop && !mIsVideo) {
                cropSquare(file);
            }
            if (mPickListener != null) {
                mPickListener.onPhotoPickComplete(file.getAbsolutePath());
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    /**
     * Replaces the file's image with its centred square, scaled to CROP_SIZE.
     */
    private void cropSquare(File file) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // An undecodable file is left unchanged and still reaches the listener.
        if (bitmap == null) return;
        // For a 4000x3000 photo, side is 3000 and the crop starts at x 500, y 0; the square is
        // scaled to 500x500 and written as quality-90 JPEG over the original file.
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        Bitmap scaled = Bitmap.createScaledBitmap(square, CROP_SIZE, CROP_SIZE, true);
        FileOutputStream out = new FileOutputStream(file);
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}

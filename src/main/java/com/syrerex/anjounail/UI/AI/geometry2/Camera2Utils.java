/*
 * Saves captured images as timestamp-named JPEG files in the app's AI image directory, returning
 * the absolute path or null. saveBitmap writes a bitmap directly, while saveJpeg decodes encoded
 * bytes into a bitmap through saveRotatedJpeg, which can rotate it before writing.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.syrerex.anjounail.Global.AppDirectories;

import java.io.File;

public class Camera2Utils {

    private final static String TAG = "Camera2Utils";

    public static String saveBitmap(Context context, Bitmap bitmap) {
        String result = null;
        // Nothing is written and null is returned when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return result;
        }
        String saveDir = AppDirectories.getInstance().getAiImageDir();
        // The name is the current time in milliseconds, so two saves within the same millisecond
        // map to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(saveDir, fileName);


        BitmapUtils.saveBitmap(context, bitmap, new File(saveDir, fileName));
        result = file.getAbsolutePath();
        return result;
    }

    public static String saveJpeg(Context context, byte[] data, boolean isFront) {
        // Passes orientation 0, so the bytes are saved without rotation.
        return saveRotatedJpeg(context, data, isFront, 0);
    }

    /**
     * An orientation of 0 skips rotation. Returns null when decoding or saving fails.
     */
    public static String saveRotatedJpeg(Context context, byte[] data, boolean isFront, int orientation) {
        String result = null;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return result;
        }
        String saveDir = AppDirectories.getInstance().getAiImageDir();
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File file = new File(saveDir, fileName);

        try {
            if (isFront) {
                // The JPEG is re-encoded from a decoded bitmap, so the saved file is written by
                // BitmapUtils rather than copied from data.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (orientation != 0) {
                    bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
                }

                if (!BitmapUtils.saveBitmap(context, bitmap, file)) {
                    return null;
                }
            } else {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (orientation != 0) {
                    bitmap = BitmapUtils.rotateBitmap(bitmap, orientation);
                }

                if (!BitmapUtils.saveBitmap(context, bitmap, file)) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        result = file.getAbsolutePath();
        return result;
    }

}

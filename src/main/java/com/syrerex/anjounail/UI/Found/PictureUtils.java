package com.syrerex.anjounail.UI.Found;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Rotation helpers for photos taken by the video recorder.
 */
public class PictureUtils {

    /**
     * Rotates by degree (clockwise), mirroring left-right first when mirror is set (front camera).
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree, boolean mirror) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The rotation the file's EXIF data asks for: 0, 90, 180 or 270; 0 when it cannot be read.
     */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}

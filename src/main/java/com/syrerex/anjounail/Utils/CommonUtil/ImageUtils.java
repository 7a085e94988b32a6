package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Pictures the user keeps: views drawn into bitmaps, base64 images from H5 pages, and saving into
 * the shared camera folder so the gallery shows them.
 */
public class ImageUtils {

    /**
     * Saves the bitmap as a JPEG in DCIM/Camera and tells the media scanner about it.
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = saveFile(bitmap);
        if (file != null && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file;
    }

    /**
     * Saves the bitmap as a JPEG in DCIM/Camera; returns the file, or null when it could not be
     * written.
     */
    public static File saveFile(Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file;
        } catch (Exception e) {
            CommonUtil.saveException(e);
            return null;
        }
    }

    /**
     * Decodes base64 image data; a "data:image/...;base64," prefix is dropped first. Returns null
     * for data that is not an image.
     */
    public static Bitmap stringToBitmap(String data) {
        if (data == null) return null;
        int comma = data.indexOf(',');
        String base64 = data.startsWith("data:") && comma >= 0 ? data.substring(comma + 1) : data;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            CommonUtil.saveException(e);
            return null;
        }
    }

    /**
     * Draws the view as it is laid out now; null when it has no size yet.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the whole content of the group, children beyond its visible height included (as in a
     * scroll view), on a white background.
     */
    public static Bitmap getViewGroupBitmap(ViewGroup viewGroup) {
        if (viewGroup == null) return null;
        int height = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            height += viewGroup.getChildAt(i).getHeight();
        }
        height = Math.max(height, viewGroup.getHeight());
        if (viewGroup.getWidth() <= 0 || height <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(viewGroup.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        viewGroup.draw(canvas);
        return bitmap;
    }
}

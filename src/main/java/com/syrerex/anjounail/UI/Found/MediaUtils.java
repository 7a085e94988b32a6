/*
 * Takes a frame from a local or http video on a background thread, saves it as a JPEG at quality
 * 60 in an "image" folder under the app temp directory, and hands the file to a listener on the
 * main thread. getImageForVideo resolves the address and starts LoadVideoImageTask, which names
 * its output through getOutputMediaFile; that method also stores the latest name in the shared
 * static field file. getOutputMediaFileUri wraps such a file in a Uri, and isValidVideo only
 * checks that a source opens.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.syrerex.anjounail.Global.AppDirectories;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Holds the last file named by getOutputMediaFile; each call that names a file overwrites it,
     * including calls made by the background task.
     */
    public static File file;

    //加载视频第一帧图片
    public static void getImageForVideo(String video, OnLoadVideoImageListener onLoadVideoImageListener) {
        // A null address is dropped silently, so the listener is never called for it.
        if (video == null) {
            return;
        }
        video = ImageLoader.resolveUrl(video);
        LoadVideoImageTask loadVideoImageTask = new LoadVideoImageTask(onLoadVideoImageListener);
        loadVideoImageTask.execute(new String[]{video});
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {
        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener onLoadVideoImageListener) {
            listener = onLoadVideoImageListener;
        }

        @Override
        protected File doInBackground(String... url) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            FileOutputStream out = null;
            File fileF = null;
            try {
                String path = url[0];
                // Addresses starting with "http" go through the overload that takes a header map,
                // here an empty one; anything else is opened as a local path.
                if (path.startsWith("http")) {
                    media.setDataSource(path, new HashMap<String, String>());
                } else {
                    media.setDataSource(path);
                }
                Bitmap bitmapOrg = media.getFrameAtTime();
                fileF = getOutputMediaFile(MEDIA_TYPE_IMAGE);
                // Names have one-second resolution, so a file left by an earlier call in the same
                // second is deleted and replaced.
                if (fileF.exists()) {
                    fileF.delete();
                }

                int widthOrg = 480;
                int heightOrg = 480;
                resizeBitmap(widthOrg,heightOrg,bitmapOrg);
                out = new FileOutputStream(fileF);
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 60, out);
                out.flush();
                out.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Release runs after both catch blocks, so the retriever is freed whether or not
            // extraction succeeded.
            try { media.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
            return fileF;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (listener != null) {
                listener.onLoadImage(file);
            }
        }
    }

    /**
     * Scales to exactly widthOrg by heightOrg without keeping the aspect ratio: a 1920x1080 bitmap
     * with 480 and 480 gets factors 0.25 and about 0.444, giving 480x480. A new filtered bitmap is
     * returned and the source is left as it is.
     */
    public static Bitmap resizeBitmap(float widthOrg, float heightOrg, Bitmap bitmapOrg) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        float scaleWidth = widthOrg / width;
        float scaleHeight = heightOrg / height;
        // 缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmapRet = Bitmap
                .createBitmap(bitmapOrg, 0, 0, width, height, matrix,true);
        return bitmapRet;
    }

    public interface onDone {
        void onDone(String result);
    }

    public interface OnLoadVideoImageListener {
        void onLoadImage(final File file);
    }

    /**
     * 获取保存文件的流或者保存需要的文件
     * 1、在临时目录下创建一个名为image的目录来存储图像
     * 2、创建图像文件名
     *
     * @param type 文件的类型，提供两种类型，视频或者图像文件类型
     * @return 文件
     */
    public static File getOutputMediaFile(int type) {
        String tempDir = AppDirectories.getInstance().getTempDir(true);
        File dirF = new File(tempDir);
        File mediaStorageDir = new File(dirF,"image");
        // Returns null when the "image" folder is missing and cannot be created; an unknown type
        // also gives null further down.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The timestamp follows yyyyMMdd_HHmmss, so names are unique only to the second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;

        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "IMG_" + timeStamp + ".jpg");
        } else if (type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                    "VID_" + timeStamp + ".mp4");
        } else {
            return null;
        }
        MediaUtils.file = mediaFile;
        return mediaFile;
    }

    public  static Uri getOutputMediaFileUri(Context context, int type) {
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N){
            return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", getOutputMediaFile(type));
        }else{
            return Uri.fromFile(getOutputMediaFile(type));
        }

    }

    /**
     * Counts as valid as soon as the retriever accepts the source; no frame is read, and finally
     * releases the retriever on both paths.
     */
    public static boolean isValidVideo(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("http")) {
                media.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                media.setDataSource(videoPath);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { media.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return false;
    }
}

/*
 * Static helpers that format sizes, counts, times and version strings for display, wrap decoded
 * HTML in a page shell, truncate text by display width, read a video's duration, and capture views
 * into bitmaps written to files or the shared media store. The capture methods post View.draw to
 * the UI thread through Activity.runOnUiThread and then wait for it before encoding, either by
 * polling a counter or by awaiting a CountDownLatch. Many methods catch exceptions and hand them
 * to CommonUtil.saveException, returning null, 0, an empty string or the input instead of
 * throwing.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class MyUtil {

    /**
     * 字节转换为KB
     */
    public static String bytes2kb(long bytes) {
        // Divides by 1 MiB to two decimals, rounding up; a value above 1 is reported in MB,
        // anything else is recomputed in KB. Example: 1,572,864 bytes gives 1.5, so "1.5MB";
        // 1,048,576 bytes gives exactly 1.0, which is not above 1, so it falls through to
        // "1024.0KB".
        try{
            BigDecimal filesize = new BigDecimal(bytes);
            BigDecimal megabyte = new BigDecimal(1024 * 1024);
            float returnValue = filesize.divide(megabyte, 2,
                    BigDecimal.ROUND_UP).floatValue();
            if (returnValue > 1)
                return (returnValue + "MB");
            BigDecimal kilobyte = new BigDecimal(1024);
            returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                    .floatValue();
            return (returnValue + "KB");
        }catch (Exception e){
            CommonUtil.saveException(e);
            // Callers receive null rather than a size string when the arithmetic fails.
            return null;
        }
    }

    /**
     * 赞与分享数格式化
     */
    public static String formatPaiseAndShare(int num) {
        // The saved "default_language" preference takes priority; only when it parses to an empty
        // language does the device locale decide, with anything other than Chinese treated as
        // English.
        String language = Locale.getDefault().getLanguage();
        String settingLanguage = SharedPrefs.getInstance(AppApplication.getInstance()).getStringWithDefault("default_language","");
        String parseLanguage = LanguageUtils.parseLocale(settingLanguage).getLanguage();
        if (TextUtils.isEmpty(parseLanguage)) {
            if (language.equals(Locale.CHINESE.getLanguage())) {
                parseLanguage = "zh";
            } else {
                parseLanguage = "en";
            }
        }
        String result = "";
        // Chinese counts in units of ten thousand with one decimal plus a localized suffix (12345
        // gives "1.2" plus the suffix); English counts in thousands (1500 gives "1.5K"). A saved
        // language that is neither zh nor en leaves the result empty.
        if (parseLanguage.equalsIgnoreCase("zh")) {
            if (num < 10000) {
                result = num + "";
            } else {
                float numf = num / 10000.f;
                result = String.format("%.1f", numf)
                        + AppApplication.getInstance().getString(R.string.common_num_wan);
            }

        } else if (parseLanguage.equalsIgnoreCase("en")) {
            if (num < 1000) {
                result = num + "";
            } else {
                float numf = num / 1000.f;
                result = String.format("%.1f", numf) + "K";

            }
        }
        return result;

    }

    /**
     * Parses the text as an int and delegates; a null or non-numeric string yields "0".
     */
    public static String formatPaiseAndShare(String numStr) {
        int numInt = 0;
        String result = "0";
        try {
            numInt = Integer.valueOf(numStr);
            result = formatPaiseAndShare(numInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getAlbumDescrib(String html) {
        if(TextUtils.isEmpty(html)){
            return "";
        }
        // Order matters: stray % signs are escaped first so URLDecoder does not reject them, and +
        // is protected so it survives decoding instead of becoming a space. Example: "50%" becomes
        // "50%25" and decodes back to "50%". If decoding still fails, the escaped but undecoded
        // text is used.
        try {
            html = html.replaceAll("%(?![0-9a-fA-F]{2})", "%25");//转义后面不是两位十六进制的%
            html = html.replaceAll("\\+", "%2B");//保留+号，避免解码成空格
            html = URLDecoder.decode(html, "UTF-8");//UTF-8，它包含了对中文的支持
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The page styles cap images, paragraphs and tables at the viewport width and put the text
        // in a grey div with 1.5em line height.
        String html1 = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta id=\"viewport\" otherBranchName=\"viewport\" content=\"width=device-width,height=device-height,user-scalable=no\" /><meta otherBranchName=\"apple-mobile-web-app-capable\" content=\"yes\" /><meta otherBranchName=\"apple-mobile-web-app-status-bar-style\" content=\"black\" /><meta otherBranchName=\"black\" otherBranchName=\"apple-mobile-web-app-status-bar-style\" /><style>img{max-width:100% !important;height:auto;}</style><style>p{max-width:100% !important;height:auto;}</style><style>table{max-width:100% !important;width: auto !important;}</style><title>webview</title><base href=\"http://app.example/\" /></head><body><div style=\"line-height:1.5em;color:#707070;padding:0 0 10px 0\">" + html + "</div></body></html>";
        return html1;

    }

    public static int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height from the top of the tallest glyph to the descent line, rounded up, plus 2 pixels
        // of padding.
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    // UI_textview 获取界限字符串
    public static String getLimitSubstring(String strText, int strLimit) {
        // Counts display width per char: a char whose UTF-8 form is 3 bytes counts as 2, any other
        // as 1, and the string is cut before the first char that pushes the count past strLimit.
        // Example: limit 3 on "ab中c" counts 1, 2, 4, so "ab" is returned.
        int strLength = strText.length();
        int strCurLength = 0;
        for (int i = 0; i < strLength; i++) {

            String strTmp = strText.substring(i, i + 1);
            int strTmpByteLength = 0;
            try {
                byte[] tmpBytes = strTmp.getBytes("utf-8");
                strTmpByteLength = tmpBytes.length;
                if (strTmpByteLength == 3) {
                    strCurLength += 2;
                } else {
                    strCurLength += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (strCurLength > strLimit) {
                strText = strText.substring(0, i);
                break;
            }
        }

        return strText;
    }

    /**
     * 保存图片
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        // Writes a PNG, then recycles the bitmap only after the write succeeded, so callers must
        // not draw that bitmap again.
        try {
            try (FileOutputStream fos = new FileOutputStream(fileName)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            bitmap.recycle();
            System.gc();
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    /**
     * 加载视图
     */
    public static Bitmap loadBitmapFromView(ViewGroup scrollView, Activity activity) {
        if (scrollView == null) {
            return null;
        }
        // The bitmap uses the current width and measured height; RGB_565 has no alpha channel, so
        // transparent areas come out black.
        int h = scrollView.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        canvas.translate(-scrollView.getScrollX(), -scrollView.getScrollY());

        // A one-element array lets the lambda change the count; the loop below polls every 100 ms
        // until the UI-thread draw has raised it above 0.
        final int[] resultCount = {0};
        activity.runOnUiThread(() -> {
            scrollView.draw(canvas);// 将 scrollView中的内容画到 canvas中
            resultCount[0] ++ ;
        });
        // 等待UI线程绘制完成
        do {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                Logger.log(e.getMessage(), LogLevel.DEFAULT);
            }
        } while (resultCount[0] <= 0);

        return bitmap;
    }

    /**
     * 保存图片
     */
    public static void saveViewImage(ViewGroup scrollView,
                                     String path, Activity activity) {
        saveViewImage(scrollView, path, activity, false);
    }
    public static void saveViewImage(ViewGroup scrollView,
                                     String path, Activity activity, boolean IsReloadImage) {
        // Missing parent directories are created first, then the view is captured with
        // loadBitmapFromView and written as PNG with saveBitmap.
        if(path == null){//避免路径为空
            return;
        }
        try {
            File file = new File(path);//生成文件是否有父目录
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            saveBitmap(loadBitmapFromView(scrollView, activity), path);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }




    /**
     * Height is the sum of the children's measured heights, optionally leaving out the last child.
     * The draw is posted without waiting; when this is called on the UI thread, runOnUiThread runs
     * the draw at once, so the bitmap is filled before it is returned.
     */
    public static Bitmap loadBitmapFromView1(final ViewGroup scrollView, boolean excludeLastViewForNoPictureListview, final Activity activity) {
        int h = 0;
        final Bitmap bitmap;
        int viewNums = scrollView.getChildCount();
        if (excludeLastViewForNoPictureListview) {
            viewNums--;
        }
        for (int i = 0; i < viewNums; i++) {
            h += scrollView.getChildAt(i).getMeasuredHeight();
        }


        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scrollView.draw(canvas);// 将 scrollView中的内容画到 canvas中
            }
        });
        return bitmap;
    }

    /**
     * Captures the view at bitmapHeight, or at the children's summed height when bitmapHeight is
     * 0, and writes it either to the media store or to the path.
     */
    public static void saveViewImage(final ViewGroup scrollView,
                                     String path, int bitmapHeight, final Activity activity) {
        try {
            // The first UI-thread pass adds up the children's heights and paints every child
            // white. Each 500 ms sleep gives the posted work time to run, and the latches then
            // wait until it has.
            final int[] h = {0};
            final CountDownLatch measured = new CountDownLatch(1);
            final CountDownLatch drawn = new CountDownLatch(1);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h[0] += scrollView.getChildAt(i).getHeight();
                        scrollView.getChildAt(i).setBackgroundColor(
                                Color.parseColor("#ffffff"));
                    }
                    measured.countDown();
                }
            });
            Thread.sleep(500);
            measured.await();
            Bitmap bitmap = null;

            // 未指定高度时使用子视图高度之和
            if (bitmapHeight != 0) {
                bitmap = Bitmap.createBitmap(scrollView.getWidth(), bitmapHeight,
                        Bitmap.Config.RGB_565);
            } else {
                bitmap = Bitmap.createBitmap(scrollView.getWidth(), h[0],
                        Bitmap.Config.RGB_565);
            }

            final Canvas canvas = new Canvas(bitmap);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.draw(canvas);// 将 scrollView中的内容画到 canvas中
                    drawn.countDown();
                }
            });
            Thread.sleep(500);
            drawn.await();




            // On Android 10 and later, a path that does not contain the package name (a plain
            // substring test) is inserted into the shared images collection as a JPEG, with the
            // path used as display name and description. Every other case writes a PNG straight to
            // the path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !path.contains(activity.getPackageName())){
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, path);
                values.put(MediaStore.Images.Media.DESCRIPTION, path);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                OutputStream outStream = activity.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
            }else{
                FileOutputStream fos = new FileOutputStream(path);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                System.gc();
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);

        }
    }


    /**
     * Takes milliseconds and drops the remainder; the hours field appears only when it is
     * non-zero. Example: 3,725,000 ms is 3725 s, giving "1:02:05"; 65,000 ms gives "01:05".
     */
    public static String stringForTime(int time) {
        StringBuilder mFormatBuilder ;
        Formatter mFormatter;
        try {
            mFormatBuilder = new StringBuilder();
            //使用系统默认语言
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

            int totalSeconds = time / 1000;
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            mFormatBuilder.setLength(0);
            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();

            }
        } catch (Exception e) {
            Logger.log(e.getMessage(), LogLevel.DEFAULT);

        }
        return "";
    }

    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 when the file is
     * missing, has no duration entry or cannot be read; the retriever is released on the success
     * path and in the inner catch.
     */
    public static int getVieoTime(String fileName) {
        String videoPath = fileName;
        MediaMetadataRetriever mmr = null;

        try {
            File file = new File(videoPath);
            if (file.exists()) {
                try {
                    mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(videoPath);
                    // 获取视频时长
                    String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    mmr.release();
                    return (duration != null) ? Integer.parseInt(duration) : 0;
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                    if (mmr != null) {
                        mmr.release();
                    }
                }
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
        return 0;
    }

    /**
     * The draw is posted to the UI thread and awaited before the file is written. The bitmap is
     * recycled afterwards.
     */
    public static void saveViewImage(View scrollView,
                                     String path, Activity activity) {
        try {
            // Sized from the measured width and height, whereas the ViewGroup overloads use
            // getWidth.
            int h = scrollView.getMeasuredHeight();
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(),
                    h, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            final CountDownLatch drawn = new CountDownLatch(1);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scrollView.draw(canvas);// 将 scrollView中的内容画到 canvas中
                    drawn.countDown();
                }
            });
            drawn.await();
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            bitmap.recycle();
            System.gc();
        } catch (Exception e) {
            CommonUtil.saveException(e);

        }
    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, "com.syrerex.anjounail.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getID(String str) {
        // Strips every colon, e.g. "AA:BB:CC" becomes "AABBCC".
        return str.replace(":", "");
    }

    public static String getFormatVersion(String version) {
        // Only a six-character string without a dot is split into three two-digit fields with
        // leading zeros dropped, e.g. "010203" becomes "1.2.3". Any other input is returned
        // unchanged and null becomes "". Non-numeric six-character input is logged and returned as
        // it was.
        try {
            if (version == null || version != null && version.length() != 6 || version.contains(".")) {
                if (version == null) {
                    version = "";
                }
            } else {
                int a = Integer.valueOf(version.substring(0, 2));
                int b = Integer.valueOf(version.substring(2, 4));
                int c = Integer.valueOf(version.substring(4, 6));
                version = "" + a + "." + b + "." + c;
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
        return version;
    }


}

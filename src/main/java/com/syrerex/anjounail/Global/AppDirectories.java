/*
 * Lazily created singleton that builds folder paths under the app's external Pictures directory
 * and creates them on demand. Each getter appends a fixed subfolder name to the base path captured
 * in the constructor, and ensureDirectory makes the folder only while external storage is mounted,
 * returning the path either way. The constructor reads AppApplication.getInstance, so the first
 * getInstance call must come after the application's onCreate has set that instance.
 */
package com.syrerex.anjounail.Global;

import android.os.Environment;
import android.text.format.Time;

import com.android.commonbase.Utils.Utils.TimeFormat;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.io.File;

public class AppDirectories {

    public static AppDirectories instance;

    private final String picturesDirectory;

    public AppDirectories() {
        picturesDirectory = AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }

    public static AppDirectories getInstance() {
        if (instance == null) {
            instance = new AppDirectories();
        }
        return instance;
    }

    /**
     * Does nothing when storage is not mounted or the folder already exists; the mkdirs result is
     * not checked, so callers can receive a path that does not exist.
     */
    private void ensureDirectory(String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    public void initDirectories() {
        try {
            getCacheDir(true);
            getDiyDir(true);
            getTempDir(true);
            getLogDir();
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    public String getAiKeyCutImageDir() {
        String path = picturesDirectory + "/AIKeyCutImage";
        ensureDirectory(path);
        return path;
    }

    public String getAiImageDir() {
        String path = picturesDirectory + "/AIImage";
        ensureDirectory(path);
        return path;
    }

    public String getCacheDir(boolean autoCreate) {
        String path = picturesDirectory + "/Cache";
        if (autoCreate) {
            ensureDirectory(path);
        }
        return path;
    }

    public String getDiyDir(boolean autoCreate) {
        String path = picturesDirectory + "/DIY";
        if (autoCreate) {
            ensureDirectory(path);
        }
        return path;
    }

    public String getLogDir() {
        String path = picturesDirectory + "/Log";
        ensureDirectory(path);
        return path;
    }

    /**
     * Names come from the current time to the second, so two calls within the same second return
     * the same path.
     */
    public String newImageFilePath() {
        String tempDir = getTempDir(true);
        String fileName = TimeFormat.formatCurrentTime("yyyyMMddHHmmss") + ".jpg";
        return tempDir + File.separator + fileName;
    }

    public String newVideoFilePath() {
        String tempDir = getTempDir(true);
        String fileName = TimeFormat.formatCurrentTime("yyyyMMddHHmmss") + ".mp4";
        return tempDir + File.separator + fileName;
    }

    public String getTempDir(boolean autoCreate) {
        String path = picturesDirectory + "/Temp";
        if (autoCreate) {
            ensureDirectory(path);
        }
        return path;
    }

    /**
     * Joins the GMT+8 year, month, day, hour, minute and second fields directly, with no
     * separators or padding.
     */
    public String getTimestamp() {
        Time t = new Time("GMT+8");
        t.setToNow();
        String date = "" + t.year
                + t.month
                + t.monthDay
                + t.hour
                + t.minute
                + t.second;
        String timestamp = date + "";
        return timestamp;
    }

}

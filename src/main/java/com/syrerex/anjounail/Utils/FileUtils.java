/*
 * Resolves fixed file and folder locations for downloaded updates, firmware, models, test images
 * and remote configuration. Each path is built under the app's external cache "download" folder,
 * the external files "workspace" folder, or its "extra_files" subfolder, and the parent folder is
 * created on demand. Only the directory is made; the returned File is a handle and the file itself
 * is not created. The class also reads and writes whole files, reads assets, and converts between
 * int and 4-byte little-endian arrays.
 */
package com.syrerex.anjounail.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * 文件工具类
 */

public class FileUtils {
    /**
     * Base directory used only by newFile in this class; it is a non-final public static field, so
     * other code can reassign it.
     */
    public static String FILEPATH = "/data/user/0/com.syrerex.anjounail/cache/";
    // 使用模型压缩包文件名
    public static final String REMOTE_MODEL_ZIP_NAME = "model.zip";
    // 墨滴测试PPM文件压缩包
    public static final String REMOTE_INK_DROPS_PPM_ZIP_NAME = "inkDropsTest.zip";
    // 额外功能压缩文件名
    public static final String REMOTE_EXTRA_FILES_ZIP_NAME = "extra_files.zip";
    //远程更新版本
    public static final String UPDATE_ZIP_NAME = "AnjouNailZip.zip";
    //远程更新版本
    public static final String UPDATE_UNZIP_NAME = "AnjouNailJson.json";
    //远程更新安装包
    public static final String UPDATE_APK_NAME = "AnjouNailAPP.apk";
    //远程更新stm32固件
    public static final String UPDATE_STM32_NAME = "AnjouNailSTM32.bin";
    //远程更新MT固件
    public static final String UPDATE_MT7628_NAME = "AnjouNailMT7628.bin";
    //远程配置文件
    public static final String REMOTE_CONFIG_FILE_NAME = "AnjouNailConfigFile.json";
    /**
     * Returns a path inside the workspace folder, the same folder getRemoteModelZipFile and
     * getRemoteModelUnZipDir use.
     */
    public static File getModelFile(Context context, String modelName) {
        File modelDir = context.getExternalFilesDir("workspace");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, modelName);
    }

    /**
     * Points at the root of shared external storage rather than an app-specific folder; mkdirs
     * only has an effect if that root is missing.
     */
    public static File getUpdateFile() {
        File modelDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, UPDATE_APK_NAME);
    }

    /**
     * The STM32 and MT7628 firmware images, the update zip and its extracted files all share the
     * cache "download" folder.
     */
    public static File getUpdateSTM32File(Context context) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, UPDATE_STM32_NAME);
    }

    public static File getUpdateMT7628File(Context context) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, UPDATE_MT7628_NAME);
    }

    /**
     * The extraction target is the same folder as the zip from getUpdateZipFile, so extracted
     * files end up next to the archive.
     */
    public static File getUpdateUnZipDir(Context context) {
        File updateDir = new File(context.getExternalCacheDir(), "download");
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        return updateDir;
    }

    public static File getUpdateZipFile(Context context) {
        File updateDir = new File(context.getExternalCacheDir(), "download");
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        return new File(updateDir, UPDATE_ZIP_NAME);
    }

    /**
     * requireNonNull throws a NullPointerException straight away if the external files folder
     * cannot be provided.
     */
    public static File getWorkspaceDir(Context context) {
        File updateDir = new File(Objects.requireNonNull(context.getExternalFilesDir("workspace")).getAbsolutePath());
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        return updateDir;
    }
    public static File getRemoteModelUnZipDir(Context context) {
        File modelDir = context.getExternalFilesDir("workspace");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return modelDir;
    }

    public static File getRemoteModelZipFile(Context context) {
        File modelDir = context.getExternalFilesDir("workspace");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, REMOTE_MODEL_ZIP_NAME);
    }

    /**
     * Returns the cache "download" folder, the same one that holds the ink-drop PPM zip, so they
     * share one location.
     */
    public static File getRemoteInkDropsPPMUnZipDir(Context context) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return modelDir;
    }

    public static File getRemoteInkDropsPPMZipFile(Context context) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, REMOTE_INK_DROPS_PPM_ZIP_NAME);
    }

    public static File getInkDropsPpmFile(Context context, String fileName) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, fileName);
    }

    /**
     * The extra-files zip, its extraction folder and the single files from getExtraFilesFile all
     * live in workspace/extra_files.
     */
    public static File getRemoteExtraFilesZipFile(Context context) {
        File modelDir = new File(Objects.requireNonNull(context.getExternalFilesDir("workspace")).getAbsolutePath() + "/extra_files");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, REMOTE_EXTRA_FILES_ZIP_NAME);
    }

    public static File getRemoteExtraFilesUnZipDir(Context context) {
        File modelDir = new File(Objects.requireNonNull(context.getExternalFilesDir("workspace")).getAbsolutePath() + "/extra_files");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return modelDir;
    }

    public static File getExtraFilesFile(Context context, String fileName) {
        File modelDir = new File(Objects.requireNonNull(context.getExternalFilesDir("workspace")).getAbsolutePath() + "/extra_files");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, fileName);
    }

    /**
     * Nozzle test images are placed directly in the cache "download" folder under the given name.
     */
    public static File getNozzleTestPngFile(Context context, String imageName) {
        File modelDir = new File(context.getExternalCacheDir(), "download");
        if (!modelDir.exists()) {
            modelDir.mkdirs();
        }
        return new File(modelDir, imageName);
    }

    /**
     * Reads the file line by line and joins the lines with no separator, so "a\nb" becomes "ab".
     * On any exception it returns the text read so far, which is empty if the open failed.
     */
    public static String getJsonFileFromSD(String path) {
        String state = "";
        BufferedReader bis = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(path);
            bis = new BufferedReader(new InputStreamReader(fileInputStream));
            String s = "";
            while (true) {
                s = bis.readLine();
                if (s == null) {
                    break;
                } else {
                    state += s;
                }
            }
            return state;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return state;
    }



    /**
     * 根据byte数组，生成文件
     */
    public static File saveFileFromBytes(byte[] bfile, String filePath) {
        // Overwrites any existing file at filePath. On a write failure the File object is still
        // returned, so a non-null result does not prove the bytes were written. Closing bos also
        // closes fos.
        File file = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            file = new File(filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }
        return file;
    }



    /**
     * int转byte数组
     */
    public static byte[] intToByte(int res) {
        // Little-endian order, lowest byte first. For example, 0x12345678 gives {0x78, 0x56, 0x34,
        // 0x12}.
        byte[] targets = new byte[4];

        targets[0] = (byte) (res & 0xff);// 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);// 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);// 次高位
        targets[3] = (byte) (res >>> 24);// 最高位,无符号右移
        return targets;
    }

    /**
     * byte数组转int
     */
    public static int bytesToInt(byte[] res) {
        // Inverse of intToByte. The masks undo sign extension from byte promotion: (byte)0x80 at
        // res[1] shifts to 0xFFFF8000, and the mask keeps 0x8000. At least 4 elements are needed,
        // and any bytes past index 3 are ignored.
        int targets = (res[0] & 0xff) | ((res[1] << 8) & 0xff00) // | 表示按位或
                | ((res[2] << 16) & 0xff0000) | ((res[3] << 24) & 0xff000000);
        return targets;
    }

    /**
     * Copies the asset in 1024-byte chunks into memory. It returns null if opening or reading
     * throws an IOException, and it closes the stream in both the success and the failure path.
     */
    public static byte[] readAssert(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(fileName);
            while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                bytesOutputStream.write(buffer, 0, read);
            }
            inputStream.close();
            Log.d("tag", "success to copy asset file: " + fileName);
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileName, e);
            try{
                if (inputStream != null) {
                    inputStream.close();
                }
            }catch (IOException e1){
                e1.printStackTrace();
            }
            return null;
        }
        return bytesOutputStream.toByteArray();
    }
    /**
     * 读取文件内容
     *
     * @param path 文件路径
     * @return byte[] 文件内容
     * @throws IOException
     */
    public static byte[] readFile(String path) throws IOException {
        // createNewFile makes an empty file if none exists, so a missing path gives an empty array
        // instead of an error. The size comes from available() and the data is read in one call.
        // IOExceptions are rethrown; other exceptions are only printed, and mData stays null in
        // that case.
        File file = null;
        FileInputStream fos = null;
        BufferedInputStream bos = null;
        byte[] mData = null;
        try {
            file = new File(path);
            file.createNewFile();
            fos = new FileInputStream(file);
            bos = new BufferedInputStream(fos);
            int avilebleLength = bos.available();
            mData = new byte[avilebleLength];
            bos.read(mData, 0, avilebleLength);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (ex instanceof IOException) {
                throw (IOException) ex;
            }
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
        return mData;

    }

    /**
     * 创建文件
     *
     * @param newFilePath
     * @return File
     */
    public static File newFile(String newFilePath) {
        // Any existing file with this name under FILEPATH is deleted and replaced by an empty one.
        // If creation fails, the File is still returned.
        File file = null;
        try {
            file = new File(FILEPATH, newFilePath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取远程配置文件存放路径
     *
     * @param context
     * @return
     */
    public static File getRemoteConfigFile(Context context) {
        // The downloaded remote config file is kept in the same cache "download" folder as the
        // update packages.
        File downloadDir = new File(context.getExternalCacheDir(), "download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return new File(downloadDir, REMOTE_CONFIG_FILE_NAME);
    }
}

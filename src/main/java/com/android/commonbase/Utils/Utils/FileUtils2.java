package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class FileUtils2 {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Size of a file, or of everything under a folder.
     */
    public static long getFileSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getFileSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * e.g. 0 → "0B", 1536 → "1.50KB", 3145728 → "3.00MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024.0 / 1024.0);
    }

    /**
     * Adds the paths of the file, or of every file under the folder, to paths.
     */
    public static void collectFilePaths(File file, List<String> paths) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collectFilePaths(child, paths);
                }
            }
        } else {
            paths.add(file.getAbsolutePath());
        }
    }

    /**
     * Lets the gallery see a newly saved picture or video.
     */
    public static void notifyGallery(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

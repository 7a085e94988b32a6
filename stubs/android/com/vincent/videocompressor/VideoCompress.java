// Plain stand-in for the VideoCompressor library (com.vincent.videocompressor), which Maven
// Central does not serve; written from this project's callers. It does not transcode: the
// "compressed" file is a copy of the source, written on a background thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes srcPath to destPath and reports through the listener on the main thread: onStart, then
 * onProgress (0-100) while copying, then onSuccess or onFail.
 */
public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, listener);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, listener);
    }

    private static void compress(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = copy(srcPath, destPath, main, listener);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompress").start();
    }

    private static boolean copy(String srcPath, String destPath, Handler main, final CompressListener listener) {
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
            long total = new java.io.File(srcPath).length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final float percent = total > 0 ? done * 100f / total : 100f;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(percent);
                    }
                });
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

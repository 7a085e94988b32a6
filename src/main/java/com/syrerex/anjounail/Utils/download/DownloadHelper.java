/*
 * Keeps one shared downloader: addTask only records requests under the instance lock, and submit
 * hands all recorded requests to a pool of three threads and empties the list. Each worker thread
 * runs download, which streams the response into a temporary file, throttles progress broadcasts
 * and ends with exactly one COMPLETE or FAIL broadcast. FileInfo is changed only by its own
 * worker, and every broadcast carries a copy of it.
 */
package com.syrerex.anjounail.Utils.download;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.download.bean.DownloadInfo;
import com.syrerex.anjounail.Utils.download.bean.RequestInfo;
import com.syrerex.anjounail.Utils.download.config.InnerConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files in the background: addTask(url, file, action) queues a download and
 * submit(context) starts the queued ones. Each download reports through broadcasts of its
 * action (to this app only) carrying a FileInfo: PREPARE, LOADING with the bytes so far, then
 * COMPLETE or FAIL. The file is written under a ".tmp" name and renamed when complete, so a
 * failed download never leaves a partial file under the real name.
 */
public class DownloadHelper {

    /**
     * Created lazily under the class lock in getInstance, so all callers share one client, pool
     * and queue.
     */
    private static DownloadHelper instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * At most three downloads run at once; further submitted tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Requests stay here, not started, until submit; they are guarded by the instance lock, as
     * both methods are synchronized.
     */
    private final List<RequestInfo> pending = new ArrayList<>();

    public static synchronized DownloadHelper getInstance() {
        if (instance == null) instance = new DownloadHelper();
        return instance;
    }

    public synchronized DownloadHelper addTask(String url, File file, String action) {
        RequestInfo requestInfo = new RequestInfo();
        // Every request is marked with the loading dictate; nothing shown here reads it back
        // during the download.
        requestInfo.setDictate(InnerConstant.Request.loading);
        requestInfo.setDownloadInfo(new DownloadInfo(url, file, action));
        pending.add(requestInfo);
        return this;
    }

    public synchronized DownloadHelper submit(Context context) {
        // The application context outlives the calling screen, so a running download does not keep
        // an activity alive.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (final RequestInfo requestInfo : pending) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(appContext, requestInfo.getDownloadInfo());
                }
            });
        }
        // Emptied after scheduling, so a second submit does not start the same requests again.
        pending.clear();
        return this;
    }

    private void download(Context context, DownloadInfo info) {
        File file = info.getFile();
        FileInfo fileInfo = new FileInfo(info.getUrl(), file.getAbsolutePath());
        fileInfo.setDownloadStatus(DownloadStatus.PREPARE);
        send(context, info.getAction(), fileInfo);
        File temp = new File(file.getAbsolutePath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-success status or a missing body goes to the catch block, which produces
                // the FAIL broadcast.
                throw new IOException("HTTP " + response.code() + " for " + info.getUrl());
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            // OkHttp reports -1 here when the server sends no length, which selects the fixed 64
            // KB step below.
            fileInfo.setSize(body.contentLength());
            fileInfo.setDownloadStatus(DownloadStatus.LOADING);
            long received = 0;
            long lastSent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    received += len;
                    // About every 1% (every 64 KB when the size is unknown).
                    long step = fileInfo.getSize() > 0 ? Math.max(fileInfo.getSize() / 100, 8192) : 65536;
                    if (received - lastSent >= step) {
                        lastSent = received;
                        fileInfo.setDownloadLocation(received);
                        send(context, info.getAction(), fileInfo);
                    }
                }
            }
            // Any existing file is removed first, since File.renameTo may fail when the target
            // already exists.
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot replace " + file);
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot rename " + temp + " to " + file);
            }
            // The size is set to the bytes actually received, so it is correct even when the
            // server gave no length.
            fileInfo.setSize(received);
            fileInfo.setDownloadLocation(received);
            fileInfo.setDownloadStatus(DownloadStatus.COMPLETE);
        } catch (Exception e) {
            // Any failure, including HTTP errors and a failed rename, is recorded and the partial
            // temporary file is removed.
            CommonUtil.saveException(e);
            temp.delete();
            fileInfo.setDownloadStatus(DownloadStatus.FAIL);
        }
        // Runs after either path, so each download ends with one COMPLETE or FAIL broadcast.
        send(context, info.getAction(), fileInfo);
    }

    private void send(Context context, String action, FileInfo fileInfo) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD, copy(fileInfo));
        context.sendBroadcast(intent);
    }

    /**
     * Each broadcast gets its own snapshot, as the download goes on changing fileInfo.
     */
    private static FileInfo copy(FileInfo fileInfo) {
        FileInfo copy = new FileInfo(fileInfo.getDownloadUrl(), fileInfo.getFilePath());
        copy.setSize(fileInfo.getSize());
        copy.setDownloadLocation(fileInfo.getDownloadLocation());
        copy.setDownloadStatus(fileInfo.getDownloadStatus());
        return copy;
    }
}

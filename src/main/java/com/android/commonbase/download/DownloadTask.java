/*
 * Downloads a URL on an AsyncTask worker into a temp file and renames it to the destination when
 * complete. params hold the URL, the destination path and the temp path. A positive offset asks
 * the server for the rest with a Range header and appends to the temp file. Every DownloadCallback
 * method is called from doInBackground, so on the worker thread. A cancel request stops the copy
 * after the current chunk without any callback and leaves the partial temp file.
 */
package com.android.commonbase.download;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import com.android.commonbase.core.log.Logger;

public class DownloadTask extends AsyncTask<String, Integer, String> {
    private DownloadCallback listener;
    private long resumeOffset;
    /**
     * volatile so that a setCancelled call from another thread is seen by the copy loop.
     */
    private volatile boolean cancelled;

    public DownloadTask(DownloadCallback downloadListener, long offset) {
        listener = downloadListener;
        resumeOffset = offset;
    }

    @Override
    protected void onPreExecute() {
    }

    private void reportProgress(long complete, long total) {
        listener.onProgress(complete, total);
    }

    @Override
    protected String doInBackground(String... params) {
        DefaultHttpClient httpClient = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Fewer than three params throw ArrayIndexOutOfBoundsException, which the catch turns
            // into onFailure; a null entry fails directly.
            if (params[0] != null && params[1] != null && params[2] != null) {
                String url = params[0];
                String destinationPath = params[1];
                String tempPath = params[2];
                BasicHttpParams httpParams = new BasicHttpParams();
                // 9 s limits on connecting and on waiting for data.
                HttpConnectionParams.setConnectionTimeout(httpParams, 9 * 1000);
                HttpConnectionParams.setSoTimeout(httpParams, 9 * 1000);
                HttpGet httpGet = new HttpGet(url);
                if (resumeOffset > 0) {
                    // Offset 5000 sends "bytes=5000-", asking for byte 5000 to the end.
                    httpGet.setHeader("Range", "bytes=" + resumeOffset + "-");
                }
                httpClient = new DefaultHttpClient();
                httpClient.setParams(httpParams);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                // Any other status, such as 404 or 416, ends in onFailure.
                if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_PARTIAL_CONTENT) {
                    listener.onFailure();
                    return null;
                }
                if (statusCode == HttpStatus.SC_OK) {
                    // The server sent the whole body, so the temp file is written from the start.
                    resumeOffset = 0;
                }
                HttpEntity entity = httpResponse.getEntity();
                // getContentLength is negative when the length is unknown, so total then falls
                // below the offset.
                long length = entity.getContentLength();
                inputStream = new BufferedInputStream(entity.getContent(), 8192);
                if (resumeOffset > 0) {
                    outputStream = new FileOutputStream(tempPath, true);
                } else {
                    outputStream = new FileOutputStream(tempPath);
                }
                byte[] buffer = new byte[1024 * 1024];
                int read;
                // Example: offset 5000 and a 206 of 3000 bytes give a total of 8000, with progress
                // running up from 5000; progress is reported before each chunk is written.
                long total = length + resumeOffset, curBytes = resumeOffset;
                while ((read = inputStream.read(buffer)) != -1) {
                    curBytes += read;
                    reportProgress(curBytes, total);
                    outputStream.write(buffer, 0, read);
                    if (cancelled) {
                        return null;
                    }
                }
                outputStream.flush();
                // Closed here so every byte is flushed before the rename; the finally block closes
                // again harmlessly through closeQuietly.
                outputStream.close();
                inputStream.close();

                File file = new File(tempPath);
                // renameTo returns false when the move fails, which counts as failure.
                if (!file.renameTo(new File(destinationPath))) {
                    listener.onFailure();
                    return null;
                }

                listener.onSuccess();
                return null;
            } else {
                listener.onFailure();
                return null;
            }
        } catch (Exception e) {
            // Any exception, including an IOException from the stream or the file, is logged and
            // reported as failure.
            Logger.error(e);
            listener.onFailure();
            return null;
        } finally {
            closeQuietly(outputStream);
            // Shutting down the connection manager releases the HTTP connection whatever the
            // outcome.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            closeQuietly(inputStream);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    protected void onPostExecute(String result) {
    }
}

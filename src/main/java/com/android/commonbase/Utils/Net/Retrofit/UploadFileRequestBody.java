/*
 * Streams the file as the body in reads of at most 8192 bytes. Each read is flushed before the
 * running total is reported against the file length.
 */
package com.android.commonbase.Utils.Net.Retrofit;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * File part of an upload that reports how many bytes have been written, tagged with taskId.
 * The listener may be null.
 */
public class UploadFileRequestBody extends RequestBody {

    public interface UploadListener {
        void onProgress(String taskId, long written, long total);
    }

    private final File file;
    private final UploadListener listener;
    private final String taskId;

    public UploadFileRequestBody(File file, UploadListener listener, String taskId) {
        this.file = file;
        this.listener = listener;
        this.taskId = taskId;
    }

    @Override
    public MediaType contentType() {
        // Guessed from the file name's extension; an unknown one falls back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        // Local, so each writeTo call reports from zero again.
        long written = 0;
        // Try-with-resources closes the file even when writing fails.
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), 8192)) != -1) {
                written += read;
                // Flushing first means the reported count covers bytes passed on, not just
                // buffered. A 20000-byte file read in full chunks reports 8192, 16384, then 20000.
                sink.flush();
                if (listener != null) {
                    listener.onProgress(taskId, written, total);
                }
            }
        }
    }
}

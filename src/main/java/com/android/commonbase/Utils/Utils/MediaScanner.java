/*
 * Asks the system media scanner to index one file. The constructor stores the path and connects;
 * once connected, the scan is requested with a null MIME type, and completion disconnects, so each
 * instance serves a single scan.
 */
package com.android.commonbase.Utils.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection connection = null;
    private String filePath = null;

    public MediaScanner(Context context, String filePath) {
        this.filePath = filePath;
        connection = new MediaScannerConnection(context, this);
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(filePath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}

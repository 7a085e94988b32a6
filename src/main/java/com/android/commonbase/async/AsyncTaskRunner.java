/*
 * Runs a BackgroundTaskCallback on an AsyncTask. run() executes on the worker thread, and its
 * result is handed to loadedCallback() on the main thread. With a null callback the task does
 * nothing and yields null.
 */
package com.android.commonbase.async;

import android.content.Context;
import android.os.AsyncTask;

public class AsyncTaskRunner extends AsyncTask<Integer, Integer, Object> {

    public Context context;

    public BackgroundTaskCallback callback;

    public AsyncTaskRunner(Context context, BackgroundTaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Integer... params) {
        if (callback != null) {
            return callback.run();
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object response) {
        if (callback != null) {
            callback.loadedCallback(response);
        }
    }
}

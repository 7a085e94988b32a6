/*
 * Callback for an async result: a typed value, or a failure code and message.
 */
package com.android.commonbase.callback;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed(String code, String msg);
}

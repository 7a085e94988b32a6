/*
 * Callback with only a success path carrying a typed result.
 */
package com.android.commonbase.callback;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}

package com.syrerex.anjounail.callback2;

/**
 * Hands one value back to the caller, e.g. the item a tap was on.
 */
public interface ValueCallback<T> {
    void onResult(T value);
}

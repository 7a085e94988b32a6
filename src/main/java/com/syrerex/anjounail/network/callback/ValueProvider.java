/*
 * Supplies a string through getValue and offers a separate release method.
 */
package com.syrerex.anjounail.network.callback;

/**
 * 提供一个字符串值。
 */
public interface ValueProvider {
    String getValue();
    void release();
}

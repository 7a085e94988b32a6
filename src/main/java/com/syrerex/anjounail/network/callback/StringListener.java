/*
 * Single-method listener that is handed one string message per call.
 */
package com.syrerex.anjounail.network.callback;

/**
 * 接收一个字符串消息通知。
 */
public interface StringListener {
    void onMessage(String message);
}

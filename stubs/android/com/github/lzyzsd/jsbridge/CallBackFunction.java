// Small replacement of the JsBridge library (com.github.lzyzsd:jsbridge), which Maven Central does
// not serve; written from this project's callers.
package com.github.lzyzsd.jsbridge;

/**
 * Carries one reply across the bridge: to the page for a Java handler, to Java for a page handler.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}

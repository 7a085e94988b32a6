// Small replacement of the JsBridge library (com.github.lzyzsd:jsbridge), which Maven Central does
// not serve; written from this project's callers.
package com.github.lzyzsd.jsbridge;

/**
 * A Java handler the page calls by name through window.WebViewJavascriptBridge.callHandler.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

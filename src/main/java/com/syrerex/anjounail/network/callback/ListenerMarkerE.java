package com.syrerex.anjounail.network.callback;

/**
 * 标记接口，无方法。
 */
public interface ListenerMarkerE {
}

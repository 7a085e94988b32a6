/*
 * Pairs background work in run() with loadedCallback(), which receives run()'s return value.
 */
package com.android.commonbase.async;

public interface BackgroundTaskCallback{
	Object run();
	void loadedCallback(Object response);
}

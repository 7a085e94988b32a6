/*
 * A single unit of work that returns an untyped result for the caller to cast.
 */
package com.android.commonbase.async;

public interface BackgroundTask {
    Object run();
}

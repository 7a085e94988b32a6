/*
 * Declares an empty interface with no methods, usable as a shared marker type for callbacks.
 */
package com.syrerex.anjounail.callback;

public interface Callback {
}

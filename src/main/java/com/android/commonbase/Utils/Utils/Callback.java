/*
 * Reports an outcome with no data, through onSuccess or onFail.
 */
package com.android.commonbase.Utils.Utils;

public interface Callback {
    void onSuccess();

    void onFail();
}

/*
 * Callback that receives the index of a selected position.
 */
package com.android.commonbase.adapter;

public interface PositionListener {
    void onPositionSelected(int position);
}

package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

/**
 * Same position-and-View signature as ItemClickListener, though neither type extends the other.
 */
public interface PositionClickListener {
    void onItemClick(int position, View item);
}

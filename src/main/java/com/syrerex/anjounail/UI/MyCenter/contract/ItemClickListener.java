package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

/**
 * Callback that takes an item position and its View in one method.
 */
public interface ItemClickListener {
    void onItemClick(int position, View item);
}

package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

/**
 * Single-method callback that hands a View to the implementer through bindView.
 */
public interface ClickListener {
    void bindView(View view);
}

package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

/**
 * Same bindView(View) signature as ClickListener, declared as a separate type.
 */
public interface ViewClickListener {

    void bindView(View view);
}

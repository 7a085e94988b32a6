package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that measures all its rows, so a grid inside a scrolling parent takes its
 * full height (RecyclerView's auto-measure does this for wrap_content).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}

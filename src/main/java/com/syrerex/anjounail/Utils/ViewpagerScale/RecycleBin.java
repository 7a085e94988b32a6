package com.syrerex.anjounail.Utils.ViewpagerScale;

import android.util.SparseArray;
import android.view.View;

/**
 * Scrap views of a RecyclingPagerAdapter, one heap per view type, keyed by the position they
 * last showed so a page that comes back gets its own view again when it is still there.
 */
public class RecycleBin {
    private SparseArray<View>[] scrapViews;

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
    }

    public void addScrapView(View scrap, int position, int viewType) {
        scrapViews[viewType].put(position, scrap);
    }

    /**
     * Returns and removes the scrap view of this position, else any scrap view of the type, else
     * null.
     */
    public View getScrapView(int position, int viewType) {
        SparseArray<View> heap = scrapViews[viewType];
        if (heap.size() == 0) {
            return null;
        }
        int index = heap.indexOfKey(position);
        if (index < 0) {
            index = heap.size() - 1;
        }
        View view = heap.valueAt(index);
        heap.removeAt(index);
        return view;
    }

    /**
     * Views reach the bin only through addScrapView when a page is destroyed, so no view is held
     * as active and there is nothing to move here.
     */
    public void scrapActiveViews() {
    }
}

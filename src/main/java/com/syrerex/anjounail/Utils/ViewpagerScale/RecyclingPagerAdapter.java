/*
 * A PagerAdapter that keeps its pages in a list and reuses removed page views. instantiateItem
 * asks a RecycleBin for a scrap view of the page's view type and hands it to the subclass's
 * getView. destroyItem detaches a page and gives its view back to the bin. add, addAll and setData
 * all end in notifyDataSetChanged, which calls scrapActiveViews on the bin before the pager
 * refreshes.
 */
package com.syrerex.anjounail.Utils.ViewpagerScale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter<T> extends PagerAdapter {

    /**
     * A view type that bypasses the bin: such pages are built with a null convertView and are
     * never stored when destroyed.
     */
    static final int IGNORE_ITEM_VIEW_TYPE = -1;

    private final RecycleBin recycleBin;

    protected List<T> mDataList;

    protected Context mContext;

    public RecyclingPagerAdapter(Context context) {
        // The private constructor runs first and calls getViewTypeCount. An override of that
        // method therefore runs before subclass fields are initialized and must not depend on
        // them.
        this(new RecycleBin());
        mDataList = new ArrayList<>();
        mContext = context;
    }

    /**
     * 添加元素
     */
    public void add(T t) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.add(t);
        notifyDataSetChanged();
    }
    /**
     * 添加元素
     */
    public void addAll(List<T> list) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
    @SuppressWarnings("SameReturnValue")
    public int getViewTypeCount() {
        return 1;
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);

        int viewType = getItemViewType(position);
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @SuppressWarnings({"NullableProblems", "unchecked"})
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);

        final View view;
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            final View scrapView = recycleBin.getScrapView(position, viewType);
            view = getView(position, scrapView, container);
        } else {
            view = getView(position, null, container);
        }

        container.addView(view);

        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings({"NullableProblems","unused"})
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public void notifyDataSetChanged() {
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    /**
     * 设置数据并刷新界面
     */
    public void setData(List<T> list) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        // The caller's elements are copied into the adapter's own list. Later changes to the
        // passed list are not seen until setData is called again.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    private RecyclingPagerAdapter(final RecycleBin recycleBin) {
        super();
        this.recycleBin = recycleBin;
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

}

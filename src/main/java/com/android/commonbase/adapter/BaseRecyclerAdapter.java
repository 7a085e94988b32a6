package com.android.commonbase.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Holds the context, the data list and one click
 * listener for subclasses; binding remains abstract.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    public Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called, so subclasses must check before invoking.
     */
    public AdapterListeners.ItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(AdapterListeners.ItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces the data; a null list empties the adapter.
     */
    public void setDataList(List<T> dataList) {
        mDataList = dataList != null ? dataList : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public String getString(int resId, Object... formatArgs) {
        return mContext.getResources().getString(resId, formatArgs);
    }
}

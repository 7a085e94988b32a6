package com.android.commonbase.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores the context and one click listener for subclasses; binding remains abstract.
 */
public abstract class BaseRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;
    /**
     * Null until setOnItemClickListener is called, so subclasses must check before invoking.
     */
    public AdapterListeners.ItemClickListener itemClickListener;
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(AdapterListeners.ItemClickListener listener) {
        itemClickListener = listener;
    }
}

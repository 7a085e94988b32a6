/*
 * Shows a strip of index letters, one per row. A tap on a row goes to the base item click listener
 * with the row's itemView and layout position.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners.ItemClickListener;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class ZimuAdapter extends BaseRecyclerAdapter<ZimuAdapter.ZimuViewHolder, String> {
    public ZimuAdapter(Context context) {
        super(context);
    }

    @Override
    public ZimuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_choose_zimu, parent, false);
        return new ZimuViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ZimuViewHolder holder, int position) {
        String zimu = getItem(position);
        // A null letter leaves the recycled row's previous text in place.
        if (zimu != null) {
            holder.zimuTv.setText(zimu);
        }
    }

    class ZimuViewHolder extends RecyclerView.ViewHolder {
        private TextView zimuTv;

        public ZimuViewHolder(View itemView) {
            super(itemView);
            zimuTv = (TextView) itemView.findViewById(R.id.zimuTv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, not at construction, so a listener set
                    // after the holder exists still receives clicks.
                    ItemClickListener l = getOuterAdapter().mOnItemClickListener;
                    if (l != null) {
                        l.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        /**
         * Gives the anonymous click listener access to the adapter that created this holder.
         */
        final ZimuAdapter getOuterAdapter() {
            return ZimuAdapter.this;
        }

    }
}

/*
 * Uses the same button-row layout as the alert item list, but for plain strings. Each row's button
 * shows the string itself, and a tap passes the row view and its layout position to the item click
 * listener when one is set.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class AlertStringListAdapter extends BaseRecyclerAdapter<AlertStringListAdapter.AlertStringViewHolder, String> {

    public AlertStringListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(AlertStringViewHolder holder, int position) {
        String item = getItem(position);
        // A null string shows an empty button, because TextView treats a null CharSequence as
        // empty text.
        holder.itemButton.setText(item);
    }

    @Override
    public AlertStringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_list_item, parent, false);
        return new AlertStringViewHolder(view);
    }

    class AlertStringViewHolder extends RecyclerView.ViewHolder {
        private Button itemButton;

        public AlertStringViewHolder(View itemView) {
            super(itemView);
            itemButton = itemView.findViewById(R.id.itemBtn);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOuterAdapter().mOnItemClickListener != null) {
                        getOuterAdapter().mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        /**
         * Gives the click handler a named reference to the enclosing adapter, so it can read the
         * inherited mOnItemClickListener field.
         */
        final AlertStringListAdapter getOuterAdapter() {
            return AlertStringListAdapter.this;
        }
    }
}

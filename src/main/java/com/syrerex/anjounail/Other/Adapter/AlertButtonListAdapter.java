/*
 * Shows a list of AlertUtil.AlertItem entries as buttons, one per row inflated from
 * adapter_alert_list_item, with each button's text taken from the item's title. Tapping a button
 * passes the row's root view and its current layout position to the adapter's item click listener,
 * and the caller maps that position back to its own item list.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.AlertUtil;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class AlertButtonListAdapter extends BaseRecyclerAdapter<AlertButtonListAdapter.AlertButtonViewHolder, AlertUtil.AlertItem> {

    public AlertButtonListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(AlertButtonViewHolder holder, int position) {
        AlertUtil.AlertItem item = getItem(position);
        holder.itemButton.setText(item.title);
    }

    @Override
    public AlertButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_list_item, parent, false);
        return new AlertButtonViewHolder(view);
    }

    class AlertButtonViewHolder extends RecyclerView.ViewHolder {
        private Button itemButton;

        public AlertButtonViewHolder(View itemView) {
            super(itemView);
            itemButton = itemView.findViewById(R.id.itemBtn);
            itemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; when none is set, a tap does nothing.
                    if (getOuterAdapter().mOnItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the reported index follows the
                        // row's current place even after rows have shifted.
                        getOuterAdapter().mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        final AlertButtonListAdapter getOuterAdapter() {
            return AlertButtonListAdapter.this;
        }
    }
}

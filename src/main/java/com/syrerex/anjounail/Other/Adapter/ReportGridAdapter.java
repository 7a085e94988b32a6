/*
 * Shows a single-choice grid of strings, each with a check icon and a label. One index,
 * selectedIndex, marks the chosen row. Tapping a row moves the index there and rebinds every row
 * so exactly one icon shows as selected, and callers read the choice back with getSelectedIndex.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class ReportGridAdapter extends BaseRecyclerAdapter<ReportGridAdapter.ReportGridViewHolder, String> {

    /**
     * Adapter position of the chosen row; the first row starts selected.
     */
    private int selectedIndex = 0;//默认0

    public ReportGridAdapter(Context context) {
        super(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(ReportGridViewHolder holder, int position) {
        // The selected icon is drawn only where the position equals selectedIndex, so changing the
        // index alone does not update rows until they rebind.
        holder.checkIcon.setImageResource(position == selectedIndex ? R.drawable.nav_btn_selected_pre : R.drawable.nav_btn_unselected_nor);
        holder.nameView.setText(getItem(position));
    }

    @Override
    public ReportGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_grid_item_report, parent, false);
        return new ReportGridViewHolder(view);
    }

    class ReportGridViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkIcon;
        private TextView nameView;
        public ReportGridViewHolder(View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.checkIv);
            nameView = itemView.findViewById(R.id.nameTv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do not reach mOnItemClickListener; the choice is visible only through
                    // getSelectedIndex.
                    getOuterAdapter().selectedIndex = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

        final ReportGridAdapter getOuterAdapter() {
            return ReportGridAdapter.this;
        }
    }
}

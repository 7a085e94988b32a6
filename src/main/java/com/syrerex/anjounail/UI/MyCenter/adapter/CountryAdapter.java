/*
 * Lists regions grouped under letter headers, showing each region's name and formatted dialing
 * code. A row shows its zimu letter only when it differs from the previous row's letter, which
 * relies on the data list already being ordered by zimu. indexOfZimu finds the first row of a
 * letter. Row clicks go to the base adapter's item click listener with the row position.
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
import com.syrerex.anjounail.UI.MyCenter.Model.Country;

public class CountryAdapter extends BaseRecyclerAdapter<CountryAdapter.CountryViewHolder, Country> {
    public CountryAdapter(Context context) {
        super(context);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_choose_country, parent, false);
        return new CountryViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        Country current = getItem(position);
        Country previous = getPreviousCountry(position);
        // previous.zimu must be non-null because equals is called on it. Example: with zimus A, A,
        // B, rows 0 and 2 show a header and row 1 hides it.
        if (previous != null && previous.zimu.equals(current.zimu)) {
            // Invisible rather than gone, so the header keeps its space and row heights stay equal.
            holder.zimuTv.setVisibility(View.INVISIBLE);
            holder.zimuTv.setText("");
        } else {
            holder.zimuTv.setVisibility(View.VISIBLE);
            holder.zimuTv.setText(getItem(position).zimu);
        }
        holder.nameTv.setText(getItem(position).region_name);
        holder.countryCodeTv.setText(getItem(position).getCountryCode());
    }

    /**
     * Any exception from getItem is treated as having no previous row, so the header is shown.
     */
    private Country getPreviousCountry(int position) {
        try {
            return getItem(position - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first matching index, or -1 if none matches. With zimus A, A, B, "B" gives 2 and
     * "C" gives -1. Every zimu in the list must be non-null.
     */
    public int indexOfZimu(String zimu) {
        int number = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).zimu.equals(zimu)) {
                number = i;
                break;
            }
        }
        return number;
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        private TextView zimuTv;
        private TextView nameTv;
        private TextView countryCodeTv;

        public CountryViewHolder(View itemView) {
            super(itemView);
            zimuTv = (TextView) itemView.findViewById(R.id.zimuTv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            countryCodeTv = (TextView) itemView.findViewById(R.id.countryCodeTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemClickListener l = getOuterAdapter().mOnItemClickListener;
                    if (l != null) {
                        l.onItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }

        final CountryAdapter getOuterAdapter() {
            return CountryAdapter.this;
        }

    }
}

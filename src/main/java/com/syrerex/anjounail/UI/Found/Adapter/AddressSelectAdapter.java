/*
 * RecyclerView adapter that lists AddressBody entries and marks a single selected row with an
 * icon. The selected position lives in curIndex, which changes through setCurIndex or when a row
 * is tapped. Either way the whole list is redrawn, so only the row matching curIndex shows the
 * icon.
 */
package com.syrerex.anjounail.UI.Found.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;

public class AddressSelectAdapter extends BaseRecyclerAdapter<AddressSelectAdapter.ViewHolder, AddressBody> {

  private Context mContext;
  /**
   * Starts at 0, so the first row shows the selection icon until another index is chosen.
   */
  private int curIndex;

  public AddressSelectAdapter(Context context) {
    super(context);
    this.mContext = context;
  }

  /**
   * Every row is rebound, so the old selected row hides its icon and the new one shows it.
   */
  public void setCurIndex(int position) {
    curIndex = position;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    AddressBody item = getItem(position);
    holder.addressTv.setText(item.address);
    holder.addressDetailsTv.setText(item.addressDetails);
    // INVISIBLE rather than GONE keeps the icon's space, so the text of unselected rows does not
    // shift.
    if (curIndex == position) {
      holder.selectIcon.setVisibility(View.VISIBLE);
    } else {
      holder.selectIcon.setVisibility(View.INVISIBLE);
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.address_select_item, parent, false);

    return new ViewHolder(view);
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView addressTv;
    TextView addressDetailsTv;
    ImageView selectIcon;

    public ViewHolder(View itemView) {
      super(itemView);
      // The whole row is the click target; it has no separate buttons.
      itemView.setOnClickListener(this);
      addressTv = (TextView) itemView.findViewById(R.id.addressTv);
      addressDetailsTv = (TextView) itemView.findViewById(R.id.addressDetailsTv);
      selectIcon = itemView.findViewById(R.id.selectIcon);
    }

    @Override public void onClick(View v) {
      // The selection is stored before the outer listener runs, so a listener that reads the
      // adapter state already sees the tapped row as selected.
      curIndex = this.getLayoutPosition();
      mOnItemClickListener.onItemClick(v, getLayoutPosition());
      // 处理item点击事件
      notifyDataSetChanged();
    }
  }
}

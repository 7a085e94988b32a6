/*
 * Shows a region picker whose first row is a current-location entry and whose other rows are
 * regions, with a check mark on the selected one. Row 0 always gets the location view type, so the
 * data must hold a placeholder bean with id LOCATION_ID_KEY there. setLocation and setDataList
 * insert that placeholder. A mode, one of the three STATE_ constants, decides which loading,
 * success or failure views the location row shows. Taps on either row type go to the base class's
 * item click listener.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.R;

import java.util.List;

public class RegionAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, DataBean> {
    public static final int STATE_LOADING = 1001;
    public static final int STATE_SUCCESS = 1002;
    public static final int STATE_FAILED = 1003;
    public static final String LOCATION_ID_KEY = "LOCATION_ID";
    /**
     * mode holds one of STATE_LOADING, STATE_SUCCESS or STATE_FAILED; any other value leaves the
     * location row's views as they were last bound.
     */
    private int mode;
    private String selectedId;
    private String selectedName;

    public RegionAdapter(Context context) {
        super(context);
    }

    public void setLocation(int mode, String locationName) {
        this.mode = mode;
        // A placeholder is created only for an empty list; otherwise the existing first item is
        // treated as the location entry and renamed in place.
        if (mDataList.size() == 0) {
            DataBean dataBean = new DataBean();
            dataBean.setId(LOCATION_ID_KEY);
            mDataList.add(dataBean);
        }
        // A null name keeps the previous name, so the mode can change without clearing it.
        if (locationName != null) {
            mDataList.get(0).setName(locationName);
        }
        notifyItemChanged(0);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the location row regardless of its data, so the list must start with the
        // location placeholder.
        if (position == 0) {
            return ITEM_TYPE.ITEM_LOCATION.ordinal();
        }
        return ITEM_TYPE.ITEM_NORMAL.ordinal();
    }

    public enum ITEM_TYPE {
        ITEM_LOCATION, ITEM_NORMAL,
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RegionViewHolder) {
            ((RegionViewHolder)holder).nameText.setText(mDataList.get(position).getName());
            // The divider is hidden under the last row only.
            if (position == mDataList.size() - 1) {
                ((RegionViewHolder)holder).divider.setVisibility(View.GONE);
            } else {
                ((RegionViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
            // A non-empty selectedId takes priority and matches rows by id. Only when it is null
            // or empty does the name comparison below decide, and rows with an empty name are
            // never checked there.
            if (!TextUtils.isEmpty(selectedId)) {
                if (mDataList.get(position).getId().equals(selectedId)) {
                    ((RegionViewHolder)holder).checkIcon.setVisibility(View.VISIBLE);
                } else {
                    ((RegionViewHolder)holder).checkIcon.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(mDataList.get(position).getName())
                        && mDataList.get(position).getName().equals(selectedName)) {
                    ((RegionViewHolder)holder).checkIcon.setVisibility(View.VISIBLE);
                } else {
                    ((RegionViewHolder)holder).checkIcon.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof LocationViewHolder) {
            // The three modes show, in turn, the loading icon; the success icon with the location
            // name; or the failure text and icon.
            if (mode == STATE_LOADING) {
                ((LocationViewHolder)holder).checkText.setVisibility(View.GONE);
                ((LocationViewHolder)holder).checkFailText.setVisibility(View.GONE);
                ((LocationViewHolder)holder).loadingIcon.setVisibility(View.VISIBLE);
                ((LocationViewHolder)holder).failIcon.setVisibility(View.GONE);
                ((LocationViewHolder)holder).checkIcon.setVisibility(View.GONE);
                ((LocationViewHolder)holder).successIcon.setVisibility(View.GONE);
            } else if (mode == STATE_SUCCESS) {
                ((LocationViewHolder)holder).checkText.setVisibility(View.VISIBLE);
                ((LocationViewHolder)holder).checkFailText.setVisibility(View.GONE);
                ((LocationViewHolder)holder).loadingIcon.setVisibility(View.GONE);
                ((LocationViewHolder)holder).failIcon.setVisibility(View.GONE);
                ((LocationViewHolder)holder).successIcon.setVisibility(View.VISIBLE);
                // A null name leaves the text from the layout or from a previous bind.
                if (mDataList.get(position).getName() != null) {
                    ((LocationViewHolder)holder).checkText.setText(mDataList.get(position).getName());
                }
            } else if (mode == STATE_FAILED) {
                ((LocationViewHolder)holder).checkText.setVisibility(View.GONE);
                ((LocationViewHolder)holder).checkFailText.setVisibility(View.VISIBLE);
                ((LocationViewHolder)holder).loadingIcon.setVisibility(View.GONE);
                ((LocationViewHolder)holder).failIcon.setVisibility(View.VISIBLE);
                ((LocationViewHolder)holder).checkIcon.setVisibility(View.VISIBLE);
                ((LocationViewHolder)holder).successIcon.setVisibility(View.GONE);
            }
            // This comparison runs after the mode branches and has the final say on checkIcon. The
            // placeholder's id is LOCATION_ID_KEY, so the mark appears only when selectedId equals
            // that key.
            if (mDataList.get(position).getId().equals(selectedId)) {
                ((LocationViewHolder)holder).checkIcon.setVisibility(View.VISIBLE);
            } else {
                ((LocationViewHolder)holder).checkIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type from getItemViewType picks the layout: the location layout for position 0
        // and the region layout for the rest.
        if (viewType == ITEM_TYPE.ITEM_NORMAL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_region_item, parent, false);
            return new RegionViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_LOCATION.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_region_item_location, parent, false);
            return new LocationViewHolder(view);
        } else {
            return null;
        }
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView checkIcon;
        private View divider;

        public RegionViewHolder(final View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_region_check);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_region_check);
            divider = itemView.findViewById(R.id.view_line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mOnItemClickListener comes from the base class and is called without a null
                    // check, so it must be set before rows can be tapped; the position is read at
                    // tap time.
                    mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        private TextView checkText, checkFailText;
        private ImageView checkIcon, loadingIcon, failIcon, successIcon;

        public LocationViewHolder(final View itemView) {
            super(itemView);
            checkText = itemView.findViewById(R.id.tv_region_check);
            checkFailText = itemView.findViewById(R.id.tv_region_check_fail);
            checkIcon = itemView.findViewById(R.id.iv_region_check);
            loadingIcon = itemView.findViewById(R.id.iv_region_loading);
            failIcon = itemView.findViewById(R.id.iv_region_fail);
            successIcon = itemView.findViewById(R.id.iv_region_success);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with region rows, the location row reports its layout position, which is
                    // 0, to the shared listener.
                    mOnItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });
        }
    }

    @Override
    public void setDataList(List<DataBean> dataList) {
        super.setDataList(dataList);
        // Position 0 is reserved for the current-location entry
        DataBean dataBean = new DataBean();
        // The placeholder carries only LOCATION_ID_KEY; its name is filled in later by
        // setLocation.
        dataBean.setId(LOCATION_ID_KEY);
        dataList.add(0, dataBean);
    }
}

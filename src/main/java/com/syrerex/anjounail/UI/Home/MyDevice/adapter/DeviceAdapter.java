/*
 * Lists the user's devices and supports a multi-select mode for batch actions. Selection lives in
 * a map from device id to a boolean. The holders' bind and click code and the query and edit
 * methods all share that map, so the selection survives scrolling and row recycling. In select
 * mode a tap flips the row's entry, redraws its check icon and tells the presenter whether every
 * listed device is now selected. The item listener is called on every tap in either mode. Rows
 * whose status is not 0 are faded, and outside status updates are matched to rows by serial
 * number.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.MyDeviceImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceAdapter extends BaseRecyclerAdapter<DeviceAdapter.DeviceViewHolder, Device> {

    /**
     * When false, the check icons are hidden and taps leave the selection map alone.
     */
    private boolean selectMode;
    /**
     * Keyed by device id. A missing key and a false value both mean unselected, and a toggled-off
     * entry stays in the map as false.
     */
    private Map<String,Boolean> selectedMap = new HashMap<>();
    /**
     * Receives setSelectIcon after each select-mode tap so the screen can update its select-all
     * control.
     */
    private MyDeviceImpl presenter;
    public DeviceAdapter(Context context,MyDeviceImpl presenter) {
        super(context);
        this.presenter = presenter;
    }


    /**
     * Collects the keys whose value is true, in HashMap iteration order rather than list order; an
     * empty map gives an empty list.
     */
    public List<String> getSelectedIds(){
        List<String> ids = new ArrayList<>();
        if (selectedMap != null && selectedMap.size() != 0) {
            for (String key : selectedMap.keySet()) {
                boolean selected = selectedMap.get(key);
                if (selected){
                    ids.add(key);
                }
            }
        }
        return ids;
    }

    /**
     * True only when every listed device has a true entry. An empty map or a null list gives
     * false, and a non-empty map with an empty list gives true. Example: devices A and B with map
     * {A:true} returns false at B, because B has no key.
     */
    public boolean isAllSelected(){
        if (selectedMap != null && selectedMap.size() != 0 && mDataList !=null ) {
            for (Device device : mDataList) {
                if (!selectedMap.containsKey(device.getDeviceId())) {
                    return false;
                }
                boolean selected = selectedMap.get(device.getDeviceId());
                if (!selected) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.adapter_my_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    /**
     * Copies only the status of the first listed device with the same serial number; its other
     * fields are untouched. The whole list is redrawn even when nothing matches or newDevice is
     * null.
     */
    public void updateDeviceStatus(Device newDevice) {
        if (newDevice!=null){
            for(Device device:mDataList){
                if (device.getSn().equals(newDevice.getSn())){
                    device.setDeviceStatus(newDevice.getDeviceStatus());
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView checkImage;
        private ImageView deviceImage;
        private TextView deviceName;
        private TextView deviceSn;
        private TextView deviceStatus;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            checkImage = itemView.findViewById(R.id.checkIv);
            deviceImage = itemView.findViewById(R.id.deviceImgIv);
            deviceName = itemView.findViewById(R.id.deviceNameTv);
            deviceSn = itemView.findViewById(R.id.deviceSNTv);
            deviceStatus = itemView.findViewById(R.id.deviceStatusTv);
            itemView.setOnClickListener(this);
        }

        private void bind(Device device) {

            // The check icon's visibility and image are set on every bind, so a recycled row never
            // keeps another device's check state.
            checkImage.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            boolean selected = false;
            if (selectedMap.containsKey(device.getDeviceId())){
                selected = selectedMap.get(device.getDeviceId());
            }
            int resId = selected ? R.drawable.nav_btn_selected_pre: R.drawable.nav_btn_unselected_nor;
            checkImage.setImageResource(resId);

            // The serial text shows ocrSoftNumber with a ": " prefix, formatted into the
            // home_device_sn string.
            deviceSn.setText(getString(R.string.home_device_sn, ": "+device.ocrSoftNumber));
            deviceStatus.setText(device.getConnectStatus(mContext));
            int status = device.getDeviceStatus();
            // Status 0 draws the text in the green colour, and 1 or 2 in the red one. Any other
            // value keeps whatever text colour the view already had.
            switch (status){
                case 0:
                    deviceStatus.setTextColor(DeviceAdapter.this.mContext.getResources().getColor(R.color.common_29DEB0));
                    break;
                case 1:
                case 2:
                    deviceStatus.setTextColor(DeviceAdapter.this.mContext.getResources().getColor(R.color.color_FA5555));
                    break;
            }

            this.itemView.setOnClickListener(this);

            // Any status other than 0 dims the whole row to half opacity.
            if (device.getDeviceStatus()==0){
                itemView.setAlpha(1f);
            }else {
                itemView.setAlpha(0.5f);
            }
        }

        @Override
        public void onClick(View v) {
            //多选
            if (selectMode) {
                Device device = getItem(getLayoutPosition());
                boolean selected = false;
                // Uses the same rule as bind: an absent key counts as unselected, so the first tap
                // on a row stores true.
                if (selectedMap.containsKey(device.getDeviceId())){
                    selected = selectedMap.get(device.deviceId);
                }
                selected =!selected;
                selectedMap.put(device.getDeviceId(),selected);

                int resId = selected ? R.drawable.nav_btn_selected_pre: R.drawable.nav_btn_unselected_nor;
                // Only this row's icon is redrawn, with no notify call, so the tap does not rebind
                // the whole list.
                checkImage.setImageResource(resId);
                presenter.setSelectIcon(isAllSelected());
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getLayoutPosition());
            }
        }
    }

    /**
     * Redraws all rows so every check icon shows or hides at once; the selection map is kept as it
     * is.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        this.notifyDataSetChanged();
    }

    /**
     * Drops each device whose entry is true from both the list and the map. Decrementing i after a
     * removal makes the loop read again the index the next item has shifted into. For example,
     * with A and B both selected in [A, B], A is removed at i=0, i goes back to 0, and B is
     * removed there too.
     */
    public void removeSelected() {
        if (selectedMap != null && selectedMap.size() != 0 && mDataList!=null ) {
            for (int i=0;i<mDataList.size();i++) {
                Device device = mDataList.get(i);
                String id = device.getDeviceId();
                if (!selectedMap.containsKey(id)) {
                    continue;
                }
                boolean selected = selectedMap.get(id);
                if (selected) {
                    mDataList.remove(i);
                    i--;
                    selectedMap.remove(id);
                }

            }
        }
    }

    /**
     * Passing true marks every listed device as selected, or clears the map if the list is null.
     * Passing false clears the map, which shows every row as unselected because missing keys count
     * as false. Selecting all keeps any entries for devices that are no longer listed.
     */
    public void selectAll(boolean selectAll) {
       if (selectAll){
           if (mDataList!=null){
               for(Device device:mDataList){
                   selectedMap.put(device.getDeviceId(),true);
               }
           }else {
               selectedMap.clear();
           }
       }else {
           selectedMap.clear();
       }
       this.notifyDataSetChanged();
    }
}

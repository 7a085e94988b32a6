/*
 * Lets the user pick a region from a list loaded by ProfilePresenter.loadRegions, while a separate
 * location flow fills the adapter's location row. showShareOptions stores the current selection
 * and the finish listener, then init builds the list and asks for location permission straight
 * away. Granted permission starts a BaiduLocation request; a refusal or a failed fix sets status
 * 1003. Tapping the location row in state 1003 retries or offers the system location settings.
 * Tapping any other row sends modifyCity, and after the success toast closes, the chosen DataBean
 * goes to the finish listener and the screen closes.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Baidu.BaiduLocation;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.ToastDialog;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.Logger;
import com.baidu.location.BDLocation;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.Other.Adapter.RegionAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.RegionActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.ShareCallView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.ProfilePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位，区域
 **/
public class RegionPicker<T extends MBasePresenter> extends MBaseImpl<T> implements ShareCallView, AdapterListeners.ItemClickListener {

    private RecyclerView recyclerView;

    //list
    private List<DataBean> regions;

    //选择区域
    private String selectedId;

    private String selectedName;

    /**
     * A new instance is created on each locationStart call.
     */
    private BaiduLocation locationClient;

    private RegionAdapter regionAdapter;

    //定位状态
    private int locationStatus;

    public RegionPicker(Activity mActivity, Context mContext, boolean slidingClose) {
        super(mActivity, mContext, slidingClose);
    }

    private void requestLocationPermission() {
        // Fine and coarse location are requested together, and the refusal message embeds the
        // location-purpose string.
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        String purpose = getContext().getResources().getString(R.string.uc_tip_your_location);
        String msgTxt = getContext().getResources().getString(R.string.common_nopermission, purpose);
        ((RegionActivity) getContext()).requestPermession((String[]) permissions.toArray(new String[0]), msgTxt, new BasePermissionActivity.PermissionCallback() {
            @Override
            public void onAgree(String permission) {
            }

            @Override
            public void onRefuse(String permission) {
            }

            @Override
            public void allHandled(int agreeNum, int refuseNum) {
                // The decision is made in allHandled, once the answers are counted: a single grant
                // out of the two is enough to start locating.
                if (agreeNum > 0) {
                    locationStart();
                } else {
                    onLocationFailed();
                }
            }
        });
    }

    public static void openLocationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Exceptions from startActivity, such as no activity handling the settings action, are
            // logged instead of thrown.
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    private void onLocationFailed() {
        // The row first shows the retry prompt, and when GPS is off the location-tip string
        // replaces it. Status is 1003 in both cases, which lets onItemClick offer a retry.
        this.regionAdapter.setLocation(1003, getString(R.string.uc_loc_fail_click_retry));
        this.locationStatus = 1003;
        if (!isGpsEnabled(getContext())) {
            this.regionAdapter.setLocation(1003, getString(R.string.uc_tip_your_location));
            this.locationStatus = 1003;
        }
        showToast(getString(R.string.uc_location_permission_fail));
    }

    /**
     * 定位请求
     **/
    private void locationStart() {
        locationClient = new BaiduLocation(getContext());
        locationClient.startLocation(new BaiduLocation.LocationCallback() {
            @Override
            public void onSuccess(BDLocation location) {
                RegionPicker.this.locationStatus = 1002;
                // The status is set right away, but the adapter row is updated through
                // runOnUiThread so that the view change runs on the main thread.
                getActivity().runOnUiThread(() -> RegionPicker.this.regionAdapter.setLocation(1002, location.getCity()));
            }

            @Override
            public void onFailed() {
                RegionPicker.this.onLocationFailed();
            }
        });
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; other location providers are not taken into account.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 回调选择区域
     **/
    @Override
    public void showShareOptions(String selectedId, String selectedName, BaseActivity.FinishCallback
            finishListener) {
        // These values must be stored before init(), because initData passes selectedId and
        // selectedName to the adapter.
        this.selectedId = selectedId;
        this.selectedName = selectedName;
        mFinishListener = finishListener;
        init();
    }


    @Override
    public void initData() {
        //存储数据
        regions = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        regionAdapter = new RegionAdapter(getContext());
        regionAdapter.setSelectedId(selectedId);
        regionAdapter.setSelectedName(selectedName);
        recyclerView.setAdapter(regionAdapter);//填充数据
        regionAdapter.setOnItemClickListener(this);
        //加载国家地区
        ((ProfilePresenter) mPresenter).loadRegions(data -> {
            //set data
            if (data != null) {
                // regions is replaced only when the data is non-null, so a null result keeps the
                // initial empty list.
                regions = (List<DataBean>) data;
                regionAdapter.setDataList(regions);
                regionAdapter.notifyDataSetChanged();
            }
        });
        // Location permission is requested at once, without waiting for the region list to load.
        requestLocationPermission();
    }

    @Override
    public void initView() {
        mTitleType1.setTitleText(getContext().getResources().getString(R.string.uc_tip_your_region));
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
        recyclerView = $(R.id.rv_region);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Row 0 taps are ignored while status is 1001, the value set just before a retry
            // requests permission again.
            if (locationStatus == 1001 && position == 0) {
            } else if (locationStatus == 1003 && position == 0) {
                // With GPS on, the row is reset to 1001 with empty text and the permission flow
                // runs again. With GPS off, the row shows the location tip and a dialog offers to
                // open the system location settings.
                if (isGpsEnabled(getContext())) {
                    this.regionAdapter.setLocation(1001, "");
                    this.locationStatus = 1001;
                    requestLocationPermission();
                } else {
                    this.regionAdapter.setLocation(1003, getString(R.string.uc_tip_your_location));
                    this.locationStatus = 1003;
                    String contentTxt = getContext().getResources().getString(R.string.uc_tips_location_open);
                    String btnOkTxt = getContext().getResources().getString(R.string.common_set);
                    CommonDialog h1 = showTwoBtnDialog("", contentTxt, getContext().getResources().getString(R.string.common_cancel), btnOkTxt);
                    h1.setLeftTextColor(Color.parseColor("#979A97"));
                    h1.setRightTextColor(Color.parseColor("#29DEB0"));
                    h1.setLeftListener(new CommonDialog.DialogButtonListener() {

                        @Override
                        public void onClickListener(int which, CommonDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    h1.setRightListener((which, dialog) -> {
                        dialog.dismiss();
                        openLocationSettings(getActivity());
                    });
                    h1.showDialog();
                }
            } else {
                // Every other tap, including row 0 once the status is 1002 or still at its initial
                // 0, uses position directly as an index into regions.
                DataBean selected = regions.get(position);
                //选择国家
                ((ProfilePresenter) mPresenter).modifyCity(selected.getId(), selected.getName(), new AdapterListeners.FinishCallback() {

                    @Override
                    public void onFinishFail(Object value) {
                        showToastFail("").showDialog();
                    }

                    @Override
                    public void onFinishSuccess(Object value) {
                        // The selection changes only after modifyCity succeeds; on failure a fail
                        // toast is shown and the old selection stays.
                        selectedId = regions.get(position).getId();
                        regionAdapter.setSelectedId(selectedId);
                        regionAdapter.notifyDataSetChanged();
                        ToastDialog successDialog = showToastSuccess("");
                        successDialog.showDialog();
                        successDialog.setDismissListener(new ToastDialog.Listener() {
                            @Override
                            public void onDismiss() {
                                // The finish listener receives the chosen DataBean only after the
                                // success toast is dismissed, and then the screen closes.
                                mFinishListener.finish(regions.get(position));
                                finish();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during tap handling, including an index outside regions, is caught and
            // recorded by CommonUtil.saveException.
            CommonUtil.saveException(e);
        }
    }
}

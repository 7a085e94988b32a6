/*
 * Runs a device list screen: a RecyclerView fed by repeated gRPC discovery, an edit mode that
 * multi-selects and deletes devices, and taps that connect to a device or open its details.
 * Discovery is a loop: onStart posts discoverRunnable after 1000 ms, the runnable calls
 * GrpcManager.setPrintConfig, and each onPrinterInfo result refreshes the adapter through
 * DeviceDataManager and reposts the runnable 3000 ms later. The discoverEnabled flag and
 * removeCallbacks in onStop stop the loop, and onDestroy also stops the presenter service.
 * selectedDevice is shared by onItemClick, the connect callback and the RxBus status subscriber.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.handler.GrpcManager;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceDetailActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceSetWifiActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.DeviceAdapter;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.fensadex.databridge.PrinterInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

/**
 * Every presenter call casts mPresenter to DevicePresenter, so whatever T is, the presenter held
 * at runtime must be a DevicePresenter or those calls throw ClassCastException.
 */
public class MyDeviceImpl2<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements AdapterListeners.ItemClickListener {
    private static final String TAG = "MyDeviceImpl";

    private DeviceAdapter adapter;
    private RecyclerView recyclerView;
    private View addDeviceLayout;
    private View deleteDeviceLayout;
    /**
     * Kept so onDestroy can unregister the same Observable from RxBus under the same key it was
     * observed with.
     */
    private Observable subscription;

    /**
     * Device last tapped outside edit mode; onConnectResult opens its details and the status
     * subscriber writes incoming statuses into it.
     */
    private Device selectedDevice;
    /**
     * Checked inside the runnable rather than only at posting time, so a callback already queued
     * when the screen stops does nothing.
     */
    private boolean discoverEnabled = true;

    private final Runnable discoverRunnable = new Runnable() {
        @Override
        public void run() {
            if (discoverEnabled) {
                discoverDevices3();
            }
        }
    };

    private int pageIndex = 1;
    private int pageSize = 1000;

    public MyDeviceImpl2(Activity activity) {
        super(activity, activity, false);
    }

    /**
     * Hands discoverListener to the presenter's service so gRPC callbacks reach this screen;
     * onStart also installs the same listener on GrpcManager each time the screen comes back.
     */
    @Override
    public void initData() {
        ((DevicePresenter) mPresenter).startService(getContext(), discoverListener);
        loadData();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_my_devices));
        mTitleType1.setRightText(getString(R.string.home_device_manage));
        mTitleType1.setRightListener(this);
        mTitleType1.setLeftListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // Routes row taps to onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Sides get the full dp_10 gap and top and bottom get half of it, so two
                // neighbouring rows add up to one full gap: if dp_10 resolves to 30 px, each row
                // gets 15 px above and below, giving 30 px between rows and 15 px at the list
                // ends.
                int spaceHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                outRect.set(spaceHeight, spaceHeight / 2, spaceHeight, spaceHeight / 2);
            }
        });

        addDeviceLayout = findViewById(R.id.addDeviceLayout);

        deleteDeviceLayout = findViewById(R.id.deleteDeviceLayout);

        subscribeDeviceStatus();
    }


    @Override
    public void setListener() {
        setOnClick(R.id.addDeviceLayout, this);
        setOnClick(R.id.deleteDeviceLayout, this);
    }

    public void loadData() {

    }

    /**
     * Undoes what onClick sets when entering edit mode: delete bar hidden, add bar shown, back
     * icon restored, manage text back in place of the select-all icon; used by the back button and
     * after a successful delete.
     */
    private void exitEditMode() {
        adapter.setSelectMode(false);
        deleteDeviceLayout.setVisibility(View.GONE);
        addDeviceLayout.setVisibility(View.VISIBLE);
        mTitleType1.setLeftIcon(getContext().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setRightIcon(null);
        mTitleType1.setRightText(getString(R.string.home_device_manage));
    }

    /**
     * Shows the placeholder only when the adapter holds no rows, and hides it otherwise.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() == 0) {
            showNoDateView(R.drawable.img_no_img, getContext().getString(R.string.common_no_content));
        } else {
            hidNoDataView();
        }
    }

    private void discoverDevices3() {
        Log.d(TAG, "discoverDevices()");
        GrpcManager.getInstance().setPrintConfig();
    }

    /**
     * One listener object serves both the presenter's service and GrpcManager, so discovery,
     * connect and error results all land on this screen.
     */
    private GrpcManager.GrpcCallbackAdapter discoverListener = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onCalibrationRectResult(int error) {
            super.onCalibrationRectResult(error);
            if (error == 2001) {
                Log.d(TAG, "gRPC 初始化成功。");
            }
        }

        @Override
        public void onConnectResult(int code) {
            super.onConnectResult(code);

            // The loading dialog shown by onItemClick is hidden for every result code; only code 0
            // goes on to open details for selectedDevice.
            showLoading().hide();
            Log.d(TAG, "connect error code = " + code);

            // 连接成功，跳转到详情界面。
            if (code == 0) {
                DeviceDetailActivity.start(getContext(), selectedDevice);
            }
        }

        @Override
        public void onPrinterInfo(PrinterInfo deviceList) {
            super.onPrinterInfo(deviceList);
            Log.d(TAG, "discover device list size = " + deviceList.getDevicesNearbyList().size());

            // The raw nearby list is stored in DeviceDataManager and the adapter shows
            // getFinalDeviceList, so rows come from the manager's combined list rather than this
            // result alone.
            DeviceDataManager.getInstance().setNearbyDeviceList(deviceList.getDevicesNearbyList());
            adapter.setDataList(DeviceDataManager.getInstance().getFinalDeviceList());

            // 延迟 3s 再发现设备
            recyclerView.removeCallbacks(discoverRunnable);
            // Together with the removeCallbacks above, this keeps at most one discovery pending;
            // if onStop already cleared discoverEnabled, the posted runnable is a no-op and the
            // loop ends there.
            recyclerView.postDelayed(discoverRunnable, 3000);
        }

        @Override
        public void onDiscoverError(int code, String err) {
            super.onDiscoverError(code, err);
            // Only a nonzero code is reported, with the error text in the toast.
            if (code != 0) {
                showToast("Discovery devices faild:" + err);
            }
        }
    };

    private void subscribeDeviceStatus() {
        subscription = RxBus.getInstance().observe("rxbus_refresh_device_status", Integer.class);
        // Updates are delivered on the main thread because they change the adapter. The status
        // posted is that of the device opened last.
        addSubscription(subscription.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer status) {
                selectedDevice.deviceStatus = status;
                adapter.updateDeviceStatus(selectedDevice);
            }
        }));
    }

    /**
     * Enables the delete bar at full opacity when at least one id is selected; a null or empty
     * selection disables it and dims it to half opacity.
     */
    private void updateDeleteButton() {
        List<String> deviceIdList = adapter.getSelectedIds();
        View deleteButton = findViewById(R.id.deleteDeviceLayout);
        if (deviceIdList != null && deviceIdList.size() != 0) {
            deleteButton.setEnabled(true);
            deleteButton.setAlpha(1);
        } else {
            deleteButton.setEnabled(false);
            deleteButton.setAlpha(0.5F);
        }
    }

    /**
     * Returns without a dialog when nothing is selected. The id list is captured before the dialog
     * opens, so confirming deletes exactly those ids; only the success callback touches the
     * screen, leaving edit mode, dropping the selected rows locally and rechecking the empty
     * placeholder.
     */
    public void showDeleteConfirm() {
        final List<String> deviceIdList = adapter.getSelectedIds();
        if (deviceIdList == null || deviceIdList.size() == 0) {
            return;
        }

        showTwoBtnDialogDisable("",
                getContext().getResources().getString(R.string.home_device_delete_confirm),
                getContext().getResources().getString(R.string.common_cancel),
                getContext().getResources().getString(R.string.common_ok))
                .setCancelListener(new DialogButtonListener() {
                    @Override
                    public void onClickListener(int type, CommonDialog dialog) {
                        dialog.dimissDialog();
                    }
                })
                .setConfirmListener(new DialogButtonListener() {
                    @Override
                    public void onClickListener(int type, CommonDialog dialog) {
                        dialog.dimissDialog();
                        ((DevicePresenter) mPresenter).deleteDevices(deviceIdList, new SuccessCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                exitEditMode();
                                adapter.removeSelected();
                                updateEmptyView();
                            }
                        });
                    }
                })
                .showDialog();
    }

    /**
     * Shows the select-all icon as checked or unchecked and re-evaluates the delete bar.
     */
    public void updateRightIcon(boolean selectAll) {
        int drawableId = selectAll ? R.drawable.camera_btn_selected_nor : R.drawable.camera_btn_unselected_nor_01;
        mTitleType1.setRightIcon(getContext().getDrawable(drawableId));
        updateDeleteButton();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                if (adapter.isSelectMode()) {
                    exitEditMode();
                } else {
                    finish();
                }
                break;
            case R.id.ll_title_right:
                boolean selectAll;
                // The first tap enters edit mode and the icon mirrors the current state: with
                // nothing selected, isAllSelected is false, selectAll becomes true and the
                // unchecked icon shows. Later taps toggle: selectAll again inverts isAllSelected,
                // the adapter applies it, and the icon then follows selectAll directly.
                if (!adapter.isSelectMode()) {
                    adapter.setSelectMode(true);
                    selectAll = !adapter.isAllSelected();
                    //设置初始状态
                    int drawableId = selectAll ? R.drawable.camera_btn_unselected_nor_01 : R.drawable.camera_btn_selected_nor;
                    mTitleType1.setRightIcon(getContext().getDrawable(drawableId));
                    mTitleType1.setRightIconVisibility(View.VISIBLE);
                    mTitleType1.setRightText("");
                    deleteDeviceLayout.setVisibility(View.VISIBLE);
                    addDeviceLayout.setVisibility(View.GONE);
                    mTitleType1.setLeftIcon(getContext().getDrawable(R.drawable.nav_btn_cancel_nor));
                    updateDeleteButton();
                } else {
                    selectAll = !adapter.isAllSelected();
                    adapter.selectAll(selectAll);
                    int drawableId = selectAll ? R.drawable.camera_btn_selected_nor : R.drawable.camera_btn_unselected_nor_01;
                    mTitleType1.setRightIcon(getContext().getDrawable(drawableId));
                    updateDeleteButton();
                }

                break;
            case R.id.addDeviceLayout:
                DeviceSetWifiActivity.start(getActivity(), false);
                break;
            case R.id.deleteDeviceLayout:
                showDeleteConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters the status observable under the key used in subscribeDeviceStatus, blocks any
     * queued discovery through the flag, and stops the presenter service started in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (subscription != null) {
            RxBus.getInstance().unregister("rxbus_refresh_device_status", subscription);
        }

        discoverEnabled = false;
        ((DevicePresenter) mPresenter).stopService();
    }

    /**
     * In edit mode a tap only re-evaluates the delete bar; otherwise the tapped device is
     * remembered for the connect callback and status events before acting on its status.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (adapter.isSelectMode()) {
            updateDeleteButton();
            return;
        }

        selectedDevice = adapter.getItem(position);

        // Status 0 shows loading and starts a connection whose result arrives in onConnectResult.
        // Status 1 opens details directly, status 2 only shows the busy hint, and other values do
        // nothing.
        switch (selectedDevice.deviceStatus) {
            case 0:
                showLoading().show();
                // 开启连接流程
                GrpcManager.getInstance().connectDevice2(DeviceDataManager.getInstance().getDeviceInfo(selectedDevice));
                break;
            case 1:
                DeviceDetailActivity.start(getContext(), selectedDevice);
                break;
            case 2:
                showToast(getString(R.string.home_device_busy_hint));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * A refresh restarts from the first page before reloading.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reinstalls the listener each time the screen starts so GrpcManager callbacks come here;
        // recyclerView, used just below, must already be set by initView.
        GrpcManager.getInstance().setListener(discoverListener);
        // The first discovery runs 1000 ms after start; later ones are chained from
        // onPrinterInfo.
        discoverEnabled = true;
        recyclerView.removeCallbacks(discoverRunnable);
        recyclerView.postDelayed(discoverRunnable, 1000);
    }

    /**
     * Clears the flag and any pending post; a discovery result arriving later still reposts the
     * runnable, but the cleared flag makes it do nothing until onStart enables it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        discoverEnabled = false;
        recyclerView.removeCallbacks(discoverRunnable);
    }
}

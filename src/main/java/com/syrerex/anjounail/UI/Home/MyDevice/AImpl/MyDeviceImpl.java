/*
 * Drives the "my devices" screen. Each time the screen resumes, or on refresh or network return,
 * it loads the user's devices through DevicePresenter and stores them in DeviceDataManager. It
 * then probes each device and re-sorts and redraws the list as results arrive. initData first
 * subscribes to network changes, registers the port receiver and starts the gRPC service. A port
 * broadcast then binds the presenter's service with grpcCallback and, two seconds later, hides the
 * loading dialog and starts watching gRPC status. HeartbeatManager re-probes device status when it
 * reports online, and the isStopped flag keeps background events from doing work while the
 * activity is stopped. A select mode in the title bar lets the user pick devices and delete them
 * after confirming.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceDetailActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.HeartbeatManager;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.DeviceAdapter;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.OKHttpUtil;
import com.fensadex.databridge.DeviceInfo;
import com.syrerex.libsetnetwork.NetworkUtils;

import app.bridge.handler.GrpcManager;
import com.android.commonbase.preference.SharedPrefs;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceImpl<T extends MBasePresenter> extends MBaseRefreshImpl<T>
                implements AdapterListeners.ItemClickListener {

    public static final String TAG = "MyDeviceImpl";
    /**
     * 设备序列号键
     */
    public static final String EXTRA_SN = "extra_sn";
    /**
     * 设备的局域网 IP 键
     */
    public static final String EXTRA_IP = "extra_ip";
    /**
     * 是否需要重启 gRPC 服务标志。
     */
    public static final String EXTRA_NEED_RESTART_GRPC_SERVICE = "extra_need_restart_grpc_service";
    /**
     * Intent 传入的设备 IP 的有效时长
     */
    public static final long TIMEOUT_MS = 10 * 1000L;

    private RecyclerView recyclerView;

    private DeviceAdapter deviceAdapter;

    private int pageIndex = 1;

    private int pageSize = 1000;

    private View addDeviceLayout;

    private View deleteDeviceLayout;

    private Device currentDevice;

    /**
     * Set in onStart and onStop. While true, heartbeat requests and reloads triggered by network
     * changes are skipped.
     */
    private boolean isStopped = false;//activity是否已停止

    private Observable grpcStatusSubscription;

    private Observable networkChangeSubscription;

    private PortCallbackReceiver portReceiver;

    /**
     * 当前 gRPC 连接状态
     */
    private boolean isGrpcOnline = true;

    private String deviceSn;

    private String deviceIp;

    /**
     * 需要连接设备的 Intent 被接收的时间点，用来校验超时
     */
    private long intentTimeMillis;

    public MyDeviceImpl(Activity activity) {
        super(activity, activity, false);
        // The SN, IP and timestamp are captured only when both extras are present, so one extra
        // alone is ignored.
        Intent intent = activity.getIntent();
        if (intent.hasExtra(EXTRA_SN) && intent.hasExtra(EXTRA_IP)) {
            deviceSn = intent.getStringExtra(EXTRA_SN);
            deviceIp = intent.getStringExtra(EXTRA_IP);
            intentTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Shared by GrpcManager as its listener (set in onStart) and by the presenter's service
     * (getDeviceInfo).
     */
    private GrpcManager.GrpcCallbackAdapter grpcCallback = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onCalibrationRectResult(int code) {
            super.onCalibrationRectResult(code);
            if (code == 2001) {
                Log.d(TAG, "gRPC 初始化成功。");
            }
        }

        @Override
        public void onConnectResult(int callbackType) {
            super.onConnectResult(callbackType);
            // Ends the loading dialog that onItemClick shows before connectDevice2.
            showLoading().dismiss();
            Log.d(TAG, "connect error code = " + callbackType);
            if (callbackType != 0) {
                showToast(getString(R.string.home_connect_failed));
            } else {
                // Zero means success. currentDevice is the device chosen in the most recent
                // onItemClick.
                DeviceDetailActivity.start(getContext(), currentDevice);
            }
        }

        @Override
        public void onError(int id, String info) {
            super.onError(id, info);
            showLoading().dismiss();
            if (id == 1009) {
                // 收到 1009 时需要重新启动 grpc 服务
                restartGrpcService();
            }
        }
    };

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_my_devices));
        mTitleType1.setRightText(getString(R.string.home_device_manage));
        mTitleType1.setRightListener(this);
        mTitleType1.setLeftListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        deviceAdapter = new DeviceAdapter(getContext(), this);
        deviceAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(deviceAdapter);
        // Each item gets the full dp_10 spacing on its left and right but half on its top and
        // bottom. Two adjacent rows are therefore separated by one full spacing: half from each.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                outRect.set(spacing, spacing / 2, spacing, spacing / 2);
            }
        });

        addDeviceLayout = findViewById(R.id.addDeviceLayout);
        deleteDeviceLayout = findViewById(R.id.deleteDeviceLayout);
    }

    @Override
    public void initData() {

        // This dialog is hidden by the port receiver's delayed step once the gRPC service reports
        // its port.
        showLoading().show();

        // 订阅网络状态改变
        subscribeNetworkChange();

        // 注册端口回调接收接口
        registerPortReceiver();

        // 启动 gRPC 服务
        startGrpcService();

        // 开启心跳
        HeartbeatManager.getInstance().startHeartbeat(new HeartbeatManager.HeartbeatCallback() {
            @Override
            public void onHeartbeat(boolean online) {
                if (online) {
                    // An offline heartbeat does nothing, and the list keeps its last known
                    // statuses.
                    updateDeviceStatus();
                }
            }
        });
    }

    /**
     * 从新的 Intent 中读取需要连接的设备序列号和 IP
     */
    public void handleNewIntent(Intent intent) {
        // Like the constructor, but for an activity that is already running. The timeout window
        // restarts from now.
        if (intent.hasExtra(EXTRA_SN) && intent.hasExtra(EXTRA_IP)) {
            deviceSn = intent.getStringExtra(EXTRA_SN);
            deviceIp = intent.getStringExtra(EXTRA_IP);
            intentTimeMillis = System.currentTimeMillis();
        }
        if (intent.getBooleanExtra(EXTRA_NEED_RESTART_GRPC_SERVICE, false)) {
            restartGrpcService();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
        // The listener is reattached on every start, so gRPC callbacks reach this screen again
        // after it returns to the foreground.
        HeartbeatManager.getInstance().setNeedHeartbeat2();
        GrpcManager.getInstance().setListener(grpcCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server list is reloaded on every resume, which also resets every status to 3 until
        // the probe results arrive.
        discoverDevices2();
    }

    @Override
    public void onRefresh() {
        Log.d(TAG, "onRefresh()");
        // With pageSize 1000 the whole list comes in one page, so refresh always asks for page 1
        // and onLoadMore only logs.
        pageIndex = 1;
        discoverDevices2();
    }

    @Override
    public void onLoadMore() {
        Log.d(TAG, "onLoadMore()");
    }

    @Override
    public void setListener() {
        setOnClick(R.id.addDeviceLayout, this);
        setOnClick(R.id.deleteDeviceLayout, this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so one tap cannot open a screen or toggle selection twice.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.addDeviceLayout:
                // A null default adapter means the device has no Bluetooth, so the pairing guide
                // is not opened.
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    showToast(getString(R.string.home_device_ble_not_support));
                } else {
                    DeviceBleGuideActivity.start(getActivity(), false);
                }
                break;
            case R.id.deleteDeviceLayout:
                deleteSelectedDevices();
                break;
            case R.id.ll_title_right:
                // The first press on the right title item enters select mode and swaps the title
                // bar into its selection layout. Later presses toggle select-all.
                if (!deviceAdapter.isSelectMode()) {
                    deviceAdapter.setSelectMode(true);
                    int drawableId = deviceAdapter.isAllSelected()
                            ? R.drawable.nav_btn_selected_pre
                            : R.drawable.nav_btn_unselected_nor;
                    mTitleType1.setRightImage(getContext().getDrawable(drawableId));
                    // 0 is the value of View.VISIBLE.
                    mTitleType1.setRightImageVisibility(0);
                    mTitleType1.setRightText("");
                    deleteDeviceLayout.setVisibility(View.VISIBLE);
                    addDeviceLayout.setVisibility(View.GONE);
                    mTitleType1.setLeftImage(getContext().getDrawable(R.drawable.nav_btn_cancel_nor));

                    updateDeleteButtonState();
                } else {
                    // 取反
                    boolean isAllSelected = !deviceAdapter.isAllSelected();
                    deviceAdapter.selectAll(isAllSelected);
                    int drawableId = isAllSelected ? R.drawable.nav_btn_selected_pre
                            : R.drawable.nav_btn_unselected_nor;
                    mTitleType1.setRightImage(getContext().getDrawable(drawableId));

                    updateDeleteButtonState();
                }
                break;
            case R.id.ll_title_left:
                // The left title item first leaves select mode and closes the screen only on a
                // second press.
                if (deviceAdapter.isSelectMode()) {
                    //取消选择模式
                    resetToNormalMode();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除选中设备
     */
    public void deleteSelectedDevices() {
        // Deleting with nothing selected is a no-op, which is also why updateDeleteButtonState
        // disables the button.
        List<String> selectedIds = deviceAdapter.getSelectedIds();
        if (selectedIds == null || selectedIds.size() == 0) {
            return;
        }

        List<String> popItems = new ArrayList<>();
        popItems.add(getContext().getResources().getString(R.string.confirm_delete));
        ((BaseNormalActivity) getActivity()).showListPop(popItems, new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The popup has one entry, so index 0 is the confirm-delete choice, and any other
                // result, such as a dismissal, deletes nothing.
                if (data == 0) {
                    ((DevicePresenter) mPresenter).deleteDevices(selectedIds, new SuccessCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The list and title are changed only after the presenter reports
                            // success, so a failed delete leaves the screen untouched.
                            resetToNormalMode();
                            deviceAdapter.removeSelected();
                            updateTitleAndEmptyView();
                        }
                    });
                }
            }
        });
    }

    /**
     * 重置为正常模式
     */
    private void resetToNormalMode() {
        deviceAdapter.setSelectMode(false);
        deleteDeviceLayout.setVisibility(View.GONE);
        addDeviceLayout.setVisibility(View.VISIBLE);
        mTitleType1.setLeftImage(getContext().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setRightImage(null);
        mTitleType1.setRightText(getString(R.string.home_device_manage));
    }

    @Override
    public void onStop() {
        super.onStop();

        isStopped = true;
        // Heartbeats are paused rather than stopped so onStart can resume them, while onDestroy
        // stops them for good.
        HeartbeatManager.getInstance().pauseHeartbeat2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // portReceiver is set in registerPortReceiver from initData, and the check guards a
        // destroy that happens before that.
        if (portReceiver != null) {
            getActivity().unregisterReceiver(portReceiver);
        }
        RxBus.getInstance().unregister("rxbus_refresh_grpc_status", grpcStatusSubscription);
        RxBus.getInstance().unregister("rxbus_network_change", networkChangeSubscription);

        HeartbeatManager.getInstance().stopHeartbeat();
        GrpcManager.getInstance().stopService();
        ((DevicePresenter) mPresenter).stopService();

    }

    /**
     * 获取设备信息
     */
    private void discoverDevices2() {
        // Without a network the pull-to-refresh spinner is still ended, and the list keeps what it
        // last showed.
        if (!hasNetwork()) {
            refreshFinished();
            return;
        }

        Log.d(TAG, "discoverDevices()");
        ((DevicePresenter) mPresenter).loadMyDevices(pageIndex, pageSize, new ResultCallback<List<Device>>() {
            @Override
            public void onSuccess(List<Device> data) {
                refreshFinished();
                Log.d(TAG, "server device list size = " + data.size());
                for (Device device : data) {
                    Log.d(TAG, "device.sn号 = " + device.ocrSoftNumber);

                    // The override is skipped when no intent is pending, when the intent lacked an
                    // SN or IP, or when the device has no aiDeviceInfo to write to.
                    if (intentTimeMillis == 0
                            || TextUtils.isEmpty(deviceSn)
                            || TextUtils.isEmpty(deviceIp)
                            || device.aiDeviceInfo == null) {
                        continue;
                    }

                    if (System.currentTimeMillis() - intentTimeMillis <= TIMEOUT_MS
                            && device.deviceSn.equals(deviceSn)) {
                        device.aiDeviceInfo.localIp = deviceIp;
                    }
                }

                DeviceDataManager.getInstance().setMyDeviceList(data);
                // The adapter is given DeviceDataManager's own list, so later in-place sorts by
                // the manager change the adapter's data too.
                deviceAdapter.setDataList(DeviceDataManager.getInstance().getMyDeviceList());
                updateTitleAndEmptyView();
                // With no devices there is nothing to probe, so only the heartbeat is requested
                // again. Otherwise each device is probed.
                if (data.size() == 0) {
                    if (!isStopped) {
                        HeartbeatManager.getInstance().setNeedHeartbeat2();
                    }
                } else {
                    updateDeviceStatus();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                refreshFinished();
                // Even when loading fails, the heartbeat is requested unless the activity is
                // stopped.
                if (!isStopped) {
                    HeartbeatManager.getInstance().setNeedHeartbeat2();
                }
                Log.d(TAG, "server device list load failed.");
            }
        });
    }

    /**
     * 更新标题栏和空视图样式
     */
    private void updateTitleAndEmptyView() {
        // The title shows the device count only when the list is non-empty, for example "my
        // devices" formatted with 3. The manage button is hidden on an empty list.
        if (deviceAdapter.getItemCount() == 0) {
            showNoDateView(R.drawable.img_empty_nor, getContext().getString(R.string.home_my_device_list_empty));
            mTitleType1.setRightVisible(false);
            mTitleType1.setTitle(getString(R.string.home_my_devices));
        } else {
            hidNoDataView();
            mTitleType1.setRightVisible(true);
            mTitleType1.setTitle(String.format(getString(R.string.home_my_devices_title), deviceAdapter.getItemCount()));
        }
    }

    /**
     * 通过 Presenter 启动服务并注册 gRPC 回调
     */
    private void getDeviceInfo() {
        ((DevicePresenter) mPresenter).startService(getContext(), grpcCallback);
    }

    /**
     * 启动 gRPC 服务
     */
    private void startGrpcService() {
        // The workspace path must be set before startService. Any exception is only printed, so
        // initData carries on regardless.
        try {
            String absolutePath = FileUtils.getWorkspaceDir(getActivity()).getAbsolutePath();
            GrpcManager.setWorkspacePath(absolutePath);
            GrpcManager.getInstance().startService(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新启动 gRPC 服务
     */
    private void restartGrpcService() {
        // Callers include gRPC callbacks and RxBus consumers, so the work is moved to the UI
        // thread. The release is followed by a 1 s delay before the service is started again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading().show();
                GrpcManager.getInstance().release();
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startGrpcService();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 更新设备状态。
     */
    private void updateDeviceStatus() {
        ((DevicePresenter) mPresenter).tryToConnectDevice(DeviceDataManager.getInstance().getMyDeviceList(), new OKHttpUtil.OnResultListener() {
            @Override
            public void onResult(RefreshStatusBean refreshStatusBean) {
                Log.d(TAG, "update--> sn = " + refreshStatusBean.deviceInfo.getSn() + "; isDone = " + refreshStatusBean.isDone);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceDataManager.getInstance().updateNearbyDeviceList(refreshStatusBean);
                        deviceAdapter.setDataList(DeviceDataManager.getInstance().getMyDeviceList());
                        if (refreshStatusBean.isDone) {
                            updateTitleAndEmptyView();
                            if (!isStopped) {
                                HeartbeatManager.getInstance().setNeedHeartbeat2();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 注册端口回调接收接口
     */
    private void registerPortReceiver() {
        portReceiver = new PortCallbackReceiver();
        IntentFilter portIntentFilter = new IntentFilter();
        // The receiver is registered as not exported, so only broadcasts from within this app
        // reach it.
        portIntentFilter.addAction("com.project.nailpersonal.receiver.main.port");
        ContextCompat.registerReceiver(getActivity(), portReceiver, portIntentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.common_no_network));
            return;
        }
        // In select mode the tap only refreshes the delete button's enabled state and opens
        // nothing.
        if (deviceAdapter.isSelectMode()) {
            updateDeleteButtonState();
            return;
        }
        // position indexes DeviceDataManager's list, which is the same list the adapter shows.
        currentDevice = DeviceDataManager.getInstance().getMyDeviceList().get(position);
        Log.d("Morgan_test", "mCurrentDevice --> sn = " + currentDevice.deviceSn + "; status = " + currentDevice.deviceStatus);
        // Status 3, for a device whose probe has not reported yet, falls to default, and the tap
        // does nothing.
        switch (currentDevice.deviceStatus) {
            case 0: // 在附近且空闲，尝试连接
                DeviceInfo deviceInfo = DeviceDataManager.getInstance().getDeviceInfo(currentDevice);
                if (deviceInfo == null) {
                    showToast(getString(R.string.home_connect_failed));
                } else {
                    showLoading().show();
                    // The result arrives in grpcCallback.onConnectResult, which opens the detail
                    // screen for currentDevice on success.
                    GrpcManager.getInstance().connectDevice2(DeviceDataManager
                            .getInstance().getDeviceInfo(currentDevice));
                }
                break;
            case 1: // 不在附近，直接进入详情
                DeviceDetailActivity.start(getContext(), currentDevice);
                break;
            case 2: // 设备正忙，提示后不跳转
                showToast(getString(R.string.home_device_busy_hint));
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the title icon in step with the select-all state passed in, then refreshes the delete
     * button.
     */
    public void setSelectIcon(boolean isSelectAll) {
        int drawableId = isSelectAll ? R.drawable.nav_btn_selected_pre : R.drawable.nav_btn_unselected_nor;
        mTitleType1.setRightImage(getContext().getDrawable(drawableId));

        updateDeleteButtonState();
    }

    /**
     * 更新删除按钮的状态
     */
    private void updateDeleteButtonState() {
        List<String> selectedIds = deviceAdapter.getSelectedIds();
        View deleteButton = findViewById(R.id.deleteDeviceLayout);
        // A disabled button is dimmed to half opacity, so the user can see that no selection
        // exists yet.
        if (selectedIds == null || selectedIds.size() == 0) {
            //禁用"删除"按钮
            deleteButton.setEnabled(false);
            deleteButton.setAlpha(0.5f);
        } else {
            //启用"删除"按钮
            deleteButton.setEnabled(true);
            deleteButton.setAlpha(1.0f);
        }
    }

    /**
     * gRPC 服务状态的监听
     */
    private void subscribeGrpcStatus() {
        grpcStatusSubscription = RxBus.getInstance().observe("rxbus_refresh_grpc_status", Boolean.class);
        addSubscription(grpcStatusSubscription.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOnline) {
                // A restart happens only on a change from offline to online. Because isGrpcOnline
                // starts true, an initial true does nothing, but the events false then true
                // trigger one restart.
                if (isOnline && !isGrpcOnline) {
                    Log.d("Morgan_test", "gRPC status = offline");
                    restartGrpcService();
                }

                isGrpcOnline = isOnline;
            }
        }));
    }

    /**
     * 网络状态变化监听
     */
    private void subscribeNetworkChange() {
        // Each event reloads the device list, but only when the activity is not stopped and a
        // network is actually available.
        networkChangeSubscription = RxBus.getInstance().observe("rxbus_network_change", null);

        addSubscription(networkChangeSubscription.subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) {
                Log.d(TAG, "network status changed");
                if (isStopped) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    discoverDevices2();
                }
            }
        }));
    }

    public class PortCallbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            // 读取并保存 gRPC 服务的本地端口号
            int port = data.getIntExtra("port", 52996);
            SharedPrefs.getInstance(getActivity()).putInt("sp_grpc_service_local_port", port);
            Log.d("Morgan_test", "PortCallbackReceiver.port = " + port);

            // 绑定 gRPC 服务
            getDeviceInfo();

            // 延迟隐藏 Loading 弹窗，并开始监听 gRPC 服务状态
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }
                    if (showLoading().isShowing()) {
                        showLoading().dismiss();
                    }

                    subscribeGrpcStatus();
                    HeartbeatManager.getInstance().checkGrpcStatus();
                }
            }, 2000);
        }
    }
}

/*
 * Drives the device detail screen: it shows connection status, firmware version and resource
 * readiness, and gates the print, calibration, ink-box test and upgrade entries. initView looks up
 * the views, starts the calibration-result request and draws the status from device.deviceStatus
 * (0 idle, 1 offline, 2 working). initData then registers the gRPC callback, creates the firmware
 * helper, subscribes to three RxBus events and starts the remote config download. It also starts a
 * status loop through the presenter: RefreshStatusListener moves each result to the UI thread,
 * RefreshStatusRunnable stores it in device.deviceStatus, and DelayedRefreshRunnable starts the
 * next round. onDestroy disconnects the device and unregisters the RxBus observables.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.handler.GrpcManager;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.syrerex.anjounail.Api.ABody.BodyGetCalibrationResult;
import com.syrerex.anjounail.Api.AResponse.model.CalibrationResultDescription;
import com.syrerex.anjounail.Api.AResponse.model.SingleTestResultBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.CalibrateTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceOfflineActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceSetWifiActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.InkBoxTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Views.DialogUtil;
import com.syrerex.anjounail.Utils.Views.UpgradeDialog;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;
import com.syrerex.anjounail.Utils.upgrade.UpgradeFirmwareUtil;
import com.syrerex.libsetnetwork.NetworkUtils;
import com.fensadex.databridge.PrinterInfo;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceDetailImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public final String TAG = DeviceDetailImpl.class.getSimpleName();
    /**
     * Shared with RefreshStatusRunnable, which overwrites deviceStatus with each polled result and
     * reads it to decide whether to reconnect.
     */
    Device device;

    /**
     * Set when the user presses the resource dialog's button. After that, checkUpgradeResources
     * shows only a toast instead of the dialog again, and updateDownloadProgress stops feeding
     * progress to the dialog.
     */
    private boolean resourceUpdateRequested = false;
    /**
     * Toggled by onStart/onStop so the "no new version" toast appears only while the screen is
     * visible.
     */
    private boolean isForeground = false;
    /**
     * True only between a manual tap on the upgrade entry and the next onNewVersion callback. This
     * lets automatic checks from onPrinterInfo finish silently when no update exists.
     */
    private boolean upgradeChecking;
    /**
     * Last offline flag received, so the offline dialog opens only on a false-to-true change; for
     * example, events true, true give one dialog, and true, false, true give two.
     */
    private boolean grpcOffline = false;

    private LinearLayout networkErrorLayout;//无网络时显示
    private TextView snTv;
    private TextView reconnectBtn;
    TextView deviceConnectWifiTv;
    private LinearLayout printLayout;//打印
    private LinearLayout calibrateLayout;//校准测试
    private LinearLayout boxTestLayout;//墨盒测试
    private LinearLayout upgradeLayout;//固件升级
    private TextView printTv;
    private TextView calibrationTv;
    private TextView boxTestTv;
    private TextView upgradeTv;
    private TextView firmwareVersionTv;
    private ImageView dotImage;
    private TextView lookReasonTv;

    /**
     * Captured once in initData and compared with on every network-change event; it is not updated
     * afterwards.
     */
    private String currentSsid;

    /**
     * Zero means the version is unknown; automatic and manual upgrade checks are skipped for zero.
     */
    private int firmwareVersion;
    /**
     * Set when a ready firmware is offered, and adopted as firmwareVersion when upgrade progress
     * reaches 100.
     */
    private int newFirmwareVersion;
    private UpgradeDialog upgradeDialog;
    private UpgradeFirmwareUtil firmwareUtil;

    /**
     * The three Observables are kept so onDestroy can unregister them from RxBus under the same
     * keys used to observe them.
     */
    private Observable networkChangeSubscription;
    private Observable remoteConfigSubscription;
    private Observable grpcStatusSubscription;

    public DeviceDetailImpl(Activity activity, Device device) {
        super(activity, activity, false);
        this.device = device;
    }

    /**
     * Registered as the GrpcManager listener in initData, so it must exist before any gRPC call on
     * this screen reports back.
     */
    private GrpcManager.GrpcCallbackAdapter printerCallback = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onError(int error, String desc) {
            super.onError(error, desc);
            // For error 1007 the version falls back to the stored device info string, with an
            // empty string read as 0. It is shown as "V<n>", and a check runs only when it is
            // non-zero.
            if (error == 1007) {
                Log.d("Morrow_test", "onPrintInfo()-->error");
                firmwareVersion = Integer.parseInt(TextUtils.isEmpty(device.aiDeviceInfo.firmwareVersion) ? "0" : device.aiDeviceInfo.firmwareVersion);
                firmwareVersionTv.setText(String.format(Locale.getDefault(), "V%d", firmwareVersion));
                if (firmwareVersion != 0) {
                    firmwareUtil.checkFirmwareVersion(firmwareVersion);
                }
            } else if (error == 1012 && firmwareUtil != null) {
                showToast(desc);
                firmwareUtil.onUpgradeError(desc);
            }
            else if (error == 1009)
            {
                // Error 1009 shows a one-button dialog whose button finishes the activity.
                showOneBtnDialogDisable("", getString(R.string.home_device_detail_offline_hint), getString(R.string.home_print_back_to_detail))
                        .setFirstButtonListener(new DialogButtonListener() {
                            @Override
                            public void onClickListener(int id, CommonDialog dialog) {
                                finish();
                            }
                        }).showDialog();
            }
        }

        @Override
        public void onPrinterInfo(PrinterInfo info) {
            super.onPrinterInfo(info);
            // A non-zero version reported by the printer wins. Otherwise the stored string is
            // parsed, and otherwise 0 is used; for example, a reported 0 with a stored "35" gives
            // firmwareVersion 35, shown as V35.
            if (info != null && info.getCurrentDevice() != null && info.getCurrentDevice().getMt7628Version() != 0) {
                firmwareVersion = info.getCurrentDevice().getMt7628Version();
            } else {
                if (device != null && device.aiDeviceInfo != null) {
                    firmwareVersion = Integer.parseInt(TextUtils.isEmpty(device.aiDeviceInfo.firmwareVersion) ? "0" : device.aiDeviceInfo.firmwareVersion);
                } else {
                    firmwareVersion = 0;
                }
            }
            firmwareVersionTv.setText(String.format(Locale.getDefault(), "V%d", firmwareVersion));

            // The automatic firmware check runs only while the device is idle (status 0).
            if (device.deviceStatus == 0) {
                firmwareUtil.checkFirmwareVersion(firmwareVersion);
            }
        }

        @Override
        public void onUpgradeProgress(int progress) {
            super.onUpgradeProgress(progress);
            if (firmwareUtil != null) {
                firmwareUtil.onUpgradeProgress(progress);
            }
            // At 100 the version offered in onNewVersion becomes current if one was recorded, and
            // the update dot is hidden.
            if (progress == 100) {
                if (newFirmwareVersion != 0) {
                    firmwareVersion = newFirmwareVersion;
                }
                dotImage.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void initData() {
        GrpcManager.getInstance().setListener(printerCallback);

        // Created here and released in onDestroy through unInit.
        firmwareUtil = new UpgradeFirmwareUtil();
        firmwareUtil.init(getActivity());
        firmwareUtil.setOnGetNewVersionListener(new UpgradeFirmwareUtil.OnGetNewVersionListener() {
            @Override
            public void onNewVersion(int version, boolean isFirmwareReady) {
                // Closes the loading dialog opened by a manual upgrade tap; it does nothing if the
                // dialog is not showing.
                if (showLoading().isShowing()) {
                    showLoading().dismiss();
                }
                if (isFirmwareReady) {
                    // Kept so onUpgradeProgress can adopt it once the upgrade reaches 100.
                    newFirmwareVersion = version;
                    upgradeChecking = false;
                    // Confirming the dialog lets the helper either download or install the MT7628
                    // firmware; "later" just closes it.
                    DialogUtil.showConfirmDialog(getActivity(), "", String.format(getString(R.string.home_device_firmware_new_version), version), getString(R.string.home_device_upgrade_later), getString(R.string.home_device_upgrade_now), new DialogUtil.OnConfirmListener() {
                        @Override
                        public void onConfirm(String remark) {
                            firmwareUtil.downloadOrUpgradeMT7628();
                        }
                    });
                } else {
                    // When no firmware is ready, the toast appears only for a manual check made
                    // while the screen is in the foreground; upgradeChecking is cleared either
                    // way.
                    if (upgradeChecking) {
                        upgradeChecking = false;
                        if (isForeground) {
                            showNormalToast(getString(R.string.home_device_firmware_no_new_version));
                        }
                    }
                }
                // The dot tracks whether a ready firmware was last reported.
                dotImage.setVisibility(isFirmwareReady ? View.VISIBLE : View.INVISIBLE);
            }
        });

        snTv.setText(getContext().getString(R.string.home_device_sn, "：" + device.ocrSoftNumber));
        currentSsid = NetworkUtils.getWifiSsidSimple(getActivity());

        networkChangeSubscription = RxBus.getInstance().observe("rxbus_network_change", null);
        Disposable networkChangeDisposable = networkChangeSubscription
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {

                        String newSsid = NetworkUtils.getWifiSsidSimple(getActivity());

                        Logger.log("MorrowTest --> ssid = " + newSsid, LogLevel.DEBUG);
                        // Losing the network or joining a different SSID is treated as a
                        // disconnect. The gRPC link is dropped, the offline status is drawn, and
                        // deviceStatus is set to 1. That status makes the feature entries show the
                        // disconnect dialog, and it makes the next polled status of 0 trigger a
                        // reconnect in RefreshStatusRunnable.
                        if (!NetworkUtils.isNetworkAvailable(getActivity()) || !currentSsid.equals(newSsid)) {
                            GrpcManager.getInstance().disconnectDevice2();
                            deviceConnectWifiTv.setText(R.string.home_device_status_unconnect_yet);
                            findViewById(R.id.device_status_view).setBackgroundResource(R.drawable.circle_red_soild);
                            ((TextView)findViewById(R.id.deviceStatusTv)).setText(R.string.home_device_status_offline);
                            ((TextView)findViewById(R.id.deviceStatusTv)).setTextColor(getContext().getResources().getColor(R.color.color_FA5555));


                            device.deviceStatus = 1;
                        }
                    }
                });
        // Handing the disposable to the base class ties its lifetime to the screen's
        // subscriptions.
        addSubscription(networkChangeDisposable);


        // 这里监听远程配置文件下载完成
        remoteConfigSubscription = RxBus.getInstance().observe("rxbus_download_remote_config", null);
        Disposable remoteConfigDisposable = remoteConfigSubscription.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // When the download is complete, the gRPC workspace path is set, any resource
                // dialog is closed, and the entry labels turn dark. Otherwise the labels turn grey
                // and the dialog's progress is refreshed.
                if (DownloadRemoteConfigManager.getInstance().isDownloadCompleted()) {
                    GrpcManager.getInstance().setWorkspacePath(FileUtils.getWorkspaceDir(getContext()).getAbsolutePath());
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    }
                    updateStatusTextColor(true);
                } else {
                    updateStatusTextColor(false);
                    updateDownloadProgress();
                }
            }
        });
        addSubscription(remoteConfigDisposable);

        subscribeGrpcStatus();

        // Starts the remote config fetch; its completion and progress arrive through the
        // rxbus_download_remote_config subscription above.
        DownloadRemoteConfigManager.getInstance().getRemoteConfig();

        // The status loop needs a device, so without one initData stops after the subscriptions.
        if (device == null)
        {
            return;
        }

        // The presenter takes a list, so the single device is wrapped in a one-element list that
        // the loop reuses for every later round.
        List<Device> deviceList = new ArrayList<Device>();
        deviceList.add(device);
        refreshDevicesStatus2(deviceList);
    }

    /**
     * 说明：刷新设备状态，并在主线程更新设备状态视图
     */
    final void refreshDevicesStatus2(final List<Device> deviceList) {
        // Only the first device is logged. The presenter's result goes to a RefreshStatusListener
        // holding this screen and the same list, which is how DelayedRefreshRunnable calls back
        // here 6000 ms after each result.
        if (deviceList != null && deviceList.size()>0)
        {
            Log.d(TAG, "refreshDevicesStatus() --> sn = "  + deviceList.get(0).deviceSn + ", ocr = " + deviceList.get(0).ocrSoftNumber) ;
        }
        ((DevicePresenter) mPresenter).tryToConnectDevice(deviceList, new RefreshStatusListener(this, deviceList));
    }

    /**
     * Reads the status row by child position (0 dot, 1 status text, 2 offline hint), so the
     * layout's child order must match. The reconnect button's tag is set per status: 1 offline, 3
     * idle, 2 working.
     */
    final void refreshStatusView() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.statusLayout);
        View statusDot = rootLayout.getChildAt(0);
        TextView statusTv = (TextView) rootLayout.getChildAt(1);
        TextView offlineTv = (TextView) rootLayout.getChildAt(2);
        // 0：空闲，1：离线，2：工作中
        switch (device.deviceStatus) {
            // Offline shows the hint text and the red dot, and the Wi-Fi field reads "not
            // connected".
            case 1:

                offlineTv.setVisibility(View.VISIBLE);
                statusDot.setBackgroundResource(R.drawable.circle_red_soild);
                statusTv.setText(R.string.home_device_status_offline);
                statusTv.setTextColor(getContext().getResources().getColor(R.color.color_FA5555));
                deviceConnectWifiTv.setText(R.string.home_device_status_unconnect_yet);
                reconnectBtn.setText(R.string.home_device_connect_1);
                reconnectBtn.setTag(1);
                break;
            // Idle shows the phone's current SSID, or "<unknow>" when it is empty.
            case 0:

                offlineTv.setVisibility(View.GONE);
                statusDot.setBackgroundResource(R.drawable.circle_green_soild);
                statusTv.setText(R.string.home_device_status_free);
                statusTv.setTextColor(getContext().getResources().getColor(R.color.common_29DEB0));
                String currentSsid = NetworkUtils.getWifiSsidSimple(getActivity());
                if (TextUtils.isEmpty(currentSsid)) {
                    deviceConnectWifiTv.setText("<unknow>");
                } else {
                    deviceConnectWifiTv.setText(currentSsid);
                }
                reconnectBtn.setText(R.string.home_device_connect_change);
                reconnectBtn.setTag(3);
                break;
            // Working uses the same red dot as offline, but hides the offline hint and shows the
            // SSID.
            case 2:

                offlineTv.setVisibility(View.GONE);
                statusDot.setBackgroundResource(R.drawable.circle_red_soild);
                statusTv.setText(R.string.home_device_status_working);
                statusTv.setTextColor(getContext().getResources().getColor(R.color.color_FA5555));
                String ssid = NetworkUtils.getWifiSsidSimple(getActivity());
                if (TextUtils.isEmpty(ssid)) {
                    deviceConnectWifiTv.setText("<unknow>");
                } else {
                    deviceConnectWifiTv.setText(ssid);
                }
                reconnectBtn.setText(R.string.home_device_connect_change);
                reconnectBtn.setTag(2);
                break;
            // Any other status leaves the row as it was.
            default:
                break;
        }
    }

    /**
     * Dark labels mean the remote resources are ready; grey labels mean they are not.
     */
    private void updateStatusTextColor(boolean isDownloadSuccess) {
        printTv.setTextColor(getContext().getResources().getColor(isDownloadSuccess ? R.color.color_303630 : R.color.color_666666));
        calibrationTv.setTextColor(getContext().getResources().getColor(isDownloadSuccess ? R.color.color_303630 : R.color.color_666666));
        boxTestTv.setTextColor(getContext().getResources().getColor(isDownloadSuccess ? R.color.color_303630 : R.color.color_666666));
        upgradeTv.setTextColor(getContext().getResources().getColor(isDownloadSuccess ? R.color.color_303630 : R.color.color_666666));
    }

    @Override
    public void initView() {
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.home_icon_more_nor));
        mTitleType1.setTitle(getString(R.string.home_device_detail));
        // Hides the right-hand title area even though a right icon was just set.
        findViewById(R.id.ll_title_right).setVisibility(View.GONE);

        networkErrorLayout = (LinearLayout) findViewById(R.id.network_error_layout);
        snTv = (TextView) findViewById(R.id.snTv);
        reconnectBtn = (TextView) findViewById(R.id.reconnectBtn);
        printTv = (TextView) findViewById(R.id.tv_print);
        calibrationTv = (TextView) findViewById(R.id.tv_calibration);
        boxTestTv = (TextView) findViewById(R.id.tv_box_test);
        upgradeTv = (TextView) findViewById(R.id.tv_upgrade);
        firmwareVersionTv = (TextView) findViewById(R.id.tv_firmware_version);
        dotImage = (ImageView) findViewById(R.id.iv_dot);
        deviceConnectWifiTv = (TextView) findViewById(R.id.deviceConnectWifiTv);
        lookReasonTv = (TextView) findViewById(R.id.lookReasonTv);
        // Starts hidden and underlined; its click opens the offline help screen.
        lookReasonTv.setVisibility(View.GONE);
        lookReasonTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        lookReasonTv.getPaint().setAntiAlias(true); //抗锯齿

        printLayout = (LinearLayout) findViewById(R.id.printLayout);
        calibrateLayout = (LinearLayout) findViewById(R.id.calibrateLayout);
        boxTestLayout = (LinearLayout) findViewById(R.id.boxTestLayout);
        upgradeLayout = (LinearLayout) findViewById(R.id.upgradeLayout);


        // The loading dialog is shown only when a request is actually sent, and it is dismissed in
        // the request's onSuccess.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {//网络探测，如果有网络，则需要请求测试结果，获取打印区域
            showLoading().show();
            requestCalibrationResult();
        }

        // 刷新设备状态视图
        refreshStatusView();
    }

    /**
     * Fetches this device's calibration result and parses its describeJson with Gson. When
     * PrintArea is present, it converts it to a Rect with intValue() and hands it to GrpcManager.
     * With empty data, empty JSON or no PrintArea, no print area is set.
     */
    protected void requestCalibrationResult() {
        BodyGetCalibrationResult body = new BodyGetCalibrationResult(device.deviceSn, "2", "a20011");
        AnjouRequestFactory.getCalibrationResult(body).subscribe(new MRequestSubscriber<SingleTestResultBean>(getActivity(), false) {
            @Override
            public void onSuccess(SingleTestResultBean bean) {
                // Hides the loading dialog first, whatever the response holds.
                hideLoadingDialog();
                if (bean.data != null && !TextUtils.isEmpty(bean.data.describeJson)) {
                    Gson gson = new Gson();
                    CalibrationResultDescription test = gson.fromJson(bean.data.describeJson, CalibrationResultDescription.class);
                    if (test != null && test.PrintArea != null) {
                        Rect rect = new Rect(test.PrintArea.left.intValue(), test.PrintArea.top.intValue(), test.PrintArea.right.intValue(), test.PrintArea.bottom.intValue());
                        GrpcManager.getInstance().setPrintArea(rect);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lookReasonTv:
                DeviceOfflineActivity.start(getContext());
                break;
            // Print, calibration and ink-box test share the same order of gates. No network shows
            // the 1.5-second error banner; missing resources stop in checkUpgradeResources;
            // offline opens the disconnect dialog; working shows a busy toast; only idle opens the
            // feature.
            case R.id.printLayout:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showNetworkErrorHint();
                    return;
                }
                if (!checkUpgradeResources()) {
                    return;
                }
                if (device.deviceStatus == 1) {
                    showDisconnectDialog();
                } else if (device.deviceStatus == 2) {
                    showToast(getString(R.string.home_device_busy));
                } else {
                    DevicePrintActivity.startWithDevice(getContext(), device);
                }
                break;
            // Same gates as print; on success it opens calibration for this device.
            case R.id.calibrateLayout:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showNetworkErrorHint();
                    return;
                }
                if (!checkUpgradeResources()) {
                    return;
                }
                if (device.deviceStatus == 1) {
                    showDisconnectDialog();
                } else if (device.deviceStatus == 2) {
                    showToast(getString(R.string.home_device_busy));
                } else {
                    CalibrateTestActivity.start(getContext(), device);
                }
                break;
            // Same gates as print; on success it opens the ink-box test.
            case R.id.boxTestLayout:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showNetworkErrorHint();
                    return;
                }
                if (!checkUpgradeResources()) {
                    return;
                }
                if (device.deviceStatus == 1) {
                    showDisconnectDialog();
                } else if (device.deviceStatus == 2) {
                    showToast(getString(R.string.home_device_busy));
                } else {
                    InkBoxTestActivity.start(getContext());
                }
                break;
            // Upgrade skips the resource check. A manual check runs only when the device is idle,
            // the helper exists and the version is known, and it sets upgradeChecking so
            // onNewVersion can report "no new version". Any other state toasts "no new version" at
            // once.
            case R.id.upgradeLayout:
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    showNetworkErrorHint();
                    return;
                }
                if (device.deviceStatus == 0 && firmwareUtil != null && firmwareVersion != 0) {
                    showLoading().show();
                    upgradeChecking = true;
                    firmwareUtil.checkFirmwareVersion(firmwareVersion);
                } else {
                    showNormalToast(getString(R.string.home_device_firmware_no_new_version));
                }
                break;
            case R.id.reconnectBtn:
                // A working device blocks reconnecting. Without a Bluetooth adapter a toast is
                // shown; otherwise the BLE setup guide opens.
                if (device.deviceStatus == 2) {
                    showToast(getString(R.string.home_device_busy));
                    return;
                }

                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    showToast(getString(R.string.home_device_ble_not_support));
                } else {
                    DeviceBleGuideActivity.start(getActivity(), false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks OTA init, then the model MD5, then download completion; the first failure shows a
     * message and returns false. An incomplete download shows the progress dialog until the user
     * presses its button, and a toast after that. On success the workspace path is set again
     * before returning true.
     */
    private boolean checkUpgradeResources() {
        if (!DownloadRemoteConfigManager.getInstance().isLinkKitOtaInit()) {
            showNormalToast(getString(R.string.ali_ota_init_failed));
            return false;
        }
        if (!DownloadRemoteConfigManager.getInstance().ismModelMD5Valid()) {
            showNormalToast(getString(R.string.setting_download_failed_md5));
            return false;
        }
        if (!DownloadRemoteConfigManager.getInstance().isDownloadCompleted()) {
            if (resourceUpdateRequested) {
                showNormalToast(getString(R.string.home_device_update_resource));
                return false;
            } else {
                // The dialog is created once and reused; the remote config handler and
                // updateDownloadProgress also use it, and do nothing until it exists.
                if (upgradeDialog == null) {
                    upgradeDialog = new UpgradeDialog(true);
                    upgradeDialog.setOnButtonClickListener(new UpgradeDialog.OnButtonClickListener() {
                        @Override
                        public void onClick() {
                            resourceUpdateRequested = true;
                            upgradeDialog.dismiss();
                        }
                    });
                }
                upgradeDialog.show(getActivity(), getString(R.string.home_device_update_resource));
                return false;
            }
        } else {
            GrpcManager.getInstance().setWorkspacePath(FileUtils.getWorkspaceDir(getContext()).getAbsolutePath());
            return true;
        }
    }

    /**
     * Cancel only closes the dialog; the second button closes it and opens Wi-Fi setup for the
     * device.
     */
    private void  showDisconnectDialog()
    {
        showTwoBtnDialogDisable("", getString(R.string.home_device_disconnect_hint), getString(R.string.common_cancel), getString(R.string.home_device_connect_1))
                .setFirstButtonListener(new DialogButtonListener() {
                    @Override
                    public void onClickListener(int id, CommonDialog dialog) {
                        dialog.dimissDialog();
                    }
                }).setSecondButtonListener(new DialogButtonListener() {
            @Override
            public void onClickListener(int id, CommonDialog dialog) {
                dialog.dimissDialog();
                DeviceSetWifiActivity.start(getActivity(), false);
            }
        }).showDialog();
    }

    /**
     * Shows the error banner and disables the four feature entries for 1500 ms. The banner is then
     * set INVISIBLE rather than GONE, so its space stays reserved, and the entries are enabled
     * again.
     */
    private void showNetworkErrorHint() {
        networkErrorLayout.setVisibility(View.VISIBLE);

        printLayout.setEnabled(false);
        calibrateLayout.setEnabled(false);
        boxTestLayout.setEnabled(false);
        upgradeLayout.setEnabled(false);

        networkErrorLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the restore if the activity is finishing or destroyed by the time the
                // delay ends.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    networkErrorLayout.setVisibility(View.INVISIBLE);

                    printLayout.setEnabled(true);
                    calibrateLayout.setEnabled(true);
                    boxTestLayout.setEnabled(true);
                    upgradeLayout.setEnabled(true);
                }
            }
        }, 1500);
    }

    private void subscribeGrpcStatus() {
        grpcStatusSubscription = RxBus.getInstance().observe("rxbus_refresh_grpc_status", Boolean.class);
        addSubscription(grpcStatusSubscription.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean isOffline) {
                // The dialog opens only when the status changes from online to offline. Its button
                // opens MyDeviceActivity with a flag asking it to restart the gRPC service.
                if (isOffline && !grpcOffline) {
                    Log.d("Morrow_test","Device Detail gRPC status = offline");
                    showOneBtnDialogDisable("", getString(R.string.home_device_detail_offline_hint), getString(R.string.common_ok)).setFirstButtonListener(new DialogButtonListener() {
                        @Override
                        public void onClickListener(int id, CommonDialog dialog) {
                            Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                            intent.putExtra("extra_need_restart_grpc_service", true);
                            getContext().startActivity(intent);
                        }
                    }).showDialog();
                }
                // Stored on every event so a later true after a false opens the dialog again.
                grpcOffline = isOffline;
            }
        }));
    }

    private void updateDownloadProgress() {
        // Progress is pushed only while the dialog exists and the user has not pressed its button.
        // A progress of -1 and -2 each switch the dialog to a failure message with an OK button;
        // any other value is shown as progress.
        if (upgradeDialog != null && !resourceUpdateRequested) {
            DownloadRemoteConfigManager.getInstance().getDownloadingModule();
            int progress = DownloadRemoteConfigManager.getInstance().getDownloadingProgress();
            if (progress == -1) {
                upgradeDialog.update(getActivity().getString(R.string.setting_download_failed), getActivity().getString(R.string.common_ok_1));
            } else if (progress == -2) {
                upgradeDialog.update(getActivity().getString(R.string.setting_download_failed_md5), getActivity().getString(R.string.common_ok_1));
            } else {
                upgradeDialog.update(progress);
            }
        }
    }

    @Override
    public void onDestroy() {
        GrpcManager.getInstance().disconnectDevice2();

        if (firmwareUtil != null) {
            firmwareUtil.unInit();
        }
        RxBus.getInstance().unregister("rxbus_network_change", networkChangeSubscription);
        RxBus.getInstance().unregister("rxbus_download_remote_config", remoteConfigSubscription);
        RxBus.getInstance().unregister("rxbus_refresh_grpc_status", grpcStatusSubscription);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        isForeground = true;
        GrpcManager.getInstance().setPrintConfig();
    }

    @Override
    public void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Override
    public void setListener() {
        setOnClick(R.id.reconnectBtn, this);
        setOnClick(R.id.lookReasonTv, this);

        printLayout.setOnClickListener(this);
        calibrateLayout.setOnClickListener(this);
        boxTestLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
    }
}

/*
 * Runs a device setup screen: a circular progress animation plays while a BLE sender pushes the
 * Wi-Fi SSID, password and device info to the device, and the device's reply supplies its ip and
 * sn. animateProgress and the send listener share connectSucceeded, progressStep and
 * progressDelay. A listener result only records the outcome and speeds up the animation; the
 * outcome is acted on once the bar reaches 100. On success the flow runs bindDevice, then
 * uploadWifi, then opens MyDeviceActivity with the ip and sn. On failure it opens
 * DeviceConnectFailedActivity and finishes this screen. initView must run before initData because
 * both steps use progressView.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Api.ABody.BodyUploadWifi;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceConnectFailedActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Views.CircleProgressView;
import com.syrerex.libsetnetwork.BleSendManager;
import com.syrerex.libsetnetwork.SendManager;
import com.syrerex.libsetnetwork.SendManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConnectImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public static final String TAG = "DeviceWifiConnectImpl";

    private CircleProgressView progressView;

    private BleSendManager connector;

    private String ssid, password;
    private String deviceIp, deviceSn;

    /**
     * Read only when the bar reaches 100. If no listener callback ever arrives, it stays false and
     * the flow ends as a failure.
     */
    private boolean connectSucceeded = false;
    /**
     * At these defaults the bar gains 0.2 every 250 ms, so 0 to 100 takes 500 ticks, about 125
     * seconds. This is the longest the screen waits for the device.
     */
    protected float progressStep = 0.2f;
    protected int progressDelay = 250;

    public DeviceConnectImpl(Activity activity, String ssid, String password) {
        super(activity, activity, false);
        this.ssid = ssid;
        this.password = password;
    }

    private void bindDevice() {
        ((DevicePresenter) mPresenter).bindDevice(deviceSn, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                uploadWifi();
            }

            @Override
            public void onFailed(String code, String msg) {
                Log.d(TAG, "bindDevice --> onFailed(), code = " + code + "; msg = " + msg);
                // A 409 code is handled like success and continues to the Wi-Fi upload. Any other
                // code ends on the failure screen.
                if ("409".equals(code)) {
                    uploadWifi();
                } else {
                    setConnectResult(false);
                    showConnectFailed();
                }
            }
        });
    }

    /**
     * Switches the animation to 0.5 every 10 ms. For example, from 40 the remaining 60 takes 120
     * ticks, about 1.2 s, and then the recorded result is acted on.
     */
    private void setConnectResult(boolean result) {
        this.progressDelay = 10;
        this.progressStep = 0.5f;
        this.connectSucceeded = result;
    }

    private void animateProgress() {
        float progress = progressView.getProgress();
        progress = progress + progressStep;
        // Clamps to exactly 100, so the terminal check in the callback below is reached instead of
        // overshooting.
        progress = progress < 100 ? progress : 100;
        progressView.setProgress(progress);
        delay(progressDelay, new Runnable() {

            @Override
            public void run() {
                // Stops rescheduling once the activity is closing, so no further ticks or
                // navigation happen from a closed screen.
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    if (progressView.getProgress() < 100) {
                        animateProgress();
                    } else {
                        if (connectSucceeded) {
                            bindDevice();
                        } else {
                            showConnectFailed();
                        }
                    }
                }
            }
        });
    }

    private void showConnectFailed() {
        DeviceConnectFailedActivity.start(getContext());
        finish();
    }

    private void startWifiConnect() {
        // The cast relies on the factory returning a BleSendManager for "type_ble".
        connector = (BleSendManager) SendManagerFactory.create(getActivity(), "type_ble");
        connector.setListener(new SendManager.SendListener() {
            @Override
            public void onFailure() {
                setConnectResult(false);
            }

            @Override
            public void onError(String error) {
                setConnectResult(false);
            }

            @Override
            public void onSuccess(String response) {
                // optString gives an empty string for a missing key. A parse error is only
                // printed, and the fields keep their previous values.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    deviceIp = jsonObject.optString("ip");
                    deviceSn = jsonObject.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                setConnectResult(true);
            }
        });

        // The send is posted 3 s later on the view's message queue, while the animation is already
        // running.
        progressView.postDelayed(new Runnable() {
            @Override
            public void run() {
                connector.send(ssid, password, DeviceInfoUtils.getDeviceInfo());
            }
        }, 3000);
    }

    private void uploadWifi() {
        BodyUploadWifi body = new BodyUploadWifi(deviceSn, ssid, deviceIp);
        // Both the success and the error callbacks open MyDeviceActivity with the same ip and sn
        // extras, so a failed upload does not block navigation.
        AnjouRequestFactory.uploadWifi(body)
                .subscribe(new ResponseSubscriber<BaseResponse>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                        intent.putExtra("extra_ip", deviceIp);
                        intent.putExtra("extra_sn", deviceSn);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                        intent.putExtra("extra_ip", deviceIp);
                        intent.putExtra("extra_sn", deviceSn);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onAccessTokenTimeout() {
                        // Reissues the whole request; every token timeout triggers another
                        // attempt.
                        uploadWifi();
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        // The animation starts before the connection so the bar is already moving when any result
        // arrives.
        animateProgress();
        startWifiConnect();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_connect));

        progressView = (CircleProgressView) findViewById(R.id.progressView);
        progressView.setProgress(0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop is wrapped so that an exception from the sender cannot escape onDestroy.
        try {
            if (connector != null) {
                connector.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the connector created in startWifiConnect, so it must only be reached after initData
     * has run.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        connector.onRequestPermissionsResult(getActivity(), requestCode, grantResults);
    }
}

package com.syrerex.anjounail.Utils;

import android.text.TextUtils;

import com.fensadex.databridge.DeviceInfo;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * LAN reachability of the user's printers: each device's own address (ip, and port when it has
 * one) gets a plain HTTP request. A device that answers at all is reported free (status 0), one
 * without an address or that does not answer offline (status 1). Results come one per device on
 * a worker thread, the last one with isDone set.
 */
public class OKHttpUtil {

    private static final int STATUS_FREE = 0;
    private static final int STATUS_OFFLINE = 1;

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    public interface OnResultListener {
        void onResult(RefreshStatusBean refreshStatusBean);
    }

    public static void tryToConnectDevice(List<Device> devices, OnResultListener listener) {
        if (devices == null || devices.isEmpty() || listener == null) return;
        // A copy, so the caller can change its list while the probe runs.
        final List<Device> list = new ArrayList<>(devices);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    Device device = list.get(i);
                    int status = probe(device.getIp(), device.getPort()) ? STATUS_FREE : STATUS_OFFLINE;
                    DeviceInfo info = DeviceInfo.newBuilder()
                            .setSn(device.deviceSn == null ? "" : device.deviceSn)
                            .setDevIP(device.getIp() == null ? "" : device.getIp())
                            .build();
                    listener.onResult(new RefreshStatusBean(info, i == list.size() - 1, status));
                }
            }
        }, "device-probe").start();
    }

    private static boolean probe(String ip, int port) {
        if (TextUtils.isEmpty(ip)) return false;
        String url = "http://" + ip + (port > 0 ? ":" + port : "") + "/";
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.code() > 0;
        } catch (Exception e) {
            // No answer: the device is not on this network.
            return false;
        }
    }
}

package com.syrerex.anjounail.Utils;

import android.text.TextUtils;

import com.fensadex.databridge.DeviceInfo;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * LAN status of the user's printers: each device's own address (its aiDeviceInfo.localIp, else ip;
 * port when it has one) is asked over HTTP for the printer's state, a JSON text with its sn and
 * currentAction. A device that answers with its own sn is free (status 0), or busy (status 2) while
 * it has a current action (printing); one without an address, that does not answer, or where
 * another device answers is offline (status 1). Results come one per device on a worker thread,
 * the last one with isDone set.
 */
public class OKHttpUtil {

    private static final int STATUS_FREE = 0;
    private static final int STATUS_OFFLINE = 1;
    private static final int STATUS_BUSY = 2;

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
                    String ip = device.aiDeviceInfo != null && !TextUtils.isEmpty(device.aiDeviceInfo.localIp)
                            ? device.aiDeviceInfo.localIp : device.getIp();
                    String sn = device.deviceSn == null ? "" : device.deviceSn;
                    int status = probe(ip, device.getPort(), sn);
                    DeviceInfo info = DeviceInfo.newBuilder()
                            .setSn(sn)
                            .setDevIP(ip == null ? "" : ip)
                            .build();
                    listener.onResult(new RefreshStatusBean(info, i == list.size() - 1, status));
                }
            }
        }, "device-probe").start();
    }

    private static int probe(String ip, int port, String sn) {
        if (TextUtils.isEmpty(ip)) return STATUS_OFFLINE;
        String url = "http://" + ip + (port > 0 ? ":" + port : "") + "/";
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject state = new JSONObject(response.body().string());
            if (!sn.equalsIgnoreCase(state.optString("sn"))) return STATUS_OFFLINE;
            return state.optInt("currentAction") != 0 ? STATUS_BUSY : STATUS_FREE;
        } catch (Exception e) {
            // No answer: the device is not on this network.
            return STATUS_OFFLINE;
        }
    }
}

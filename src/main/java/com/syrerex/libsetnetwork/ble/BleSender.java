/*
 * Runs BLE provisioning as a small state machine on a main-looper Handler. attach creates the
 * device manager and asks for permissions. send encodes the payload and starts repeatTask, whose
 * every tick either writes through the open channel or, with no channel, scan or pending connect,
 * starts a scan. A scan hit stops scanning and opens the device, and connectCallback hops back to
 * the handler, wraps the discovered device in a BleChannel and writes at once. The scanning,
 * connecting and writing flags keep a tick from starting a second scan, connect or write round
 * while one is in flight.
 */
package com.syrerex.libsetnetwork.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.ble.util.BleUuidUtils;
import com.syrerex.libsetnetwork.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import app.ble.channel.BleChannel;
import app.ble.channel.BleDevice;
import app.ble.channel.BleDeviceCallback;
import app.ble.channel.BleDeviceManager;
import app.ble.channel.GattOperationQueue;

/**
 * Writes the Wi-Fi credentials to the printer over BLE.
 * <p/>
 * The printer is found by scanning for the FEB3 service. The credentials go as one JSON text
 * {"ssid","pwd","token","port","ip"} (port = the phone's TCP port in hex, ip = the phone's
 * address) written in 20-byte pieces to characteristic FED5 through a {@link BleChannel}.
 * The write is repeated once a second until {@link #stop()}; after maxRepeats seconds without a
 * stop the TimeOutListener is told. All work runs on the main thread.
 */
public class BleSender {
    private static final String TAG = "BleSender";

    /**
     * Passed to requestPermissions. onPermissionResult ignores answers carrying any other code.
     */
    public static final int REQUEST_CODE_PERMISSION = 0x0B1E;
    public static final UUID SERVICE_UUID = BleUuidUtils.SERVICE_FEB3_UUID;
    public static final UUID WRITE_UUID = BleUtils.toUuid("FED5");

    private static final long REPEAT_INTERVAL_MS = 1000;
    /** ATT payload of a write with the default MTU (23 - 3). */
    private static final int CHUNK_SIZE = 20;

    /**
     * The device manager, the repeat loop and the callbacks all run their state changes here, so
     * the plain boolean flags are only touched on this thread. writing alone is volatile because
     * the write callbacks set it directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;
    private BleDeviceManager deviceManager;
    /**
     * Set from a discovered device and cleared with the channel. Nothing in this class reads it
     * afterwards.
     */
    private BleDevice device;
    /** Address of the device being opened or open. */
    private String deviceAddress;
    private BleChannel channel;
    private BluetoothLeScanner scanner;
    private boolean scanning;
    private boolean connecting;
    /** A round of writes is queued and its last piece has not been answered yet. */
    private volatile boolean writing;

    private byte[] payload;
    /**
     * The default of 60 ticks at REPEAT_INTERVAL_MS comes to about one minute before timing out.
     */
    private int maxRepeats = 60;
    /**
     * Reset only by send, not by setRunning, so a pause followed by a resume keeps counting toward
     * the timeout.
     */
    private int repeats;
    /**
     * When false, it also blocks the immediate write after connecting and the rescan after a
     * permission grant.
     */
    private boolean running;
    /**
     * Makes onComplete fire at most once per send, although the last piece of every later round
     * also succeeds.
     */
    private boolean completed;

    private TimeOutListener timeOutListener;
    private CompletionListener completionListener;

    public interface TimeOutListener {
        void onTimeout();
    }

    public interface CompletionListener {
        void onComplete();
    }

    public void setOnTimeOutListener(TimeOutListener listener) {
        this.timeOutListener = listener;
    }

    public void setOnCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    /**
     * Number of one-second send rounds before the timeout is reported.
     */
    public void setMaxRepeats(int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    /**
     * Pauses (false) or resumes (true) the repeated sending of the last credentials.
     */
    public void setRunning(boolean running) {
        this.running = running;
        // Removing first stops a resume from leaving two copies of repeatTask posted, which would
        // double both the tick rate and the count.
        handler.removeCallbacks(repeatTask);
        // Before the first send there is no payload, so resuming only sets the flag.
        if (running && payload != null) {
            handler.post(repeatTask);
        }
    }

    /**
     * Binds to the activity and asks for the Bluetooth permissions that are not granted yet.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        // The manager shares the main handler. No scan can start before attach, because
        // hasPermissions is false while activity is null.
        this.deviceManager = new BleDeviceManager(activity.getApplicationContext(), handler);
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(activity, requiredPermissions(), REQUEST_CODE_PERMISSION);
        }
    }

    public void onPermissionResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // Any denied entry stops here. An empty array falls through, and startScan then checks the
        // permissions itself.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Log.w(TAG, "bluetooth permission denied");
                return;
            }
        }
        // Scans at once instead of waiting for the next tick, but only while sending and with no
        // channel or scan already present.
        if (running && channel == null && !scanning) {
            startScan();
        }
    }

    /**
     * Starts (or restarts) sending; portHex is the phone's TCP server port in hex.
     */
    public void send(String ssid, String password, String token, String portHex) {
        JSONObject json = new JSONObject();
        try {
            json.put("ssid", ssid);
            json.put("pwd", password);
            json.put("token", token);
            json.put("port", portHex);
            // Without attach the value is null, which leaves the ip key out of the JSON.
            json.put("ip", activity == null ? null : NetworkUtils.getIpAddress(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Taken after the try, so an exception part way still sends the keys put before it. For
        // example, an 87-byte payload goes as five pieces: four of 20 bytes and one of 7.
        payload = json.toString().getBytes(StandardCharsets.UTF_8);
        // A new send restarts both the timeout count and the once-only completion.
        repeats = 0;
        completed = false;
        setRunning(true);
    }

    /**
     * Stops sending and scanning; an open connection stays until release().
     */
    public void stop() {
        // Only the loop and the scan stop. A round already queued still runs, and its last answer
        // can still fire onComplete.
        running = false;
        handler.removeCallbacks(repeatTask);
        stopScan();
    }

    /**
     * Stops and closes the BLE connection.
     */
    public void release() {
        stop();
        // Read before closeChannel clears it, so the manager can still be told which device to
        // close.
        String address = deviceAddress;
        closeChannel();
        // Cleared so that a services-discovered answer arriving later is dropped by
        // connectCallback.
        connecting = false;
        if (address != null && deviceManager != null) {
            deviceManager.close(address, null);
        }
    }

    private void closeChannel() {
        if (channel != null) {
            // Queued writes are dropped without callbacks.
            channel.close();
            channel = null;
        }
        device = null;
        deviceAddress = null;
        // Lets the next channel start a round even though the old round's last piece never
        // answered.
        writing = false;
    }

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // A link reported as disconnected is dropped here, so this same tick falls through to
            // a new scan.
            if (channel != null && channel.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                closeChannel();
            }
            if (channel != null) {
                // A round still waiting for its last answer is not started again. The tick is
                // counted anyway.
                if (!writing) {
                    write();
                }
            } else if (!scanning && !connecting) {
                startScan();
            }
            // Counted whether or not anything was sent, so the limit is time-based. With
            // maxRepeats 60, the first tick runs at once and the 60th, about 59 s later, stops and
            // reports.
            repeats++;
            if (repeats >= maxRepeats) {
                stop();
                if (timeOutListener != null) {
                    timeOutListener.onTimeout();
                }
                return;
            }
            handler.postDelayed(this, REPEAT_INTERVAL_MS);
        }
    };

    private void write() {
        // Looked up on every round, since the channel may be new since the last one.
        BluetoothGattCharacteristic c = BleUtils.find(channel.getGatt(), SERVICE_UUID, WRITE_UUID);
        if (c == null) {
            Log.w(TAG, "write characteristic not found");
            return;
        }
        // Set before queueing so a tick arriving mid-round skips writing. A missing characteristic
        // returns before this, leaving writing false so the next tick tries again.
        writing = true;
        for (int from = 0; from < payload.length; from += CHUNK_SIZE) {
            // Example: a 45-byte payload gives pieces 0–19, 20–39 and 40–44. Only the third has
            // last set, because 40 + 20 >= 45.
            final boolean last = from + CHUNK_SIZE >= payload.length;
            byte[] chunk = Arrays.copyOfRange(payload, from, Math.min(payload.length, from + CHUNK_SIZE));
            channel.enqueueWrite(c, chunk, new GattOperationQueue.OperationCallback() {
                @Override
                public void onSuccess() {
                    // Only the last piece's answer ends the round. Completion is posted so that
                    // completed and the listener run on the main thread.
                    if (last) {
                        writing = false;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!completed) {
                                    completed = true;
                                    if (completionListener != null) {
                                        completionListener.onComplete();
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int result, String resultDesc) {
                    Log.w(TAG, "write failed: " + result + " " + resultDesc);
                    // A failed last piece frees the next tick to resend the whole payload. A
                    // failure on an earlier piece is only logged.
                    if (last) {
                        writing = false;
                    }
                }
            });
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results arriving after stopScan, or without a device, are ignored, so the first
            // match wins.
            if (!scanning || result == null || result.getDevice() == null) {
                return;
            }
            stopScan();
            // Set after stopping the scan, so ticks neither scan nor write while the open is
            // pending.
            connecting = true;
            deviceAddress = result.getDevice().getAddress();
            Log.d(TAG, "printer found: " + deviceAddress);
            deviceManager.open(result.getDevice(), connectCallback);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clearing the flag lets the next tick try another scan.
            scanning = false;
            Log.w(TAG, "scan failed: " + BleUtils.toScanFailedReason(errorCode));
        }
    };

    private final BleDeviceCallback.ScanResultCallback connectCallback = new BleDeviceCallback.ScanResultCallback() {
        @Override
        public void onResult(int status, final int state, final BleDevice bleDevice) {
            // Posted so that the connection state fields change only on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == BleDevice.STATE_SERVICES_DISCOVERED) {
                        if (!connecting) {
                            // released while connecting
                            return;
                        }
                        connecting = false;
                        device = bleDevice;
                        channel = new BleChannel(bleDevice);
                        // Writes at once instead of waiting up to a second for the tick. A paused
                        // sender writes on its first tick after resuming.
                        if (running) {
                            write();
                        }
                    } else if (state == BleDevice.STATE_DISCONNECTED) {
                        // A disconnect before or after discovery clears the connection state, so
                        // the next tick rescans.
                        connecting = false;
                        closeChannel();
                    }
                }
            });
        }
    };

    private void startScan() {
        // Each failed precondition just returns, and the next tick tries again a second later.
        if (!hasPermissions()) {
            Log.w(TAG, "no bluetooth permission");
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Log.w(TAG, "bluetooth is off");
            return;
        }
        scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Only advertisers of the service reach scanCallback. Low-latency mode favours a quick hit
        // over battery use.
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(SERVICE_UUID)).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
            // Set only after startScan returns, so a refused scan leaves the flag false for a
            // retry.
            scanning = true;
        } catch (SecurityException e) {
            Log.w(TAG, "scan not allowed", e);
        }
    }

    private void stopScan() {
        if (scanning && scanner != null) {
            try {
                // A throwing stop is swallowed and the flag is still cleared, so a scan that will
                // not stop cannot block later ticks.
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        scanning = false;
    }

    private boolean hasPermissions() {
        if (activity == null) {
            return false;
        }
        for (String permission : requiredPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static String[] requiredPermissions() {
        // From API 31, BLE scan and connect need their own runtime grants. Earlier releases need
        // fine location for BLE scans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }
}

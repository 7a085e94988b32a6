/*
 * Drives one remote device through GATT connect, service discovery, disconnect and close,
 * reporting each stage to the app's ScanResultCallback. A fresh StateCallback per connect is the
 * callback given to the stack; it tracks state and tears the device down itself when the link
 * drops before close() is called. ConnectionCallback ends a connect through onConnectResult, as
 * does the connect timeout. CloseCallback and the disconnect timeout end a close through
 * onDisconnected, which closes the gatt and removes the device from its manager. Static counters
 * and maps gather timing statistics over all instances.
 */
package app.ble.channel;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import android.util.Log;
import com.aliyun.iot.ble.util.BleUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A single BLE device: opens and closes its BluetoothGatt, tracks the connection state
 * and reports connect/disconnect results to the app's callback.
 */
public class BleDevice {
    private static final String TAG = "BleDevice";
    /**
     * When true, connect and disconnect statistics and status counts are built and logged.
     */
    private static final boolean DEBUG = true;

    public static final int STATE_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    public static final int STATE_CONNECTING = BluetoothProfile.STATE_CONNECTING;
    public static final int STATE_CONNECTED = BluetoothProfile.STATE_CONNECTED;
    public static final int STATE_DISCONNECTING = BluetoothProfile.STATE_DISCONNECTING;
    /**
     * Not one of the BluetoothProfile states (0 to 3), so it can't collide with them; reported to
     * the app as the successful end of a connect.
     */
    public static final int STATE_SERVICES_DISCOVERED = 1001;

    /**
     * Both timeouts are read from BleConfig once, when this class initializes.
     */
    public static final long CONNECT_TIMEOUT = BleConfig.CONNECT_TIMEOUT_MS;
    public static final long DISCONNECT_TIMEOUT = BleConfig.DISCONNECT_TIMEOUT_MS;

    /**
     * Written only through setState, by connect, close, onDisconnected and StateCallback; no
     * transition is rejected.
     */
    private int state = STATE_DISCONNECTED;

    private BluetoothDevice device;
    private BluetoothGatt gatt;
    /**
     * Non-null from connect until onConnectResult finishes; addTrace drops events outside that
     * window.
     */
    private ConnectionTrace trace;

    private final BleDeviceManager manager;

    /**
     * connectListener is registered on the dispatcher for one connect attempt and closeListener
     * for one close; each is removed when that attempt ends.
     */
    private GattEventListener connectListener;
    private GattEventListener closeListener;
    private GattCallbackDispatcher rootCallback;
    /**
     * Each app callback is cleared after its final result is sent, so it hears that result once.
     */
    private BleDeviceCallback.ScanResultCallback connectCallback;
    private BleDeviceCallback.ScanResultCallback disconnectCallback;

    private final Handler handler;
    /**
     * Created once per device so handler.removeCallbacks can cancel the exact instance that was
     * posted.
     */
    private final Runnable connectTimeoutTask;
    private final Runnable disconnectTimeoutTask;

    /**
     * Set by close() once it gets past its early returns and never reset; it tells StateCallback
     * that a disconnect is expected, so StateCallback leaves the teardown to the close path.
     */
    private boolean closing;

    /**
     * Shared by every BleDevice, so counts and maps persist across devices and connects. Map keys
     * are elapsed whole seconds rounded up, or GATT status codes, and TreeMap keeps them ascending
     * in the logs.
     */
    private static int connectSuccessCount = 0;
    private static int connectCount = 0;
    private long connectStartTime;
    static Map<Integer, Integer> connectTimeStats = new TreeMap<>();
    static Map<Integer, Integer> connectStatusStats = new TreeMap<>();

    private static int disconnectCount = 0;
    private long disconnectStartTime;
    static Map<Integer, Integer> disconnectTimeStats = new TreeMap<>();

    public BleDevice(BluetoothDevice device, Handler handler, BleDeviceManager manager) {
        this.device = device;
        this.handler = handler;
        this.manager = manager;

        // Fires if no result arrives within CONNECT_TIMEOUT ms of connect; it takes the same
        // failure path as a failed connect, including closing the gatt.
        this.connectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (DEBUG) { Log.e(TAG, "connect timeout:" + CONNECT_TIMEOUT); }
                onConnectResult(false);
            }
        };

        // Fires if no disconnect event arrives within DISCONNECT_TIMEOUT ms of close(). The close
        // listener is dropped first, a disconnected event with status 0 and state 0 is pushed
        // through the dispatcher, and the close is then finished directly.
        this.disconnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "disconnect timeout:" + DISCONNECT_TIMEOUT);
                rootCallback.removeCallback(closeListener);
                rootCallback.dispatchConnectionStateFromLib(gatt, 0, 0);
                onDisconnected();
            }
        };
    }

    public String getAddress() {
        return device.getAddress();
    }

    public ConnectionTrace getTrace() {
        return this.trace;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public GattCallbackDispatcher getRootCallback() { return rootCallback; }

    public int getState() {
        return state;
    }

    private void addTrace(String event) {
        if (this.trace != null) {
            this.trace.addEvent(event);
        }
    }

    private void setState(int state) {
        Log.d(TAG, "changeState. state:" + BleUtils.toBtProfileStateString(state));

        this.state = state;
    }

    /**
     * Common end of every close: from close() on an already disconnected device, from
     * CloseCallback, from the disconnect timeout, and from StateCallback on an unexpected drop.
     * The close listener and timeout are cancelled first so neither can end the close a second
     * time.
     */
    private void onDisconnected() {
        rootCallback.removeCallback(closeListener);

        handler.removeCallbacks(this.disconnectTimeoutTask);

        // update the state
        setState(STATE_DISCONNECTED);

        // close gatt no matter it is connected or not.
        GattHelper.closeGatt(gatt);

        // Removes the listeners still registered on the dispatcher, including a connect listener
        // if a connect was pending.
        rootCallback.removeAllCallbacks();

        // callback to app
        notifyCallback(disconnectCallback, 0, STATE_DISCONNECTED, this);

        // remove device
        manager.removeDevice(this);

        if (DEBUG) { logDisconnectStats(); }

        // Cleared after notifying, so a repeated finish reports to no one.
        disconnectCallback = null;
    }

    /**
     * Three paths: with no gatt (connect never called, or connectGatt returned null) DISCONNECTED
     * is reported at once; a close already in progress ignores the call, and this callback
     * receives no result; otherwise the close proceeds, finishing immediately when already
     * disconnected or after a disconnect request.
     */
    public void close(BleDeviceCallback.ScanResultCallback callback) {
        Log.d(TAG, "close callback:" + callback);
        if (gatt == null) {
            Log.w(TAG, "mGatt is null");
            notifyCallback(callback, 0, STATE_DISCONNECTED, this);
            return;
        }

        if (state == STATE_DISCONNECTING) {
            // already in the transition state.
            Log.w(TAG, "already in disconnecting state, ignore.");
            return;
        }

        closing = true;

        // Counts and times every close that gets this far, including those that finish
        // immediately.
        disconnectStartTime = System.currentTimeMillis();
        disconnectCount++;
        this.disconnectCallback = callback;

        if (state == STATE_DISCONNECTED) {
            Log.i(TAG, "device has disconnected, just close it now.");

            // Status 0 and state 0 (STATE_DISCONNECTED) are pushed through the dispatcher before
            // the teardown.
            rootCallback.dispatchConnectionStateFromLib(gatt, 0, 0);
            onDisconnected();
        } else {
            // do disconnect first and close later when disconnected.
            setState(STATE_DISCONNECTING);
            // State 3 is BluetoothProfile.STATE_DISCONNECTING, pushed through the dispatcher to
            // mirror the state just set.
            rootCallback.dispatchConnectionStateFromLib(gatt, 0, 3);

            // The close listener and the timeout are set up before disconnectGatt so a quick
            // disconnect event is caught.
            closeListener = new CloseCallback();
            rootCallback.addCallback(closeListener);

            Log.d(TAG, "close timeout:" + DISCONNECT_TIMEOUT);
            handler.postDelayed(disconnectTimeoutTask, DISCONNECT_TIMEOUT);
            // The app hears DISCONNECTING now; DISCONNECTED follows from onDisconnected.
            notifyCallback(disconnectCallback, 0, STATE_DISCONNECTING, this);
            GattHelper.disconnectGatt(gatt);
        }
    }

    /*
     * Logs the status and state, then forwards them to the app's callback.
     */
    static void notifyCallback(BleDeviceCallback.ScanResultCallback callback, int status, int state, BleDevice device) {
        Log.d(TAG, "onDeviceStateChanged" + " status:" + BleUtils.toGattConnectStatusString(status) + " state:" + BleUtils.toBtProfileStateString(state) + " callback" + "：" + callback);
        // A null callback, as passed by closeFailedGatt, is still logged but receives nothing.
        if (callback != null) {
            callback.onResult(status, state, device);
        }
    }

    /**
     * Records the last close's duration in a whole-second bucket and logs each bucket's share of
     * all close attempts; nothing happens if no close has started on this device.
     */
    void logDisconnectStats() {
        if (disconnectStartTime > 0) {
            long elapsed = System.currentTimeMillis() - disconnectStartTime;
            Log.d(TAG, "disconnect elapse time:" + elapsed + " gatt:" + gatt);

            // Rounds up: 1 ms and 1000 ms both land in bucket 1, 1001 ms in bucket 2, and 0 ms in
            // bucket 0.
            int elapsedInSecond = (int)((elapsed + 999) / 1000);
            if (!disconnectTimeStats.containsKey(elapsedInSecond)) {
                disconnectTimeStats.put(elapsedInSecond, 1);
            } else {
                disconnectTimeStats.put(elapsedInSecond, disconnectTimeStats.get(elapsedInSecond) + 1);
            }

            String log = "disconnect statistics:" + disconnectCount;
            for (int key : disconnectTimeStats.keySet()) {
                // Share over disconnectCount, which counts every close that passed the early
                // returns on any device; e.g. 3 entries in one bucket out of 4 closes gives 0.75.
                float percent = (float)disconnectTimeStats.get(key) / disconnectCount;
                log += "\nelapse time " + key + "s:" + disconnectTimeStats.get(key) + " times " + String.format("%1$.2f", percent);
            }
            Log.d(TAG, log);
        }
    }

    /**
     * Starts one connect attempt, with a new trace, connect listener and StateCallback replacing
     * any earlier ones. State, listener and timeout are set before connectGatt so events that
     * arrive early find them. If connectGatt returns null, no stack event follows and only the
     * timeout ends the attempt.
     */
    public void connect(BleDeviceCallback.ScanResultCallback callback, Context context) {
        connectCount++;
        connectStartTime = System.currentTimeMillis();
        connectCallback = callback;
        trace = new ConnectionTrace();
        addTrace("START_CONN[" + 0 + "]");

        connectListener = new ConnectionCallback();
        rootCallback = new StateCallback();
        setState(STATE_CONNECTING);

        // The fast-close flag is taken from BleConfig at each connect.
        rootCallback.setFastClose(BleConfig.fastCloseEnabled);

        rootCallback.addCallback(connectListener);

        Log.d(TAG, "open  timeout:" + CONNECT_TIMEOUT);
        handler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT);

        GattConnector connector = new GattConnector(context);
        // autoConnect is false here, so GattConnector skips its reflection path.
        gatt = connector.connectGatt(device, false, rootCallback);

        // The app hears CONNECTING after the request is made; the final result comes from
        // onConnectResult.
        notifyCallback(callback, 0, STATE_CONNECTING, this);
        Log.d(TAG, "connect gatt:" + gatt + " mRootCallback:" + this.rootCallback);
    }

    /**
     * Listener added by close() while it waits for the stack to report the disconnect.
     */
    class CloseCallback extends NoOpGattListener {
        /**
         * On a failed status or the disconnected state, finish the close.
         */
        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange2(gatt, status, newState);
            if (status != 0 || newState == BluetoothProfile.STATE_DISCONNECTED) {
                onDisconnected();
            }
        }
    }

    /**
     * Single end of a connect attempt, reached from the timeout and from ConnectionCallback. The
     * timeout and connect listener are removed first so no second result follows. On failure the
     * gatt is closed through close(null) before the app is told. The report is
     * STATE_SERVICES_DISCOVERED on success or STATE_DISCONNECTED on failure, always with status 0.
     */
    public void onConnectResult(boolean result) {
        handler.removeCallbacks(connectTimeoutTask);

        rootCallback.removeCallback(this.connectListener);

        if (!result) {
            closeFailedGatt();
        }

        addTrace(result ? "CONN_SUCCESS" : "CONN_FAIL");

        int state = result ? STATE_SERVICES_DISCOVERED : STATE_DISCONNECTED;
        notifyCallback(connectCallback, 0, state, this);

        connectCallback = null;

        if (DEBUG) {
            String log = "connect statistics:" + connectSuccessCount + "/" + connectCount;
            for (int key : connectTimeStats.keySet()) {
                // Share over connectSuccessCount; e.g. 2 successes in the 1 s bucket out of 5
                // gives 0.40.
                float percent = (float)connectTimeStats.get(key) / connectSuccessCount;
                log += "\nelapse time " + key + "s:" + connectTimeStats.get(key) + " times " + String.format("%1$.2f", percent);
            }
            Log.d(TAG, log);
        }

        // The trace is logged at debug level on success and at error level on failure, then
        // dropped, so later addTrace calls do nothing.
        trace.success = result;
        String log = "(" + connectCount + ")" + trace.toString();
        if (trace.success) {
            Log.d(TAG, log);
        } else {
            Log.e(TAG, log);
        }
        trace = null;
    }

    /**
     * Listener for one connect attempt: starts service discovery once connected and turns any
     * failure into onConnectResult(false).
     */
    class ConnectionCallback extends NoOpGattListener {
        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange2(gatt, status, newState);

            // This check and the next are exclusive: this one needs status 0 and CONNECTED, the
            // next needs a non-zero status or DISCONNECTED.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                addTrace(BleUtils.toBtProfileStateString(newState));
                // If discovery can't even start, the attempt fails here; otherwise
                // onServicesDiscovered2 decides.
                if (!GattHelper.discoverServices(gatt)) {
                    addTrace("START_DISC_SRV_FAIL");
                    onConnectResult(false);
                } else {
                    addTrace("START_DISC_SRV");
                }
            }

            if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The trace names the failing status, or the state when the status was 0.
                if (status != 0) {
                    addTrace(BleUtils.toGattConnectStatusString(status));
                } else {
                    addTrace(BleUtils.toBtProfileStateString(newState));
                }
                onConnectResult(false);
            }

            // Counts every status seen across all devices, logged in ascending code order.
            if (DEBUG) {
                if (connectStatusStats.containsKey(status)) {
                    connectStatusStats.put(status, connectStatusStats.get(status) + 1);
                } else {
                    connectStatusStats.put(status, 1);
                }
                String log = "connection status statistics";
                for (int key : connectStatusStats.keySet()) {
                    log += "\n" + BleUtils.toGattConnectStatusString(key) + ":" + connectStatusStats.get(key);
                }
                Log.d(TAG, log);
            }
        }

        @Override
        public void onServicesDiscovered2(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered2(gatt, status);

            // Only a successful discovery counts as a successful connect; e.g. 2300 ms since
            // connect goes into bucket 3.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectSuccessCount++;

                long elapsed = System.currentTimeMillis() - connectStartTime;
                Log.d(TAG, "connect elapse time:" + elapsed);

                int elapsedInSecond = (int)((elapsed + 999) / 1000);
                if (!connectTimeStats.containsKey(elapsedInSecond)) {
                    connectTimeStats.put(elapsedInSecond, 1);
                } else {
                    connectTimeStats.put(elapsedInSecond, connectTimeStats.get(elapsedInSecond) + 1);
                }

                addTrace("SRV_DISC_SUCCESS");
                onConnectResult(true);
            } else {
                addTrace("SRV_DISC_FAIL");
                onConnectResult(false);
            }
        }
    }

    /**
     * Root callback passed to connectGatt; each event goes to the base dispatcher first, then sets
     * this device's state.
     */
    class StateCallback extends GattCallbackDispatcher {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                setState(STATE_CONNECTED);
            }

            // Any failed status, or any state other than CONNECTED or CONNECTING, counts as
            // disconnected; e.g. status 0 with DISCONNECTING (3) also sets STATE_DISCONNECTED.
            if (status != BluetoothGatt.GATT_SUCCESS || (newState != BluetoothProfile.STATE_CONNECTED && newState != BluetoothProfile.STATE_CONNECTING)) {
                setState(STATE_DISCONNECTED);
            }

            // A drop while no close() is in progress tears the device down at once; during a
            // close, CloseCallback or the timeout does it instead. No disconnect callback is set
            // on this path, so none is notified.
            if ((status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED)
                    && (!closing)) {
                Log.d("GattCallbackDispatcher", "rcvd DISCONNECTED before use asked to close, do a fast close now.");
                onDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                setState(STATE_SERVICES_DISCOVERED);
            }
        }
    }

    /**
     * Needs rootCallback as well as gatt, since close() dispatches through it.
     */
    private void closeFailedGatt() {
        if (gatt != null && rootCallback != null) {
            Log.w(TAG, "close failed gatt:" + gatt);
            close(null);
        }
    }

    /**
     * Ordered, timestamped event names for one connect attempt, used for a one-line log summary.
     */
    public static class ConnectionTrace {
        public static final String RETRY_EVENT = "RETRY";
        public List<TraceEvent> events;

        public boolean success;

        public static class TraceEvent {
            public long timestamp;
            public String name;

            public TraceEvent(String name) {
                this.name = name;
                this.timestamp = System.currentTimeMillis();
            }
        }

        public void addEvent(String name) {
            events.add(new TraceEvent(name));
        }

        public ConnectionTrace() {
            events = new ArrayList<TraceEvent>();
        }

        /**
         * Makes a new list, but the TraceEvent objects themselves are shared with the original.
         */
        public ConnectionTrace copy() {
            ConnectionTrace trace = new ConnectionTrace();
            trace.success = this.success;
            for (TraceEvent event : events) {
                trace.events.add(event);
            }
            return trace;
        }

        /**
         * Needs at least one event, and connect always adds START_CONN first. Each later event
         * shows the ms since the one before; e.g. events at 0, 300 and 1800 ms give
         * START_CONN[0]->START_DISC_SRV+300->SRV_DISC_SUCCESS+1500 total:1800. The total appears
         * only with three or more events, and RETRY events after the first are counted
         * case-insensitively.
         */
        @Override
        public String toString() {
            String log = "";
            log += events.get(0).name;
            int retryCount = 0;
            for (int i = 1; i < events.size(); i++) {
                TraceEvent event = events.get(i);
                log += "->" + event.name + "+" + (events.get(i).timestamp - events.get(i - 1).timestamp);
                if (RETRY_EVENT.equalsIgnoreCase(events.get(i).name)) {
                    retryCount++;
                }
            }

            if (events.size() > 2) {
                log += " total:" + (events.get(events.size() - 1).timestamp - events.get(0).timestamp);
            }

            if (retryCount > 0) {
                log += " retry:" + retryCount;
            }
            return log;
        }
    }

    /**
     * Opens the GATT connection for BleDevice, holding the Context each connectGatt call needs.
     */
    public static class GattConnector {
        private final Context context;

        public GattConnector(Context context) {
            this.context = context;
        }

        /**
         * Connect to GATT Server hosted by this device.<br>
         * Below Android N with autoConnect set, the connection is made through reflection,
         * falling back to the plain connectGatt on failure.<br>
         *
         * @param callback   GATT event callback handler that will receive asynchronous callbacks.
         * @param autoConnect Whether to directly connect to the remote device (false) or to
         *                   automatically connect as soon as the remote device becomes available
         *                   (true).
         * @return A BluetoothGatt instance, or null if device is null.
         */
        public BluetoothGatt connectGatt(BluetoothDevice device, boolean autoConnect, BluetoothGattCallback callback) {
            if (device == null) {
                Log.w(TAG, "remoteDevice is null");
                return null;
            }

            // Reflection is tried only below Android N and only with autoConnect; every failure
            // along it falls back to the plain call with autoConnect true.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && autoConnect) {
                try {
                    Log.i(TAG, "Trying to connectGatt using reflection.");
                    Object iBluetoothGatt = getGattFromManager(getBluetoothManagerObject());

                    if (iBluetoothGatt == null) {
                        Log.w(TAG, "Couldn't get iBluetoothGatt object");
                        return connectWithoutReflection(callback, device, true);
                    }

                    BluetoothGatt bGatt = createGattByConstructor(iBluetoothGatt, device);
                    if (bGatt == null) {
                        Log.w(TAG, "Couldn't create BluetoothGatt object");
                        return connectWithoutReflection(callback, device, true);
                    }

                    boolean success = connectWithReflection(bGatt, callback, true);
                    if (!success) {
                        Log.w(TAG, "Connection using reflection failed, closing gatt");
                        // On a failed reflective connect the gatt is closed, and that same object
                        // is still returned.
                        bGatt.close();
                    }

                    return bGatt;

                } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException
                        | InvocationTargetException | InstantiationException | NoSuchFieldException e) {
                    e.printStackTrace();
                    Log.v(TAG, "Error during reflection", e);
                    return connectWithoutReflection(callback, device, true);
                }
            }

            return connectWithoutReflection(callback, device, autoConnect);
        }


        /**
         * Uses the first declared constructor: with four parameters the LE transport is passed
         * too, otherwise only the context, service object and device.
         */
        @TargetApi(Build.VERSION_CODES.M)
        private BluetoothGatt createGattByConstructor(Object iBluetoothGatt, BluetoothDevice device) throws IllegalAccessException, InvocationTargetException, InstantiationException {
            Constructor<?>[] constructors = BluetoothGatt.class.getDeclaredConstructors();
            Constructor<?> constructor = constructors[0];
            constructor.setAccessible(true);
            Log.i(TAG, "Found constructor with args count = " + constructor.getParameterTypes().length);
            if (constructor.getParameterTypes().length == 4) {
                // BluetoothDevice device,int transport
                return (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device, BluetoothDevice.TRANSPORT_LE);
            } else {
                return (BluetoothGatt) constructor.newInstance(context, iBluetoothGatt, device);
            }
        }

        /**
         * Returns null when there is no manager object; otherwise calls its hidden
         * getBluetoothGatt.
         */
        private Object getGattFromManager(Object iBluetoothManager) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            if (iBluetoothManager == null) {
                return null;
            }
            Method getBluetoothGatt = getAccessibleMethod(iBluetoothManager.getClass(), "getBluetoothGatt");
            return getBluetoothGatt.invoke(iBluetoothManager);
        }

        /**
         * Returns null when the device has no Bluetooth adapter; otherwise calls the adapter's
         * hidden getBluetoothManager.
         */
        private Object getBluetoothManagerObject() throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return null;
            }
            Method getBluetoothManager = getAccessibleMethod(bluetoothAdapter.getClass(
            ), "getBluetoothManager");
            return getBluetoothManager.invoke(bluetoothAdapter);
        }

        /**
         * Looks only at methods declared on that exact class, not inherited ones, and opens them
         * for access.
         */
        private Method getAccessibleMethod(Class<?> clazz, String methodName) throws NoSuchMethodException {
            Method method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method;
        }

        /**
         * From Android M the LE transport is requested explicitly; older versions use the
         * three-argument connectGatt.
         */
        private BluetoothGatt connectWithoutReflection(BluetoothGattCallback callback, BluetoothDevice device, boolean autoConnect) {
            BluetoothGatt result;
            Log.i(TAG, "Connecting without reflection");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d(TAG, "connectGatt" + ", autoConnect:" + autoConnect + " callback:" + callback + " TRANSPORT_LE");
                result = device.connectGatt(context, autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
            } else {
                Log.d(TAG, "connectGatt" + ", autoConnect:" + autoConnect + " callback:" + callback);
                result = device.connectGatt(context, autoConnect, callback);
            }
            return result;
        }

        /**
         * Sets the mAutoConnect field from the argument, then calls the hidden connect method;
         * that call always passes true.
         */
        private boolean connectWithReflection(BluetoothGatt mGatt, BluetoothGattCallback mBluetoothGattCallback, boolean autoConnect) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
            Log.i(TAG, "Connecting using reflection");

            setAutoConnectField(mGatt, autoConnect);

            Method connect = mGatt.getClass().getDeclaredMethod("connect", Boolean.class, BluetoothGattCallback.class);
            connect.setAccessible(true);

            Log.d(TAG, "connectGatt" + ", autoConnect:" + true + " callback:" + mBluetoothGattCallback);
            return (boolean) connect.invoke(mGatt, true, mBluetoothGattCallback);
        }

        private void setAutoConnectField(BluetoothGatt bluetoothGatt, boolean autoConnect) throws NoSuchFieldException, IllegalAccessException {
            Field autoConnectField = bluetoothGatt.getClass().getDeclaredField("mAutoConnect");
            autoConnectField.setAccessible(true);
            autoConnectField.setBoolean(bluetoothGatt, autoConnect);
        }
    }
}

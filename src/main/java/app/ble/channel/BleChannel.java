/*
 * Runs GATT operations for one device connection one at a time. Callers enqueue notification,
 * indication or characteristic-write requests, and a worker thread takes them from a queue in FIFO
 * order and turns each into a timed task. While it runs, each task listens on the device's shared
 * callback dispatcher and ignores events for other characteristics. It reports its outcome through
 * the request's callback. A separate listener keeps the latest connection state so tasks can fail
 * at once when the link is down. close() unregisters that listener, stops the worker and drops
 * whatever is still queued.
 */
package app.ble.channel;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import app.ble.channel.operation.TimedOperation;

import android.util.Log;
import com.aliyun.iot.ble.util.BleUuidUtils;
import com.aliyun.iot.ble.util.BleUtils;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 通道（BleChannel）
 * <p/>
 * 隶属于设备（BleDevice）。<br/>
 * 同一时间，设备可建立多个逻辑通道，各通道间相互独立，互不影响。<br/>
 * <p/>
 * <br/>
 * Ble commands is done in FIFO order.
 */
@SuppressWarnings("ALL")
public class BleChannel implements GattOperationQueue, Runnable {

    private static final String TAG = "BleChannel";
    private static final boolean DEBUG = false;

    /**
     * run() handles only the notification, write and indication types. A request with any other
     * type is taken from the queue and dropped without its callback being called.
     */
    protected static final int MSG_CONNECT = 0x1f4;
    protected static final int MSG_SET_INDICATION = 0x1f5;
    protected static final int MSG_SET_NOTIFICATION = 0x1f6;
    protected static final int MSG_WRITE = 0x1f7;
    protected static final int MSG_CLOSE = 0x1f8;

    /**
     * Used only to number worker thread names, for example "ble-channel#2" for the second channel
     * created.
     */
    private static int instanceCount = 0;
    public static final int DEFAULT_TIMEOUT = 30000;

    private BleDevice connection;
    private final BluetoothGatt gatt;

    /**
     * Volatile because GattStateCallback writes it from the dispatcher's callback thread while
     * tasks read it in execute().
     */
    private volatile int connectionState;
    private GattEventListener gattCallback;


    /**
     * Unbounded, so add() never rejects a request for lack of space. close() sets it to null.
     */
    protected LinkedBlockingQueue<Request2> queue;
    private Thread thread;


    /**
     * The channel is assumed connected when it is built. The state listener is registered and the
     * worker started here, so requests can be enqueued as soon as the constructor returns.
     */
    public BleChannel(BleDevice connection) {
        instanceCount++;

        this.connection = connection;
        this.gatt = connection.getGatt();
        this.connectionState = BluetoothProfile.STATE_CONNECTED;
        this.gattCallback = new GattStateCallback();
        connection.getRootCallback().addCallback(gattCallback);

        this.queue = new LinkedBlockingQueue<>();

        thread = new Thread(this, "ble-channel#" + instanceCount);
        thread.start();
    }

    @Override
    public boolean enqueueNotification(boolean enable, BluetoothGattCharacteristic characteristic, OperationCallback cb) {
        // The payload is {Boolean enable, characteristic}. IndicationTask and NotificationTask
        // cast it back by position, so the order must match.
        return queue.add(new Request2(MSG_SET_NOTIFICATION, new Object[]{enable, characteristic}, cb));
    }

    @Override
    public boolean addListener(GattEventListener l) {
        getGattManager().addCallback(l);
        return true;
    }

    @Override
    public void close() {
        // Requests still queued are cleared without their callbacks ever being called.
        getGattManager().removeCallback(gattCallback);
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        if (queue != null) {
            queue.clear();
            queue = null;
        }
    }

    /**
     * Holds the shared life cycle of one queued operation. On start it joins the dispatcher, on
     * finish it leaves it and reports to the request. A disconnect or the TimedOperation timeout
     * can end it before the GATT result arrives.
     */
    public abstract class BaseTask extends TimedOperation implements GattEventListener {

        protected final Request2 request;
        protected int status;
        protected String message;

        public BaseTask(long delayMs, Request2 request) {
            super(delayMs);
            this.request = request;
            // MAX_VALUE marks "no error recorded yet". The code later sets 2 for a timeout and 3
            // for a lost connection.
            this.status = Integer.MAX_VALUE;
            this.message = "";
        }

        @Override
        public void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        }


        @Override
        public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        }

        @Override
        public void onServicesDiscovered2(BluetoothGatt gatt, int status) {

        }

        @Override
        public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

        }

        /**
         * Any state other than connected records status 3. Only DISCONNECTED ends the task, so a
         * DISCONNECTING event alone just leaves the error in place until the task finishes.
         */
        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            if (newState != BluetoothProfile.STATE_CONNECTED) {
                this.status = 3;
                this.message = "new state:" + BleUtils.toBtProfileStateString(newState);
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                finish(false);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Registration lets the task receive GATT events. onFinish removes it, so a finished
            // task stops reacting to later events.
            BleChannel.this.addListener(this);
        }

        @Override
        public void onFinish(boolean success) {
            super.onFinish(success);
            removeListener(this);
            if (!success) {
                // A timeout overrides any earlier status. After a 3000 ms timeout the request
                // fails with status 2 and "timeout out[3000]".
                if (timedOut) {
                    this.status = 2;
                    this.message = "timeout out[" + timeoutMillis + "]";
                }
                // If a subclass already called request.fail with a specific GATT error, this call
                // does nothing, because Request2 clears its callback after the first outcome.
                request.fail(status, message);
            } else {
                request.succeed();
            }
        }
    }

    class IndicationTask extends BaseTask {

        private final boolean enable;
        private final BluetoothGattCharacteristic c;

        IndicationTask(long delayMs, Request2 req) {
            super(delayMs, req);
            enable = (boolean) ((Object[]) req.payload)[0];
            c = (BluetoothGattCharacteristic) ((Object[]) req.payload)[1];
        }

        @Override
        public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            super.onDescriptorWrite2(gatt, d, status);
            // Every running task sees every descriptor write on the shared dispatcher. This
            // reference check keeps a task from finishing on another characteristic's result.
            if (d.getCharacteristic() != c) {
                return;
            }
            boolean isSuccess = status == BluetoothGatt.GATT_SUCCESS;
            if (!isSuccess) {
                request.fail(3, BleUtils.toGattOperateStatusString(status));
            }
            // A descriptor write on this task's characteristic completes it.
            finish(isSuccess);
        }

        @Override
        protected void execute() {
            // Only DISCONNECTED fails here. CONNECTING or DISCONNECTING still try the operation
            // and rely on the callback or the timeout.
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                request.fail(3, "channel is disconected.");
                finish(false);
            } else {
                if (c == null) {
                    String errMsg = "characteristic is null.";
                    request.fail(3, errMsg);
                    Log.w(TAG, errMsg);
                    finish(false);
                    return;
                }
                // Notifications and indications are switched through the characteristic's client
                // configuration descriptor. Without it the task fails with status 3.
                BluetoothGattDescriptor descriptor = c.getDescriptor(BleUuidUtils.CLIENT_CONFIG_UUID);
                if (descriptor == null) {
                    String errMsg = "descriptor is null, uuid:" + BleUuidUtils.shortenUuid(BleUuidUtils.CLIENT_CONFIG_UUID);
                    request.fail(3, errMsg);
                    Log.w(TAG, errMsg);
                    finish(false);
                    return;
                }

                if (enable) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                } else {
                    // The platform has no separate "disable indication" value.
                    // DISABLE_NOTIFICATION_VALUE turns off both notifications and indications.
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                }
                // The local notification setting is changed first, then the descriptor is written
                // to the device. The task finishes only in onDescriptorWrite2, on disconnect or on
                // timeout.
                GattHelper.setCharacteristicNotification(gatt, c, enable);
                GattHelper.writeDescriptor(gatt, descriptor);

            }
        }

    }


    /**
     * Same flow as IndicationTask, but enabling writes ENABLE_NOTIFICATION_VALUE to the
     * descriptor.
     */
    class NotificationTask extends BaseTask {

        private final boolean enable;
        private final BluetoothGattCharacteristic c;

        NotificationTask(long delayMs, Request2 req) {
            super(delayMs, req);
            enable = (boolean) ((Object[]) req.payload)[0];
            c = (BluetoothGattCharacteristic) ((Object[]) req.payload)[1];
        }

        @Override
        public void onDescriptorWrite2(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
            super.onDescriptorWrite2(gatt, d, status);
            if (d.getCharacteristic() != c) {
                return;
            }
            boolean isSuccess = status == BluetoothGatt.GATT_SUCCESS;
            if (!isSuccess) {
                request.fail(3, BleUtils.toGattOperateStatusString(status));
            }
            finish(isSuccess);
        }

        @Override
        protected void execute() {
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                request.fail(3, "channel is disconected.");
                finish(false);
            } else {
                if (c == null) {
                    String errMsg = "characteristic is null.";
                    request.fail(3, errMsg);
                    Log.w(TAG, errMsg);
                    finish(false);
                    return;
                }
                BluetoothGattDescriptor descriptor = c.getDescriptor(BleUuidUtils.CLIENT_CONFIG_UUID);
                if (descriptor == null) {
                    String errMsg = "descriptor is null, uuid:" + BleUuidUtils.shortenUuid(BleUuidUtils.CLIENT_CONFIG_UUID);
                    request.fail(3, errMsg);
                    Log.w(TAG, errMsg);
                    finish(false);
                    return;
                }

                if (enable) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                }
                GattHelper.setCharacteristicNotification(gatt, c, enable);
                GattHelper.writeDescriptor(gatt, descriptor);

            }
        }

    }

    class WriteCharacteristicTask extends BaseTask {

        private final BluetoothGattCharacteristic c;
        private final byte[] value;

        WriteCharacteristicTask(long delayMs, Request2 req) {
            super(delayMs, req);
            c = (BluetoothGattCharacteristic) ((Object[]) req.payload)[0];
            value = (byte[]) ((Object[]) req.payload)[1];
        }

        @Override
        protected void execute() {
            if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                request.fail(3, "channel is disconnected.");
                finish(false);
            } else {
                // The value is stored on the characteristic before the write call, which sends the
                // characteristic's current value.
                c.setValue(value);
                GattHelper.writeCharacteristic(gatt, c);
            }
        }

        @Override
        public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            super.onCharacteristicWrite2(gatt, c, status);
            // Write results for other characteristics are ignored, for the same shared-dispatcher
            // reason as the descriptor checks.
            if (c != this.c) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                finish(true);
            } else {
                request.fail(3, BleUtils.toGattOperateStatusString(status));
                finish(false);
            }
        }

    }


    @Override
    public boolean enqueueWrite(BluetoothGattCharacteristic gattCharacteristic, byte[] data, OperationCallback cb) {
        return queue.add(new Request2(MSG_WRITE, new Object[]{gattCharacteristic, data}, cb));
    }

    @Override
    public boolean removeListener(GattEventListener l) {
        getGattManager().removeCallback(l);
        return true;
    }

    @Override
    public boolean enqueueIndication(boolean enabled, BluetoothGattCharacteristic characteristic, OperationCallback cb) {
        return queue.add(new Request2(MSG_SET_INDICATION, new Object[]{enabled, characteristic}, cb));
    }


    public BleDevice getConnection() {
        return connection;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public GattCallbackDispatcher getGattManager() {
        return connection.getRootCallback();
    }

    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public void run() {
        try {
            LinkedBlockingQueue<Request2> q;
            // The queue is read into a local so that close() setting the field to null cannot
            // cause take() to be called on null. The interrupt check ends the loop after close().
            while (!Thread.interrupted() && (q = queue) != null) {
                final Request2 req = q.take();
                if (req == null) {
                    return;
                }
                if (shouldSkip(req)) {
                    continue;
                }
                // Each task gets getTimeoutMillis() as its timeout and is started as soon as its
                // request is taken.
                switch (req.type) {
                    case MSG_SET_NOTIFICATION:
                        new NotificationTask(getTimeoutMillis(), req).start();
                        break;
                    case MSG_WRITE:
                        new WriteCharacteristicTask(getTimeoutMillis(), req).start();
                        break;
                    case MSG_SET_INDICATION:
                        new IndicationTask(getTimeoutMillis(), req).start();
                        break;
                }
            }
        } catch (InterruptedException e) {
            // close() interrupts the thread while it is blocked in take(), which lands here and
            // ends the worker.
            Log.w(TAG, "thread interrupted.");
        }
    }

    /**
     * A hook for subclasses to drop requests before a task is built. The base class keeps every
     * request.
     */
    protected boolean shouldSkip(Request2 request2) {
        return false;
    }

    class GattStateCallback extends NoOpGattListener {
        @Override
        public void onConnectionStateChange2(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange2(gatt, status, newState);
            // Any state change is recorded, including transitions to CONNECTING or DISCONNECTING.
            connectionState = newState;
        }
    }

    /**
     * Carries one queued operation: its type code, an Object[] payload whose layout depends on the
     * type, and the caller's callback.
     */
    public class Request2 {

        public final int type;
        public final Object payload;
        public GattOperationQueue.OperationCallback callback;

        public Request2(int type, Object payload, GattOperationQueue.OperationCallback cb) {
            this.type = type;
            this.payload = payload;
            this.callback = cb;
        }

        public void fail(int status, String message) {
            synchronized (this) {
                if (callback != null)
                    callback.onFailure(status, message);
                // Clearing the callback makes any later fail or succeed a no-op, so the first
                // outcome reported is the only one the caller sees.
                callback = null;
            }
        }

        void succeed() {
            if (callback != null)
                callback.onSuccess();
            callback = null;
        }
    }

    @Override
    public long getTimeoutMillis() {
        // Every task built in run() times out after 3000 ms. Subclasses can override this to
        // change it.
        return 3000;
    }
}

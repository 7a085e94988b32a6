/*
 * Carries Breeze protocol messages over a BLE GATT connection in both directions. Outgoing
 * messages are queued as type 509 requests, and shouldSkip hands types 505 and 509 to a WriteTask.
 * That task writes the message's PDUs one after another, moving on at each write confirmation, and
 * waits for a matching reply when one is expected. Incoming notifications reach NotifyCallback,
 * which feeds their bytes to the MessageParser. The parser's listener passes each complete message
 * to dispatchMessage, which fans it out to every registered callback, including any running
 * WriteTask.
 */
package com.aliyun.iot.breeze;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.ble.util.BleUuidUtils;
import android.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.fragment.Pdu;
import com.aliyun.iot.breeze.util.BreezeSettings;
import com.aliyun.iot.breeze.util.Util;

import app.ble.channel.BleChannel;
import app.ble.channel.BleDevice;
import app.ble.channel.GattHelper;
import app.ble.channel.GattOperationQueue;
import app.ble.channel.NoOpGattListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BreezeChannel extends BleChannel {
    /**
     * Kept as a field so close can unregister the same instance that the constructor added to the
     * GATT manager.
     */
    private final NotifyCallback notifyCallback;

    public BreezeChannel(BleDevice device, BreezeMessage.MessageParser parser) {
        super(device);
        // The same parser receives raw notification bytes from NotifyCallback; the listener set
        // here is what links its reassembled messages back to dispatchMessage.
        transport = parser;

        // message dispatcher
        transport.setListener(new BreezeMessage.MessageListener() {
            @Override
            public void onMessage(BreezeMessage message) {
                dispatchMessage(message);
            }
        });

        // bind notify
        notifyCallback = new NotifyCallback();
        getGattManager().addCallback(notifyCallback);
    }

    /**
     * The first 4 bytes of a PDU are its header. For a variable-length PDU with getLength 10, the
     * written value is bytes 0 to 13, 14 bytes in all. For a fixed-length PDU with length 0, it is
     * bytes 0 to 3 only.
     */
    public static void setCharacteristicValue(BluetoothGattCharacteristic c, Pdu pdu) {
        byte[] value;
        if (pdu.isFixedLength()) {
            // 定长pdu的payload长度为0时，直接发送header即可
            value = 0 == pdu.getLength() ? Arrays.copyOfRange(pdu.getBytes(), 0, 4) : pdu.getBytes();
            c.setValue(value);
        } else {
            // 变长pdu只发送4字节header和payload
            value = Arrays.copyOfRange(pdu.getBytes(), 0, pdu.getLength() + 4);
            c.setValue(value);
        }
    }

    @Override
    public void close() {
        // The base close runs first; then the notify listener is detached, so no further incoming
        // bytes reach the parser through this channel.
        super.close();
        getGattManager().removeCallback(notifyCallback);
    }

    @Override
    protected boolean shouldSkip(Request2 request) {
        if (request.type == 505) {
            new WriteTask(request).start();
            return true;
        } else if (request.type == 509) {
            new WriteTask(request).start();
            return true;
        } else if (request.type == 507) {
            // TODO: impl OTA
            Log.w("BreezeChannel", "MSG_WRITE_OTA not impl.");
        }
        return super.shouldSkip(request);
    }

    /**
     * Created lazily on the first add, so null means nothing was ever registered. A callback added
     * twice is kept twice and receives each message twice; remove drops one occurrence.
     */
    private List<Breeze.OnMessageCallback> callbacks;

    public void addMessageCallback(Breeze.OnMessageCallback callback) {
        if (null == callbacks) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public void removeMessageCallback(Breeze.OnMessageCallback callback) {
        if (callbacks == null)
            return;
        callbacks.remove(callback);
    }

    /**
     * Every registered callback sees every incoming message, and each one, such as a WriteTask,
     * decides for itself whether the message is meant for it.
     */
    protected void dispatchMessage(BreezeMessage message) {
        if (callbacks == null)
            return;
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).onMessage(message);
        }
    }

    /**
     * Writes one queued BreezeMessage PDU by PDU and, when asked, waits for the device's reply
     * before reporting the result.
     */
    class WriteTask extends BaseTask implements Breeze.OnMessageCallback {
        private final BreezeMessage message2;
        private final IBreezeDevice.ResponseCallback callback;
        private final boolean expectResponse;
        private final BluetoothGattCharacteristic characteristic;
        /**
         * Index of the PDU whose write is in flight; execute resets it to 0, and it advances only
         * after a successful write confirmation.
         */
        private int pduIndex;
        /**
         * Raised by finish so that write confirmations arriving afterwards no longer drive further
         * PDUs.
         */
        private boolean finished;
        private byte[] responsePayload;
        private Pdu currentPdu;
        /**
         * Message id of the first outgoing PDU, captured in execute; a reply is accepted only if
         * its first PDU carries the same id.
         */
        private int expectedMsgId;

        WriteTask(Request2 request2) {
            super(0, request2);
            message2 = (BreezeMessage) ((Object[]) request2.payload)[0];
            callback = (IBreezeDevice.ResponseCallback) ((Object[]) request2.payload)[1];
            expectResponse = (boolean) ((Object[]) request2.payload)[2];
            timeoutMillis = 7000;
            currentPdu = message2.getFirstPdu();
            // Command 47 goes through FED7 with write-without-response, and every other command
            // goes through FED5. Both lookups are under service FEB3 and can yield null, which
            // execute reports as a failure.
            if (currentPdu.getCommand() == 47) {
                characteristic = BleUtils.find(getGatt(), BleUuidUtils.SERVICE_FEB3_UUID, BreezeUuids.UUID_FED7);
                if (characteristic != null)
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            } else {
                characteristic = BleUtils.find(getGatt(), BleUuidUtils.SERVICE_FEB3_UUID, BreezeUuids.UUID_FED5);
            }
        }

        @Override
        public void onCharacteristicWrite2(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            super.onCharacteristicWrite2(gatt, c, status);
            // The listener can see writes to other characteristics, so only confirmations for this
            // task's own characteristic, compared by identity, move the task on.
            if (c != characteristic) {
                return;
            }

            // A failed write or an already finished task stops the chain here: nothing is retried
            // and the next PDU is not sent.
            if (status != BluetoothGatt.GATT_SUCCESS)
                return;
            if (finished)
                return;

            // Example: a message of 3 PDUs is written as indices 0, 1 and 2. The confirmation for
            // index 2 ends the task at once when no reply is expected; otherwise the task stays
            // open until onMessage sees the reply.
            if (pduIndex == message2.getPdus().size() - 1) {
                // last pdu sent
                if (!expectResponse) {
                    // don't expect response
                    finish(true);
                }
            } else {
                // send next pdu
                if (getConnectionState() == BluetoothAdapter.STATE_DISCONNECTED) {
                    request.fail(3, "channel is disconnected.");
                    finish(false);
                    return;
                }
                pduIndex++;
                currentPdu = message2.getPdus().get(pduIndex);
                setCharacteristicValue(c, currentPdu);
                GattHelper.writeCharacteristic(getGatt(), characteristic);
            }
        }

        @Override
        protected void finish(boolean success) {
            super.finish(success);
            finished = true;
        }

        @Override
        public void onFinish(boolean success) {
            super.onFinish(success);
            // Unregistering here stops a finished task from receiving messages meant for later
            // tasks.
            removeMessageCallback(this);
            if (success) {
                // Results go out on the UI handler, and only when a reply was expected and a
                // callback was given, so tasks from sendMessageAsync never call a
                // ResponseCallback.
                Breeze.runOnUiHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (expectResponse && callback != null) {
                            // Status 1 together with the reply payload signals success.
                            callback.onResponse(1, responsePayload);
                        }
                    }
                });
            } else {
                Breeze.runOnUiHandler(new Runnable() {
                    @Override
                    public void run() {
                        if (expectResponse && callback != null) {
                            // While the link is still up, a failure is reported as status 2;
                            // otherwise the task's current status value is passed on. The payload
                            // is null in both cases.
                            if (getConnectionState() == BluetoothAdapter.STATE_CONNECTED) {
                                status = 2;
                            }
                            callback.onResponse(status, null);
                        }
                    }
                });
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // Registering as a message callback lets replies parsed from notifications reach
            // onMessage.
            addMessageCallback(this);
        }

        @Override
        protected void execute() {
            // Each precondition failure reports code 3 through the request and ends the task
            // before anything is written.
            if (getConnectionState() == BluetoothAdapter.STATE_DISCONNECTED) {
                request.fail(3, "channel is disconnected.");
                finish(false);
                return;
            }

            if (characteristic == null) {
                request.fail(3, "character is null");
                finish(false);
                return;
            }
            pduIndex = 0;
            // The id is taken from the first PDU because incoming replies are matched against it.
            expectedMsgId = message2.getPdus().get(0).getMsgId();
            setCharacteristicValue(characteristic, message2.getPdus().get(pduIndex));
            GattHelper.writeCharacteristic(getGatt(), characteristic);
        }

        @Override
        public void onMessage(BreezeMessage message) {
            // Only the first PDU of the incoming message is inspected for its id and command.
            int msgId = message.getPdus().get(0).getMsgId();
            int cmd = message.getPdus().get(0).getCommand(); // service recved
            int expectCmd = message2.getFirstPdu().getCommand(); // service to send

            // Command 15 from the device fails the task whether or not a reply was expected.
            if (cmd == 15) {
                Log.w("BreezeChannel", "收到设备\"异常指令通知\" cmd:" + cmd);
                finish(false);
            }

            // Replies are recognized by command pairs: a sent command 2 expects 3 back, and a sent
            // 13 expects 14. Any other incoming command leaves the task waiting.
            boolean expectRet =
                    (expectCmd == 2 && 3 == cmd) ||
                            (expectCmd == 13 && 14 == cmd);

            if (expectResponse && expectRet) {
                // Example: after sending command 2 with id 5, an incoming command 3 with id 5
                // succeeds and keeps its payload for the callback, while command 3 with id 6 fails
                // the task.
                if (expectedMsgId == msgId) {
                    this.responsePayload = message.getPayload();
                    finish(true);
                } else {
                    Log.w("BreezeChannel", "expected msgid:" + expectedMsgId + " but rcvd:" + msgId);
                    finish(false);
                }
            }
        }
    }

    /**
     * Queues a type 509 write that expects a reply, reporting the outcome only through cb because
     * the queue's OperationCallback does nothing. With no queue, cb gets status 3 at once and the
     * method returns false.
     */
    public boolean sendMessage(BreezeMessage message, IBreezeDevice.ResponseCallback cb) {
        if (null == queue) {
            if (null != cb) {
                cb.onResponse(3, null);
            }
            return false;
        }
        // WriteTask's constructor unpacks this array by index, so the order message, callback,
        // expect-response flag must be kept.
        queue.add(new Request2(509, new Object[]{message, cb, true}, new GattOperationQueue.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        }));
        return true;
    }

    /**
     * Queues the same type 509 write with no reply and no ResponseCallback, so the task ends at
     * the last PDU's write confirmation. With no queue, the OperationCallback gets failure code 3
     * and the method returns false.
     */
    public boolean sendMessageAsync(BreezeMessage message, GattOperationQueue.OperationCallback callback) {
        if (null == queue) {
            if (null != callback) {
                callback.onFailure(3, "channel has closed");
            }
            return false;
        }
        queue.add(new Request2(509, new Object[]{message, null, false}, callback));
        return true;
    }

    /**
     * The settings go straight to the parser that reassembles incoming data.
     */
    public void setSettings(BreezeSettings settings) {
        transport.applySettings(settings);
    }

    /**
     * 接收从ble收到的数据，包装成pdu，报文
     */
    private BreezeMessage.MessageParser transport;

    /**
     * Each non-empty notified value is fed to the parser as it arrives, and complete messages then
     * come back through dispatchMessage.
     */
    class NotifyCallback extends NoOpGattListener {
        @Override
        public void onCharacteristicChanged2(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
            super.onCharacteristicChanged2(gatt, c);
            // With protocol debugging on, each notification is also decoded as a single PDU and
            // dumped, at warning level for command 15 and at info level otherwise.
            if (Config.DEBUG_BREEZE_PROTOCOL) {
                Pdu pdu = Pdu.fromBytes(c.getValue());
                StringBuilder builder = new StringBuilder();
                Util.dump(builder, 9, pdu);
                String msg = "rcvd pdu:" + pdu + "\n" + builder.toString();
                if (pdu.getCommand() == 15) {
                    Log.w("BreezeChannel", msg);
                } else {
                    Log.i("BreezeChannel", msg);
                }
            }
            if (c == null)
                return;
            byte[] value = c.getValue();
            // Null or empty values are dropped before they reach the parser.
            if (value == null || value.length <= 0)
                return;
            if (transport != null) {
                transport.feed(value);
            }
        }
    }
}

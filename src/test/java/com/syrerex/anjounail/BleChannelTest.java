/*
 * Exercises the BLE channel's operation queue against Robolectric's Bluetooth shadows. A shadow
 * GATT is given the printer's service, connected through BleDeviceManager until services are
 * discovered, and then wrapped in a BleChannel. The test enqueues one notification enable and
 * three writes, and records each OperationCallback outcome in a shared log and each write the
 * listener sees. It then checks the completion order, a time-out failure, the descriptor value and
 * an immediate failure after the link drops. The channel field is shared between the test and the
 * @After hook, which closes it after each test.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.ble.util.BleUuidUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.ble.channel.BleChannel;
import app.ble.channel.BleDevice;
import app.ble.channel.BleDeviceManager;
import app.ble.channel.GattOperationQueue;
import app.ble.channel.NoOpGattListener;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The BLE channel's write/notify queue against Robolectric's Bluetooth shadows. */
public class BleChannelTest extends AppTestBase {

    /**
     * WRITE takes writes and NOTIFY carries the client-config descriptor. READ_ONLY allows only
     * reads, so in the test a write to it never gets an answer.
     */
    static final UUID SERVICE = BleUuidUtils.SERVICE_FEB3_UUID;
    static final UUID WRITE = BleUtils.toUuid("FED5");
    static final UUID NOTIFY = BleUtils.toUuid("FED6");
    static final UUID READ_ONLY = BleUtils.toUuid("FED7");

    private BleChannel channel;

    @After
    public void closeChannel() {
        // Null when the test stopped before a channel was made.
        if (channel != null) channel.close();
    }

    /** The printer's GATT service as the provisioning code expects it. */
    static BluetoothGattService printerService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // Enabling notifications writes this client-config descriptor, and the test later reads
        // ENABLE_NOTIFICATION_VALUE back from it.
        notify.addDescriptor(new BluetoothGattDescriptor(BleUuidUtils.CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(READ_ONLY,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        return service;
    }

    static void grantBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted first so the adapter and GATT calls that require these runtime permissions are
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    /** Opens the device through BleDeviceManager and lets the shadow GATT connect and discover. */
    private BleDevice open(String mac) {
        grantBluetooth();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        BleDeviceManager manager = new BleDeviceManager(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        // A lambda can't assign a local, so the states go into a list and the device into a
        // one-slot array.
        List<Integer> states = new ArrayList<>();
        BleDevice[] opened = new BleDevice[1];
        manager.open(device, (status, state, bleDevice) -> {
            states.add(state);
            opened[0] = bleDevice;
        });
        // Relies on open() having called back with the device before it returns; the discoverable
        // service must be added before the connection is reported so discovery finds it.
        BluetoothGatt gatt = opened[0].getGatt();
        shadowOf(gatt).addDiscoverableService(printerService());
        shadowOf(gatt).notifyConnection(mac);
        // Waits up to 15 s for STATE_SERVICES_DISCOVERED to appear among the collected states.
        assertTrue(waitFor(() -> states.contains(BleDevice.STATE_SERVICES_DISCOVERED), 15000));
        return opened[0];
    }

    /**
     * Adds "name ok" or "name failed <result>" to the shared log, so the log's order is the order
     * in which the queue finished its operations.
     */
    private static class Result implements GattOperationQueue.OperationCallback {
        final String name;
        final List<String> log;
        Result(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }
        @Override public void onSuccess() { log.add(name + " ok"); }
        @Override public void onFailure(int result, String resultDesc) { log.add(name + " failed " + result); }
    }

    @Test
    public void queueRunsInOrderAndTimesOutAnUnansweredWrite() {
        BleDevice device = open("5C:CF:7F:1A:00:01");
        BluetoothGatt gatt = device.getGatt();
        channel = new BleChannel(device);
        // Synchronized lists, since callbacks add to them while the test thread polls them.
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
        channel.addListener(new NoOpGattListener() {
            @Override
            public void onCharacteristicWrite2(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Copied when the callback runs, so a later write to the same characteristic can't
                // change what was recorded.
                written.add(c.getValue().clone());
            }
        });
        BluetoothGattService service = gatt.getService(SERVICE);

        // The four operations must complete in the order they are enqueued, each one after the one
        // before it finishes.
        channel.enqueueNotification(true, service.getCharacteristic(NOTIFY), new Result("notify", log));
        channel.enqueueWrite(service.getCharacteristic(WRITE), new byte[]{1}, new Result("write 1", log));
        // the printer never answers a write to this one: the queue waits out its time-out
        channel.enqueueWrite(service.getCharacteristic(READ_ONLY), new byte[]{9}, new Result("unanswered", log));
        channel.enqueueWrite(service.getCharacteristic(WRITE), new byte[]{2}, new Result("write 2", log));

        // The unanswered write takes the full time-out, so the wait allows the channel's time-out
        // plus 5 s.
        assertTrue(waitFor(() -> log.size() == 4, channel.getTimeoutMillis() + 5000));
        // The unanswered write fails with result 2 and the queue then runs write 2. Only two
        // writes reach the listener, since the READ_ONLY write never gets a write callback.
        assertEquals(List.of("notify ok", "write 1 ok", "unanswered failed 2", "write 2 ok"), log);
        assertEquals(2, written.size());
        assertArrayEquals(new byte[]{1}, written.get(0));
        assertArrayEquals(new byte[]{2}, written.get(1));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
                service.getCharacteristic(NOTIFY).getDescriptor(BleUuidUtils.CLIENT_CONFIG_UUID).getValue());

        // once the link drops, queued work fails at once instead of waiting
        shadowOf(gatt).notifyDisconnection(device.getAddress());
        // After the disconnection, this write must fail with result 3 within 2 s, well short of
        // the channel's time-out.
        channel.enqueueWrite(service.getCharacteristic(WRITE), new byte[]{3}, new Result("after drop", log));
        assertTrue(waitFor(() -> log.size() == 5, 2000));
        assertEquals("after drop failed 3", log.get(4));
    }
}

package com.syrerex.anjounail;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.syrerex.libsetnetwork.BleSendManager;
import com.syrerex.libsetnetwork.BridgeManager;
import com.syrerex.libsetnetwork.SendManager;
import com.syrerex.libsetnetwork.SendManagerFactory;
import com.syrerex.libsetnetwork.ble.BleSender;
import com.syrerex.libsetnetwork.net.UdpBroadcaster;
import com.syrerex.libsetnetwork.net.UdpReceiver;
import com.syrerex.libsetnetwork.net.WifiConfigSender;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import app.ble.channel.GattCallbackDispatcher;
import app.ble.channel.NoOpGattListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6, job 8: Wi-Fi provisioning of the printer: over BLE through the BLE channel, over the
 * printer's SoftAP, and by AirKiss; each printer side is played by the test on 127.0.0.1.
 */
public class ProvisioningTest extends AppTestBase {

    /** Records what the library reports, as DeviceConnectImpl's listener does. */
    static class Listener implements SendManager.SendListener {
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        @Override public void onSuccess(String szDeviceId) { events.add("success " + szDeviceId); }
        @Override public void onError(String desc) { events.add("error " + desc); }
        @Override public void onFailure() { events.add("failure"); }
    }

    private final List<AutoCloseable> closing = new ArrayList<>();
    private final String defaultHost = WifiConfigSender.DEFAULT_HOST;
    private final int defaultPort = WifiConfigSender.DEFAULT_PORT;
    private final int broadcastPort = UdpBroadcaster.DEFAULT_PORT;
    private final int receiverPort = UdpReceiver.DEFAULT_PORT;

    @After
    public void restore() throws Exception {
        for (AutoCloseable c : closing) c.close();
        WifiConfigSender.DEFAULT_HOST = defaultHost;
        WifiConfigSender.DEFAULT_PORT = defaultPort;
        UdpBroadcaster.DEFAULT_PORT = broadcastPort;
        UdpReceiver.DEFAULT_PORT = receiverPort;
    }

    private static int freeUdpPort() throws Exception {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private void onWifi(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(wifi).setConnectionInfo(info);
    }

    // BLE: the credentials go through the BLE channel; the printer answers on the phone's TCP port
    @Test
    public void bleSendsCredentialsThroughTheChannelAndHearsThePrinter() throws Exception {
        BleChannelTest.grantBluetooth();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        Activity activity = launch(Activity.class);
        BleSendManager manager = (BleSendManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_BLE);
        closing.add(manager::stop);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.send("HomeWifi", "pa\"ss", "token-1");

        // the printer advertises; the sender finds it
        // the port is handed to the BLE sender 100 ms after the phone's server is bound
        assertTrue(waitFor(() -> {
            advance(20);
            return !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty();
        }, 5000));
        BluetoothDevice printer = adapter.getRemoteDevice("5C:CF:7F:1A:00:01");
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                    new ScanResult(printer, null, -50, 0));
        }
        assertTrue(waitFor(() -> !shadowOf(printer).getBluetoothGatts().isEmpty(), 15000));
        BluetoothGatt gatt = shadowOf(printer).getBluetoothGatts().get(0);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        ((GattCallbackDispatcher) shadowOf(gatt).getGattCallback()).addCallback(new NoOpGattListener() {
            @Override
            public void onCharacteristicWrite2(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c.getUuid().equals(BleSender.WRITE_UUID)) {
                    synchronized (received) {
                        received.write(c.getValue(), 0, c.getValue().length);
                    }
                }
            }
        });
        shadowOf(gatt).addDiscoverableService(BleChannelTest.printerService());
        shadowOf(gatt).notifyConnection(printer.getAddress());

        // one round of 20-byte writes carries the whole JSON text
        String[] text = new String[1];
        assertTrue(waitFor(() -> {
            synchronized (received) {
                text[0] = new String(received.toByteArray(), StandardCharsets.UTF_8);
            }
            return text[0].endsWith("}");
        }, 5000));
        JSONObject credentials = new JSONObject(text[0]);
        assertEquals("HomeWifi", credentials.getString("ssid"));
        assertEquals("pa\"ss", credentials.getString("pwd"));
        assertEquals("token-1", credentials.getString("token"));

        // the printer joins the Wi-Fi and reports back on the phone's port
        int port = Integer.parseInt(credentials.getString("port"), 16);
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.getOutputStream().write("{\"ip\":\"127.0.0.21\",\"sn\":\"AN20240001\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertEquals("success {\"ip\":\"127.0.0.21\",\"sn\":\"AN20240001\"}", listener.events.get(0));
    }

    // SoftAP: on the printer's own hotspot the credentials go straight to it over TCP
    @Test
    public void softApSendsCredentialsToThePrinter() throws Exception {
        ServerSocket printer = new ServerSocket();
        printer.bind(new InetSocketAddress("127.0.0.1", 0));
        closing.add(printer);
        WifiConfigSender.DEFAULT_HOST = "127.0.0.1";
        WifiConfigSender.DEFAULT_PORT = printer.getLocalPort();
        String[] got = new String[1];
        Thread device = new Thread(() -> {
            try (Socket s = printer.accept()) {
                InputStream in = s.getInputStream();
                byte[] buf = new byte[1024];
                int len = in.read(buf);
                JSONObject json = new JSONObject(new String(buf, 0, len, StandardCharsets.UTF_8));
                got[0] = json.getString("ssid") + "/" + json.getString("pwd");
                OutputStream out = s.getOutputStream();
                out.write("OK".getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception e) {
                got[0] = "printer failed: " + e;
            }
        });
        device.start();

        onWifi("SOFT_AP_0001");
        Activity activity = launch(Activity.class);
        BridgeManager manager = (BridgeManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_WIFI);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.send("HomeWifi", "secret", "dhcp");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertEquals("success ", listener.events.get(0));
        assertEquals("HomeWifi/secret", got[0]);

        // nobody listening: the screen hears the failure
        printer.close();
        listener.events.clear();
        manager.send("HomeWifi", "secret", "dhcp");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertTrue(listener.events.get(0), listener.events.get(0).startsWith("error exception:"));
    }

    // AirKiss: datagram lengths carry the credentials; the printer answers with a datagram
    @Test
    public void airKissCarriesCredentialsAndHearsThePrinter() throws Exception {
        DatagramSocket printer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        closing.add(printer);
        UdpBroadcaster.DEFAULT_PORT = printer.getLocalPort();
        UdpReceiver.DEFAULT_PORT = freeUdpPort();
        String[] decoded = new String[1];
        Thread device = new Thread(() -> {
            try {
                decoded[0] = decodeAirKiss(printer);
                byte[] reply = decoded[0].substring(decoded[0].indexOf('\u0000') + 1, decoded[0].indexOf('\u0000') + 2)
                        .getBytes(StandardCharsets.ISO_8859_1);
                printer.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), UdpReceiver.DEFAULT_PORT));
            } catch (Exception e) {
                decoded[0] = "printer failed: " + e;
            }
        });
        device.start();

        Activity activity = launch(Activity.class);
        BridgeManager manager = (BridgeManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_WIFI);
        closing.add(manager::stop);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.sendViaSocket("127.0.0.1", "HomeWifi", "secret12");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 20000));
        assertEquals("success 127.0.0.1", listener.events.get(0));
        assertTrue(decoded[0], decoded[0].startsWith("secret12\u0000") && decoded[0].endsWith("\u0000HomeWifi"));
    }

    /**
     * Reads datagram lengths until one AirKiss round is complete and returns
     * password + NUL + random char + NUL + ssid.
     */
    private static String decodeAirKiss(DatagramSocket socket) throws Exception {
        socket.setSoTimeout(15000);
        byte[] buf = new byte[2048];
        int previous = -1;
        int total = -1;
        int passwordLength = -1;
        int index = -1;
        TreeMap<Integer, ByteArrayOutputStream> chunks = new TreeMap<>();
        while (true) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            socket.receive(packet);
            int code = packet.getLength();
            if (total < 0 && code >= 0x10 && code <= 0x1f && previous >= 0 && previous < 0x10) {
                total = ((previous == 0x08 ? 0 : previous) & 0x0f) << 4 | (code & 0x0f);
            } else if (total >= 0 && passwordLength < 0 && code >= 0x50 && code <= 0x5f && previous >= 0x40 && previous <= 0x4f) {
                passwordLength = (previous & 0x0f) << 4 | (code & 0x0f);
            } else if (passwordLength >= 0 && code >= 0x80 && code < 0x100 && previous >= 0x80 && previous < 0x100) {
                index = code & 0x7f;
                chunks.put(index, new ByteArrayOutputStream());
            } else if (index >= 0 && code >= 0x100) {
                chunks.get(index).write(code & 0xff);
            }
            previous = code;
            int size = 0;
            for (ByteArrayOutputStream chunk : chunks.values()) size += chunk.size();
            if (total >= 0 && size == total && chunks.firstKey() == 0 && chunks.lastKey() == chunks.size() - 1) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                for (ByteArrayOutputStream chunk : chunks.values()) text.write(chunk.toByteArray());
                String s = new String(text.toByteArray(), StandardCharsets.ISO_8859_1);
                return s.substring(0, passwordLength) + "\u0000" + s.charAt(passwordLength) + "\u0000" + s.substring(passwordLength + 1);
            }
        }
    }
}

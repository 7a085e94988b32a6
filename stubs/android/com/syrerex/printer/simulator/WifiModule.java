/*
 * Stand-in for the printer's Wi-Fi module (the device is not available): how a simulated printer
 * gets onto the user's Wi-Fi and what it answers there. It takes the credentials over BLE (the JSON
 * text the phone writes in pieces to characteristic FED5 of service FEB3), on its own hotspot
 * (SoftAP: JSON over TCP) or by AirKiss (datagram lengths), and joins the network when the password
 * is the access point's. Then it tells the phone: over TCP to the port the phone sent, with
 * {"ip","sn"}; with "OK" on the hotspot; with a datagram for AirKiss. On the LAN it answers HTTP at
 * its address (port 80) with the printer's state. The simulated devices share the machine's loopback
 * network, where the phone is 127.0.0.1 and each printer its devIP.
 */
package com.syrerex.printer.simulator;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.StandardSocketOptions;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class WifiModule {

    public static final UUID SERVICE = UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fed5-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fed6-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final String PHONE = "127.0.0.1";

    /** The Wi-Fi networks in range of the printers: SSID and password. */
    private static final Map<String, String> ACCESS_POINTS = new ConcurrentHashMap<>();

    public static void accessPoint(String ssid, String password) {
        ACCESS_POINTS.put(ssid, password);
    }

    private final SimulatedPrinter printer;
    private volatile String network = "";
    private final ByteArrayOutputStream bleText = new ByteArrayOutputStream();
    private int reportedPort;
    private ServerSocket hotspot;
    private Thread hotspotThread;

    WifiModule(SimulatedPrinter printer) {
        this.printer = printer;
    }

    /** The SSID of the network the printer joined last ("" before any). */
    public String network() {
        return network;
    }

    private boolean join(String ssid, String password) {
        if (!password.equals(ACCESS_POINTS.get(ssid))) return false;
        network = ssid;
        return true;
    }

    /** The printer's GATT service as the phone discovers it. */
    public static BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    /**
     * A piece the phone wrote to FED5. Once the pieces make one JSON text {ssid, pwd, token, port}
     * the printer joins the network and reports to the phone's port (once per port).
     */
    public void bleWrite(byte[] piece) {
        JSONObject json;
        synchronized (bleText) {
            bleText.write(piece, 0, piece.length);
            String text = bleText.toString(StandardCharsets.UTF_8);
            try {
                json = new JSONObject(text);
                bleText.reset();
            } catch (JSONException e) {
                if (bleText.size() > 4096) bleText.reset();
                return;
            }
        }
        int port = Integer.parseInt(json.optString("port", "0"), 16);
        synchronized (this) {
            if (port == reportedPort || !join(json.optString("ssid"), json.optString("pwd"))) return;
            reportedPort = port;
        }
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.bind(new InetSocketAddress(printer.devIP, 0));
                socket.connect(new InetSocketAddress(PHONE, port), 3000);
                String answer = new JSONObject().put("ip", printer.devIP).put("sn", printer.sn).toString();
                socket.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // the phone stopped listening
            }
        }, "printer-report").start();
    }

    /** Opens the printer's hotspot service (192.168.51.1:9999 on the device) at its address; returns the port. */
    public synchronized int openHotspot() throws IOException {
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(printer.devIP, 0));
        hotspot = server;
        hotspotThread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    byte[] buf = new byte[1024];
                    int len = client.getInputStream().read(buf);
                    JSONObject json = new JSONObject(new String(buf, 0, Math.max(len, 0), StandardCharsets.UTF_8));
                    client.getOutputStream().write("OK".getBytes(StandardCharsets.UTF_8));
                    join(json.optString("ssid"), json.optString("pwd"));
                } catch (IOException | JSONException e) {
                    // closed, or not a config text
                }
            }
        }, "printer-hotspot");
        hotspotThread.start();
        return server.getLocalPort();
    }

    /** The hotspot is gone once its thread has left accept: until then the closed socket still takes a connection. */
    public synchronized void closeHotspot() throws IOException, InterruptedException {
        if (hotspot != null) hotspot.close();
        if (hotspotThread != null) hotspotThread.join(5000);
    }

    /**
     * Listens for one AirKiss round at the printer's address and returns the port; once it has
     * joined, the printer sends the round's random byte to the phone's port replyPort.
     */
    public int listenAirKiss(int replyPort) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(printer.devIP, 0));
        socket.setSoTimeout(30000);
        new Thread(() -> {
            try (DatagramSocket s = socket) {
                byte[][] round = decodeAirKiss(s);
                if (join(new String(round[2], StandardCharsets.UTF_8), new String(round[0], StandardCharsets.UTF_8))) {
                    s.send(new DatagramPacket(round[1], 1, InetAddress.getByName(PHONE), replyPort));
                }
            } catch (IOException e) {
                // nothing came
            }
        }, "printer-airkiss").start();
        return socket.getLocalPort();
    }

    /**
     * Reads datagram lengths until one AirKiss round is complete: the header gives the length of
     * password + random byte + SSID, the length prefix the password's; chunks of up to 4 bytes
     * follow, each after its CRC and index codes (0x80..0xff), each byte sent as 0x100 | byte.
     * Returns the password, the random byte and the SSID as bytes.
     */
    private static byte[][] decodeAirKiss(DatagramSocket socket) throws IOException {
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
                byte[] all = text.toByteArray();
                byte[] password = java.util.Arrays.copyOfRange(all, 0, passwordLength);
                byte[] random = {all[passwordLength]};
                return new byte[][]{password, random, java.util.Arrays.copyOfRange(all, passwordLength + 1, all.length)};
            }
        }
    }

    /**
     * Answers HTTP GET at the printer's address, port 80, with its state as JSON: sn, mac, ip,
     * ssid, connectBy and currentAction (0 idle, 1 printing). One page per address and process: a
     * printer made again (in another Robolectric sandbox) takes the page over. Port 80 is shared
     * with other test processes on the machine (SO_REUSEPORT) rather than refused.
     */
    void openStatusPage() {
        Map<Object, Object> pages = System.getProperties();
        String key = "simulated.printer.page." + printer.devIP;
        synchronized (pages) {
            boolean open = pages.containsKey(key);
            pages.put(key, (Supplier<String>) () -> printer.state().toString());
            if (open) return;
            try {
                ServerSocket server = new ServerSocket();
                server.setOption(StandardSocketOptions.SO_REUSEPORT, true);
                server.bind(new InetSocketAddress(printer.devIP, 80));
                Thread thread = new Thread(() -> {
                    while (true) {
                        try (Socket client = server.accept()) {
                            InputStream in = client.getInputStream();
                            // the request ends with an empty line
                            for (int last = 0, c; (c = in.read()) >= 0; last = c == '\r' ? last : c) {
                                if (c == '\n' && last == '\n') break;
                            }
                            @SuppressWarnings("unchecked")
                            byte[] body = ((Supplier<String>) pages.get(key)).get().getBytes(StandardCharsets.UTF_8);
                            OutputStream out = client.getOutputStream();
                            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                            out.write(body);
                        } catch (IOException e) {
                            // the client went away
                        }
                    }
                }, "printer-status-" + printer.sn);
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // the printer stays off the LAN: the app reads it offline
                System.err.println("printer " + printer.sn + " cannot answer at " + printer.devIP + ":80: " + e);
            }
        }
    }
}

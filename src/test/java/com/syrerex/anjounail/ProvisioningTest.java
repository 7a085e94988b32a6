package com.syrerex.anjounail;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.syrerex.libsetnetwork.BleSendManager;
import com.syrerex.libsetnetwork.BridgeManager;
import com.syrerex.libsetnetwork.SendManager;
import com.syrerex.libsetnetwork.SendManagerFactory;
import com.syrerex.libsetnetwork.net.UdpBroadcaster;
import com.syrerex.libsetnetwork.net.UdpReceiver;
import com.syrerex.libsetnetwork.net.WifiConfigSender;
import com.syrerex.printer.simulator.SimulatedPrinter;
import com.syrerex.printer.simulator.WifiModule;

import org.junit.After;
import org.junit.Test;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wi-Fi provisioning of the printer: over BLE through the BLE channel, over the
 * printer's SoftAP, and by AirKiss; the printer's side is the simulated printer's Wi-Fi module.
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

    // BLE: the credentials go through the BLE channel to the printer, which answers on the phone's TCP port
    @Test
    public void bleSendsCredentialsThroughTheChannelAndHearsThePrinter() throws Exception {
        BleChannelTest.grantBluetooth();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimulatedPrinter printer = SimulatedPrinter.nearby().get(0);
        WifiModule.accessPoint("HomeWifi", "pa\"ss");
        Activity activity = launch(Activity.class);
        BleSendManager manager = (BleSendManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_BLE);
        closing.add(manager::stop);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.send("HomeWifi", "pa\"ss", "token-1");

        // the printer is found, takes the credentials, joins the Wi-Fi and reports back
        DeviceTest.overTheAir(printer);
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertEquals("success {\"ip\":\"127.0.0.21\",\"sn\":\"AN20240001\"}", listener.events.get(0));
        assertEquals("HomeWifi", printer.wifi.network());
    }

    // SoftAP: on the printer's own hotspot the credentials go straight to it over TCP
    @Test
    public void softApSendsCredentialsToThePrinter() throws Exception {
        SimulatedPrinter printer = SimulatedPrinter.nearby().get(1);
        WifiModule.accessPoint("Studio", "secret");
        WifiConfigSender.DEFAULT_HOST = printer.devIP;
        WifiConfigSender.DEFAULT_PORT = printer.wifi.openHotspot();
        closing.add(printer.wifi::closeHotspot);

        DeviceTest.onWifi("SOFT_AP_0002", 2437);
        Activity activity = launch(Activity.class);
        BridgeManager manager = (BridgeManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_WIFI);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.send("Studio", "secret", "dhcp");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertEquals("success ", listener.events.get(0));
        assertTrue(waitFor(() -> "Studio".equals(printer.wifi.network()), 15000));

        // the hotspot is gone: the screen hears the failure
        printer.wifi.closeHotspot();
        listener.events.clear();
        manager.send("Studio", "secret", "dhcp");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 15000));
        assertTrue(listener.events.get(0), listener.events.get(0).startsWith("error exception:"));
    }

    // AirKiss: datagram lengths carry the credentials, here a Chinese SSID as UTF-8 bytes; the
    // printer answers with a datagram
    @Test
    public void airKissCarriesANonAsciiSsidToThePrinterAndHearsIt() throws Exception {
        SimulatedPrinter printer = SimulatedPrinter.nearby().get(2);
        String ssid = "\u5bb6\u91cc\u7684\u7f51\u7edc";
        // with the password, more than 32 bytes to carry
        WifiModule.accessPoint(ssid, "secret12-kitchen-5gz");
        UdpReceiver.DEFAULT_PORT = freeUdpPort();
        UdpBroadcaster.DEFAULT_PORT = printer.wifi.listenAirKiss(UdpReceiver.DEFAULT_PORT);

        Activity activity = launch(Activity.class);
        BridgeManager manager = (BridgeManager) SendManagerFactory.create(activity, SendManagerFactory.TYPE_WIFI);
        closing.add(manager::stop);
        Listener listener = new Listener();
        manager.setListener(listener);
        manager.sendViaSocket(printer.devIP, ssid, "secret12-kitchen-5gz");
        assertTrue(waitFor(() -> !listener.events.isEmpty(), 20000));
        assertEquals("success " + printer.devIP, listener.events.get(0));
        assertEquals(ssid, printer.wifi.network());
    }
}

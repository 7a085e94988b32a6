package com.syrerex.anjounail;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleOpenGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceConnectFailedActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceDetailActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceOfflineActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceSetWifiActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceWifiConnectActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.DeviceAdapter;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.printer.simulator.SimulatedPrinter;
import com.syrerex.printer.simulator.WifiModule;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ble.channel.GattCallbackDispatcher;
import app.ble.channel.NoOpGattListener;
import app.bridge.handler.GrpcManager;
import stubserver.DeviceApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My devices — the list with each printer's status from its LAN status page, connect,
 * delete and bridge restart; the Bluetooth check; Wi-Fi set-up; provisioning over BLE through the
 * simulated printer, binding and the Wi-Fi upload.
 */
public class DeviceTest extends AppTestBase {

    /** Where no printer answers. */
    static final String NOWHERE = "127.0.0.29";

    static SimulatedPrinter printer(String sn) {
        for (SimulatedPrinter p : SimulatedPrinter.nearby()) {
            if (p.sn.equals(sn)) return p;
        }
        return null;
    }

    /**
     * Logs in as HomeTest's user, has the server bind these printers to the user at their LAN
     * addresses (a serial number no simulated printer has at NOWHERE), opens My devices from Home
     * and waits until every device the user has bound shows its status. DevicePrintTest's screens
     * start from the list this returns.
     */
    static MyDeviceActivity openMyDevices(AppTestBase test, String... sns) {
        HomeTest.logIn();
        for (String sn : sns) {
            SimulatedPrinter p = printer(sn);
            DeviceApi.of(server).bind(HomeTest.UID, sn).ip = p == null ? NOWHERE : p.devIP;
        }
        int bound = DeviceApi.of(server).devices(HomeTest.UID).size();
        MainActivity main = test.launch(MainActivity.class);
        clickView(main.findViewById(R.id.myDeviceLayout));
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 15000));
        MyDeviceActivity list = test.follow(main);
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        assertTrue("statuses shown", waitFor(() -> rows(rv).size() == bound && !rows(rv).toString().contains("?"), 20000));
        return list;
    }

    /** The list's rows as "sn status". */
    static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            Device d = ((DeviceAdapter) rv.getAdapter()).getItem(i);
            String status = ((TextView) item(rv, i).findViewById(R.id.deviceStatusTv)).getText().toString();
            rows.add(d.deviceSn + " " + (status.isEmpty() ? "?" : status));
        }
        return rows;
    }

    /** The rows once they are these, or what they are after a while; the heartbeat (8 s) runs meanwhile. */
    static List<String> rows(RecyclerView rv, String... expected) {
        waitFor(() -> {
            advance(8000);
            return rows(rv).equals(List.of(expected));
        }, 20000);
        return rows(rv);
    }

    /**
     * Plays the radio between the phone's Bluetooth (Robolectric's shadows) and a simulated printer
     * in pairing mode: once the phone scans, it finds the printer, connects, discovers its GATT
     * service, and what it writes there reaches the printer's Wi-Fi module.
     */
    static void overTheAir(SimulatedPrinter printer) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue("the phone scans", waitFor(() -> {
            advance(20);
            return !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty();
        }, 15000));
        BluetoothDevice device = adapter.getRemoteDevice(printer.mac);
        int gatts = shadowOf(device).getBluetoothGatts().size();
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
        assertTrue("the phone connects", waitFor(() -> shadowOf(device).getBluetoothGatts().size() > gatts, 15000));
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(gatts);
        ((GattCallbackDispatcher) shadowOf(gatt).getGattCallback()).addCallback(new NoOpGattListener() {
            @Override
            public void onCharacteristicWrite2(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c.getUuid().equals(WifiModule.WRITE)) printer.wifi.bleWrite(c.getValue());
            }
        });
        shadowOf(gatt).addDiscoverableService(WifiModule.gattService());
        shadowOf(gatt).notifyConnection(device.getAddress());
    }

    @After
    public void printersIdleAndUnbound() {
        for (SimulatedPrinter p : SimulatedPrinter.nearby()) p.work(0);
        DeviceApi.of(server).devices(HomeTest.UID).clear();
    }

    /** Brings the list (singleTask) to the front with a new intent, as Android does. */
    private void bringBack(MyDeviceActivity list, Intent intent) {
        launched(list).pause().newIntent(intent).resume();
    }

    private static int portBroadcasts() {
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (GrpcManager.PORT_ACTION.equals(i.getAction())) n++;
        }
        return n;
    }

    @Test
    public void listShowsEachPrintersStatusConnectsDeletesAndRestartsTheBridge() {
        printer("AN20240002").work(1); // another phone prints on it
        DeviceApi.of(server).bind("8", "AN20240003").ip = "127.0.0.23"; // another user's printer
        MyDeviceActivity list = openMyDevices(this, "AN20240001", "AN20240002", "AN20240009");
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        assertEquals(List.of("AN20240001 Idle", "AN20240009 Offline", "AN20240002 Working"), rows(rv));
        assertEquals(1, portBroadcasts());

        // busy: only a hint; offline: its detail opens without connecting
        clickView(item(rv, 2));
        assertTrue(waitFor(() -> shown(list.getWindow().getDecorView(), list.getString(R.string.home_device_busy_hint)), 15000));
        assertNull(shadowOf(list).peekNextStartedActivity());
        clickView(item(rv, 1));
        Intent offline = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals("AN20240009", ((Device) offline.getSerializableExtra("device")).deviceSn);

        // the print ends: the heartbeat (every 8 s) probes again and shows the printer idle
        printer("AN20240002").work(0);
        assertEquals(List.of("AN20240001 Idle", "AN20240002 Idle", "AN20240009 Offline"),
                rows(rv, "AN20240001 Idle", "AN20240002 Idle", "AN20240009 Offline"));

        // a tap on an idle printer connects through the bridge and opens its detail
        clickView(item(rv, 0));
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 15000));
        assertEquals(DeviceDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(printer("AN20240001").toDeviceInfo(0).getConnectBy().startsWith("127.0.0."));

        // manage: select the offline printer and delete it
        clickView(list.findViewById(R.id.ll_title_right));
        clickView(item(rv, 2));
        clickView(list.findViewById(R.id.deleteDeviceLayout));
        RecyclerView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerView);
        clickView(item(choices, 0).findViewById(R.id.itemBtn));
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 2, 15000));
        assertEquals(List.of("AN20240001", "AN20240002"), new ArrayList<>(DeviceApi.of(server).devices(HomeTest.UID).keySet()));

        // the detail asks for a bridge restart: the bridge's port comes again and the one list is back
        bringBack(list, new Intent(list, MyDeviceActivity.class).putExtra("extra_need_restart_grpc_service", true));
        assertTrue(waitFor(() -> {
            advance(1000);
            return portBroadcasts() >= 2;
        }, 15000));
        assertEquals(List.of("AN20240001 Idle", "AN20240002 Idle"), rows(rv, "AN20240001 Idle", "AN20240002 Idle"));
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void bluetoothOffOpensTheEnableGuideAndTheSystemSettings() {
        MyDeviceActivity list = openMyDevices(this, "AN20240001", "AN20240002");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        clickView(list.findViewById(R.id.addDeviceLayout));
        DeviceBleGuideActivity check = follow(list);
        assertTrue(check.isFinishing());
        DeviceBleOpenGuideActivity guide = follow(check);
        clickView(guide.findViewById(R.id.btn_goto_ble_settings));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
    }

    /** The phone is on this Wi-Fi network (frequency in MHz). */
    static void onWifi(String ssid, int mhz) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setFrequency(mhz);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void wifiSetupTakesTheCurrentSsidRemembersThePasswordAndRefuses5Ghz() {
        onWifi("HomeWifi", 2437);
        DeviceSetWifiActivity setup = launch(DeviceSetWifiActivity.class);
        View next = setup.findViewById(R.id.nextBtn);
        assertEquals("HomeWifi", text(setup, R.id.wifiNameEt));
        // a password of spaces is no password: Next stays off
        ((EditText) setup.findViewById(R.id.wifiPasswordEt)).setText("   ");
        assertFalse(next.isEnabled());

        // remembered: Next goes on to provisioning, and the password comes back on this network
        clickView(setup.findViewById(R.id.remember_psw_layout));
        ((EditText) setup.findViewById(R.id.wifiPasswordEt)).setText("secret12");
        clickView(next);
        Intent connect = shadowOf(setup).getNextStartedActivity();
        assertEquals(DeviceWifiConnectActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals("HomeWifi", connect.getStringExtra("wifiSsid"));
        assertEquals("secret12", connect.getStringExtra("password"));
        DeviceSetWifiActivity again = launch(DeviceSetWifiActivity.class);
        assertEquals("secret12", text(again, R.id.wifiPasswordEt));
        // not remembered: Next forgets it
        clickView(again.findViewById(R.id.remember_psw_layout));
        clickView(again.findViewById(R.id.nextBtn));
        assertEquals("secret12", shadowOf(again).getNextStartedActivity().getStringExtra("password"));
        assertEquals("", text(launch(DeviceSetWifiActivity.class), R.id.wifiPasswordEt));

        // 5 GHz: the name is shown with the code's hint, and Next refuses the network
        onWifi("Office5G", 5180);
        DeviceSetWifiActivity five = launch(DeviceSetWifiActivity.class);
        assertEquals("Office5G", text(five, R.id.wifiNameEt));
        assertEquals(five.getString(R.string.device_wifi_tip), text(five, R.id.tv_wifi_hint));
        ((EditText) five.findViewById(R.id.wifiPasswordEt)).setText("secret12");
        clickView(five.findViewById(R.id.nextBtn));
        assertNull(shadowOf(five).peekNextStartedActivity());
    }

    /**
     * On the Wi-Fi set-up screen: types the password, goes on to provisioning, lets the printer
     * take the credentials over BLE, and returns the screen provisioning opened next.
     */
    private Intent provision(DeviceSetWifiActivity setup, String password, SimulatedPrinter printer) {
        ((EditText) setup.findViewById(R.id.wifiPasswordEt)).setText(password);
        clickView(setup.findViewById(R.id.nextBtn));
        DeviceWifiConnectActivity connect = follow(setup);
        overTheAir(printer);
        assertTrue(waitFor(() -> {
            advance(1000);
            return shadowOf(connect).peekNextStartedActivity() != null;
        }, 30000));
        return shadowOf(connect).getNextStartedActivity();
    }

    @Test
    public void provisioningPutsANewPrinterOnTheWifiBindsItAndListsIt() {
        WifiModule.accessPoint("HomeWifi", "secret12");
        onWifi("HomeWifi", 2437);
        BleChannelTest.grantBluetooth();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MyDeviceActivity list = openMyDevices(this, "AN20240001");
        clickView(list.findViewById(R.id.addDeviceLayout));
        DeviceBleGuideActivity check = follow(list);
        clickView(check.findViewById(R.id.btn_confirm));
        DeviceSetWifiActivity setup = follow(check);

        Intent back = provision(setup, "secret12", printer("AN20240002"));
        assertEquals(MyDeviceActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("127.0.0.22", back.getStringExtra("extra_ip"));
        assertEquals("AN20240002", back.getStringExtra("extra_sn"));
        assertEquals("HomeWifi", printer("AN20240002").wifi.network());
        DeviceApi.Device bound = DeviceApi.of(server).devices(HomeTest.UID).get("AN20240002");
        assertEquals("HomeWifi", bound.ssid);
        assertEquals("127.0.0.22", bound.ip);

        // the one list takes the new printer
        bringBack(list, back);
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        assertEquals(List.of("AN20240001 Idle", "AN20240002 Idle"), rows(rv, "AN20240001 Idle", "AN20240002 Idle"));
    }

    @Test
    public void aWrongPasswordTimesOutAndAnOfflinePrinterIsReboundAtItsNewAddress() {
        WifiModule.accessPoint("HomeWifi", "secret12");
        onWifi("HomeWifi", 2437);
        BleChannelTest.grantBluetooth();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the server has the printer at the address it had before it moved
        DeviceApi.of(server).bind(HomeTest.UID, "AN20240002").ip = "127.0.0.52";
        MyDeviceActivity list = openMyDevices(this);
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        assertEquals(List.of("AN20240002 Offline"), rows(rv));

        // its detail offers the reasons, and the reasons a rebind
        clickView(item(rv, 0));
        DeviceDetailActivity detail = follow(list);
        clickView(detail.findViewById(R.id.lookReasonTv));
        DeviceOfflineActivity reasons = follow(detail);
        clickView(reasons.findViewById(R.id.rebindBtn));
        DeviceSetWifiActivity setup = follow(reasons);

        // a wrong password: the printer cannot join and never reports; after the time-out, the failure screen
        Intent failedIntent = provision(setup, "secret21", printer("AN20240002"));
        assertEquals(DeviceConnectFailedActivity.class.getName(), failedIntent.getComponent().getClassName());
        DeviceConnectFailedActivity failed = launch(DeviceConnectFailedActivity.class, failedIntent);
        clickView(failed.findViewById(R.id.btn_reconnect));
        assertTrue(failed.isFinishing());

        // again with the right password: bound already (409) counts as bound, and the new address is kept
        Intent back = provision(setup, "secret12", printer("AN20240002"));
        assertEquals("127.0.0.22", back.getStringExtra("extra_ip"));
        assertEquals("127.0.0.22", DeviceApi.of(server).devices(HomeTest.UID).get("AN20240002").ip);
        bringBack(list, back);
        assertEquals(List.of("AN20240002 Idle"), rows(rv, "AN20240002 Idle"));
    }
}

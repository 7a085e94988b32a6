/*
 * Robolectric tests start the printer bridge as the app does and check that GrpcManager calls
 * reach their RPCs and come back through the GrpcCallbackAdapter callbacks that Screen records.
 * Most tests follow one order. First, startAndInit registers a receiver for the port broadcast,
 * starts the service and inits the client on that port. Then connectFirst reads printer info and
 * connects to the first nearby printer. Each test gets a fresh Screen, and afterwards the shared
 * GrpcManager is released and its service stopped. Other tests cover DataBridgeService, the
 * algorithm client against SimulatedAlgorithms, and PrintAssetsManager's asset sync.
 */
package com.syrerex.anjounail;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.fensadex.databridge.DeviceInfo;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.PrinterInfo;
import com.fensadex.databridge.PrinterRequest;
import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;
import com.google.protobuf.ByteString;
import com.syrerex.aliyun.Md5Util;
import com.syrerex.anjounail.UI.Home.MyDevice.InkBoxTestActivity;
import com.syrerex.data_bridge.DataBridgeService;
import com.syrerex.grpcBridge.imageClassify.ImageClasifyResponse;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyResponse;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponse;
import com.syrerex.printer.simulator.SimulatedAlgorithms;
import com.syrerex.printer.simulator.SimulatedPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import app.assets.AssetNames;
import app.assets.PrintAssetsManager;
import app.bridge.handler.ByteDump;
import app.bridge.handler.ChannelManager;
import app.bridge.handler.GrpcManager;
import btserver.Btserver;
import io.grpc.ConnectivityState;
import io.grpc.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The printer bridge (the native library's stand-in with its simulated
 * printers) is started as the app starts it, each GrpcManager call the device screens make
 * reaches its RPC and comes back through the callback the screens override, and the algorithm
 * client reaches its services; the workspace files come from the bundled assets.
 */
public class PrinterBridgeTest extends AppTestBase {

    /** Records what the bridge client hands to the screens (on the main thread). */
    static class Screen extends GrpcManager.GrpcCallbackAdapter {
        PrinterInfo info;
        /**
         * The int results start at -1 so tests can wait for any reply, code 0 included, with a >=
         * 0 check, and reset them to -1 before each new request.
         */
        int connect = -1;
        int disconnect = -1;
        int rect = -1;
        int[] command;
        stm32Response stm32;
        ByteDump.DetectionBox calibration;
        final List<Integer> progress = new ArrayList<>();
        final List<Integer> upgrade = new ArrayList<>();
        /**
         * frames is the one synchronized list; nextFrame clears and reads it while preview frames
         * keep arriving.
         */
        final List<ByteDump.DetectionResult> frames = Collections.synchronizedList(new ArrayList<>());
        final List<Integer> errors = new ArrayList<>();

        @Override public void onPrinterInfo(PrinterInfo printerInfo) { info = printerInfo; }
        @Override public void onConnectResult(int retCode) { connect = retCode; }
        @Override public void onDisconnectError(int code) { disconnect = code; }
        @Override public void onCalibrationRectResult(int code) { rect = code; }
        @Override public void onDeviceCommandError(int code, int type) { command = new int[]{code, type}; }
        @Override public void onStm32Response(stm32Response response) { stm32 = response; }
        @Override public void onCalibrationResult(ByteDump.DetectionBox result) { calibration = result; }
        @Override public void onPrintProgress(int value) { progress.add(value); }
        @Override public void onUpgradeProgress(int value) { upgrade.add(value); }
        @Override public void onPreviewFrame(ByteDump.DetectionResult result) { frames.add(result); }
        @Override public void onError(int errType, String errInfo) { errors.add(errType); }
    }

    private Context app;
    /**
     * getInstance returns the same GrpcManager for every test, which is why stopBridge releases it
     * and stops its service after each one.
     */
    private final GrpcManager grpc = GrpcManager.getInstance();
    private Screen screen;

    @Before
    public void startBridge() {
        app = RuntimeEnvironment.getApplication();
        screen = new Screen();
    }

    @After
    public void stopBridge() {
        grpc.release();
        grpc.stopService();
    }

    /** Listens for the port the bridge broadcasts, as MyDeviceImpl's receiver does. */
    private int[] portListener(String action) {
        // A one-element array lets the anonymous receiver write the port the test polls; 0 means
        // no broadcast has come yet.
        int[] port = {0};
        ContextCompat.registerReceiver(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                port[0] = intent.getIntExtra("port", 0);
            }
        }, new IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED);
        return port;
    }

    /** startService, then init on the broadcast port: what MyDeviceImpl and DevicePresenter do. */
    private int startAndInit() {
        // The receiver is registered before startService so the port broadcast cannot be sent
        // before anyone listens.
        int[] port = portListener(GrpcManager.PORT_ACTION);
        grpc.startService(app);
        assertTrue("port broadcast", waitFor(() -> port[0] > 0, 15000));
        grpc.init(app, "127.0.0.1", port[0], screen);
        return port[0];
    }

    private PrinterInfo printerInfo() {
        // Clearing info first makes the wait see the answer to this request rather than an earlier
        // one.
        screen.info = null;
        grpc.setPrintConfig();
        assertTrue("printer info", waitFor(() -> screen.info != null, 15000));
        return screen.info;
    }

    private static PrinterInfo printerState() {
        // Calls the channel's stub directly and gets the answer as the return value, so it works
        // even after another screen has taken over the callbacks.
        return ChannelManager.getInstance().getStub().getPrinterInfo(PrinterRequest.newBuilder().build());
    }

    /** Finds the printers nearby and connects to the first, as MyDeviceImpl2 does. */
    private DeviceInfo connectFirst() {
        DeviceInfo device = printerInfo().getDevicesNearby(0);
        // Reset so the wait below sees only the reply to this connect.
        screen.connect = -1;
        grpc.connectDevice2(device);
        assertTrue(waitFor(() -> screen.connect >= 0, 15000));
        assertEquals(0, screen.connect);
        return device;
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            // Uses a 500 ms connect timeout; any IOException, whether refused or timed out, counts
            // as not listening.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] image(String format, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A black image with a single coloured pixel in its centre, encoded in the given ImageIO
        // format.
        image.setRGB(width / 2, height / 2, 0xff3366);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    @Test
    public void bridgeStartsBroadcastsItsPortAndStops() {
        int port = startAndInit();
        PrinterInfo info = printerInfo();
        // The bridge reports three nearby printers, and the app's channel is READY at this point.
        assertEquals(3, info.getDevicesNearbyCount());
        assertEquals(ConnectivityState.READY, ChannelManager.getInstance().getChannelState());

        grpc.stopService();
        // down once the app's channel has heard it: a call sent before that is still served
        assertTrue("bridge shut down", waitFor(() -> !listening(port)
                && ChannelManager.getInstance().getChannelState() != ConnectivityState.READY, 15000));
        // Once the bridge is down this request cannot be served, so it must come back as an error
        // of type MSG_PRINTER_INFO.
        grpc.setPrintConfig();
        assertTrue(waitFor(() -> screen.errors.contains(GrpcManager.MSG_PRINTER_INFO), 15000));
    }

    // the service form of the same start, with its notification and its reboot action
    @Test
    public void dataBridgeServiceRunsInForegroundAndRebootsOnItsAction() {
        int[] mainPort = portListener(DataBridgeService.MAIN_PORT_ACTION);
        int[] settingsPort = portListener(DataBridgeService.SETTINGS_PORT_ACTION);
        ServiceController<DataBridgeService> controller = Robolectric.buildService(DataBridgeService.class).create();
        // Creating the service alone starts the bridge; both the main port broadcast and a
        // listening socket on that port confirm it.
        assertTrue(waitFor(() -> mainPort[0] > 0, 15000));
        assertTrue(listening(mainPort[0]));
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull("foreground notification", notification);

        app.sendBroadcast(new Intent(DataBridgeService.REBOOT_ACTION).setPackage(app.getPackageName()));
        // The reboot broadcast carries the package so it reaches only this app's receiver, and the
        // main port must close.
        assertTrue("bridge down on reboot", waitFor(() -> !listening(mainPort[0]), 15000));
        advance(1000);
        // After advance(1000) the bridge is back and broadcasts its settings port, which must be
        // listening.
        assertTrue(waitFor(() -> settingsPort[0] > 0, 15000));
        assertTrue(listening(settingsPort[0]));

        controller.destroy();
        // Destroying the service must close the port at once, without any waiting.
        assertFalse(listening(settingsPort[0]));
    }

    // printer info, connect and disconnect
    @Test
    public void connectsToANearbyPrinterAndDisconnects() {
        startAndInit();
        DeviceInfo device = connectFirst();
        assertEquals(device.getSn(), printerInfo().getCurrentDevice().getSn());

        // the third printer is held by another phone
        screen.connect = -1;
        grpc.connectDevice2(printerInfo().getDevicesNearby(2));
        assertTrue(waitFor(() -> screen.connect >= 0, 15000));
        // Any nonzero code means refused, and the printer connected before must stay the current
        // one.
        assertTrue("busy printer refused", screen.connect != 0);
        assertEquals(device.getSn(), printerInfo().getCurrentDevice().getSn());

        grpc.disconnectDevice2();
        assertTrue(waitFor(() -> screen.disconnect >= 0, 15000));
        assertEquals(0, screen.disconnect);
        // An empty serial number is how printer info shows that no device is current.
        assertEquals("", printerInfo().getCurrentDevice().getSn());
    }

    // print area, exposure, calibration frame
    @Test
    public void printAreaExposureAndCalibrationFrame() throws Exception {
        startAndInit();
        connectFirst();
        grpc.setPrintArea(new Rect(100, 60, 540, 420));
        // Waits for a positive code, since rect starts at -1 and the expected code here is
        // positive.
        assertTrue(waitFor(() -> screen.rect > 0, 15000));
        assertEquals(2001, screen.rect);
        com.fensadex.databridge.Rect stored = printerInfo().getRectCalibration();
        assertEquals(100, stored.getX());
        // The stored width is right minus left: 540 - 100 = 440.
        assertEquals(440, stored.getWidth());

        grpc.setExposure(14);
        assertTrue(waitFor(() -> screen.command != null, 15000));
        assertEquals(0, screen.command[0]);
        // The second value reported back equals the exposure that was sent, 14.
        assertEquals(14, screen.command[1]);

        // the camera's frame, with nothing printed on a fresh test card yet: the pattern is not found
        for (SimulatedPrinter p : SimulatedPrinter.nearby()) p.newCard();
        grpc.startPreview();
        grpc.startCalibration();
        grpc.sendFrame(nextFrame(), 1);
        assertTrue(waitFor(() -> screen.calibration != null, 15000));
        assertTrue(screen.calibration.errorCode != 0);

        grpc.startPrinting();
        grpc.printImage(com.android.commonbase.Utils.Utils.FileUtils3.readAssetFile(app, "calibration_200_160.png"));
        assertTrue(waitFor(() -> screen.progress.contains(100), 15000));
        // Cleared so the wait sees the result for the frame taken after printing.
        screen.calibration = null;
        grpc.sendFrame(nextFrame(), 1);
        assertTrue(waitFor(() -> screen.calibration != null, 15000));
        assertEquals(0, screen.calibration.errorCode);
        assertEquals(1, screen.calibration.areas.size());
        assertTrue(screen.calibration.printArea.width() > 0);
        assertTrue(screen.calibration.printArea.contains(screen.calibration.areas.get(0)));
        // the pattern's frame is found where the printer put it: centred in its printable area
        assertEquals(new Rect(226, 156, 426, 316), screen.calibration.areas.get(0));
        grpc.stopCameraPreview();
        // isReady turns false once the preview stream has ended.
        assertTrue(waitFor(() -> !grpc.isReady(), 15000));
    }

    /** A preview frame the camera takes from now on (the first to come may have been taken before). */
    private byte[] nextFrame() {
        screen.frames.clear();
        // Clearing first means both frames counted here arrived after this call.
        assertTrue(waitFor(() -> screen.frames.size() > 1, 15000));
        return screen.frames.get(1).yPlane;
    }

    // STM32 request
    @Test
    public void stm32RequestSetsTheCameraLight() {
        startAndInit();
        connectFirst();
        grpc.sendStm32Request(stm32Request.newBuilder()
                .setATCMDReq(ByteString.copyFromUtf8("AT+CAMERA_LED_Set=200,1\r\n")).build());
        assertTrue(waitFor(() -> screen.stm32 != null, 15000));
        assertEquals(0, screen.stm32.getErrorCode());
        // The reply echoes the command with the same values, meaning the light was set to 200.
        assertTrue(screen.stm32.getATCMDResp().toStringUtf8().contains("+CAMERA_LED_Set:200,1"));

        screen.stm32 = null;
        grpc.sendStm32Request(stm32Request.newBuilder()
                .setATCMDReq(ByteString.copyFromUtf8("AT+CAMERA_LED_Set=999,1\r\n")).build());
        assertTrue(waitFor(() -> screen.stm32 != null, 15000));
        // 999 lies outside what the printer accepts, so the error code must be nonzero.
        assertTrue("out of range refused", screen.stm32.getErrorCode() != 0);
    }

    // firmware upgrade stream with progress
    @Test
    public void firmwareUpgradeStreamsProgressAndInstallsTheVersion() throws Exception {
        startAndInit();
        connectFirst();
        byte[] firmware = new byte[4000];
        // The firmware bytes count 0 to 255 and wrap around, giving data with known content.
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) i;
        StringBuilder md5 = new StringBuilder();
        // Builds the lowercase hex MD5 with two digits per byte; for example, byte 0x0a gives
        // '0a'.
        for (byte b : MessageDigest.getInstance("MD5").digest(firmware)) md5.append(String.format("%02x", b));
        grpc.upgradeFirmware(Btserver.Upgrade.newBuilder()
                .setVersion(120).setTarget(Btserver.UpgradeType.TARGET_WIFI_MODULE)
                .setFileData(ByteString.copyFrom(firmware)).setMd5(md5.toString()).build());
        assertTrue(waitFor(() -> screen.upgrade.contains(100), 15000));
        // There must be more than two progress steps, and they must never go down.
        assertTrue(screen.upgrade.size() > 2);
        for (int i = 1; i < screen.upgrade.size(); i++) {
            assertTrue(screen.upgrade.get(i) >= screen.upgrade.get(i - 1));
        }
        // After the upgrade, printer info reports 120 as the current device's Mt7628 version.
        assertEquals(120, printerInfo().getCurrentDevice().getMt7628Version());

        // a damaged image is refused and reported
        grpc.upgradeFirmware(Btserver.Upgrade.newBuilder()
                .setVersion(121).setTarget(Btserver.UpgradeType.TARGET_WIFI_MODULE)
                .setFileData(ByteString.copyFrom(firmware)).setMd5("0123").build());
        assertTrue(waitFor(() -> screen.errors.contains(GrpcManager.MSG_FIRMWARE_UPGRADE_ERROR), 15000));
        assertEquals(120, printerInfo().getCurrentDevice().getMt7628Version());
    }

    // camera preview stream, open until stopped
    @Test
    public void cameraPreviewStreamsUntilStopped() {
        startAndInit();
        connectFirst();
        grpc.startPreview();
        grpc.startCalibration();
        assertTrue(waitFor(() -> screen.frames.size() >= 3, 15000));
        ByteDump.DetectionResult frame = screen.frames.get(0);
        assertEquals(0, frame.format);
        assertTrue(frame.yPlane.length > 0);
        // The & 0xff turns the signed byte into 0 to 255 so it can be compared with 0xff.
        assertEquals(0xff, frame.yPlane[0] & 0xff);
        assertEquals(16, frame.points.size());
        // While the preview runs, printer info reports doPreview as 1, and it drops back to 0 once
        // stopCameraPreview ends the stream.
        assertTrue(printerInfo().getDoPreview() == 1);
        assertTrue(grpc.isReady());

        grpc.stopCameraPreview();
        assertTrue(waitFor(() -> !grpc.isReady(), 15000));
        assertEquals(0, printerInfo().getDoPreview());
    }

    // print: the image, then the progress stream, on the nozzle-test screen
    @Test
    public void nozzleTestScreenPrintsItsPatternWithProgress() {
        startAndInit();
        connectFirst();
        InkBoxTestActivity screen = launch(InkBoxTestActivity.class);
        ProgressBar progress = screen.findViewById(R.id.pgb_print);
        Button print = screen.findViewById(R.id.btn_print);
        print.performClick();
        // The button is disabled for the whole print and only enabled again at the end.
        assertFalse(print.isEnabled());
        assertTrue(waitFor(() -> progress.getProgress() == 100 && print.isEnabled(), 15000));
        // the screen now holds the callbacks: the printer's state is read over the channel itself
        assertEquals(100, printerState().getPrintProgress());

        // not connected: the printer refuses, and the screen says so and lets the user retry
        grpc.disconnectDevice2();
        // Waits until the printer itself reports it is disconnected before trying to print.
        assertTrue(waitFor(() -> printerState().getConnected() == 0, 15000));
        print.performClick();
        // A refused print resets the bar to 0 and enables the button again.
        assertTrue(waitFor(() -> progress.getProgress() == 0 && print.isEnabled(), 15000));
    }

    // the algorithm client (nothing in the app calls it) against its services on loopback
    @Test
    public void algorithmClientReachesItsServices() throws Exception {
        // Starts the algorithm services on a port of their own, given the app's files directory,
        // and the try/finally shuts them down.
        Server services = SimulatedAlgorithms.start(app.getFilesDir().getPath());
        // Fully qualified because this GrpcManager is a different class from the imported bridge
        // GrpcManager.
        app.bridge.grpc.GrpcManager algorithms = new app.bridge.grpc.GrpcManager();
        try {
            Results results = new Results();
            algorithms.connect("127.0.0.1", services.getPort(), false, results);
            File hand = new File(app.getFilesDir(), "hand.png");
            Files.write(hand.toPath(), image("png", 600, 400));

            // The image is 600 by 400, wider than tall, and the services answer 'landscape'. The
            // last argument, 2, comes back as the accuracy level.
            algorithms.sendRequest("", 600, 400, hand.getPath(), 2);
            assertTrue(waitFor(() -> results.classify != null, 15000));
            assertEquals(0, results.classify.getStateCode());
            assertEquals("landscape", results.classify.getClassify());
            assertEquals(2, results.classify.getAccuracyLevel());

            algorithms.sendPrintRequest("", 600, 400, hand.getPath(), 1);
            assertTrue(waitFor(() -> results.printBase != null, 15000));
            assertEquals("hand", results.printBase.getClassify());

            algorithms.sendHandNailRequest("", 600, 400, hand.getPath(), 1);
            assertTrue(waitFor(() -> results.segment != null, 15000));
            assertEquals(SimulatedAlgorithms.FINGERS, results.segment.getFingersCount());
            // The services report SimulatedAlgorithms.FINGERS fingers, and the first one is 60
            // wide.
            assertEquals(60, results.segment.getFingers(0).getWidth());

            algorithms.setCalibrationRect("hrb/v2");
            // The path set before resume must be reported back through onGetLibPath.
            algorithms.resume();
            assertTrue(waitFor(() -> results.libPath != null, 15000));
            assertEquals("hrb/v2", results.libPath.getPath());

            // an image that is not there is answered with a state code, not a class
            results.classify = null;
            algorithms.sendRequest("", 600, 400, new File(app.getFilesDir(), "none.png").getPath(), 2);
            assertTrue(waitFor(() -> results.classify != null, 15000));
            // The missing file gets the STATE_NO_IMAGE state code and an empty class.
            assertEquals(SimulatedAlgorithms.STATE_NO_IMAGE, results.classify.getStateCode());
            assertEquals("", results.classify.getClassify());
        } finally {
            algorithms.release();
            services.shutdownNow();
        }
    }

    // the bridge's workspace files come from the bundled assets
    @Test
    public void assetSyncCopiesMissingAndChangedFiles() throws Exception {
        // The AssetNames.WORKSPACE_FILES set decides whether each file goes to the workspace
        // folder itself or to its extra_files folder.
        File workspace = new File(PrintAssetsManager.getWorkspaceDir(app));
        File extra = new File(workspace, "extra_files");
        PrintAssetsManager.getInstance().syncAssets(app);
        assertTrue(waitFor(() -> allCopied(workspace, extra), 15000));

        File changed = new File(extra, AssetNames.SCREEN_TXT_FILE);
        File missing = new File(workspace, AssetNames.SEGMENT_MODEL_FILE);
        // Edits one file, deletes another and dates a third to 1000 ms. The second sync must
        // restore the first two and leave the third's timestamp untouched.
        Files.write(changed.toPath(), "edited".getBytes());
        assertTrue(missing.delete());
        File same = new File(extra, AssetNames.MASK_2PASS_FILE);
        assertTrue(same.setLastModified(1000));
        PrintAssetsManager.getInstance().syncAssets(app);
        assertTrue(waitFor(() -> allCopied(workspace, extra), 15000));
        assertEquals("an unchanged file is left alone", 1000, same.lastModified());
    }

    private boolean allCopied(File workspace, File extra) {
        for (String name : AssetNames.ALL_FILES) {
            File dir = AssetNames.WORKSPACE_FILES.contains(name) ? workspace : extra;
            // A null MD5 or one that differs from the bundled asset's means that file is not
            // copied yet.
            String md5 = Md5Util.getMd5ByFile(new File(dir, name).getPath());
            if (md5 == null || !md5.equals(Md5Util.getMd5ByAsset(app, name))) return false;
        }
        return true;
    }

    /**
     * Holds the latest response of each algorithm call so the test can poll for it; a field stays
     * null until its callback fires.
     */
    static class Results extends app.bridge.grpc.GrpcManager.ResultAdapter {
        ImageClasifyResponse classify;
        PrintBaseImageClasifyResponse printBase;
        SegmentHandNailResponse segment;
        HrbLibPath libPath;

        @Override public void onImageClassify(ImageClasifyResponse response) { classify = response; }
        @Override public void onPrintBaseClassify(PrintBaseImageClasifyResponse response) { printBase = response; }
        @Override public void onSegmentHandNail(SegmentHandNailResponse response) { segment = response; }
        @Override public void onGetLibPath(HrbLibPath path) { libPath = path; }
    }
}

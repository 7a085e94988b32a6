package com.syrerex.anjounail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.FileUtils3;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.rxbus.RxBus;
import com.fensadex.databridge.PrinterInfo;
import com.fensadex.databridge.PrinterRequest;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.ShapeImageView;
import com.syrerex.anjounail.UI.Home.MyDevice.CalibrateTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceDetailActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceOfflineActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.FavoritesPrintActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.InkBoxTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.adapter.DeviceAdapter;
import com.syrerex.anjounail.UI.MyCenter.AlbumPreActivity;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyFragment;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyPagerFragment;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;
import com.syrerex.printer.simulator.SimulatedPrinter;

import app.bridge.handler.ChannelManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ContentApi;
import stubserver.DeviceApi;
import stubserver.FactoryApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the device list, the printer's detail, printing a design, picking it from the
 * favourites, calibration, the nozzle test, the firmware upgrade and the remote config, against the
 * simulated printer (its camera draws real pixels), the LinkKit stand-in and the replacement server.
 */
public class DevicePrintTest extends AppTestBase {

    static final String SN = "AN20240001";

    private final SimulatedPrinter printer = DeviceTest.printer(SN);
    private MyDeviceActivity list;

    @After
    public void printerIdleAndUnbound() {
        printer.work(0);
        printer.jam(false);
        DeviceApi.of(server).devices(HomeTest.UID).clear();
        ContentApi.of(server).pictureCollections.clear();
        ContentApi.of(server).albumCollections.clear();
    }

    /** The screen the given one started last, opened over it as Android would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        assertTrue(type.getSimpleName(), until(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        assertEquals(type.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        launched(from).pause();
        T screen = follow(from);
        launched(from).stop();
        return screen;
    }

    /** Leaves a screen with the back key: the one below comes back. */
    private void back(Activity from, Activity to) {
        launched(from).pause();
        launched(to).restart().resume();
        launched(from).stop().destroy();
    }

    /**
     * Opens My devices with the printer bound (the main screen behind it fetches the printer's
     * resources), waits for them, and taps the printer: it connects and its detail opens.
     */
    private DeviceDetailActivity detail(String... others) {
        String[] sns = Arrays.copyOf(new String[]{SN}, others.length + 1);
        System.arraycopy(others, 0, sns, 1, others.length);
        list = DeviceTest.openMyDevices(this, sns);
        assertTrue("resources", waitFor(() -> DownloadRemoteConfigManager.getInstance().isDownloadCompleted(), 30000));
        return detailAgain();
    }

    /** Taps the printer (or another row) in the list again, once the list holds it idle or offline. */
    private DeviceDetailActivity detailAgain(int... row) {
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        int i = row.length > 0 ? row[0] : 0;
        assertTrue(until(() -> rv.getAdapter().getItemCount() > i
                && ((DeviceAdapter) rv.getAdapter()).getItem(i).deviceStatus <= 1, 20000));
        clickView(item(rv, i));
        return next(list, DeviceDetailActivity.class);
    }

    // the detail shows the printer, polls its status and opens the printer's screens
    @Test
    public void detailShowsThePrinterPollsItsStatusAndOpensItsScreens() {
        DeviceDetailActivity detail = detail("AN20240009");
        assertEquals("SN：" + SN, text(detail, R.id.snTv));
        assertTrue(until(() -> text(detail, R.id.tv_firmware_version).equals("V" + printer.toDeviceInfo(0).getMt7628Version()), 15000));
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_free)), 15000));

        // another phone starts printing: the next poll (6 s) shows it working and Print only says so
        printer.work(1);
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_working)), 15000));
        clickView(detail.findViewById(R.id.printLayout));
        assertTrue(shown(detail, detail.getString(R.string.home_device_busy)));
        printer.work(0);
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_free)), 15000));

        Object[][] buttons = {
                {R.id.printLayout, DevicePrintActivity.class},
                {R.id.calibrateLayout, CalibrateTestActivity.class},
                {R.id.boxTestLayout, InkBoxTestActivity.class},
                {R.id.reconnectBtn, DeviceBleGuideActivity.class}};
        for (Object[] b : buttons) {
            clickView(detail.findViewById((Integer) b[0]));
            assertTrue(until(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000));
            assertEquals(((Class<?>) b[1]).getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }

        // a printer that does not answer: its detail says so and tells why it may be offline
        back(detail, list);
        DeviceDetailActivity offline = detailAgain(1);
        assertTrue(until(() -> text(offline, R.id.deviceStatusTv).equals(offline.getString(R.string.home_device_status_offline)), 15000));
        clickView(offline.findViewById(R.id.lookReasonTv));
        assertEquals(DeviceOfflineActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    // calibration prints both patterns, finds them in the camera's frame and keeps the print area
    @Test
    public void calibrationMeasuresThePrintedPatternsAndKeepsThePrintArea() {
        printer.newCard();
        DeviceDetailActivity detail = detail();
        clickView(detail.findViewById(R.id.calibrateLayout));
        CalibrateTestActivity calibrate = next(detail, CalibrateTestActivity.class);
        clickView(calibrate.findViewById(R.id.printBtn));
        assertTrue(until(() -> shown(calibrate, calibrate.getString(R.string.home_device_calibration_hint)), 15000));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(until(() -> shown(calibrate, calibrate.getString(R.string.home_device_calibration_success)), 60000));

        // the print area is where the printer really prints: kept, set on the printer and uploaded
        com.fensadex.databridge.Rect area = printer.physicalArea();
        String rect = area.getX() + "," + area.getY() + "," + (area.getX() + area.getWidth()) + "," + (area.getY() + area.getHeight());
        assertEquals(rect, SharedPrefs.getInstance(calibrate).getString("sp_calibration_rect"));
        assertTrue(until(() -> area.equals(printer.getPrintArea()), 10000));
        assertTrue(until(() -> FactoryApi.of(server).answer(SN, "2", "a20011") != null, 10000));
        String answer = (String) FactoryApi.of(server).answer(SN, "2", "a20011").get("describeJson");
        assertTrue(answer, answer.contains("\"left\":" + area.getX()) && answer.contains("\"DiffHorizontal\":" + printer.offsetX));

        // the printer forgets it; the detail, opened again, sets it from the factory answer
        printer.setPrintArea(com.fensadex.databridge.Rect.newBuilder().setX(SimulatedPrinter.AREA_X).setY(SimulatedPrinter.AREA_Y)
                .setWidth(SimulatedPrinter.AREA_WIDTH).setHeight(SimulatedPrinter.AREA_HEIGHT).build());
        back(calibrate, detail);
        assertTrue("the light is back on full", until(() -> printer.getLedLevel() == 255, 15000));
        back(detail, list);
        detailAgain();
        assertTrue(until(() -> area.equals(printer.getPrintArea()), 15000));
    }

    /** The progress bar of the upgrade dialog showing, or null. */
    static ProgressBar upgradeProgress() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pb_upgrade) != null) return dialog.findViewById(R.id.pb_upgrade);
        }
        return null;
    }

    // the firmware offered is downloaded, checked (MD5, the OpenWrt mark) and written to the printer
    @Test
    public void firmwareUpgradeChecksTheFileAndWritesItToThePrinter() {
        printer.installFirmware(1, 105);
        byte[] image = server.files.get(FactoryApi.FIRMWARE_PATH);
        DeviceDetailActivity detail = detail();
        String offer = String.format(detail.getString(R.string.home_device_firmware_new_version), 106);
        assertTrue(until(() -> shown(detail, offer), 15000));

        // the file the server sends is not the one offered (its MD5 differs): nothing is written
        byte[] damaged = image.clone();
        damaged[image.length / 2] ^= 1;
        server.files.put(FactoryApi.FIRMWARE_PATH, damaged);
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(until(() -> detail.getString(R.string.home_device_firmware_invalid).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(105, printer.toDeviceInfo(0).getMt7628Version());

        // the file as offered: downloaded, written with its progress to the end, and the printer runs it
        server.files.put(FactoryApi.FIRMWARE_PATH, image);
        clickView(detail.findViewById(R.id.upgradeLayout));
        assertTrue(until(() -> shown(detail, offer), 15000));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        java.util.Set<Integer> seen = new java.util.TreeSet<>();
        assertTrue(until(() -> {
            if (upgradeProgress() != null) seen.add(upgradeProgress().getProgress());
            return shown(detail, detail.getString(R.string.home_device_firmware_upgrade_succeed));
        }, 30000));
        assertTrue(seen.toString(), seen.size() > 3 && seen.contains(100));
        assertEquals(106, printer.toDeviceInfo(0).getMt7628Version());
        back(detail, list);
        DeviceDetailActivity again = detailAgain();
        assertTrue(until(() -> text(again, R.id.tv_firmware_version).equals("V106"), 15000));
    }

    /** Whether the file is there with the content of the server's data file of that name. */
    static boolean fetched(File dir, String dataFolder, String name) {
        try {
            return Arrays.equals(Files.readAllBytes(new File("stubs/server/data/device/" + dataFolder, name).toPath()),
                    Files.readAllBytes(new File(dir, name).toPath()));
        } catch (IOException e) {
            return false;
        }
    }

    // the remote config, for this phone only when its test list names it, and its zips
    @Test
    public void remoteConfigFetchesItsZipsForTheDevicesItNames() {
        String[] zips = {"inkDropsTest.zip", "extra_files.zip", "model.zip"};
        FactoryApi.of(server).setConfig(new String[]{"another-phone"}, zips);
        Context app = RuntimeEnvironment.getApplication();
        List<Object> posts = new ArrayList<>();
        io.reactivex.Observable<Object> bus = RxBus.getInstance().observe("rxbus_download_remote_config", Object.class);
        bus.subscribe(posts::add);
        try {
            // a config for test devices only: fetched, but this phone is not one of them
            list = DeviceTest.openMyDevices(this, SN);
            assertTrue(waitFor(() -> SharedPrefs.getInstance(app).getString("sp_remote_config_json_string").contains("another-phone"), 30000));
            DeviceDetailActivity detail = detailAgain();
            clickView(detail.findViewById(R.id.printLayout));
            assertTrue(until(() -> upgradeProgress() != null && shown(detail, detail.getString(R.string.home_device_update_resource)), 10000));
            assertNull(shadowOf(detail).peekNextStartedActivity());
            assertFalse(FileUtils.getRemoteModelZipFile(app).exists());

            // for every device, without the ink drops: the two zips are fetched, checked and unpacked; that is all it needs
            FactoryApi.of(server).setConfig(new String[0], zips[1], zips[2]);
            back(detail, list);
            DeviceDetailActivity second = detailAgain();
            File workspace = FileUtils.getWorkspaceDir(app);
            assertTrue(until(() -> fetched(workspace, "model", "SegmentNail_mobile_model_20201024.tflite")
                    && fetched(FileUtils.getRemoteExtraFilesUnZipDir(app), "extra_files", "V1_invtable_1drop_101.bin"), 30000));
            assertTrue(SharedPrefs.getInstance(app).getBoolean("sp_remote_config_resource_download_completed"));
            assertTrue(DownloadRemoteConfigManager.getInstance().isDownloadCompleted());
            int progressPosts = posts.size();
            assertTrue(String.valueOf(progressPosts), progressPosts >= 4);

            // all three: the ink drops too, and printing opens
            FactoryApi.of(server).setConfig(new String[0], zips);
            back(second, list);
            DeviceDetailActivity third = detailAgain();
            assertTrue(until(() -> fetched(FileUtils.getRemoteInkDropsPPMUnZipDir(app), "inkDropsTest", "inkDrops_C.ppm"), 30000));
            assertTrue(until(() -> DownloadRemoteConfigManager.getInstance().isDownloadCompleted(), 10000));
            assertTrue(posts.size() > progressPosts);
            clickView(third.findViewById(R.id.printLayout));
            next(third, DevicePrintActivity.class);
        } finally {
            RxBus.getInstance().unregister("rxbus_download_remote_config", bus);
            FactoryApi.of(server).setConfig(new String[0], zips);
        }
    }

    /** What the bridge reports of the printer (doPreview: its camera streams to the phone). */
    static PrinterInfo bridge() {
        return ChannelManager.getInstance().getStub().getPrinterInfo(PrinterRequest.newBuilder().build());
    }

    private static void collect(String... pictureIds) {
        ContentApi.of(server).pictureCollections.computeIfAbsent(HomeTest.UID, k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .addAll(Arrays.asList(pictureIds));
    }

    // a collected picture, turned and flipped, printed where the nail is
    @Test
    public void printACollectedPictureOnTheNail() {
        collect("201", "202");
        DeviceDetailActivity detail = detail();
        clickView(detail.findViewById(R.id.printLayout));
        DevicePrintActivity print = next(detail, DevicePrintActivity.class);
        ShapeImageView shape = print.findViewById(R.id.shapeIv);
        RecyclerView gallery = print.findViewById(R.id.singleImgRv);
        // the camera's preview with the nail (the light set for it) and the first collected picture
        assertTrue(until(() -> gallery.getAdapter().getItemCount() == 2 && shape.getDrawable() != null
                && previewing(print), 20000));

        clickView(print.findViewById(R.id.print_roate_iv));
        assertEquals(-90f, shape.getAngle(), 0.01f);
        clickView(print.findViewById(R.id.print_roate_left_right_iv));
        clickView(print.findViewById(R.id.print_roate_top_bottom_iv));

        List<byte[]> before = printer.getPrintedImages();
        clickView(print.findViewById(R.id.printBtn));
        assertTrue(until(() -> shown(print, print.getString(R.string.home_print_hint)), 15000));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(until(() -> shown(print, print.getString(R.string.home_print_completed)), 30000));
        // the picture (1200x1800) is printed where the preview showed the nail
        List<byte[]> after = printer.getPrintedImages();
        assertFalse(before.contains(after.get(after.size() - 1)));
        assertEquals(printer.previewArea(), printer.getPrinted().get(after.size() - 1));
        // and it holds the picture: the centre in the picture's colour
        int picture = image(server.files.get("/img/pic201.png")).getRGB(0, 0);
        java.awt.image.BufferedImage printed = image(after.get(after.size() - 1));
        int centre = printed.getRGB(printed.getWidth() / 2, printed.getHeight() / 2);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(picture >> shift & 0xFF, centre >> shift & 0xFF, 8);
        }
        back(print, detail);
        assertTrue(until(() -> printer.getLedLevel() == 255, 5000));
    }

    /** The light is set for the camera and a frame has shown the nail on the print screen (Print needs one). */
    private boolean previewing(Activity print) {
        try {
            java.lang.reflect.Field nail = ShapeImageView.class.getDeclaredField("fingerPoints");
            nail.setAccessible(true);
            return printer.getLedLevel() == 75 && bridge().getDoPreview() == 1
                    && nail.get(print.findViewById(R.id.shapeIv)) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static java.awt.image.BufferedImage image(byte[] encoded) {
        try {
            return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(encoded));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // errors: printing with no picture chosen, and a printer that stops answering (15 s)
    @Test
    public void printingWithoutAPictureOrWithAJammedPrinterStops() {
        DeviceDetailActivity detail = detail();
        clickView(detail.findViewById(R.id.printLayout));
        DevicePrintActivity print = next(detail, DevicePrintActivity.class);
        assertTrue(until(() -> previewing(print), 20000));
        // nothing collected, so no picture: the confirmed print stops at once
        assertTrue(until(() -> print.findViewById(R.id.noDataTv).getVisibility() == View.VISIBLE, 10000));
        clickView(print.findViewById(R.id.printBtn));
        assertTrue(until(() -> shown(print, print.getString(R.string.home_print_hint)), 15000));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(until(() -> shown(print, print.getString(R.string.home_device_print_no_image)), 5000));

        // a picture, but the printer jams once it has started: 15 s without progress end the print
        back(print, detail);
        assertTrue("the light is back on full", until(() -> printer.getLedLevel() == 255, 15000));
        collect("203");
        clickView(detail.findViewById(R.id.printLayout));
        DevicePrintActivity again = next(detail, DevicePrintActivity.class);
        ShapeImageView shape = again.findViewById(R.id.shapeIv);
        assertTrue(until(() -> shape.getDrawable() != null && previewing(again), 20000));
        printer.jam(true);
        clickView(again.findViewById(R.id.printBtn));
        assertTrue(until(() -> shown(again, again.getString(R.string.home_print_hint)), 15000));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(waitFor(() -> shape.getPrintModel() && bridge().getDoPrint() == 1, 15000));
        android.view.ViewGroup content = again.findViewById(android.R.id.content);
        assertEquals("the guide covers the screen while it prints", 2, content.getChildCount());
        advance(14000);
        assertTrue(shape.getPrintModel());
        assertTrue(until(() -> shown(again, again.getString(R.string.home_device_print_timeout)), 5000));
        assertFalse(shape.getPrintModel());
        assertEquals(1, content.getChildCount());
        assertTrue("the print is stopped", waitFor(() -> bridge().getDoPrint() == 0, 15000));
    }

    /** Whether the print screen's shape shows the picture: what Glide loaded into it. */
    static boolean shows(DevicePrintActivity print, String picture) {
        ShapeImageView shape = print.findViewById(R.id.shapeIv);
        Object request = shape.getTag(R.id.glide_custom_view_target_tag);
        try {
            java.lang.reflect.Field model = com.bumptech.glide.request.SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return shape.getDrawable() != null && request != null
                    && String.valueOf(model.get(request)).endsWith("/pic" + picture + ".png");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // the favourites hand a picture or an album to the print screen, open or new
    @Test
    public void favouritesHandAPictureOrAnAlbumToPrinting() {
        collect("201", "202");
        ContentApi.of(server).albumCollections.computeIfAbsent(HomeTest.UID, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add("101");
        DeviceDetailActivity detail = detail();
        clickView(detail.findViewById(R.id.printLayout));
        DevicePrintActivity print = next(detail, DevicePrintActivity.class);
        assertTrue(until(() -> shows(print, "202"), 15000));

        // a picture: its viewer prints it, and the open print screen takes it
        clickView(print.findViewById(R.id.ll_title_right));
        FavoritesPrintActivity favorites = next(print, FavoritesPrintActivity.class);
        RecyclerView pictures = tab(favorites, FavoritesDiyPagerFragment.class).findViewById(R.id.rv_layout);
        assertTrue(until(() -> pictures.getAdapter().getItemCount() == 2, 15000));
        clickView(item(pictures, 1));
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.printBtn));
        Intent picture = shadowOf(favorites).getNextStartedActivity();
        assertEquals("201", ((ImageUrl) picture.getSerializableExtra("imageUrl")).id);
        ShadowDialog.getLatestDialog().dismiss();
        launched(print).newIntent(picture);
        back(favorites, print);
        assertTrue(until(() -> shows(print, "201"), 15000));

        // an album: its first picture
        clickView(print.findViewById(R.id.ll_title_right));
        FavoritesPrintActivity again = next(print, FavoritesPrintActivity.class);
        clickView(again.findViewById(R.id.album_tab));
        RecyclerView albums = tab(again, FavoritesDiyFragment.class).findViewById(R.id.rv_layout);
        assertTrue(until(() -> albums.getAdapter().getItemCount() == 1, 15000));
        clickView(item(albums, 0));
        AlbumPreActivity album = next(again, AlbumPreActivity.class);
        clickView(album.findViewById(R.id.printBtn));
        Intent albumIntent = shadowOf(album).getNextStartedActivity();
        AlbumCollect collected = (AlbumCollect) albumIntent.getSerializableExtra("albumCollect");
        launched(print).newIntent(albumIntent);
        back(album, again);
        back(again, print);
        assertTrue(until(() -> shows(print, collected.galleryList.get(0).id), 15000));

        // a new print screen (none open) takes the picture handed over, and the printer in the list
        back(print, detail);
        DevicePrintActivity fresh = launch(DevicePrintActivity.class, picture);
        assertTrue(until(() -> shows(fresh, "201"), 15000));
        assertEquals(SN, text(fresh, R.id.tv_sn));
    }

    // the ink box test prints the nozzle pattern and shows the printer's progress to the end
    @Test
    public void inkBoxTestPrintsTheNozzlePattern() {
        DeviceDetailActivity detail = detail();
        clickView(detail.findViewById(R.id.boxTestLayout));
        InkBoxTestActivity test = next(detail, InkBoxTestActivity.class);
        ProgressBar progress = test.findViewById(R.id.pgb_print);
        View button = test.findViewById(R.id.btn_print);
        clickView(button);
        assertFalse(button.isEnabled());
        java.util.Set<Integer> seen = new java.util.TreeSet<>();
        assertTrue(until(() -> {
            seen.add(progress.getProgress());
            return shown(test, "Print completed.");
        }, 15000));
        assertTrue(seen.toString(), seen.size() > 3 && seen.contains(100));
        assertTrue(button.isEnabled());
        List<byte[]> images = printer.getPrintedImages();
        assertArrayEquals(FileUtils3.readAssetFile(test, "nozzles_test_lines.png"), images.get(images.size() - 1));
        assertEquals(printer.landing(400, 160), printer.getPrinted().get(images.size() - 1));
    }
}

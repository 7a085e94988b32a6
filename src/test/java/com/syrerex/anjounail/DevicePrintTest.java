package com.syrerex.anjounail;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.UI.Home.MyDevice.CalibrateTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceBleGuideActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceDetailActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.InkBoxTestActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;
import com.syrerex.printer.simulator.SimulatedPrinter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.DeviceApi;
import stubserver.FactoryApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 16: from the device list, the printer's detail, printing a design, picking it from the
 * favourites, calibration, the nozzle test, the firmware upgrade and the remote config, against the
 * simulated printer (its camera draws real pixels), the LinkKit stand-in and the replacement server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicePrintTest extends AppTestBase {

    static final String SN = "AN20240001";

    private final SimulatedPrinter printer = DeviceTest.printer(SN);
    private MyDeviceActivity list;

    @After
    public void printerIdleAndUnbound() {
        printer.work(0);
        DeviceApi.of(server).devices(HomeTest.UID).clear();
    }

    /** Runs the main looper and its clock (the screens post with delays) until the condition holds. */
    static boolean until(BooleanSupplier condition, long timeoutMs) {
        return waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** Whether a showing dialog, or the screen (its title bar's message), shows the text. */
    static boolean shown(Activity screen, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && DeviceTest.shown(dialog.getWindow().getDecorView(), text)) return true;
        }
        return DeviceTest.shown(screen.getWindow().getDecorView(), text);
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
    private DeviceDetailActivity detail() {
        list = DeviceTest.openMyDevices(this, SN);
        assertTrue("resources", waitFor(() -> DownloadRemoteConfigManager.getInstance().isDownloadCompleted(), 30000));
        return detailAgain();
    }

    /** Taps the printer in the list again. */
    private DeviceDetailActivity detailAgain() {
        RecyclerView rv = list.findViewById(R.id.rv_layout);
        HomeTest.click(HomeTest.item(rv, 0));
        return next(list, DeviceDetailActivity.class);
    }


    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // job 1: the detail shows the printer, polls its status and opens the printer's screens
    @Test
    public void detailShowsThePrinterPollsItsStatusAndOpensItsScreens() {
        DeviceDetailActivity detail = detail();
        assertEquals("SN：" + SN, text(detail, R.id.snTv));
        assertTrue(until(() -> text(detail, R.id.tv_firmware_version).equals("V" + printer.toDeviceInfo(0).getMt7628Version()), 15000));
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_free)), 15000));

        // another phone starts printing: the next poll (6 s) shows it working and Print only says so
        printer.work(1);
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_working)), 15000));
        HomeTest.click(detail.findViewById(R.id.printLayout));
        assertTrue(shown(detail, detail.getString(R.string.home_device_busy)));
        printer.work(0);
        assertTrue(until(() -> text(detail, R.id.deviceStatusTv).equals(detail.getString(R.string.home_device_status_free)), 15000));

        Object[][] buttons = {
                {R.id.printLayout, DevicePrintActivity.class},
                {R.id.calibrateLayout, CalibrateTestActivity.class},
                {R.id.boxTestLayout, InkBoxTestActivity.class},
                {R.id.reconnectBtn, DeviceBleGuideActivity.class}};
        for (Object[] b : buttons) {
            HomeTest.click(detail.findViewById((Integer) b[0]));
            assertTrue(until(() -> shadowOf(detail).peekNextStartedActivity() != null, 5000));
            assertEquals(((Class<?>) b[1]).getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // job 6: calibration prints both patterns, finds them in the camera's frame and keeps the print area
    @Test
    public void calibrationMeasuresThePrintedPatternsAndKeepsThePrintArea() {
        DeviceDetailActivity detail = detail();
        HomeTest.click(detail.findViewById(R.id.calibrateLayout));
        CalibrateTestActivity calibrate = next(detail, CalibrateTestActivity.class);
        HomeTest.click(calibrate.findViewById(R.id.printBtn));
        assertTrue(until(() -> shown(calibrate, calibrate.getString(R.string.home_device_calibration_hint)), 15000));
        HomeTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        assertTrue(until(() -> shown(calibrate, calibrate.getString(R.string.home_device_calibration_success)), 60000));

        // the print area is where the printer really prints: kept, set on the printer and uploaded
        com.fensadex.databridge.Rect area = printer.physicalArea();
        String rect = area.getX() + "," + area.getY() + "," + (area.getX() + area.getWidth()) + "," + (area.getY() + area.getHeight());
        assertEquals(rect, SharedPrefs.getInstance(calibrate).getString("sp_calibration_rect"));
        assertTrue(until(() -> area.equals(printer.getPrintArea()), 10000));
        assertTrue(until(() -> FactoryApi.of(server).answer(SN, "2", "a20011") != null, 10000));
        String answer = (String) FactoryApi.of(server).answer(SN, "2", "a20011").get("describeJson");
        assertTrue(answer, answer.contains("\"left\":" + area.getX()) && answer.contains("\"DiffHorizontal\":" + printer.offsetX));

        // the view shows the second pattern (pink) inside the first, scaled to the print area
        View view = calibrate.findViewById(R.id.calibration_view);
        view.measure(View.MeasureSpec.makeMeasureSpec(area.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(area.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, area.getWidth(), area.getHeight());
        Bitmap drawn = Bitmap.createBitmap(area.getWidth(), area.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        assertEquals(0xFFF52C72, drawn.getPixel(area.getWidth() / 4, area.getHeight() / 2));

        // the printer forgets it; the detail, opened again, sets it from the factory answer
        printer.setPrintArea(com.fensadex.databridge.Rect.newBuilder().setX(SimulatedPrinter.AREA_X).setY(SimulatedPrinter.AREA_Y)
                .setWidth(SimulatedPrinter.AREA_WIDTH).setHeight(SimulatedPrinter.AREA_HEIGHT).build());
        back(calibrate, detail);
        back(detail, list);
        detailAgain();
        assertTrue(until(() -> area.equals(printer.getPrintArea()), 15000));
    }
}

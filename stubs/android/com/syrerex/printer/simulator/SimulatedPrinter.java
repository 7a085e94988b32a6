/*
 * Stand-in for the native printer bridge and the printer (not available): one simulated nail
 * printer as the bridge would see it over Wi-Fi. It keeps the state the real device keeps (identity
 * and firmware versions, who holds its session, print area, the patterns printed on the test card,
 * camera LED, STM32 print-zone settings, what it is doing) and answers STM32 AT commands from that
 * state; its Wi-Fi side (provisioning, the status page on the LAN) is its WifiModule. The printers
 * are on from when this class is loaded.
 */
package com.syrerex.printer.simulator;

import com.fensadex.databridge.DeviceInfo;
import com.fensadex.databridge.Rect;
import com.fensadex.grpcBridge.stm32Response;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SimulatedPrinter {

    /** Camera frame size and where the printable area sits in it when the printer is built true. */
    public static final int FRAME_WIDTH = 640;
    public static final int FRAME_HEIGHT = 480;
    public static final int AREA_X = 120;
    public static final int AREA_Y = 80;
    public static final int AREA_WIDTH = 400;
    public static final int AREA_HEIGHT = 320;
    public static final float PIXEL_PER_INCH = 160f;
    /** The phone's preview of where a design goes, in pixels. */
    public static final int PREVIEW_WIDTH = 600;
    public static final int PREVIEW_HEIGHT = 900;
    /** Nozzle rows (C, M, Y, K) and nozzles per row reported by the nozzle check. */
    public static final int NOZZLE_ROWS = 4;
    public static final int NOZZLES_PER_ROW = 150;

    /** The printers in Wi-Fi range of the phone. */
    private static final List<SimulatedPrinter> NEARBY = Collections.unmodifiableList(Arrays.asList(
            new SimulatedPrinter("AN20240001", "5C:CF:7F:1A:00:01", "127.0.0.21", "AnjouNail-0001", 105, 203, 6, -4, ""),
            new SimulatedPrinter("AN20240002", "5C:CF:7F:1A:00:02", "127.0.0.22", "AnjouNail-0002", 104, 203, -3, 5, ""),
            new SimulatedPrinter("AN20240003", "5C:CF:7F:1A:00:03", "127.0.0.23", "AnjouNail-0003", 105, 202, 2, 2, "127.0.0.57")));

    public static List<SimulatedPrinter> nearby() {
        return NEARBY;
    }

    public final String sn;
    public final String mac;
    public final String devIP;
    public final String hostSsid;
    /** How far the print head sits from where it was built to be, in camera pixels. */
    public final int offsetX;
    public final int offsetY;
    public final WifiModule wifi = new WifiModule(this);

    private int mt7628Version;
    private int mcuVersion;
    private final int hwVersion = 2;
    private String connectBy;
    private Rect printArea = Rect.newBuilder().setX(AREA_X).setY(AREA_Y).setWidth(AREA_WIDTH).setHeight(AREA_HEIGHT).build();
    /** Camera rectangles of the last two images printed on the test card, oldest first, and the images. */
    private final LinkedList<Rect> printed = new LinkedList<>();
    private final LinkedList<byte[]> printedImages = new LinkedList<>();
    private int ledLevel = 128;
    private int ledOn = 1;
    private int printZoneStartX = 0;
    private int printZoneStartY = 0;
    private int passMode = 1;
    private int moveToTopPix = 0;
    private final byte[] nozzles = new byte[NOZZLE_ROWS * NOZZLES_PER_ROW];
    private String lastAtReply = "";
    /** The print carriage is stuck: a print in progress goes no further until it is freed. */
    private boolean jammed;
    /** What the printer is doing for whoever holds it: 0 nothing, 1 printing. */
    private int action;

    SimulatedPrinter(String sn, String mac, String devIP, String hostSsid, int mt7628Version, int mcuVersion,
                     int offsetX, int offsetY, String connectBy) {
        this.sn = sn;
        this.mac = mac;
        this.devIP = devIP;
        this.hostSsid = hostSsid;
        this.mt7628Version = mt7628Version;
        this.mcuVersion = mcuVersion;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.connectBy = connectBy;
        Arrays.fill(nozzles, (byte) 1);
        // one clogged nozzle per printer, so nozzle checks tell printers apart
        nozzles[Math.abs(sn.hashCode()) % nozzles.length] = 0;
        wifi.openStatusPage();
    }

    public synchronized void work(int action) {
        this.action = action;
    }

    /** What the status page answers. */
    synchronized org.json.JSONObject state() {
        try {
            return new org.json.JSONObject().put("sn", sn).put("mac", mac).put("ip", devIP)
                    .put("ssid", wifi.network()).put("connectBy", connectBy).put("currentAction", action);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized DeviceInfo toDeviceInfo(int currentAction) {
        return DeviceInfo.newBuilder()
                .setSn(sn).setMac(mac).setDevIP(devIP).setHostSsid(hostSsid)
                .setMt7628Version(mt7628Version).setMcuVersion(mcuVersion)
                .setConnectBy(connectBy).setCurrentAction(currentAction)
                .setFreeRoom(512f).setHrbMode(passMode).setStm32Temprature(temperature())
                .build();
    }

    /** Takes the session for host; false when another host holds it. */
    public synchronized boolean open(String host) {
        if (!connectBy.isEmpty() && !connectBy.equals(host)) return false;
        connectBy = host;
        return true;
    }

    public synchronized void close(String host) {
        if (connectBy.equals(host)) connectBy = "";
    }

    /** Stores the version of a firmware image once it is written (Btserver.UpgradeType numbers). */
    public synchronized void installFirmware(int target, int version) {
        if (target == 0 || target == 1 || target == 3) mt7628Version = version;
        if (target == 0 || target == 2) mcuVersion = version;
    }

    public synchronized Rect getPrintArea() {
        return printArea;
    }

    public synchronized void setPrintArea(Rect rect) {
        printArea = rect;
    }

    /** Where the printable area really is in the camera frame. */
    public Rect physicalArea() {
        return Rect.newBuilder().setX(AREA_X + offsetX).setY(AREA_Y + offsetY)
                .setWidth(AREA_WIDTH).setHeight(AREA_HEIGHT).build();
    }

    /** Where an image of width x height printer pixels lands: centred in the area, shrunk to fit. */
    public Rect landing(int width, int height) {
        float scale = Math.min(1f, Math.min((float) AREA_WIDTH / width, (float) AREA_HEIGHT / height));
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        Rect area = physicalArea();
        return Rect.newBuilder().setX(area.getX() + (AREA_WIDTH - w) / 2)
                .setY(area.getY() + (AREA_HEIGHT - h) / 2).setWidth(w).setHeight(h).build();
    }

    public synchronized void print(byte[] image, int width, int height) {
        printed.addLast(landing(width, height));
        printedImages.addLast(image);
        if (printed.size() > 2) {
            printed.removeFirst();
            printedImages.removeFirst();
        }
    }

    /** A fresh test card is put in: nothing printed on it yet. */
    public synchronized void newCard() {
        printed.clear();
        printedImages.clear();
    }

    public synchronized void jam(boolean jammed) {
        this.jammed = jammed;
    }

    public synchronized boolean isJammed() {
        return jammed;
    }

    public synchronized List<Rect> getPrinted() {
        return new ArrayList<>(printed);
    }

    /** The encoded images of getPrinted(), in the same order. */
    public synchronized List<byte[]> getPrintedImages() {
        return new ArrayList<>(printedImages);
    }

    public synchronized int getLedLevel() {
        return ledOn == 0 ? 0 : ledLevel;
    }

    public synchronized byte[] getNozzles() {
        return nozzles.clone();
    }

    public int temperature() {
        return 36;
    }

    /** The nail the camera sees: an outline of x, y pairs around the centre of the area. */
    public List<Integer> nailOutline() {
        Rect area = physicalArea();
        int cx = area.getX() + area.getWidth() / 2;
        int cy = area.getY() + area.getHeight() / 2;
        List<Integer> points = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            double a = Math.PI * 2 * i / 16;
            points.add(cx + (int) Math.round(Math.cos(a) * 60));
            points.add(cy + (int) Math.round(Math.sin(a) * 80));
        }
        return points;
    }

    /**
     * The preview the phone shows to place a design: the part of the frame where a design of its
     * shape lands (PREVIEW_WIDTH x PREVIEW_HEIGHT, as the app's 1200x1800 print), at that size.
     */
    public Rect previewArea() {
        return landing(PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    /** The nail's outline in the preview's pixels. */
    public List<Integer> previewNailPoints() {
        Rect preview = previewArea();
        List<Integer> outline = nailOutline();
        List<Integer> points = new ArrayList<>();
        for (int i = 0; i < outline.size(); i++) {
            int origin = i % 2 == 0 ? preview.getX() : preview.getY();
            points.add(Math.round((outline.get(i) - origin) * (float) PREVIEW_HEIGHT / preview.getHeight()));
        }
        return points;
    }

    public int nailHeight() {
        return 42;
    }

    /**
     * Applies the print-zone fields whose change flag is set and runs the AT command, if any.
     * Answers AT+CAMERA_LED_Set=level,on, AT+CAMERA_LED_Get, AT+VERSION, AT+TEMP and AT; any other
     * command answers ERROR and errorCode.
     */
    public synchronized stm32Response request(com.fensadex.grpcBridge.stm32Request req, int errorCode) {
        if (req.getChangePrintZoneStartX() != 0) printZoneStartX = req.getPrintZoneStartX();
        if (req.getChangePrintZoneStartY() != 0) printZoneStartY = req.getPrintZoneStartY();
        if (req.getChangePassMode() != 0) passMode = req.getPassMode();
        if (req.getChangeMoveToTopPix() != 0) moveToTopPix = req.getMoveToTopPix();
        int code = 0;
        if (!req.getATCMDReq().isEmpty()) {
            lastAtReply = runAt(req.getATCMDReq().toStringUtf8().trim());
            if (lastAtReply.startsWith("ERROR")) code = errorCode;
        }
        return status(req.getSeq(), code);
    }

    private String runAt(String cmd) {
        if (cmd.equals("AT")) return "OK\r\n";
        if (!cmd.startsWith("AT+")) return "ERROR\r\n";
        int eq = cmd.indexOf('=');
        String name = eq < 0 ? cmd.substring(3).replace("?", "") : cmd.substring(3, eq);
        String[] args = eq < 0 ? new String[0] : cmd.substring(eq + 1).split(",");
        try {
            switch (name) {
                case "CAMERA_LED_Set":
                    int level = Integer.parseInt(args[0].trim());
                    int on = args.length > 1 ? Integer.parseInt(args[1].trim()) : 1;
                    if (level < 0 || level > 255) return "ERROR\r\n";
                    ledLevel = level;
                    ledOn = on;
                    return String.format(Locale.US, "+CAMERA_LED_Set:%d,%d\r\nOK\r\n", ledLevel, ledOn);
                case "CAMERA_LED_Get":
                    return String.format(Locale.US, "+CAMERA_LED_Get:%d,%d\r\nOK\r\n", ledLevel, ledOn);
                case "VERSION":
                    return String.format(Locale.US, "+VERSION:%d,%d\r\nOK\r\n", mcuVersion, hwVersion);
                case "TEMP":
                    return String.format(Locale.US, "+TEMP:%d\r\nOK\r\n", temperature());
                default:
                    return "ERROR\r\n";
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return "ERROR\r\n";
        }
    }

    /** The STM32 status block, with the reply to the last AT command. */
    public synchronized stm32Response status(int seq, int errorCode) {
        return stm32Response.newBuilder()
                .setSeq(seq).setErrorCode(errorCode)
                .setATCMDResp(ByteString.copyFromUtf8(lastAtReply))
                .setSwVer(mcuVersion).setHwVer(hwVersion)
                .setStm32Temprature(temperature()).setInkjetHV(3300).setInkjetLV(1800)
                .setPrintZoneStartX(printZoneStartX).setPrintZoneStartY(printZoneStartY)
                .setMoveToTopPix(moveToTopPix).setYStepMode(passMode)
                .build();
    }
}

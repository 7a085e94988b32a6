/*
 * Stand-in for the native printer bridge and the printer (not available): the Stm32Bridge gRPC
 * service the native bridge serves on 127.0.0.1, answering from one bridge session (found printers,
 * the connected printer, images to print, running print/preview/upgrade/pass-through, workspace,
 * print algorithm settings) and from the state of the simulated printers.
 */
package com.syrerex.printer.simulator;

import android.graphics.BitmapFactory;

import btserver.Btserver;

import com.fensadex.databridge.CalibrationRequest;
import com.fensadex.databridge.CalibrationResult;
import com.fensadex.databridge.CameraPreviewReply;
import com.fensadex.databridge.CameraPreviewRequest;
import com.fensadex.databridge.CmdRequest;
import com.fensadex.databridge.ColorReply;
import com.fensadex.databridge.ColorRequest;
import com.fensadex.databridge.DeviceInfo;
import com.fensadex.databridge.DeviceIpList;
import com.fensadex.databridge.DistortionReply;
import com.fensadex.databridge.DistortionRequest;
import com.fensadex.databridge.GenPARequest;
import com.fensadex.databridge.GenPAResponse;
import com.fensadex.databridge.HelloReply;
import com.fensadex.databridge.HelloRequest;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.IntReply;
import com.fensadex.databridge.MirrorReply;
import com.fensadex.databridge.MirrorRequest;
import com.fensadex.databridge.NozzleCheckReply;
import com.fensadex.databridge.NozzleCheckRequest;
import com.fensadex.databridge.ObjectDetectDeinitReply;
import com.fensadex.databridge.ObjectDetectDeinitRequest;
import com.fensadex.databridge.ObjectDetectInitReply;
import com.fensadex.databridge.ObjectDetectInitRequest;
import com.fensadex.databridge.ObjectDetectRequest;
import com.fensadex.databridge.ObjectDetectResponse;
import com.fensadex.databridge.Picture;
import com.fensadex.databridge.Point;
import com.fensadex.databridge.PrintGetConfigRequest;
import com.fensadex.databridge.PrintGetConfigRespons;
import com.fensadex.databridge.PrintSetConfigRequest;
import com.fensadex.databridge.PrintSetConfigRespons;
import com.fensadex.databridge.PrinterImage;
import com.fensadex.databridge.PrinterImageRequest;
import com.fensadex.databridge.PrinterInfo;
import com.fensadex.databridge.PrinterRequest;
import com.fensadex.databridge.ProgressReply;
import com.fensadex.databridge.Rect;
import com.fensadex.databridge.SegmentDeinitReply;
import com.fensadex.databridge.SegmentDeinitRequest;
import com.fensadex.databridge.SegmentInitReply;
import com.fensadex.databridge.SegmentInitRequest;
import com.fensadex.databridge.SegmentRunReply;
import com.fensadex.databridge.SegmentRunRequest;
import com.fensadex.databridge.StartPrintRequest;
import com.fensadex.databridge.Stm32BridgeGrpc;
import com.fensadex.databridge.Stm32PassThrough;
import com.fensadex.databridge.VoidRequest;
import com.fensadex.databridge.WorkspaceRequest;
import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;
import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SimulatedStm32Bridge extends Stm32BridgeGrpc.ImplBase {

    public static final int ERR_DEVICE_NOT_FOUND = 1;
    public static final int ERR_DEVICE_BUSY = 2;
    public static final int ERR_NOT_CONNECTED = 3;
    public static final int ERR_NO_IMAGE = 4;
    public static final int ERR_BAD_IMAGE = 5;
    public static final int ERR_NO_FRAME = 6;
    public static final int ERR_PATTERN_NOT_FOUND = 7;
    public static final int ERR_BAD_FIRMWARE = 8;
    public static final int ERR_MD5_MISMATCH = 9;
    public static final int ERR_AT_COMMAND = 10;
    public static final int ERR_NOT_INITIALIZED = 11;
    public static final int ERR_BAD_REQUEST = 12;
    /** Print progress below 0 is an error; the app shows -4001 as "device busy". */
    public static final int PROGRESS_BUSY = -4001;
    public static final int PROGRESS_NO_IMAGE = -4002;
    public static final int PROGRESS_NOT_CONNECTED = -4003;

    private static final long PRINT_STEP_MS = 100;
    private static final long FRAME_MS = 100;
    private static final long WRITE_STEP_MS = 50;

    /** Who this bridge is to the printers (DeviceInfo.connectBy). */
    private final String host;
    private String workspace = "";
    private boolean searching = true;
    private final Map<String, SimulatedPrinter> found = new LinkedHashMap<>();
    private SimulatedPrinter connected;
    private PrinterImage images;
    private int imageWidth;
    private int imageHeight;
    private boolean printing;
    private int printProgress;
    private int printRun;
    private boolean previewing;
    private int previewRun;
    private byte[] lastFrame = new byte[0];
    private boolean upgrading;
    private int upgradeProgress;
    private int passThroughRun;
    private BlockingQueue<Stm32PassThrough> passThroughEvents;
    private HrbLibPath hrbLibPath = HrbLibPath.newBuilder().build();
    private PrintSetConfigRequest printConfig = PrintSetConfigRequest.newBuilder()
            .setEnableColorManagement(true).setEnableToneCorrect(true).setPassMode(1).build();
    private String segmentModel;
    private String objectModel;

    public SimulatedStm32Bridge(String host, String workspace) {
        this.host = host;
        this.workspace = workspace;
    }

    public synchronized void setWorkspace(String path) {
        workspace = path;
    }

    /** Ends the running streams and gives the printer session back, as the bridge does when it shuts down. */
    public synchronized void close() {
        if (connected != null) connected.close(host);
        connected = null;
        printRun++;
        printing = false;
        previewRun++;
        previewing = false;
        passThroughRun++;
    }

    private synchronized List<SimulatedPrinter> refreshNearby() {
        if (searching) {
            for (SimulatedPrinter printer : SimulatedPrinter.nearby()) {
                found.put(printer.sn, printer);
            }
        }
        return new ArrayList<>(found.values());
    }

    private synchronized SimulatedPrinter connected() {
        return connected;
    }

    private static <T> void reply(StreamObserver<T> observer, T value) {
        observer.onNext(value);
        observer.onCompleted();
    }

    private static IntReply intReply(int seq, int errorCode) {
        return IntReply.newBuilder().setSeq(seq).setErrorCode(errorCode).build();
    }

    private static boolean pause(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static boolean cancelled(StreamObserver<?> observer) {
        return ((ServerCallStreamObserver<?>) observer).isCancelled();
    }

    @Override
    public void sayHello(HelloRequest request, StreamObserver<HelloReply> responseObserver) {
        reply(responseObserver, HelloReply.newBuilder().setMessage("Hello " + request.getName()).build());
    }

    @Override
    public void getPrinterInfo(PrinterRequest request, StreamObserver<PrinterInfo> responseObserver) {
        List<SimulatedPrinter> nearby = refreshNearby();
        PrinterInfo info;
        synchronized (this) {
            int action = printing ? 1 : upgrading ? 2 : previewing ? 3 : 0;
            PrinterInfo.PrinterInfoBuilder builder = PrinterInfo.newBuilder()
                    .setSeq(request.getSeq()).setErrorCode(0)
                    .setDoPrint(printing ? 1 : 0).setDoPreview(previewing ? 1 : 0)
                    .setDoUpgrade(upgrading ? 1 : 0).setDoDeviceSeach(searching ? 1 : 0)
                    .setPrintProgress(printProgress).setUpgradeProgress(upgradeProgress)
                    .setWorkSpace(workspace).setConnected(connected != null ? 1 : 0);
            for (SimulatedPrinter printer : nearby) {
                builder.addDevicesNearby(printer.toDeviceInfo(printer == connected ? action : 0));
            }
            if (connected != null) {
                builder.setCurrentDevice(connected.toDeviceInfo(action))
                        .setRectCalibration(connected.getPrintArea())
                        .setNailHeight(connected.nailHeight());
            }
            info = builder.build();
        }
        reply(responseObserver, info);
    }

    /** Of what the app writes back, the printer keeps the calibration rect. */
    @Override
    public void setPrinterInfo(PrinterInfo request, StreamObserver<IntReply> responseObserver) {
        SimulatedPrinter printer = connected();
        if (printer != null && request.hasRectCalibration()) {
            printer.setPrintArea(request.getRectCalibration());
        }
        reply(responseObserver, intReply(request.getSeq(), printer == null ? ERR_NOT_CONNECTED : 0));
    }

    @Override
    public void connectDevice(DeviceInfo request, StreamObserver<IntReply> responseObserver) {
        int code;
        synchronized (this) {
            SimulatedPrinter printer = found.get(request.getSn());
            if (printer == null) {
                // not found by a search: the printer answering at the given LAN address
                for (SimulatedPrinter p : SimulatedPrinter.nearby()) {
                    if (p.devIP.equals(request.getDevIP()) && (request.getSn().isEmpty() || p.sn.equals(request.getSn()))) printer = p;
                }
            }
            if (printer == null) {
                code = ERR_DEVICE_NOT_FOUND;
            } else if (!printer.open(host)) {
                code = ERR_DEVICE_BUSY;
            } else {
                if (connected != null && connected != printer) connected.close(host);
                connected = printer;
                code = 0;
            }
        }
        reply(responseObserver, intReply(0, code));
    }

    @Override
    public void disConnectDevice(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        int code = 0;
        synchronized (this) {
            if (connected == null) code = ERR_NOT_CONNECTED;
            close();
        }
        reply(responseObserver, intReply(request.getSeq(), code));
    }

    @Override
    public void setImages(PrinterImage request, StreamObserver<IntReply> responseObserver) {
        int[] size = imageSize(request.getImgInput());
        if (size != null) {
            synchronized (this) {
                images = request;
                imageWidth = size[0];
                imageHeight = size[1];
            }
        }
        reply(responseObserver, intReply(request.getSeq(), size == null ? ERR_BAD_IMAGE : 0));
    }

    @Override
    public synchronized void getImages(PrinterImageRequest request, StreamObserver<PrinterImage> responseObserver) {
        PrinterImage set = images != null ? images : PrinterImage.getDefaultInstance();
        PrinterImage.PrinterImageBuilder builder = PrinterImage.newBuilder().setSeq(request.getSeq());
        if (request.getReqImgInput() != 0) builder.setImgInput(set.getImgInput());
        if (request.getReqImgMask() != 0) builder.setImgMask(set.getImgMask());
        if (request.getReqImgToPrint() != 0) builder.setImgToPrint(set.getImgInput());
        if (request.getReqImgCamera() != 0) builder.setImgCamera(ByteString.copyFrom(lastFrame));
        if (request.getReqImgPreview() != 0) builder.setImgPreview(set.getImgPreview());
        if (request.getReqImgMirror() != 0) builder.setImgMirror(set.getImgMirror());
        if (request.getReqImgPrevBin() != 0) builder.setImgPrevBin(set.getImgPrevBin());
        reply(responseObserver, builder.build());
    }

    /**
     * Streams progress 0..100 while the printer prints the image set by setImages (held while the
     * printer is jammed); a negative progress when it cannot print. The stream ends early without
     * an error when stopPrint comes.
     */
    @Override
    public void startPrintImage(StartPrintRequest request, StreamObserver<ProgressReply> responseObserver) {
        SimulatedPrinter printer;
        int run;
        int width;
        int height;
        byte[] image;
        int refusal = 0;
        synchronized (this) {
            printer = connected;
            width = imageWidth;
            height = imageHeight;
            image = images == null ? null : images.getImgInput().toByteArray();
            if (printer == null) refusal = PROGRESS_NOT_CONNECTED;
            else if (printing || upgrading) refusal = PROGRESS_BUSY;
            else if (images == null) refusal = PROGRESS_NO_IMAGE;
            else {
                printing = true;
                printProgress = 0;
                printer.work(1);
            }
            run = ++printRun;
        }
        if (refusal != 0) {
            reply(responseObserver, ProgressReply.newBuilder().setSeq(request.getSeq())
                    .setErrorCode(refusal).setProgress(refusal).setMsg("print refused").build());
            return;
        }
        boolean done = false;
        for (int progress = 0; progress <= 100; progress += 10) {
            synchronized (this) {
                if (printRun != run || cancelled(responseObserver)) break;
                printProgress = progress;
            }
            if (progress == 100) {
                printer.print(image, width, height);
                done = true;
            }
            responseObserver.onNext(ProgressReply.newBuilder().setSeq(request.getSeq()).setProgress(progress).build());
            if (progress < 100 && !pause(PRINT_STEP_MS)) break;
            // a jammed carriage reports nothing until it is freed or the print is stopped
            while (printer.isJammed() && pause(PRINT_STEP_MS)) {
                synchronized (this) {
                    if (printRun != run || cancelled(responseObserver)) break;
                }
            }
        }
        synchronized (this) {
            if (printRun == run) printing = false;
            if (!done) printProgress = 0;
            if (!printing) printer.work(0);
        }
        if (!cancelled(responseObserver)) responseObserver.onCompleted();
    }

    @Override
    public void stopPrint(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        synchronized (this) {
            printRun++;
            printing = false;
        }
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    /**
     * Streams camera frames until stopCameraPreview, a newer preview or a disconnect; fails when
     * no printer is connected.
     */
    @Override
    public void startCameraPreview(CameraPreviewRequest request, StreamObserver<CameraPreviewReply> responseObserver) {
        SimulatedPrinter printer;
        int run;
        synchronized (this) {
            printer = connected;
            run = ++previewRun;
            previewing = printer != null;
        }
        if (printer == null) {
            responseObserver.onError(Status.FAILED_PRECONDITION.withDescription("no printer connected").asRuntimeException());
            return;
        }
        while (!cancelled(responseObserver)) {
            CameraPreviewReply frame = previewFrame(printer, request);
            synchronized (this) {
                if (previewRun != run) break;
                lastFrame = frame.getImgCamera().toByteArray();
            }
            responseObserver.onNext(frame);
            if (!pause(FRAME_MS)) break;
        }
        synchronized (this) {
            if (previewRun == run) previewing = false;
        }
        if (!cancelled(responseObserver)) responseObserver.onCompleted();
    }

    /** One preview reply; the only place camera images are made (see CameraFrames). */
    protected CameraPreviewReply previewFrame(SimulatedPrinter printer, CameraPreviewRequest request) {
        CameraPreviewReply.Builder builder = CameraPreviewReply.newBuilder()
                .setSeq12(request.getSeq()).setError3(0)
                .setFpsReceived2((int) (1000 / FRAME_MS)).setFpsProcessed2((int) (1000 / FRAME_MS))
                .setImgCamera3(ByteString.copyFrom(CameraFrames.frame(printer, CameraFrames.VIEW_CAMERA)))
                .setImgPreview2(ByteString.copyFrom(CameraFrames.frame(printer, CameraFrames.VIEW_PREVIEW)))
                .setImgMirror2(ByteString.copyFrom(CameraFrames.frame(printer, CameraFrames.VIEW_MIRROR)));
        if (request.getDoNailRecognize() != 0) {
            builder.addAllNailPoints2(printer.previewNailPoints()).setNailHeight2(printer.nailHeight())
                    .setImgPrevBin2(ByteString.copyFrom(CameraFrames.frame(printer, CameraFrames.VIEW_NAIL_MASK)));
        }
        // brighter light gives a sharper picture; the lens distorts by how far the head is off
        if (request.getDoCheckClarity() != 0) builder.setClarity2(0.5f + 0.5f * printer.getLedLevel() / 255f);
        if (request.getDoCheckDistortion() != 0) {
            builder.setDistortion2((float) Math.hypot(printer.offsetX, printer.offsetY) / SimulatedPrinter.AREA_WIDTH);
        }
        return builder.build();
    }

    @Override
    public void stopCameraPreview(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        synchronized (this) {
            previewRun++;
            previewing = false;
        }
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    @Override
    public void sendCmd(CmdRequest request, StreamObserver<IntReply> responseObserver) {
        reply(responseObserver, intReply(0, connected() == null ? ERR_NOT_CONNECTED : 0));
    }

    /**
     * Finds the printed test patterns in the camera frame sent: step 1 the largest one, step 2 the
     * two largest. The largest, printed over the whole printable area, tells where that area is.
     */
    @Override
    public void cameraCalibration(CalibrationRequest request, StreamObserver<CalibrationResult> responseObserver) {
        SimulatedPrinter printer = connected();
        CalibrationResult.Builder builder = CalibrationResult.newBuilder();
        List<Rect> found = request.getImgCamera().isEmpty() ? null : CameraFrames.printedRects(request.getImgCamera().toByteArray());
        if (printer == null) {
            builder.setErrorCode(ERR_NOT_CONNECTED);
        } else if (found == null) {
            builder.setErrorCode(ERR_NO_FRAME);
        } else if (request.getSteps() != 1 && request.getSteps() != 2) {
            builder.setErrorCode(ERR_BAD_REQUEST);
        } else if (found.size() < request.getSteps()) {
            builder.setErrorCode(ERR_PATTERN_NOT_FOUND);
        } else {
            Rect area = found.get(0);
            builder.setErrorCode(0).setRect(area)
                    .setDiffHorizontal(area.getX() - SimulatedPrinter.AREA_X).setDiffVertical(area.getY() - SimulatedPrinter.AREA_Y)
                    .setAngle(0f).setPixelPerInch(SimulatedPrinter.PIXEL_PER_INCH);
            builder.addAllAreas(found.subList(0, request.getSteps()));
        }
        reply(responseObserver, builder.build());
    }

    /**
     * Writes the firmware to the printer and streams the progress of the write; a reply with an
     * error code when the image is empty, its MD5 is wrong or the printer cannot take it now.
     */
    @Override
    public void upgrade(Btserver.Upgrade request, StreamObserver<ProgressReply> responseObserver) {
        SimulatedPrinter printer;
        int refusal = 0;
        byte[] data = request.getFileData().toByteArray();
        synchronized (this) {
            printer = connected;
            if (printer == null) refusal = ERR_NOT_CONNECTED;
            else if (printing || upgrading) refusal = ERR_DEVICE_BUSY;
            else if (data.length == 0) refusal = ERR_BAD_FIRMWARE;
            else if (!request.getMd5().isEmpty() && !request.getMd5().equalsIgnoreCase(md5(data))) refusal = ERR_MD5_MISMATCH;
            else {
                upgrading = true;
                upgradeProgress = 0;
            }
        }
        if (refusal != 0) {
            reply(responseObserver, ProgressReply.newBuilder().setErrorCode(refusal).setMsg("upgrade refused").build());
            return;
        }
        int chunk = Math.max(1, data.length / 20);
        int written = 0;
        while (written < data.length && !cancelled(responseObserver)) {
            int progress = (int) (100L * written / data.length);
            synchronized (this) {
                upgradeProgress = progress;
            }
            responseObserver.onNext(ProgressReply.newBuilder().setProgress(progress).build());
            written = Math.min(data.length, written + chunk);
            if (!pause(WRITE_STEP_MS)) break;
        }
        boolean done = written == data.length && !cancelled(responseObserver);
        if (done) printer.installFirmware(request.getTargetValue(), request.getVersion());
        synchronized (this) {
            upgrading = false;
            upgradeProgress = done ? 100 : 0;
        }
        if (done) {
            responseObserver.onNext(ProgressReply.newBuilder().setProgress(100).setMsg("upgrade done").build());
            responseObserver.onCompleted();
        } else if (!cancelled(responseObserver)) {
            responseObserver.onError(Status.ABORTED.withDescription("upgrade interrupted").asRuntimeException());
        }
    }

    @Override
    public void distortionCamera(DistortionRequest request, StreamObserver<DistortionReply> responseObserver) {
        SimulatedPrinter printer = connected();
        DistortionReply.DistortionReplyBuilder builder = DistortionReply.newBuilder().setSeq(request.getSeq());
        if (printer != null) {
            Rect area = printer.physicalArea();
            int right = area.getX() + area.getWidth();
            int bottom = area.getY() + area.getHeight();
            builder.addPoints(point(area.getX(), area.getY())).addPoints(point(right, area.getY()))
                    .addPoints(point(right, bottom)).addPoints(point(area.getX(), bottom))
                    .setRectLength(2f * (area.getWidth() + area.getHeight()))
                    .setRectArea((float) area.getWidth() * area.getHeight())
                    .setDistance((float) Math.hypot(printer.offsetX, printer.offsetY))
                    .setAngleValue(0f).setDiff(Math.abs(printer.offsetX) + Math.abs(printer.offsetY));
        }
        reply(responseObserver, builder.build());
    }

    private static Point point(int x, int y) {
        return Point.newBuilder().setX(x).setY(y).build();
    }

    /** Colour difference grows as the LED moves away from the level the colours were set up at. */
    @Override
    public void colorCamera(ColorRequest request, StreamObserver<ColorReply> responseObserver) {
        SimulatedPrinter printer = connected();
        float delta = printer == null ? 0f : Math.abs(printer.getLedLevel() - 128) / 32f;
        reply(responseObserver, ColorReply.newBuilder().setSeq(request.getSeq()).setDEab(delta).setDCab(delta * 0.8f).build());
    }

    @Override
    public void checkMirror(MirrorRequest request, StreamObserver<MirrorReply> responseObserver) {
        SimulatedPrinter printer = connected();
        reply(responseObserver, MirrorReply.newBuilder().setSeq(request.getSeq())
                .setHasMirror(printer != null ? 1 : 0).setAngleMirror(printer != null ? 45f : 0f).build());
    }

    @Override
    public void checkNozzle(NozzleCheckRequest request, StreamObserver<NozzleCheckReply> responseObserver) {
        SimulatedPrinter printer = connected();
        NozzleCheckReply.Builder builder = NozzleCheckReply.newBuilder().setSeq(request.getSeq());
        if (printer != null) {
            builder.setWidth(SimulatedPrinter.NOZZLES_PER_ROW).setHeight(SimulatedPrinter.NOZZLE_ROWS)
                    .setNozzle(ByteString.copyFrom(printer.getNozzles()));
        }
        reply(responseObserver, builder.build());
    }

    @Override
    public void segmentInit(SegmentInitRequest request, StreamObserver<SegmentInitReply> responseObserver) {
        boolean ok = !request.getModelPath().isEmpty();
        synchronized (this) {
            if (ok) segmentModel = request.getModelPath();
        }
        reply(responseObserver, SegmentInitReply.newBuilder().setSeq(request.getSeq()).setErrorCode(ok ? 0 : ERR_BAD_REQUEST).build());
    }

    @Override
    public void segmentDeinit(SegmentDeinitRequest request, StreamObserver<SegmentDeinitReply> responseObserver) {
        int code;
        synchronized (this) {
            code = segmentModel == null ? ERR_NOT_INITIALIZED : 0;
            segmentModel = null;
        }
        reply(responseObserver, SegmentDeinitReply.newBuilder().setSeq(request.getSeq()).setErrorCode(code).build());
    }

    /** The segmentation answers the nail outline of the connected printer's camera. */
    @Override
    public void segmentRun(SegmentRunRequest request, StreamObserver<SegmentRunReply> responseObserver) {
        long start = System.currentTimeMillis();
        SimulatedPrinter printer = connected();
        SegmentRunReply.Builder builder = SegmentRunReply.newBuilder().setSeq(request.getSeq());
        synchronized (this) {
            if (segmentModel == null) builder.setErrorCode(ERR_NOT_INITIALIZED);
            else if (request.getPic().getData().isEmpty()) builder.setErrorCode(ERR_NO_FRAME);
            else if (printer == null) builder.setErrorCode(ERR_NOT_CONNECTED);
        }
        if (builder.getErrorCode() == 0) {
            List<Integer> outline = printer.nailOutline();
            for (int i = 0; i + 1 < outline.size(); i += 2) {
                builder.addPoints(point(outline.get(i), outline.get(i + 1)));
            }
        }
        reply(responseObserver, builder.setTimeCost((int) (System.currentTimeMillis() - start)).build());
    }

    /** PA data for the image set by setImages, or for the picture sent with the request. */
    @Override
    public void printGenPa(GenPARequest request, StreamObserver<GenPAResponse> responseObserver) {
        long start = System.currentTimeMillis();
        Picture pic = request.getPic();
        int[] size;
        synchronized (this) {
            size = !pic.getData().isEmpty() ? imageSize(pic.getData())
                    : images != null ? new int[]{imageWidth, imageHeight} : null;
        }
        GenPAResponse.Builder builder = GenPAResponse.newBuilder().setSeq(request.getSeq());
        if (size == null) {
            builder.setErrorCode(pic.getData().isEmpty() ? ERR_NO_IMAGE : ERR_BAD_IMAGE);
        } else {
            builder.setErrorCode(0).setWidthRealImg(size[0]).setHeightRealImg(size[1]);
        }
        reply(responseObserver, builder.setTimeCost((int) (System.currentTimeMillis() - start)).build());
    }

    @Override
    public synchronized void printGetConfig(PrintGetConfigRequest request, StreamObserver<PrintGetConfigRespons> responseObserver) {
        reply(responseObserver, PrintGetConfigRespons.newBuilder()
                .setSeq(request.getSeq()).setErrorCode(0)
                .setEnableColorManagement(printConfig.getEnableColorManagement())
                .setEnableToneCorrect(printConfig.getEnableToneCorrect())
                .setEnableGammaUncorrect(printConfig.getEnableGammaUncorrect())
                .setEnableMoveToTop(printConfig.getEnableMoveToTop())
                .setPassMode(printConfig.getPassMode())
                .setHalftoneMode(printConfig.getHalftoneMode())
                .setColorManagementMode(printConfig.getColorManagementMode())
                .build());
    }

    @Override
    public synchronized void printSetConfig(PrintSetConfigRequest request, StreamObserver<PrintSetConfigRespons> responseObserver) {
        printConfig = request;
        reply(responseObserver, PrintSetConfigRespons.newBuilder().setSeq(request.getSeq()).setErrorCode(0).build());
    }

    /** Applies the print-zone changes and runs the AT command on the connected printer's STM32. */
    @Override
    public void sendStm32Request(stm32Request request, StreamObserver<stm32Response> responseObserver) {
        SimulatedPrinter printer = connected();
        if (printer == null) {
            reply(responseObserver, stm32Response.newBuilder().setSeq(request.getSeq()).setErrorCode(ERR_NOT_CONNECTED).build());
            return;
        }
        stm32Response response = printer.request(request, ERR_AT_COMMAND);
        synchronized (this) {
            if (passThroughEvents != null && !request.getATCMDReq().isEmpty()) {
                passThroughEvents.offer(Stm32PassThrough.newBuilder().setSeq(request.getSeq()).setCmd(1)
                        .setData(response.getATCMDResp()).build());
            }
        }
        reply(responseObserver, response);
    }

    @Override
    public void getStm32Response(VoidRequest request, StreamObserver<stm32Response> responseObserver) {
        SimulatedPrinter printer = connected();
        reply(responseObserver, printer == null
                ? stm32Response.newBuilder().setSeq(request.getSeq()).setErrorCode(ERR_NOT_CONNECTED).build()
                : printer.status(request.getSeq(), 0));
    }

    /** The Wi-Fi module answers its info; it also takes the stop actions. */
    @Override
    public void sendMt7628Request(Btserver.BtReqest request, StreamObserver<Btserver.BtInfoRespone> responseObserver) {
        synchronized (this) {
            switch (request.getActionValue()) {
                case Btserver.ActionType.STOP_PRINT_VALUE:
                    printRun++;
                    printing = false;
                    break;
                case Btserver.ActionType.STOP_PREVIEW_VALUE:
                    previewRun++;
                    previewing = false;
                    break;
                default:
                    break;
            }
        }
        boolean supported = request.getActionValue() == Btserver.ActionType.GET_INFO_VALUE
                || request.getActionValue() == Btserver.ActionType.STOP_PRINT_VALUE
                || request.getActionValue() == Btserver.ActionType.STOP_PREVIEW_VALUE;
        reply(responseObserver, btInfo(request.getSeq(), supported ? 0 : ERR_BAD_REQUEST));
    }

    @Override
    public void getMt7628Response(VoidRequest request, StreamObserver<Btserver.BtInfoRespone> responseObserver) {
        reply(responseObserver, btInfo(request.getSeq(), 0));
    }

    private synchronized Btserver.BtInfoRespone btInfo(int seq, int error) {
        if (connected == null) {
            return Btserver.BtInfoRespone.newBuilder().setSeq(seq).setError(ERR_NOT_CONNECTED)
                    .setErrorMsg("no printer connected").build();
        }
        DeviceInfo info = connected.toDeviceInfo(printing ? 1 : 0);
        return Btserver.BtInfoRespone.newBuilder()
                .setSeq(seq).setError(error).setSn(info.getSn()).setDevIP(info.getDevIP())
                .setMt7628Version(info.getMt7628Version()).setMcuVersion(info.getMcuVersion())
                .setConnectBy(info.getConnectBy()).setFreeRoom(info.getFreeRoom()).setMac(info.getMac())
                .setHostSsid(info.getHostSsid()).setStm32Temprature(info.getStm32Temprature())
                .setState(printing ? 1 : upgrading ? 2 : 0).setBtConnected(0)
                .build();
    }

    @Override
    public synchronized void startSearchDevice(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        searching = true;
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    @Override
    public synchronized void stopSearchDevice(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        searching = false;
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    /** Looks for printers at the given addresses; not found when none answers. */
    @Override
    public synchronized void discoveryDevices(DeviceIpList request, StreamObserver<IntReply> responseObserver) {
        int hits = 0;
        for (SimulatedPrinter printer : SimulatedPrinter.nearby()) {
            if (request.getListList().contains(printer.devIP)) {
                found.put(printer.sn, printer);
                hits++;
            }
        }
        reply(responseObserver, intReply(request.getSeq(), hits == 0 ? ERR_DEVICE_NOT_FOUND : 0));
    }

    @Override
    public synchronized void clearNearbyDevices(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        found.clear();
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    @Override
    public synchronized void setHrbLibPath(HrbLibPath request, StreamObserver<HrbLibPath> responseObserver) {
        hrbLibPath = request.toBuilder().setResult(0).build();
        reply(responseObserver, hrbLibPath);
    }

    @Override
    public synchronized void getHrbLibPath(VoidRequest request, StreamObserver<HrbLibPath> responseObserver) {
        reply(responseObserver, hrbLibPath.toBuilder().setSeq(request.getSeq()).build());
    }

    /**
     * Stays open until stopStm32PassThrough (or disconnect) and passes on what the STM32 answers to
     * AT commands meanwhile.
     */
    @Override
    public void startStm32PassThrough(VoidRequest request, StreamObserver<Stm32PassThrough> responseObserver) {
        BlockingQueue<Stm32PassThrough> events = new LinkedBlockingQueue<>();
        int run;
        synchronized (this) {
            if (connected == null) {
                responseObserver.onError(Status.FAILED_PRECONDITION.withDescription("no printer connected").asRuntimeException());
                return;
            }
            run = ++passThroughRun;
            passThroughEvents = events;
        }
        try {
            while (!cancelled(responseObserver)) {
                synchronized (this) {
                    if (passThroughRun != run) break;
                }
                Stm32PassThrough event = events.poll(FRAME_MS, TimeUnit.MILLISECONDS);
                if (event != null) responseObserver.onNext(event);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (passThroughEvents == events) passThroughEvents = null;
        }
        if (!cancelled(responseObserver)) responseObserver.onCompleted();
    }

    @Override
    public void stopStm32PassThrough(VoidRequest request, StreamObserver<IntReply> responseObserver) {
        synchronized (this) {
            passThroughRun++;
        }
        reply(responseObserver, intReply(request.getSeq(), 0));
    }

    @Override
    public void objectDetectInit(ObjectDetectInitRequest request, StreamObserver<ObjectDetectInitReply> responseObserver) {
        boolean ok = !request.getModelPath().isEmpty();
        synchronized (this) {
            if (ok) objectModel = request.getModelPath();
        }
        reply(responseObserver, ObjectDetectInitReply.newBuilder().setSeq(request.getSeq()).setErrorCode(ok ? 0 : ERR_BAD_REQUEST).build());
    }

    @Override
    public void objectDetectDeinit(ObjectDetectDeinitRequest request, StreamObserver<ObjectDetectDeinitReply> responseObserver) {
        int code;
        synchronized (this) {
            code = objectModel == null ? ERR_NOT_INITIALIZED : 0;
            objectModel = null;
        }
        reply(responseObserver, ObjectDetectDeinitReply.newBuilder().setSeq(request.getSeq()).setErrorCode(code).build());
    }

    /** Without a trained model on hand, a run finds no objects; it still needs init and a picture. */
    @Override
    public void objectDetectRun(ObjectDetectRequest request, StreamObserver<ObjectDetectResponse> responseObserver) {
        long start = System.currentTimeMillis();
        int code;
        synchronized (this) {
            code = objectModel == null ? ERR_NOT_INITIALIZED : request.getPic().getData().isEmpty() ? ERR_NO_FRAME : 0;
        }
        reply(responseObserver, ObjectDetectResponse.newBuilder().setSeq(request.getSeq()).setErrorCode(code)
                .setAccuracyLevel(request.getAccuracyLevel()).setStateCode(code)
                .setTimeCostMs(System.currentTimeMillis() - start).build());
    }

    @Override
    public synchronized void reInitWorkspace(WorkspaceRequest request, StreamObserver<IntReply> responseObserver) {
        if (!request.getPath().isEmpty()) workspace = request.getPath();
        reply(responseObserver, intReply(request.getSeq(), request.getPath().isEmpty() ? ERR_BAD_REQUEST : 0));
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Width and height of a PNG or JPEG from its header; other formats through BitmapFactory.
     * Null when the bytes are no image.
     */
    static int[] imageSize(ByteString image) {
        byte[] b = image.toByteArray();
        if (b.length == 0) return null;
        if (b.length >= 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new int[]{readInt(b, 16, 4), readInt(b, 20, 4)};
        }
        if (b.length >= 4 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            int i = 2;
            while (i + 9 < b.length && (b[i] & 0xff) == 0xff) {
                int marker = b[i + 1] & 0xff;
                if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                    return new int[]{readInt(b, i + 7, 2), readInt(b, i + 5, 2)};
                }
                i += 2 + readInt(b, i + 2, 2);
            }
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(b, 0, b.length, options);
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }

    private static int readInt(byte[] b, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (b[offset + i] & 0xff);
        }
        return value;
    }
}

/*
 * Runs the app side of a gRPC link to a printer as one shared instance. init builds a main worker
 * and three more threads around one Android Handler, and most public request methods just pass
 * their call to one of those threads. The workers post results back as Messages on that Handler,
 * and handleMessage turns each msg.what into one call on the current listener. startService
 * separately sets up a PrinterDataBridgeApi bridge, keeps a cleanup thread for it and broadcasts
 * the port it got. Order matters: most request methods do nothing until init has built the
 * workers, and release tears the workers down and shuts the shared channel.
 */
package app.bridge.handler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import btserver.Btserver;

import com.syrerex.printer.databridge.PrinterDataBridgeApi;
import com.fensadex.databridge.CalibrationResult;
import com.fensadex.databridge.ColorReply;
import com.fensadex.databridge.DeviceInfo;
import com.fensadex.databridge.DistortionReply;
import com.fensadex.databridge.DistortionRequest;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.IntReply;
import com.fensadex.databridge.MirrorReply;
import com.fensadex.databridge.NozzleCheckReply;
import com.fensadex.databridge.ObjectDetectRequest;
import com.fensadex.databridge.ObjectDetectResponse;
import com.fensadex.databridge.Picture;
import com.fensadex.databridge.PrintGetConfigRespons;
import com.fensadex.databridge.PrintSetConfigRespons;
import com.fensadex.databridge.PrinterInfo;
import com.fensadex.databridge.Stm32PassThrough;
import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Handler.Callback so the Handler made in init passes every worker message to
 * handleMessage without needing a Handler subclass.
 */
public class GrpcManager implements Handler.Callback {
    public static final String LOG_TAG = "GRPCManager";
    public static final String CALIBRATION_RECT_KEY = "sp_calibration_rect";
    /**
     * Used as msg.what for a plain error: handleMessage passes arg1 to onError(int), which picks
     * the message text from the codes below.
     */
    public static final int MSG_ERROR = 999;

    /**
     * These codes are read in two places: as msg.what in handleMessage, where most carry a reply
     * rather than an error, and as errType in GrpcCallbackAdapter.onError. For example, 1006 as
     * msg.what carries a CalibrationResult, while onError(1006) gives the camera-test preview
     * failure text.
     */
    public static final int MSG_PREVIEW_START = 1000;
    public static final int MSG_PREVIEW_STOP = 1001;
    public static final int MSG_STOP_PREVIEW_ERROR = 1002;
    public static final int MSG_PRINT_REQUEST_ERROR = 1003;
    public static final int MSG_PRINT_ERROR = 1004;
    public static final int MSG_STOP_PRINT_ERROR = 1005;
    public static final int MSG_CALIBRATION_RESULT = 1006;
    public static final int MSG_PRINTER_INFO = 1007;
    public static final int MSG_CALIBRATION_RECT_UPDATE_ERROR = 1008;
    public static final int MSG_CONNECT_ERROR = 1009;
    public static final int MSG_DISCONNECT_ERROR = 1010;
    public static final int MSG_DEVICE_COMMAND_ERROR = 1011;
    public static final int MSG_FIRMWARE_UPGRADE_ERROR = 1012;
    public static final int MSG_STM32_INFO_ERROR = 1013;
    public static final int MSG_STM32_INFO_ERROR_2 = 1014;
    public static final int MSG_DISTORTION_ERROR = 1015;
    public static final int MSG_COLOR_DISTORTION_ERROR = 1016;
    public static final int MSG_SEARCH_DEVICES_ERROR = 1017;
    public static final int MSG_STOP_SEARCH_DEVICES_ERROR = 1018;
    public static final int MSG_GET_PRINT_ALGORITHM_VERSION_ERROR = 1019;
    public static final int MSG_SET_PRINT_ALGORITHM_VERSION_ERROR = 1020;
    public static final int MSG_GET_PRINT_CONFIG_ERROR = 1021;
    public static final int MSG_SET_PRINT_CONFIG_ERROR = 1022;
    public static final int MSG_MIRROR_CHECK_ERROR = 1023;
    public static final int MSG_NOZZLE_CHECK_ERROR = 1024;
    public static final int MSG_FIND_DEVICES_ERROR = 1025;
    public static final int MSG_BT_INFO_ERROR = 1026;
    public static final int MSG_RESET_ERROR = 1027;
    public static final int MSG_STM32_PASS_THROUGH = 1028;
    public static final int MSG_STOP_VELOCITY_ERROR = 1029;
    public static final int MSG_INIT_OBJECT_DETECTION_ERROR = 1030;
    public static final int MSG_RUN_OBJECT_DETECTION_ERROR = 1031;
    public static final int MSG_DEINIT_OBJECT_DETECTION_ERROR = 1032;
    public static final int MSG_RELOAD_RESOURCE_ERROR = 1033;
    public static final int MSG_UNUSED_1034 = 1034;
    
    public static final int MSG_UNUSED_2001 = 2001;
    public static final int MSG_UNUSED_2002 = 2002;
    public static final int MSG_UNUSED_2003 = 2003;
    
    /**
     * Built in init on the calling thread's Looper and handed to every worker. Messages they send
     * to it run handleMessage on that thread, so every callback made from handleMessage runs there
     * and not on a worker thread.
     */
    private Handler handler;
    /**
     * Main worker: the only thread init starts, and the target of nearly all request methods,
     * which do nothing while it is null.
     */
    private PrinterWorker grpcThread;
    /**
     * Created by init but not started. startPreview or startCalibration starts it, and
     * quitPreviewThread or release stops it and drops the reference.
     */
    private CameraPreviewHandler previewThread;
    /**
     * Created but not started by init. startPrinting starts it, and printImage queues data into
     * it.
     */
    private PrintHandler printThread;
    /**
     * Created but not started by init. startVelocity starts it, and stopPreviewThread sends to it.
     */
    private Stm32Handler velocityThread;
    /**
     * Made once by startService around printerBridge. Neither release nor stopService clears it,
     * so later startService calls keep using the same thread.
     */
    private CleanupThread serviceThread;

    /**
     * The full set of results handleMessage can deliver. Each method receives arg1, arg2 or obj of
     * the matching message, as chosen in handleMessage.
     */
    public interface GrpcCallback {
        void onConnectResult(int retCode);
        void onDisconnectError(int retCode);
        void onDeviceCommandError(int retCode, int cmdType);
        void onUpgradeProgress(int progress);
        void onStm32Response(stm32Response response);
        void onDistortionReply(DistortionReply reply);
        void onColorReply(ColorReply reply);
        void onError(int errType);
        void onPreviewStart(String filePath);
        void onBtInfo(Btserver.BtInfoRespone response);
        void onPreviewFrame(ByteDump.DetectionResult result);
        void onCalibrationResult(ByteDump.DetectionBox result);
        void onPrinterInfo(PrinterInfo printerInfo);
        void onCalibrationRectResult(int code);
        void onSearchDevicesReply(IntReply reply);
        void onStopSearchReply(IntReply reply);
        void onNozzleCheckReply(NozzleCheckReply nozzleCheckReply);
        void onMirrorReply(MirrorReply mirrorReply);
        void onDiscoverError(int code, String ip);
        void onPrintProgress(int progress);
        void onStm32PassThrough(Stm32PassThrough value);
        void onResetError(int code);
        void onInitObjectDetectionError(int code);
        void onObjectDetectionResponse(ObjectDetectResponse response);
        void onReloadResourceError(int code);
        void onPrintAlgorithmVersion(HrbLibPath rsp);
        void onPrintConfig(PrintGetConfigRespons reply);
        void onPrintConfigSet(PrintSetConfigRespons reply);
        void onPrintAlgorithmVersionSet(HrbLibPath rsp);
    }

    /**
     * Gives every callback a no-op body, so a listener overrides only what it needs. onError maps
     * the code to a message and hands both to onError(int, String).
     */
    public abstract static class GrpcCallbackAdapter implements GrpcCallback{

        @Override
        public void onConnectResult(int retCode) {
            
        }

        @Override
        public void onDisconnectError(int code) {

        }

        @Override
        public void onDeviceCommandError(int code, int type) {

        }

        @Override
        public void onUpgradeProgress(int progress) {

        }

        @Override
        public void onStm32Response(stm32Response response) {
            
        }

        @Override
        public void onDistortionReply(DistortionReply reply) {
            
        }

        @Override
        public void onColorReply(ColorReply reply) {
            
        }

        /**
         * Reached when handleMessage gets MSG_ERROR, with arg1 as errType. It picks a text for the
         * code, then passes code and text to the two-argument hook.
         */
        @Override
        public void onError(int errType) {
            String errInfo;
            // Most texts are in Chinese; MSG_FIND_DEVICES_ERROR has an English one. Codes with no
            // case, such as MSG_ERROR, MSG_RESET_ERROR, MSG_STM32_PASS_THROUGH and the unused
            // codes, get the empty default text.
            switch (errType) {
                case GrpcManager.MSG_PREVIEW_START:
                    // logs, then reports an empty message
                    Log.e("GRPCManager", "gRPC ERROR ! Connection is disable.");
                // Placing default in the middle does not change which case matches. It only gives
                // the case above something to fall into.
                default:
                    errInfo = "";
                    break;
                case MSG_PREVIEW_STOP:
                    errInfo = "预览失败";
                    break;
                case MSG_STOP_PREVIEW_ERROR:
                    errInfo = "停止预览失败";
                    break;
                case MSG_PRINT_REQUEST_ERROR:
                    errInfo = "请求打印失败";
                    break;
                case MSG_PRINT_ERROR:
                    errInfo = "打印过程失败";
                    break;
                case MSG_STOP_PRINT_ERROR:
                    errInfo = "停止打印失败";
                    break;
                case MSG_CALIBRATION_RESULT:
                    errInfo = "摄像头测试预览失败";
                    break;
                case MSG_PRINTER_INFO:
                    errInfo = "获取设备详情失败";
                    break;
                case MSG_CALIBRATION_RECT_UPDATE_ERROR:
                    errInfo = "更新校准框失败";
                    break;
                case MSG_CONNECT_ERROR:
                    errInfo = "设备连接失败";
                    break;
                case MSG_DISCONNECT_ERROR:
                    errInfo = "设备断开连接失败";
                    break;
                case MSG_DEVICE_COMMAND_ERROR:
                    errInfo = "设备发送命令失败";
                    break;
                case MSG_FIRMWARE_UPGRADE_ERROR:
                    errInfo = "固件升级失败";
                    break;
                case MSG_STM32_INFO_ERROR:
                // Both STM32 codes share one text, just as they share one callback in
                // handleMessage.
                case MSG_STM32_INFO_ERROR_2:
                    errInfo = "STM32 info 获取失败";
                    break;
                case MSG_DISTORTION_ERROR:
                    errInfo = "形状畸变 获取失败";
                    break;
                case MSG_COLOR_DISTORTION_ERROR:
                    errInfo = "颜色畸变 获取失败";
                    break;
                case MSG_SEARCH_DEVICES_ERROR:
                    errInfo = "搜索附近设备失败";
                    break;
                case MSG_STOP_SEARCH_DEVICES_ERROR:
                    errInfo = "停止搜索附近设备失败";
                    break;
                case MSG_GET_PRINT_ALGORITHM_VERSION_ERROR:
                    errInfo = "获取打印算法配置版本失败";
                    break;
                case MSG_SET_PRINT_ALGORITHM_VERSION_ERROR:
                    errInfo = "设置打印算法配置版本失败";
                    break;
                case MSG_GET_PRINT_CONFIG_ERROR:
                    errInfo = "获取打印算法配置失败";
                    break;
                case MSG_SET_PRINT_CONFIG_ERROR:
                    errInfo = "设置打印算法配置失败";
                    break;
                case MSG_MIRROR_CHECK_ERROR:
                    errInfo = "镜子检测失败";
                    break;
                case MSG_NOZZLE_CHECK_ERROR:
                    errInfo = "墨盒测试失败";
                    break;
                case MSG_FIND_DEVICES_ERROR:
                    errInfo = "Find devices failed";
                    break;
                case MSG_BT_INFO_ERROR:
                    errInfo = "获取MT7628信息失败";
                    break;
                case MSG_STOP_VELOCITY_ERROR:
                    errInfo = "停止获取速度失败";
                    break;
                case MSG_INIT_OBJECT_DETECTION_ERROR:
                    errInfo = "初始化目标检测失败";
                    break;
                case MSG_RUN_OBJECT_DETECTION_ERROR:
                    errInfo = "启动目标检测失败";
                    break;
                case MSG_DEINIT_OBJECT_DETECTION_ERROR:
                    errInfo = "反初始化目标检测失败";
                    break;
                case MSG_RELOAD_RESOURCE_ERROR:
                    errInfo = "重新加载资源失败";
                    break;
            }
            // errInfo is assigned on every path, because default catches every code without its
            // own case.
            onError(errType, errInfo);
        }

        /**
         * No-op hook for subclasses. A subclass that overrides onError(int) itself bypasses the
         * text mapping and this hook.
         */
        public void onError(int errType, String errInfo) {
            
        }

        @Override
        public void onPrintAlgorithmVersion(HrbLibPath path) {

        }

        @Override
        public void onPrintConfig(PrintGetConfigRespons reply) {
            
        }

        @Override
        public void onPrintConfigSet(PrintSetConfigRespons reply) {

        }

        @Override
        public void onPrintAlgorithmVersionSet(HrbLibPath path) {

        }

        @Override
        public void onMirrorReply(MirrorReply mirrorReply) {

        }

        @Override
        public void onPreviewStart(String filePath) {

        }

        @Override
        public void onPrinterInfo(PrinterInfo printerInfo) {
            
        }

        @Override
        public void onBtInfo(Btserver.BtInfoRespone response) {

        }

        @Override
        public void onDiscoverError(int code, String ip) {

        }

        @Override
        public void onNozzleCheckReply(NozzleCheckReply nozzleCheckReply) {

        }

        @Override
        public void onSearchDevicesReply(IntReply reply) {
            
        }

        @Override
        public void onStopSearchReply(IntReply reply) {
            
        }

        @Override
        public void onPrintProgress(int progress) {

        }

        @Override
        public void onCalibrationRectResult(int code) {

        }

        @Override
        public void onPreviewFrame(ByteDump.DetectionResult result) {

        }

        @Override
        public void onStm32PassThrough(Stm32PassThrough value) {

        }

        @Override
        public void onCalibrationResult(ByteDump.DetectionBox result) {

        }

        @Override
        public void onResetError(int code) {

        }

        @Override
        public void onInitObjectDetectionError(int code) {

        }

        @Override
        public void onObjectDetectionResponse(ObjectDetectResponse response) {

        }

        @Override
        public void onReloadResourceError(int code) {

        }
    }
    
    /**
     * Eager singleton, so every caller shares the same workers, handler and listener.
     */
    private static GrpcManager instance = new GrpcManager();
    /**
     * Created on the first startService and kept for all later calls.
     */
    private PrinterDataBridgeApi printerBridge;
    /**
     * Port returned by setUpBridge(0) in the latest startService. Here it is only put into the
     * broadcast.
     */
    private int port;
    /**
     * Changed only by setReady and by release, which sets it back to false.
     */
    private boolean ready = false;
    /**
     * Gates rect-update results in handleMessage. init sets it to true.
     */
    private boolean objectDetectionEnabled = false;
    /**
     * Suffix for thread names. init leaves it unchanged; startPreview, startPrinting and
     * startVelocity add one each time they rebuild a thread. After one preview rebuild, for
     * example, the next init names all four threads with suffix 1.
     */
    private int threadCount = 0;
    /**
     * Static and mutable. startService reads it on each call, so setWorkspacePath takes effect
     * only at the next startService.
     */
    public static String workspacePath = "/storage/emulated/0/Sunvalley/Anjou/workspace";
    /**
     * Action of the broadcast sent by startService; the bridge port goes in the int extra named
     * port.
     */
    public static final String PORT_ACTION = "com.project.nailpersonal.receiver.main.port";
    private GrpcCallbackAdapter listener;


    private GrpcManager(){
    }

    public static void setWorkspacePath(String path) {
        workspacePath = path;
    }

    public static GrpcManager getInstance(){
        return instance;
    }

    public void init(Context context, String serverIP, int serverPort, GrpcCallbackAdapter listener) {
        // Called again on every port broadcast: the old workers and the channel to the old port
        // go first.
        if (grpcThread != null) release();
        // A channel to the old port may have been built again since (HeartbeatManager watches its
        // state and asks for the channel): the new target first, then that channel goes, so the
        // worker's first call builds one to the new port.
        ChannelManager.getInstance().setTarget(serverIP, serverPort);
        ChannelManager.getInstance().shutdown();
        // Set before the workers exist, so rect-update results posted by them are never dropped by
        // the gate in handleMessage.
        objectDetectionEnabled = true;
        this.listener = listener;
        // Handler(Callback) binds to the Looper of the calling thread. init must therefore run on
        // a thread that has a Looper, and all results are handled on that thread.
        handler = new Handler(this);
        grpcThread = new PrinterWorker("GRPC_Thread_" + threadCount, handler, this);
        previewThread = new CameraPreviewHandler("GRPC_Preview_Thread_" + threadCount, handler, this);
        printThread = new PrintHandler("GRPC_Print_Thread_" + threadCount, handler, this);
        velocityThread = new Stm32Handler("GRPC_Velocity_Thread_" + threadCount, handler, this);
        // Only the main worker starts here. The other three stay idle until startPreview,
        // startPrinting or startVelocity starts them.
        grpcThread.start();
    }

    /**
     * Replaces the listener for every message handled from now on. Passing null silences every
     * callback, because each case in handleMessage checks for null.
     */
    public void setListener(GrpcCallbackAdapter listener) {
        this.listener = null;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void startService(Context context) {
        // Built lazily, so repeated startService calls reuse one bridge object.
        if (printerBridge == null) {
            printerBridge = new PrinterDataBridgeApi();
        }

        // The path is set again on every call, so a path changed since the last call is applied
        // before the bridge is set up.
        printerBridge.setWorkspace(workspacePath);
        port = printerBridge.setUpBridge(0);
        
        // Only the first call creates the cleanup thread. Later calls keep that thread even though
        // setUpBridge runs again and may return another port.
        if (serviceThread == null) {
            serviceThread = new CleanupThread("GRPC_Service_Thread_" + threadCount, printerBridge);
            serviceThread.start();
        }
        
        Intent intent = new Intent(PORT_ACTION);
        intent.putExtra("port", port);
        context.sendBroadcast(intent);
    }

    /**
     * Only asks the cleanup thread to clean up. The thread and bridge references stay in place, so
     * a later startService reuses them rather than building new ones.
     */
    public void stopService() {
        if (serviceThread != null) {
            serviceThread.scheduleCleanup();
        }
    }

    /**
     * Stops all four worker threads and the shared channel, but keeps handler, listener,
     * printerBridge and serviceThread. Messages already queued on the handler still reach the
     * listener afterwards.
     */
    public void release(){
        // One try covers every step. An exception prints a stack trace and skips every later step,
        // leaving those fields set.
        try {
            if (grpcThread != null) {
                grpcThread.cancelTask();
                grpcThread.quit();
                grpcThread = null;
            }
            if (previewThread != null) {
                previewThread.quit();
                previewThread = null;
            }
            // The cancel posted above dies with the worker's looper: the busy flag of the preview
            // that thread ran is cleared here, or no new preview could start.
            ready = false;
            if (printThread != null) {
                printThread.quit();
                printThread = null;
            }

            if (velocityThread != null) {
                velocityThread.quit();
                velocityThread = null;
            }
            ChannelManager.getInstance().shutdown();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the preview thread when quitPreviewThread or release has dropped it. It starts the
     * thread only when it is not running, because Thread.start may be called only once per thread.
     */
    public void startPreview() {
        if (previewThread == null) {
            threadCount++;
            Log.d("GRPCManager", "PreviewThread.count = " + threadCount);
            previewThread = new CameraPreviewHandler("GRPC_Preview_Thread_" + threadCount, handler, this);
        }

        if (!previewThread.isAlive()) {
            previewThread.start();
        }
    }

    /**
     * Does nothing until startPreview has created the preview thread. The int passed to
     * postPreview differs between startCameraPreview, startCalibration and stopCalibration.
     */
    public void startCameraPreview() {
        if (previewThread != null) {
            previewThread.postPreview(0);
        }
    }

    /**
     * Like every method below that forwards to the main worker, this does nothing before init or
     * after release, and posts no error message.
     */
    public void startCamera() {
        if (grpcThread != null) {
            grpcThread.stopPrint();
        }
    }

    /**
     * arg is passed to runCmd unchanged; there is no range check here.
     */
    public void setExposure(int arg) {
        if (grpcThread != null) {
            grpcThread.runCmd(arg);
        }
    }

    /**
     * Needs the handler from init but no earlier startPreview: it creates and starts the preview
     * thread itself before posting 1.
     */
    public void startCalibration() {
        if (handler != null) {
            startPreview();
            previewThread.postPreview(1);
        }
    }

    /**
     * size is passed separately from the array and is not compared with imageData.length here.
     */
    public void sendFrame(byte[] imageData, int size) {
        if (grpcThread != null) {
            grpcThread.calibrate(imageData, size);
        }
    }

    public void stopCamera() {
        if (grpcThread != null) {
            grpcThread.clearCalibration();
        }
    }

    /**
     * Does nothing unless a preview thread exists; unlike startCalibration, it never creates one.
     */
    public void stopCalibration() {
        if (previewThread != null) {
            previewThread.postPreview(3);
        }
    }

    /**
     * Same rebuild-then-start pattern as startPreview, applied to the print thread.
     */
    public void startPrinting() {
        if (printThread == null) {
            threadCount++;
            Log.d("GRPCManager", "PrintThread.count = " + threadCount);
            printThread = new PrintHandler("GRPC_Print_Thread_" + threadCount, handler, this);
        }

        if (!printThread.isAlive()) {
            printThread.start();
        }
    }

    public void stopPrinting() {
        if (grpcThread != null) {
            grpcThread.initDevice();
        }
    }

    /**
     * imageData must not be null, because its length is logged before the thread check. Images
     * sent after quitPrintThread or release are logged and dropped.
     */
    public void printImage(byte[] imageData) {
        Log.d(LOG_TAG, "print image bytes size = " + imageData.length);
        
        if (printThread != null) {
            printThread.queueLastImage(imageData);
        } else {
            Log.w(LOG_TAG, "startPrinting: mGRPCPrintThread not start yet");
        }
    }

    /**
     * Same rebuild-then-start pattern as startPreview, applied to the Stm32 thread.
     */
    public void startVelocity() {
        if (velocityThread == null) {
            threadCount++;
            Log.d("GRPCManager", "VelocityThread.count = " + threadCount);
            velocityThread = new Stm32Handler("GRPC_Velocity_Thread_" + threadCount, handler, this);
        }

        if (!velocityThread.isAlive()) {
            velocityThread.start();
        }
    }

    /**
     * Makes the same call as stopCameraPreview.
     */
    public void stopVelocity() {
        if (grpcThread != null) {
            grpcThread.cancelTask();
        }
    }

    public void stopCameraPreview() {
        if (grpcThread != null) {
            grpcThread.cancelTask();
        }
    }

    /**
     * Sends to the Stm32 thread rather than the preview thread, and does nothing when that thread
     * is absent.
     */
    public void stopPreviewThread() {
        if (velocityThread != null) {
            velocityThread.requestPassThrough();
        }
    }

    /**
     * Only a running thread is quit and dropped. A thread created by init but never started stays,
     * and a later startPreview starts that same object.
     */
    public void quitPreviewThread() {
        if (previewThread != null && previewThread.isAlive()) {
            previewThread.quit();
            previewThread = null;
        }
    }

    /**
     * Same rule as quitPreviewThread, applied to the print thread.
     */
    public void quitPrintThread() {
        if (printThread != null && printThread.isAlive()) {
            printThread.quit();
            printThread = null;
        }
    }

    /**
     * Same rule as quitPreviewThread, applied to the Stm32 thread.
     */
    public void quitVelocityThread() {
        if (velocityThread != null && velocityThread.isAlive()) {
            velocityThread.quit();
            velocityThread = null;
        }
    }

    /**
     * All seven values go unchecked to the main worker's setPrintConfig.
     */
    public void setDisplayOptions(boolean paperbox, boolean inkbox, boolean sensor, boolean battery, int x, int y, int z) {
        if (grpcThread != null) {
            grpcThread.setPrintConfig(paperbox, inkbox, sensor, battery, x, y, z);
        }
    }

    public void setPrintArea(Rect area) {
        if (grpcThread != null) {
            grpcThread.updateCalibrationRect(area);
        }
    }

    public void upgradeFirmware(Btserver.Upgrade config) {
        if (grpcThread != null) {
            grpcThread.upgradeFirmware(config);
        }
    }

    public void resetDevice() {
        if (grpcThread != null) {
            grpcThread.getStm32Info();
        }
    }

    public void sendStm32Request(stm32Request request) {
        if (grpcThread != null) {
            grpcThread.sendStm32Request(request);
        }
    }

    public void requestDistortion(DistortionRequest request) {
        if (grpcThread != null) {
            grpcThread.correctDistortion(request);
        }
    }

    public void addPicture(Picture picture) {
        if (grpcThread != null) {
            grpcThread.checkNozzles(picture);
        }
    }

    public void updatePicture(Picture picture) {
        if (grpcThread != null) {
            grpcThread.mirrorPicture(picture);
        }
    }

    public void setPicture(Picture picture) {
        if (grpcThread != null) {
            grpcThread.checkColor(picture);
        }
    }

    public void clearPictures() {
        if (grpcThread != null) {
            grpcThread.runSelfTest();
        }
    }

    /**
     * deviceInfo is read for the log only inside the null check, so a null argument fails only
     * while the worker exists.
     */
    public void connectDevice2(DeviceInfo deviceInfo) {
        if (grpcThread != null) {
            Log.d(LOG_TAG, "connectDevice()--> IP = " + deviceInfo.getDevIP());
            grpcThread.setDeviceInfo(deviceInfo);
        }
    }

    public void deInitObjectDetection2() {
        Log.d(LOG_TAG, "deInitObjectDetection()");
        if (grpcThread != null) {
            grpcThread.deinitObjectDetect();
        }
    }

    public void disconnectDevice2() {
        if (grpcThread != null) {
            Log.d(LOG_TAG, "disconnectDevice()");
            grpcThread.disconnectDevice();
        }
    }

    public void getMt7628Response2() {
        Log.d(LOG_TAG, "getMt7628Response()");
        if (grpcThread != null) {
            grpcThread.getBtInfo();
        }
    }

    public void setFileList(List<String> list) {
        if (grpcThread != null) {
            grpcThread.setDeviceIpList(list);
        }
    }

    public void initObjectDetection2(String objectModelId) {
        Log.d(LOG_TAG, "initObjectDetection()");
        if (grpcThread != null) {
            grpcThread.initObjectDetect(objectModelId);
        }
    }

    /**
     * Passes objectModelId to the worker's setWorkspace, not to a detection call;
     * runObjectDetectionRequest is the method that sends a detection request.
     */
    public void runObjectDetection2(String objectModelId) {
        Log.d(LOG_TAG, "runObjectDetection()");
        if (grpcThread != null) {
            grpcThread.setWorkspace(objectModelId);
        }
    }

    public void runObjectDetectionRequest(ObjectDetectRequest request) {
        Log.d(LOG_TAG, "runObjectDetection()");
        if (grpcThread != null) {
            grpcThread.detectObjects(request);
        }
    }

    public void stopObjectDetection() {
        if (grpcThread != null) {
            grpcThread.sayHello();
        }
    }

    public void getStatus() {
        if (grpcThread != null) {
            grpcThread.getPrintConfig();
        }
    }

    public void setPreviewPath(String inkCount) {
        if (grpcThread != null) {
            grpcThread.setHrbLibPath(inkCount);
        }
    }

    public void getPrintConfig() {
        if (grpcThread != null) {
            grpcThread.getHrbLibPath();
        }
    }

    public void setPrintConfig() {
        if (grpcThread != null) {
            grpcThread.getPrinterInfo();
        }
    }

    /**
     * Runs on the Handler's thread for each worker message. Every case except calibration skips
     * its work when no listener is set.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case MSG_ERROR:
                if (listener != null)
                    listener.onError(msg.arg1);
                break;
            case MSG_PREVIEW_START:
                if (listener != null)
                    listener.onPreviewStart((String) msg.obj);
                break;
            // Delivers the DetectionResult of one preview frame, taken from obj.
            case MSG_PREVIEW_STOP:
                if (listener != null) {
                    listener.onPreviewFrame((ByteDump.DetectionResult) msg.obj);
                }
                break;
            // arg1 is reported to the listener as print progress.
            case MSG_PRINT_ERROR:
                if (listener != null) {
                    listener.onPrintProgress(msg.arg1);
                }
                break;
            case MSG_CALIBRATION_RESULT:
                // obj must be a CalibrationResult, or the cast throws. The box is built before the
                // listener check, so the conversion runs even with no listener.
                CalibrationResult calibrationResult = (CalibrationResult) msg.obj;
                ByteDump.DetectionBox result = new ByteDump.DetectionBox();
                result.angle = calibrationResult.getAngle();
                int left = calibrationResult.getRect().getX();
                int top = calibrationResult.getRect().getY();
                // The bridge rect holds x, y, width and height, while android Rect wants edges, so
                // right = x + width and bottom = y + height. For example, x 10, y 20, width 100
                // and height 50 give Rect(10, 20, 110, 70).
                int right = calibrationResult.getRect().getWidth() + calibrationResult.getRect().getX();
                int bottom = calibrationResult.getRect().getHeight() + calibrationResult.getRect().getY();
                Log.d("DeesonTest", "calibration from algorithm-->print area-->left = " + left + "; top = " + top + "; right = " + right + "; bottom = " + bottom);
                result.printArea = new android.graphics.Rect(left, top, right, bottom);
                result.diffHorizontal = calibrationResult.getDiffHorizontal();
                result.diffVertical = calibrationResult.getDiffVertical();
                result.errorCode = calibrationResult.getErrorCode();
                result.pixelPerInch = calibrationResult.getPixelPerInch();
                result.areas = new ArrayList<>();
                // Each area is converted the same way as the main rect. An empty area list gives
                // an empty but non-null areas list.
                for (com.fensadex.databridge.Rect rect : calibrationResult.getAreasList()) {
                    android.graphics.Rect rect2 = new android.graphics.Rect();
                    rect2.left = rect.getX();
                    rect2.top = rect.getY();
                    rect2.right = rect.getWidth() + rect.getX();
                    rect2.bottom = rect.getHeight() + rect.getY();
                    result.areas.add(rect2);
                }
                
                if (listener != null) {
                    listener.onCalibrationResult(result);
                }
                break;
            case MSG_PRINTER_INFO:
                PrinterInfo printerInfo = (PrinterInfo) msg.obj;
                if (listener != null)
                    listener.onPrinterInfo(printerInfo);
                break;
            case MSG_CALIBRATION_RECT_UPDATE_ERROR:
                // The rect-update result is delivered only after init has set
                // objectDetectionEnabled. Nothing in this class sets it back to false.
                if (!objectDetectionEnabled) break;
                if (listener != null) {
                    listener.onCalibrationRectResult(msg.arg1);
                }
                break;
            case MSG_CONNECT_ERROR:
                if (listener != null)
                    listener.onConnectResult(msg.arg1);
                break;
            case MSG_DISCONNECT_ERROR:
                if (listener != null) {
                    listener.onDisconnectError(msg.arg1);
                }
                break;
            case MSG_DEVICE_COMMAND_ERROR:
                if (listener != null) {
                    // PrinterWorker puts the command type in arg1 and the return code in arg2.
                    listener.onDeviceCommandError(msg.arg2, msg.arg1);
                }
                break;
            case MSG_FIRMWARE_UPGRADE_ERROR:
                if (listener != null) {
                    listener.onUpgradeProgress(msg.arg1);
                }
                break;
            // Both STM32 codes carry an stm32Response in obj and share one callback.
            case MSG_STM32_INFO_ERROR:
            case MSG_STM32_INFO_ERROR_2:
                if (listener != null) {
                    listener.onStm32Response((stm32Response) msg.obj);
                }
                break;
            case MSG_DISTORTION_ERROR:
                if (listener != null) {
                    listener.onDistortionReply((DistortionReply) msg.obj);
                }
                break;
            case MSG_COLOR_DISTORTION_ERROR:
                if (listener != null) {
                    listener.onColorReply((ColorReply) msg.obj);
                }
                break;
            case MSG_SEARCH_DEVICES_ERROR:
                if (listener != null) {
                    listener.onSearchDevicesReply((IntReply) msg.obj);
                }
                break;
            case MSG_STOP_SEARCH_DEVICES_ERROR:
                if (listener != null) {
                    listener.onStopSearchReply((IntReply) msg.obj);
                }
                break;
            // arg1 holds the code and obj the IP string for onDiscoverError.
            case MSG_FIND_DEVICES_ERROR:
                if (listener != null) {
                    listener.onDiscoverError(msg.arg1, (String) msg.obj);
                }
                break;
            // Each config reply casts obj to its own reply type; a wrong type throws
            // ClassCastException on the handler thread.
            case MSG_GET_PRINT_ALGORITHM_VERSION_ERROR:
                if (listener != null) {
                    listener.onPrintAlgorithmVersion((HrbLibPath) msg.obj);
                }
                break;

            case MSG_SET_PRINT_ALGORITHM_VERSION_ERROR:
                if (listener != null) {
                    listener.onPrintAlgorithmVersionSet((HrbLibPath) msg.obj);
                }
                break;
            case MSG_GET_PRINT_CONFIG_ERROR:
                if (listener != null) {
                    listener.onPrintConfig((PrintGetConfigRespons) msg.obj);
                }
                break;
            case MSG_SET_PRINT_CONFIG_ERROR:
                if (listener != null) {
                    listener.onPrintConfigSet((PrintSetConfigRespons) msg.obj);
                }
                break;
            case MSG_BT_INFO_ERROR:
                if (listener != null) {
                    listener.onBtInfo((Btserver.BtInfoRespone) msg.obj);
                }
                break;
            case MSG_MIRROR_CHECK_ERROR:
                if (listener != null) {
                    listener.onMirrorReply((MirrorReply) msg.obj);
                }
                break;
            case MSG_NOZZLE_CHECK_ERROR:
                if (listener != null) {
                    listener.onNozzleCheckReply((NozzleCheckReply) msg.obj);
                }
                break;
            case MSG_STM32_PASS_THROUGH:
                if (listener != null) {
                    listener.onStm32PassThrough((Stm32PassThrough) msg.obj);
                }
                break;
            case MSG_INIT_OBJECT_DETECTION_ERROR:
                if (listener != null) {
                    listener.onInitObjectDetectionError(msg.arg1);
                }
                break;
            case MSG_RUN_OBJECT_DETECTION_ERROR:
                if (listener != null) {
                    listener.onObjectDetectionResponse((ObjectDetectResponse) msg.obj);
                }
                break;
            case MSG_RELOAD_RESOURCE_ERROR:
                if (listener != null) {
                    listener.onReloadResourceError(msg.arg1);
                }
                break;
            case MSG_RESET_ERROR:
                if (listener != null) {
                    listener.onResetError(msg.arg1);
                }
                break;
        }
        // Returning true marks every message as consumed, including codes with no case, so Handler
        // never calls its own handleMessage for them.
        return true;
    }

}

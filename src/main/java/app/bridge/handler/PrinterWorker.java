/*
 * Runs printer and camera commands on a background thread of its own and posts their results to a
 * reply Handler. Each public request method wraps its arguments in a Message whose what is a fixed
 * command code and queues it on workerHandler. handleMessage then takes these messages one at a
 * time, in the order they were sent, makes a blocking call on the stub from ChannelManager, and
 * packs the result into a reply message for replyHandler. start() must run before any request,
 * because until then workerHandler is null and requests are dropped. quit() clears listener and
 * replyHandler, and from then on no replies are sent. Each call holds the worker thread until it
 * returns, so a long call such as the firmware upgrade stream delays every request queued after
 * it.
 */
package app.bridge.handler;

import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import btserver.Btserver;

import com.fensadex.databridge.CalibrationRequest;
import com.fensadex.databridge.CalibrationResult;
import com.fensadex.databridge.CmdRequest;
import com.fensadex.databridge.ColorReply;
import com.fensadex.databridge.ColorRequest;
import com.fensadex.databridge.DeviceInfo;
import com.fensadex.databridge.DeviceIpList;
import com.fensadex.databridge.DistortionReply;
import com.fensadex.databridge.DistortionRequest;
import com.fensadex.databridge.HelloRequest;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.IntReply;
import com.fensadex.databridge.MirrorReply;
import com.fensadex.databridge.MirrorRequest;
import com.fensadex.databridge.NozzleCheckReply;
import com.fensadex.databridge.NozzleCheckRequest;
import com.fensadex.databridge.ObjectDetectDeinitRequest;
import com.fensadex.databridge.ObjectDetectInitReply;
import com.fensadex.databridge.ObjectDetectInitRequest;
import com.fensadex.databridge.ObjectDetectRequest;
import com.fensadex.databridge.ObjectDetectResponse;
import com.fensadex.databridge.Picture;
import com.fensadex.databridge.PrintGetConfigRequest;
import com.fensadex.databridge.PrintGetConfigRespons;
import com.fensadex.databridge.PrintSetConfigRequest;
import com.fensadex.databridge.PrintSetConfigRespons;
import com.fensadex.databridge.PrinterInfo;
import com.fensadex.databridge.PrinterRequest;
import com.fensadex.databridge.ProgressReply;
import com.fensadex.databridge.VoidRequest;
import com.fensadex.databridge.WorkspaceRequest;
import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;
import com.google.protobuf.ByteString;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

/**
 * Extends HandlerThread so that it owns a Looper, and serves as the Callback of its own Handler,
 * so every queued command reaches handleMessage on this thread rather than on the caller's.
 */
public class PrinterWorker extends HandlerThread implements Handler.Callback {

    /**
     * Tag for the debug lines written by getPrinterInfo(), by the calibration-rect update result
     * and by each upgrade progress step.
     */
    private static final String LOG_TAG = "BRANLO_TEST";

    /**
     * Used here only as a gate and a ready flag. The five cases 1029 to 1033 stop without a call
     * or a reply while it is null, and cancel checks isReady() before it acts. quit() sets it to
     * null.
     */
    private GrpcManager listener;

    /**
     * Set by start() once the looper exists. Before start it is null and every request method
     * drops its message without any reply.
     */
    private Handler workerHandler;

    /**
     * Volatile because quit() clears it on the caller's thread while handleMessage reads it on the
     * worker thread. A null value means every reply and error message is discarded.
     */
    private volatile Handler replyHandler;

    /**
     * Built on the first hello and reused for each later one. Only the worker thread reads or
     * writes it, so the lazy build needs no locking.
     */
    private HelloRequest helloRequest;

    /**
     * Only stores its arguments. The thread is not running yet, and requests are dropped until
     * start() is called. handler receives every reply and every 999 error message.
     */
    public PrinterWorker(String name, Handler handler, GrpcManager listener) {
        super(name);
        this.replyHandler = handler;
        this.listener = listener;
    }

    /**
     * Like every request method here, it only queues a message and returns at once. The result
     * arrives later as a 1016 message holding the ColorReply, or as a 999 message with arg1 1016
     * if the call throws.
     */
    public void checkColor(Picture picture){
        Message message = Message.obtain(null, 1016);
        message.obj = picture;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }
    /**
     * The reply is a 1000 message whose obj is the greeting string taken from the server's
     * response.
     */
    public void sayHello() {
        Message message = Message.obtain(null, 1000);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }


    /**
     * Answered with a 1026 message whose obj is the Btserver.BtInfoRespone returned by the stub.
     */
    public void getBtInfo(){
        Message message = Message.obtain(null, 1026);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Handled through the startSearchDevice call. The reply's arg1 holds its error code and obj
     * holds the whole IntReply.
     */
    public void initDevice(){
        Message message = Message.obtain(null, 1017);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }
    /**
     * Handled through the stopSearchDevice call and answered in the same form as initDevice(), but
     * with what 1018.
     */
    public void clearCalibration(){
        Message message = Message.obtain(null, 1018);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }
    /**
     * Handled through the clearNearbyDevices call. The reply's arg1 is its error code.
     */
    public void runSelfTest(){
        Message message = Message.obtain(null, 1027);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Sends no success reply, and sends nothing at all if listener is null when the worker reaches
     * the message. Only a call that throws produces a 999 message.
     */
    public void deinitObjectDetect(){
        Message message = Message.obtain(null, 1032);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }
    /**
     * The list is attached only once the worker is started. The worker skips null and empty
     * strings before sending. A null list makes the loop throw, which is reported as 999 with arg1
     * 1025.
     */
    public void setDeviceIpList(List<String> comments){
        Message message = Message.obtain(null, 1025);
        if (workerHandler != null) {
            message.obj = comments;
            workerHandler.sendMessage(message);
        }
    }
    /**
     * Answered with a 1023 message holding the MirrorReply.
     */
    public void mirrorPicture(Picture picture){
        Message message = Message.obtain(null, 1023);
        message.obj = picture;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }
    /**
     * Sends no reply on success. Only a stopPrint call that throws is reported, as 999 with arg1
     * 1005.
     */
    public void stopPrint() {
        Message message = Message.obtain(null, 1005);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Takes effect only while listener reports ready, and sends no reply on success.
     */
    public void cancelTask() {
        Message message = Message.obtain(null, 1002);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Dropped without any call or reply if listener is null when the worker reaches it. Otherwise
     * it is answered with a 1031 message holding the ObjectDetectResponse.
     */
    public void detectObjects(ObjectDetectRequest request) {
        Message message = Message.obtain(null, 1031);
        message.obj = request;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * comment is sent as the model path. The reply's arg1 is the init error code, and nothing is
     * sent while listener is null.
     */
    public void initObjectDetect(String comment) {
        Message message = Message.obtain(null, 1030);
        message.obj = comment;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Answered with a 1024 message holding the NozzleCheckReply.
     */
    public void checkNozzles(Picture picture){
        Message message = Message.obtain(null, 1024);
        message.obj = picture;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Answered with a 1021 message whose obj is the PrintGetConfigRespons.
     */
    public void getPrintConfig() {
        Message message = Message.obtain(null, 1021);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Progress for this request arrives as a series of 1012 messages, one for each streamed step,
     * so the receiver must expect the same what many times before the stream ends.
     */
    public void upgradeFirmware(Btserver.Upgrade upgrade) {
        Message message = Message.obtain(null, 1012);
        message.obj = upgrade;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * The reply's arg1 is the reInitWorkspace error code. Nothing is sent if listener is null.
     */
    public void setWorkspace(String workspace) {
        Message message = Message.obtain(null, 1033);
        message.obj = workspace;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Answered with a 1019 message whose obj is the HrbLibPath returned by the stub.
     */
    public void getHrbLibPath() {
        Message message = Message.obtain(null, 1019);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * The reply carries the stm32Response in obj and its error code in arg2, and leaves arg1 at 0.
     */
    public void getStm32Info() {
        Message message = Message.obtain(null, 1014);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Queues a command. seq is sent as the command code, and the reply echoes it in arg1 with the
     * error code in arg2.
     */
    public void runCmd(int seq) {
        Message message = Message.obtain(null, 1011);
        message.arg1 = seq;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }


    /**
     * Answered in the same form as getStm32Info(), with the response in obj and the error code in
     * arg2, but with what 1013.
     */
    public void sendStm32Request(stm32Request request) {
        Message message = Message.obtain(null, 1013);
        message.obj = request;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Answered with a 1015 message holding the DistortionReply.
     */
    public void correctDistortion(DistortionRequest request) {
        Message message = Message.obtain(null, 1015);
        message.obj = request;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * The request is built here, on the caller's thread and before the started check, so the image
     * bytes are copied by ByteString.copyFrom even when the message is then dropped. The caller
     * may reuse buffer once this returns. seq becomes the steps field.
     */
    public void calibrate(byte[] buffer, int seq) {
        CalibrationRequest request = CalibrationRequest.newBuilder()
                .setSteps(seq)
                .setImgCamera(ByteString.copyFrom(buffer))
                .build();
        Message message = Message.obtain(null, 1006);
        message.obj = request;
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Packs all seven settings into one PrintSetConfigRequest on the caller's thread. The worker
     * only forwards it, and the reply is a 1022 message holding the PrintSetConfigRespons.
     */
    public void setPrintConfig(boolean useUV,
                               boolean useWhite,
                               boolean useBlack,
                               boolean useVarnish,
                               int nozzleLines,
                               int whiteBlackRepRate,
                               int varnishRepRate) {
        Message message = Message.obtain(null, 1022);
        // Each argument goes, in order, to the builder field on its own line: the four flags to
        // the color management, tone correct, gamma uncorrect and move-to-top fields, and the
        // three ints to pass mode, halftone mode and color management mode.
        message.obj = PrintSetConfigRequest.newBuilder()
                .setEnableColorManagement(useUV)
                .setEnableToneCorrect(useWhite)
                .setEnableGammaUncorrect(useBlack)
                .setEnableMoveToTop(useVarnish)
                .setPassMode(nozzleLines)
                .setHalftoneMode(whiteBlackRepRate)
                .setColorManagementMode(varnishRepRate)
                .build();
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * The reply's arg1 is 2001 or 2002, not the raw error code, so callers must compare it against
     * those two values.
     */
    public void updateCalibrationRect(Rect rect) {
        Message message = Message.obtain(null, 1008);
        if (workerHandler != null) {
            // Converts the Android edge-based Rect to an origin plus a size. For example, left 10,
            // top 20, right 110, bottom 70 gives x 10, y 20, width 100, height 50. rect is read
            // only when the worker is started.
            message.obj = com.fensadex.databridge.Rect.newBuilder()
                    .setX(rect.left).setY(rect.top).setWidth(rect.right - rect.left).setHeight(rect.bottom - rect.top).build();
            workerHandler.sendMessage(message);
        }
    }

    /**
     * The DeviceInfo is attached only when the worker is started. The reply's arg1 is the
     * connectDevice error code.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        Message message = Message.obtain(null, 1009);
        if (workerHandler != null) {
            message.obj = deviceInfo;
            workerHandler.sendMessage(message);
        }
    }

    /**
     * comment becomes the path of the HrbLibPath built here. The reply is a 1020 message holding
     * the HrbLibPath that the stub returns.
     */
    public void setHrbLibPath(String comment) {
        Message message = Message.obtain(null, 1020);
        message.obj = HrbLibPath.newBuilder().setPath(comment).build();
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Answered with a 1007 message whose obj is the PrinterInfo.
     */
    public void getPrinterInfo() {
        Message message = Message.obtain(null, 1007);
        // Logged before the started check, so this line appears even when the request is then
        // dropped.
        Log.d(LOG_TAG, "getPrintInfo()");
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * Handled through the stopStm32PassThrough call. Like cancel and stop print, it sends nothing
     * on success, and nothing at all while listener is null.
     */
    public void closeSession() {
        Message message = Message.obtain(null, 1029);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * The reply's arg1 is the disConnectDevice error code.
     */
    public void disconnectDevice() {
        Message message = Message.obtain(null, 1010);
        if (workerHandler != null)
            workerHandler.sendMessage(message);
    }

    /**
     * getLooper() waits until the worker's looper exists, so the handler is ready when start()
     * returns. Binding the handler to it is what makes handleMessage run on this thread instead of
     * the caller's.
     */
    @Override
    public void start() {
        super.start();
        workerHandler = new Handler(getLooper(), this);
    }

    /**
     * Clears both fields before stopping the looper. A command still running then finds
     * replyHandler null at its next check and sends no reply, and commands gated on listener stop
     * early. workerHandler stays set, so later request calls still hand messages to the stopped
     * looper, which does not run them.
     */
    @Override
    public boolean quit() {
        listener = null;
        replyHandler = null;
        // HandlerThread.quit() ends the looper without running any messages still waiting in the
        // queue.
        return super.quit();
    }

    /** Reads replyHandler once, so a quit() between the check and the send drops the reply. */
    private void reply(Message m) {
        Handler h = replyHandler;
        if (h != null) h.sendMessage(m);
    }


    // Each command is answered with a message of the same "what"; on failure a message
    // with what = 999 is sent and arg1 carries the failed command.
    @Override
    public boolean handleMessage(Message message) {
        // Holds the outgoing message of whichever case runs. Each case obtains a fresh one, so no
        // message is reused between a reply and a later error.
        Message replyMessage;
        switch (message.what) {
            case 1002: { // cancel task
                try {
                    // The ready flag is cleared before the stop call. If the call then throws, the
                    // flag stays false, and a repeated cancel does nothing.
                    if (listener != null && listener.isReady()) {
                        listener.setReady(false);
                        VoidRequest request = VoidRequest.newBuilder().setSeq(0).build();
                        // The response is not read, and success produces no reply message.
                        ChannelManager.getInstance().getStub().stopCameraPreview(request);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1002;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1005: { // stop print
                try {
                    VoidRequest request = VoidRequest.newBuilder().setSeq(0).build();
                    // The stopPrint result is discarded. Only an exception reaches the reply
                    // handler.
                    ChannelManager.getInstance().getStub().stopPrint(request);
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1005;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1023:{ // mirror picture
                try {
                    // The seq is fixed at 1 for each picture request in this switch. obj must be a
                    // Picture, or else the cast throws and a 999 message is sent.
                    MirrorRequest request = MirrorRequest
                            .newBuilder()
                            .setSeq(1)
                            .setPic((Picture) message.obj)
                            .build();
                    MirrorReply response = ChannelManager.getInstance().getStub().checkMirror(request);
                    replyMessage = Message.obtain(null, 1023);
                    replyMessage.obj = response;

                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1023;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1000: { // say hello
                try {
                    // Built only on the first hello and kept in helloRequest for later ones.
                    if (helloRequest == null)
                        helloRequest = HelloRequest.newBuilder().setName("hello ALDER").build();
                    // The local named reply does not hide the reply(Message) method used below it,
                    // because Java keeps method names and variable names apart.
                    String reply = ChannelManager.getInstance().getStub().sayHello(helloRequest).getMessage();
                    replyMessage = Message.obtain(null, 1000);
                    replyMessage.obj = reply;
                    if (replyHandler != null) reply(replyMessage);
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1000;
                        reply(replyMessage);
                    }

                    StringWriter sw = new StringWriter();
                    PrintWriter pw = new PrintWriter(sw);
                    e.printStackTrace(pw);
                    pw.flush();
                }
            }
            break;
            case 1006: { // calibrate
                try {
                    // obj holds the CalibrationRequest built by calibrate(), with the image bytes
                    // already copied.
                    CalibrationRequest request = (CalibrationRequest) message.obj;
                    CalibrationResult response = ChannelManager.getInstance().getStub().cameraCalibration(request);
                    replyMessage = Message.obtain(null, 1006);
                    replyMessage.obj = response;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1006;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1007: { // get printer info
                try {
                    PrinterRequest request = PrinterRequest.newBuilder().setSeq(1).build();
                    PrinterInfo response = ChannelManager.getInstance().getStub().getPrinterInfo(request);
                    replyMessage = Message.obtain(null, 1007);
                    replyMessage.obj = response;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1007;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1008: { // update calibration rect: 2001 on success, 2002 on failure
                try {
                    PrinterRequest request = PrinterRequest.newBuilder().setSeq(1).build();
                    // Read-modify-write: this fetches the current PrinterInfo, replaces only its
                    // calibration rect and sends the whole record back. Every other field is
                    // written with the value just read.
                    PrinterInfo printerInfo = ChannelManager.getInstance().getStub().getPrinterInfo(request);
                    printerInfo = PrinterInfo.newBuilder(printerInfo)
                            .setRectCalibration((com.fensadex.databridge.Rect) message.obj)
                            .build();
                    IntReply response = ChannelManager.getInstance().getStub().setPrinterInfo(printerInfo);
                    Log.d(LOG_TAG, "UPDATE_CALIBRATION_RECT -> error code = " + response.getErrorCode());
                    replyMessage = Message.obtain(null, 1008);
                    // Only error code 0 maps to 2001. Any other code, such as 5, gives 2002, and
                    // the exact code appears only in the log line above.
                    if (response.getErrorCode() == 0)
                        replyMessage.arg1 = 2001;
                    else
                        replyMessage.arg1 = 2002;

                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1008;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1009: { // set device info
                try {
                    DeviceInfo request = DeviceInfo.newBuilder((DeviceInfo) message.obj).build();
                    IntReply response = ChannelManager.getInstance().getStub().connectDevice(request);
                    replyMessage = Message.obtain(null, 1009);
                    // The error code goes in arg1 and no object is attached, so the receiver
                    // learns only success or failure.
                    replyMessage.arg1 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1009;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1010: { // disconnect device
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    IntReply response = ChannelManager.getInstance().getStub().disConnectDevice(request);
                    replyMessage = Message.obtain(null, 1010);
                    replyMessage.arg1 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1010;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1014: { // get stm32 info
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    stm32Response response = ChannelManager.getInstance().getStub().getStm32Response(request);
                    replyMessage = Message.obtain(null, 1014);
                    replyMessage.obj = response;
                    // arg2 holds the error code while obj keeps the full response, so the receiver
                    // can test arg2 without unpacking obj.
                    replyMessage.arg2 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1014;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1011: { // run command given in arg1
                try {
                    // arg1 is the command code given to runCmd(int). It is echoed in the reply so the
                    // receiver can tell which command the error code belongs to.
                    CmdRequest request = CmdRequest.newBuilder().setCmd(message.arg1).build();
                    IntReply response = ChannelManager.getInstance().getStub().sendCmd(request);
                    replyMessage = Message.obtain(null, 1011);
                    replyMessage.arg1 = message.arg1;
                    replyMessage.arg2 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1011;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1013: { // send stm32 request
                try {

                    stm32Request request = (stm32Request) message.obj;
                    // obj must be the stm32Request passed to sendStm32Request(). A wrong type
                    // fails the cast and is reported as 999.
                    stm32Response response = ChannelManager.getInstance().getStub().sendStm32Request(request);
                    replyMessage = Message.obtain(null, 1013);
                    replyMessage.obj = response;
                    replyMessage.arg2 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1013;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1012: { // upgrade firmware, progress is streamed back in arg1
                try {
                    Btserver.Upgrade request = (Btserver.Upgrade) message.obj;
                    // The worker thread stays in this case until hasNext() returns false or
                    // throws, so every request queued meanwhile waits behind the upgrade.
                    Iterator<ProgressReply> iterator = ChannelManager.getInstance().getStub().upgrade(request);
                    // An empty stream counts as a failure: one 999 message is sent and no progress
                    // is sent.
                    if (!iterator.hasNext() && replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1012;
                        reply(replyMessage);
                    }
                    while (iterator.hasNext()) {
                        ProgressReply reply = iterator.next();
                        if (replyHandler != null) {
                            // A step with a non-zero error code is reported as 999, but the loop
                            // goes on, so later steps still send progress. For example, steps of
                            // progress 10, an error, then progress 40 give 1012/10, 999, 1012/40.
                            if (reply.getErrorCode() != 0) {
                                replyMessage = Message.obtain(null, 999);
                                replyMessage.arg1 = 1012;
                            } else {
                                replyMessage = replyHandler.obtainMessage(1012);
                                // arg1 carries this step's progress value as the stream reports
                                // it.
                                replyMessage.arg1 = reply.getProgress();
                            }
                            reply(replyMessage);
                        }
                        Log.d(LOG_TAG, "run: ProgressReply");
                    }
                } catch (Exception e) {
                    // A throw partway through the stream ends the loop. Progress messages already
                    // sent stay delivered, and one 999 message follows them.
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1012;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1018: { // clear calibration
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    IntReply response = ChannelManager.getInstance().getStub().stopSearchDevice(request);
                    replyMessage = Message.obtain(null, 1018);
                    // The error code is sent twice, in arg1 and inside the IntReply in obj, so the
                    // receiver may read either.
                    replyMessage.arg1 = response.getErrorCode();
                    replyMessage.obj = response;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1018;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1017: { // init device
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    IntReply response = ChannelManager.getInstance().getStub().startSearchDevice(request);
                    replyMessage = Message.obtain(null, 1017);
                    replyMessage.arg1 = response.getErrorCode();
                    // The same pair as the case above: arg1 is the startSearchDevice error code
                    // and obj is the whole IntReply.
                    replyMessage.obj = response;

                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1017;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1033: { // set workspace
                try {
                    // This break leaves the switch and not just the try, so with listener null the
                    // command ends with no call and no reply.
                    if (listener == null) break;
                    String path = (String) message.obj;
                    WorkspaceRequest request = WorkspaceRequest.newBuilder().setPath(path).build();
                    IntReply response = ChannelManager.getInstance().getStub().reInitWorkspace(request);
                    replyMessage = Message.obtain(null, 1033);
                    // The reply's arg1 is the reInitWorkspace error code for the path sent.
                    replyMessage.arg1 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1033;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1019: { // get hrb lib path
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    HrbLibPath reply = ChannelManager.getInstance().getStub().getHrbLibPath(request);
                    replyMessage = Message.obtain(null, 1019);
                    // obj is the HrbLibPath from the stub, which the receiver reads the path from.
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1019;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1020: { // set hrb lib path
                try {
                    HrbLibPath hrbLibPath = (HrbLibPath) message.obj;
                    // The stub's returned HrbLibPath is passed on in obj rather than the one that
                    // was sent.
                    HrbLibPath reply = ChannelManager.getInstance().getStub().setHrbLibPath(hrbLibPath);
                    replyMessage = Message.obtain(null, 1020);
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1020;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1031: { // object detect
                try {
                    // Same early exit as set workspace: no call and no reply while listener is
                    // null.
                    if (listener == null) break;
                    ObjectDetectRequest request = (ObjectDetectRequest) message.obj;
                    ObjectDetectResponse response = ChannelManager.getInstance().getStub().objectDetectRun(request);
                    replyMessage = Message.obtain(null, 1031);
                    replyMessage.obj = response;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1031;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1027: { // run self test
                try {
                    VoidRequest request = VoidRequest.newBuilder().setSeq(1).build();
                    IntReply response = ChannelManager.getInstance().getStub().clearNearbyDevices(request);
                    replyMessage = Message.obtain(null, 1027);
                    // The reply's arg1 is the clearNearbyDevices error code.
                    replyMessage.arg1 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1027;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1030: { // init object detect
                try {
                    if (listener == null) break;
                    String comment = (String) message.obj;
                    // obj must be a String, and it becomes the model path. The seq is fixed at 1.
                    ObjectDetectInitRequest request = ObjectDetectInitRequest.newBuilder().setSeq(1).setModelPath(comment).build();
                    ObjectDetectInitReply response = ChannelManager.getInstance().getStub().objectDetectInit(request);
                    replyMessage = Message.obtain(null, 1030);
                    replyMessage.arg1 = response.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1030;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1032: { // deinit object detect
                try {
                    if (listener == null) break;
                    ObjectDetectDeinitRequest request = ObjectDetectDeinitRequest.newBuilder().setSeq(1).build();
                    // The deinit response is not read, and no success message is sent.
                    ChannelManager.getInstance().getStub().objectDetectDeinit(request);
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1032;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1026: { // get bluetooth info
                try {
                    VoidRequest request = VoidRequest.newBuilder().setSeq(1).build();
                    Btserver.BtInfoRespone reply = ChannelManager.getInstance().getStub().getMt7628Response(request);
                    replyMessage = Message.obtain(null, 1026);
                    // obj is the Btserver.BtInfoRespone as returned, and no error code is pulled
                    // out into arg1 or arg2.
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1026;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1015: { // correct distortion
                try {
                    DistortionRequest request = (DistortionRequest) message.obj;
                    // obj must be the DistortionRequest passed to correctDistortion(). The reply
                    // is forwarded whole in obj.
                    DistortionReply reply = ChannelManager.getInstance().getStub().distortionCamera(request);
                    replyMessage = Message.obtain(null, 1015);
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1015;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1021: { // get print config
                try {
                    PrintGetConfigRequest request = PrintGetConfigRequest.newBuilder().build();
                    // The request is built empty here, and all settings come back inside the
                    // response in obj.
                    PrintGetConfigRespons reply = ChannelManager.getInstance().getStub().printGetConfig(request);
                    replyMessage = Message.obtain(null, 1021);
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1021;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1022: { // set print config
                try {
                    // obj is the request already built by setPrintConfig(), so the worker only
                    // forwards it.
                    PrintSetConfigRequest request = (PrintSetConfigRequest) message.obj;
                    PrintSetConfigRespons reply = ChannelManager.getInstance().getStub().printSetConfig(request);
                    replyMessage = Message.obtain(null, 1022);
                    replyMessage.obj = reply;
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1022;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;
            case 1016:{ // check color
                try {
                    ColorRequest request = ColorRequest
                            .newBuilder()
                            .setSeq(1)
                            .setPic((Picture) message.obj)
                            .build();
                    // The picture's color check result is passed back whole in obj.
                    ColorReply response = ChannelManager.getInstance().getStub().colorCamera(request);
                    replyMessage = Message.obtain(null, 1016);
                    replyMessage.obj = response;

                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1016;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1024:{ // check the nozzles
                try {
                    NozzleCheckRequest request = NozzleCheckRequest
                            .newBuilder()
                            .setSeq(1)
                            .setPic((Picture) message.obj)
                            .build();
                    // The nozzle check result is passed back whole in obj.
                    NozzleCheckReply response = ChannelManager.getInstance().getStub().checkNozzle(request);
                    replyMessage = Message.obtain(null, 1024);
                    replyMessage.obj = response;

                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1024;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1025:{ // set device ip list, empty entries are skipped
                try {
                    // Entries are copied into the builder one by one so that null and empty
                    // strings can be skipped. For example, ["a", "", null, "b"] sends two entries.
                    DeviceIpList.DeviceIpListBuilder builder = DeviceIpList.newBuilder();
                    builder.setSeq(1);
                    // Unchecked cast: the element type is not checked here, so a non-String
                    // element throws only when the loop reads it, and that is reported as 999.
                    List<String> strings = (List<String>) message.obj;
                    for (String s:strings) {
                        if (!TextUtils.isEmpty(s))
                        builder.addList(s);
                    }
                    IntReply reply = ChannelManager.getInstance().getStub().discoveryDevices(builder.build());
                    replyMessage = Message.obtain(null, 1025);
                    // arg1 is the discoveryDevices error code for the filtered list.
                    replyMessage.arg1 = reply.getErrorCode();
                    if (replyHandler != null) {
                        reply(replyMessage);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1025;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            case 1029: { // close session
                try {
                    // No call and no reply while listener is null. On success nothing is sent
                    // either.
                    if (listener == null) break;
                    VoidRequest request = VoidRequest.newBuilder().setSeq(1).build();
                    ChannelManager.getInstance().getStub().stopStm32PassThrough(request);
                } catch (Exception e) {
                    if (replyHandler != null) {
                        replyMessage = Message.obtain(null, 999);
                        replyMessage.arg1 = 1029;
                        reply(replyMessage);
                    }
                    e.printStackTrace();
                }
            }
            break;

            // Codes with no case, including 999, are ignored here.
            default:
                break;
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is never
        // also called.
        return true;
    }
}

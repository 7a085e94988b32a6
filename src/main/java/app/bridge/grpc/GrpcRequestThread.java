/*
 * Runs blocking gRPC calls to the bridge services one at a time on this thread's own looper. Each
 * public send or request method packs its arguments into a Message whose what code picks the call,
 * with any protobuf request in obj and an extra integer in arg1, and posts it to handler.
 * handleMessage makes the matching blocking call on the shared channel and posts the response to
 * replyHandler under the same code. A failed call posts what 999 instead, with arg1 holding the
 * code that failed. start() must run before any send, and quit() stops replies and the looper.
 */
package app.bridge.grpc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.syrerex.grpcBridge.imageClassify.ImageClasifyRequest;
import com.syrerex.grpcBridge.imageClassify.ImageClasifyResponse;
import com.syrerex.grpcBridge.imageClassify.ImageClassifyBridgeGrpc;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyRequest;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyResponse;
import com.syrerex.grpcBridge.printBaseImageClasify.PrintBaseImageClasifyBridgeGrpc;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailRequest;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailResponse;
import com.syrerex.grpcBridge.segmentHandNail.SegmentHandNailGrpc;
import com.fensadex.databridge.ColorReply;
import com.fensadex.databridge.ColorRequest;
import com.fensadex.databridge.DistortionReply;
import com.fensadex.databridge.DistortionRequest;
import com.fensadex.databridge.GenPARequest;
import com.fensadex.databridge.GenPAResponse;
import com.fensadex.databridge.HrbLibPath;
import com.fensadex.databridge.MirrorReply;
import com.fensadex.databridge.MirrorRequest;
import com.fensadex.databridge.Picture;
import com.fensadex.databridge.PrintGetConfigRequest;
import com.fensadex.databridge.PrintGetConfigRespons;
import com.fensadex.databridge.PrintSetConfigRequest;
import com.fensadex.databridge.PrintSetConfigRespons;
import com.fensadex.databridge.VoidRequest;
import com.fensadex.databridge.Stm32BridgeGrpc;
import com.google.protobuf.ByteString;

import io.grpc.ManagedChannel;

public class GrpcRequestThread extends HandlerThread implements Handler.Callback {
    /**
     * Shared with the rest of the app; a new blocking stub is made from it for every call, and
     * this class never shuts it down.
     */
    private ManagedChannel channel;
    /**
     * Null until start() has run; every send and request method checks it and drops its message
     * while it is null.
     */
    private Handler handler;
    /**
     * Receives every result and error; when it is null, from the constructor or after quit(),
     * results are discarded and failures only print a stack trace.
     */
    private Handler replyHandler;

    public GrpcRequestThread(String name, ManagedChannel channel, Handler replyHandler) {
        super(name);
        this.channel = channel;
        this.replyHandler = replyHandler;
    }

    public void sendCancel() {
        Message msg = Message.obtain(null, 2000);
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Arguments map by position, not by name: the four flags set color management, tone
     * correction, gamma uncorrection and move-to-top, and the three ints set the pass, halftone
     * and color management modes. The built request goes straight to printSetConfig, and the
     * response comes back under 2009.
     */
    public void sendPrintConfig(boolean stepBystep, boolean printSample, boolean screenFilter,
                                boolean autoSwitch, int softlight, int temperature, int charges) {
        Message msg = Message.obtain(null, 2009);
        PrintSetConfigRequest arg = PrintSetConfigRequest.newBuilder()
                .setEnableColorManagement(stepBystep).setEnableToneCorrect(printSample).setEnableGammaUncorrect(screenFilter).setEnableMoveToTop(autoSwitch)
                .setPassMode(softlight).setHalftoneMode(temperature).setColorManagementMode(charges).build();
        // The request is built on the caller's thread, so a builder error surfaces there rather
        // than in handleMessage.
        msg.obj = arg;
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * The worker sends this HrbLibPath with setHrbLibPath and replies under 2007 with the
     * HrbLibPath the server returns.
     */
    public void sendLibPath(String path) {
        Message msg = Message.obtain(null, 2007);
        msg.obj = HrbLibPath.newBuilder().setPath(path).build();
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Carries no payload; the worker builds an empty VoidRequest for getHrbLibPath and replies
     * with the returned HrbLibPath under 2006.
     */
    public void requestLibPath() {
        Message msg = Message.obtain(null, 2006);
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Carries no payload; the worker sends an empty PrintGetConfigRequest and replies with the
     * PrintGetConfigRespons under 2008.
     */
    public void requestPrintConfig() {
        Message msg = Message.obtain(null, 2008);
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * The worker wraps this Picture in a ColorRequest with seq 1, calls colorCamera and replies
     * with the ColorReply under 2005.
     */
    public void sendColorImage(byte[] data, int w, int h, String id) {
        Message msg = Message.obtain(null, 2005);
        // The data is copied when this is called, so the caller may reuse the array afterwards.
        // Null data or a null id throws on the caller's thread. Index is always 1.
        msg.obj = Picture.newBuilder().setIndex(1).setData(ByteString.copyFrom(data))
                .setWidth(w).setHeight(h).setType(id).build();
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Built like sendColorImage but handled as 2004: it is wrapped in a DistortionRequest for
     * distortionCamera, and the reply is a DistortionReply.
     */
    public void sendDistortionImage(byte[] data, int w, int h, String id) {
        Message msg = Message.obtain(null, 2004);
        msg.obj = Picture.newBuilder().setIndex(1).setData(ByteString.copyFrom(data))
                .setWidth(w).setHeight(h).setType(id).build();
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Built like sendColorImage but handled as 2010: it is wrapped in a MirrorRequest for
     * checkMirror, and the reply is a MirrorReply.
     */
    public void sendMirrorImage(byte[] data, int w, int h, String id) {
        Message msg = Message.obtain(null, 2010);
        msg.obj = Picture.newBuilder().setIndex(1).setData(ByteString.copyFrom(data))
                .setWidth(w).setHeight(h).setType(id).build();
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Unlike the byte-array senders, the image arrives as a String and is set on the imageClassify
     * package's own Picture type. type travels in arg1 and becomes the request's accuracy level in
     * case 2001.
     */
    public void sendImageClassify(String data, int w, int h, String id, int type) {
        Message msg = Message.obtain(null, 2001);
        msg.obj = com.syrerex.grpcBridge.imageClassify.Picture.newBuilder()
                .setIndex2(1).setData2(data).setWidth2(w).setHeight2(h).setType2(id).build();
        msg.arg1 = type;
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Same shape as sendImageClassify but with the printBaseImageClasify Picture; case 2002 sends
     * it to printBaseImageClasify with type as the accuracy level.
     */
    public void sendPrintBaseClassify(String data, int w, int h, String id, int type) {
        Message msg = Message.obtain(null, 2002);
        msg.obj = com.syrerex.grpcBridge.printBaseImageClasify.Picture.newBuilder()
                .setIndex(1).setData(data).setWidth(w).setHeight(h).setType(id).build();
        msg.arg1 = type;
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Same shape again with the segmentHandNail Picture, whose setters carry their own numeric
     * suffixes; case 2003 sends it to segmentHandNail.
     */
    public void sendSegmentHandNail(String data, int w, int h, String id, int type) {
        Message msg = Message.obtain(null, 2003);
        msg.obj = com.syrerex.grpcBridge.segmentHandNail.Picture.newBuilder()
                .setIndex4(1).setData4(data).setWidth5(w).setHeight5(h).setType4(id).build();
        msg.arg1 = type;
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Uses the same Picture type as the camera senders; case 2011 wraps it in a GenPARequest for
     * printGenPa.
     */
    public void sendGenPa(byte[] data, int w, int h, String id) {
        Message msg = Message.obtain(null, 2011);
        msg.obj = Picture.newBuilder().setData(ByteString.copyFrom(data))
                .setIndex(1).setWidth(w).setHeight(h).setType(id).build();
        if (handler != null) handler.sendMessage(msg);
    }

    /**
     * Each case builds or casts its request, makes one blocking call and reports either the
     * response under its own code or 999 with that code in arg1. The call blocks this looper, so
     * queued messages wait until it returns. Codes with no case are consumed without a call.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2009: {
                try {
                    // A new stub over the shared channel is made per message; printSetConfig
                    // blocks until the server answers or the call fails.
                    PrintSetConfigRespons respons = Stm32BridgeGrpc.newBlockingStub(channel)
                            .printSetConfig((PrintSetConfigRequest) msg.obj);
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 2009);
                        reply.obj = respons;
                        replyHandler.sendMessage(reply);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        // 999 is the common failure code for every case; arg1 tells the receiver
                        // which request failed, here 2009.
                        Message reply = Message.obtain(null, 999);
                        reply.arg1 = 2009;
                        replyHandler.sendMessage(reply);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2007: {
                try {
                    HrbLibPath path = Stm32BridgeGrpc.newBlockingStub(channel)
                            .setHrbLibPath((HrbLibPath) msg.obj);
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 2007);
                        reply.obj = path;
                        replyHandler.sendMessage(reply);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 999);
                        reply.arg1 = 2007;
                        replyHandler.sendMessage(reply);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2005: {
                try {
                    // seq is fixed at 1 for every camera request; the Picture built on the
                    // caller's thread is used as is.
                    ColorRequest request = ColorRequest.newBuilder()
                            .setSeq(1).setPic((Picture) msg.obj).build();
                    ColorReply reply = Stm32BridgeGrpc.newBlockingStub(channel).colorCamera(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2005);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2005;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2004: {
                try {
                    DistortionRequest request = DistortionRequest.newBuilder()
                            .setSeq(1).setPic((Picture) msg.obj).build();
                    DistortionReply reply = Stm32BridgeGrpc.newBlockingStub(channel).distortionCamera(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2004);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2004;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2010: {
                try {
                    MirrorRequest request = MirrorRequest.newBuilder()
                            .setSeq(1).setPic((Picture) msg.obj).build();
                    MirrorReply reply = Stm32BridgeGrpc.newBlockingStub(channel).checkMirror(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2010);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2010;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2006: {
                try {
                    VoidRequest request = VoidRequest.newBuilder().build();
                    HrbLibPath path = Stm32BridgeGrpc.newBlockingStub(channel).getHrbLibPath(request);
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 2006);
                        reply.obj = path;
                        replyHandler.sendMessage(reply);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 999);
                        reply.arg1 = 2006;
                        replyHandler.sendMessage(reply);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2008: {
                try {
                    PrintGetConfigRequest request = PrintGetConfigRequest.newBuilder().build();
                    PrintGetConfigRespons config = Stm32BridgeGrpc.newBlockingStub(channel).printGetConfig(request);
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 2008);
                        reply.obj = config;
                        replyHandler.sendMessage(reply);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message reply = Message.obtain(null, 999);
                        reply.arg1 = 2008;
                        replyHandler.sendMessage(reply);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2001: {
                try {
                    // newBuilder(obj).build() yields an equal copy of the posted Picture; the cast
                    // throws if obj is another package's Picture, and that lands in the catch
                    // below.
                    com.syrerex.grpcBridge.imageClassify.Picture picture = com.syrerex.grpcBridge
                            .imageClassify.Picture.newBuilder((com.syrerex.grpcBridge.imageClassify.Picture) msg.obj).build();
                    // arg1 holds the type passed to sendImageClassify, so a type of 2 becomes
                    // accuracy level 2.
                    ImageClasifyRequest request = ImageClasifyRequest.newBuilder().setSeq(1).setPic(picture).setAccuracyLevel(msg.arg1).build();
                    ImageClasifyResponse reply = ImageClassifyBridgeGrpc.newBlockingStub(channel)
                            .imageClassify(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2001);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2001;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2002: {
                try {
                    com.syrerex.grpcBridge.printBaseImageClasify.Picture picture = com.syrerex.grpcBridge
                            .printBaseImageClasify.Picture.newBuilder((com.syrerex.grpcBridge.printBaseImageClasify.Picture) msg.obj).build();
                    PrintBaseImageClasifyRequest request = PrintBaseImageClasifyRequest.newBuilder()
                            .setSeq(1).setPic(picture).setAccuracyLevel(msg.arg1).build();
                    PrintBaseImageClasifyResponse reply = PrintBaseImageClasifyBridgeGrpc
                            .newBlockingStub(channel).printBaseImageClasify(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2002);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2002;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2003: {
                try {
                    com.syrerex.grpcBridge.segmentHandNail.Picture picture = com.syrerex.grpcBridge
                            .segmentHandNail.Picture.newBuilder((com.syrerex.grpcBridge.segmentHandNail.Picture) msg.obj).build();
                    SegmentHandNailRequest request = SegmentHandNailRequest.newBuilder()
                            .setSeq(1).setPic(picture).setAccuracyLevel(msg.arg1).build();
                    SegmentHandNailResponse reply = SegmentHandNailGrpc
                            .newBlockingStub(channel).segmentHandNail(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2003);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2003;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
            case 2011: {
                try {
                    // Same flow as the color case but with a GenPARequest; the setter order
                    // differs, yet the built request is the same, with seq 1.
                    GenPARequest request = GenPARequest.newBuilder()
                            .setPic((Picture) msg.obj).setSeq(1).build();
                    GenPAResponse reply = Stm32BridgeGrpc.newBlockingStub(channel).printGenPa(request);
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 2011);
                        ret.obj = reply;
                        replyHandler.sendMessage(ret);
                    }
                } catch (Exception e) {
                    if (replyHandler != null) {
                        Message ret = Message.obtain(null, 999);
                        ret.arg1 = 2011;
                        replyHandler.sendMessage(ret);
                    }
                    e.printStackTrace();
                }
            }
                break;
        }
        // Returning true tells the Handler the message is handled for every code, including ones
        // with no case.
        return true;
    }

    @Override
    public void start() {
        super.start();
        // getLooper() waits for the looper, so all send and request methods work once start()
        // has returned and drop their messages only before it.
        handler = new Handler(getLooper(), this);
    }

    @Override
    public boolean quit() {
        // Cleared before stopping the looper, so a call still in progress skips its reply if it
        // finishes after this point; super.quit() then discards any messages still queued.
        replyHandler = null;
        return super.quit();
    }
}

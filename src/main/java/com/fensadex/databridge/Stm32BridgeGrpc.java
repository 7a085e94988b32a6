package com.fensadex.databridge;

import btserver.Btserver;

import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ClientCalls;

import java.util.Iterator;

/**
 * This class holds, for the service named by SERVICE_NAME, the lazily built method descriptors,
 * the server base class ImplBase and three client stubs. The same descriptor objects serve both
 * the server binding and the client calls.
 */
public final class Stm32BridgeGrpc {
    /**
     * The constructor is private because everything here is static or nested; no instance is ever
     * needed.
     */
    private Stm32BridgeGrpc() {}

    /**
     * This is the prefix of every full method name, for example "databridge.stm32bridge/SayHello".
     * Changing it changes the route of all forty methods at once. Clients and servers built from
     * this file must use the same value.
     */
    public static final String SERVICE_NAME = "databridge.stm32bridge";

    /**
     * These IDs are private to this class and never go on the wire; incoming calls are routed by
     * full method name. They only need to be distinct, and each must appear both in bindService
     * and as a case in ServiceMethodHandlers.invoke. They run 0 to 39 in declaration order, and
     * renumbering is harmless as long as both places change together.
     */
    private static final int SAY_HELLO_ID = 0;
    private static final int GET_PRINTER_INFO_ID = 1;
    private static final int SET_PRINTER_INFO_ID = 2;
    private static final int START_PRINT_IMAGE_ID = 3;
    private static final int STOP_PRINT_ID = 4;
    private static final int START_CAMERA_PREVIEW_ID = 5;
    private static final int STOP_CAMERA_PREVIEW_ID = 6;
    private static final int SEND_CMD_ID = 7;
    private static final int SET_IMAGES_ID = 8;
    private static final int GET_IMAGES_ID = 9;
    private static final int CAMERA_CALIBRATION_ID = 10;
    private static final int CONNECT_DEVICE_ID = 11;
    private static final int DISCONNECT_DEVICE_ID = 12;
    private static final int UPGRADE_ID = 13;
    private static final int DISTORTION_CAMERA_ID = 14;
    private static final int COLOR_CAMERA_ID = 15;
    private static final int CHECK_MIRROR_ID = 16;
    private static final int CHECK_NOZZLE_ID = 17;
    private static final int SEGMENT_INIT_ID = 18;
    private static final int SEGMENT_DEINIT_ID = 19;
    private static final int SEGMENT_RUN_ID = 20;
    private static final int PRINT_GEN_PA_ID = 21;
    private static final int PRINT_GET_CONFIG_ID = 22;
    private static final int PRINT_SET_CONFIG_ID = 23;
    private static final int SEND_STM32_REQUEST_ID = 24;
    private static final int GET_STM32_RESPONSE_ID = 25;
    private static final int SEND_MT7628_REQUEST_ID = 26;
    private static final int GET_MT7628_RESPONSE_ID = 27;
    private static final int START_SEARCH_DEVICE_ID = 28;
    private static final int STOP_SEARCH_DEVICE_ID = 29;
    private static final int DISCOVERY_DEVICES_ID = 30;
    private static final int CLEAR_NEARBY_DEVICES_ID = 31;
    private static final int SET_HRB_LIB_PATH_ID = 32;
    private static final int GET_HRB_LIB_PATH_ID = 33;
    private static final int START_STM32_PASS_THROUGH_ID = 34;
    private static final int STOP_STM32_PASS_THROUGH_ID = 35;
    private static final int OBJECT_DETECT_INIT_ID = 36;
    private static final int OBJECT_DETECT_DEINIT_ID = 37;
    private static final int OBJECT_DETECT_RUN_ID = 38;
    private static final int REINIT_WORKSPACE_ID = 39;

    /**
     * The annotation states the name, request and response types and call type a second time,
     * apart from the builder below. The two are not checked against each other, so change them
     * together. The same applies to every getter in this class.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "SayHello",
        requestType = HelloRequest.class,
        responseType = HelloReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<HelloRequest, HelloReply> getSayHelloMethod() {
        // The volatile field is read once into a local. After the first call the fast path costs
        // one volatile read and takes no lock, and the value checked is the one returned.
        MethodDescriptor<HelloRequest, HelloReply> getSayHelloMethod = Stm32BridgeGrpc.sayHelloMethod;
        if (getSayHelloMethod == null) {
            // All the getters and getServiceDescriptor lock the same class object.
            // getServiceDescriptor calls these getters while already holding it. Java monitors are
            // reentrant, so that nesting cannot deadlock, but replacing this with a non-reentrant
            // lock would.
            synchronized (Stm32BridgeGrpc.class) {
                // This read is repeated under the lock because another thread may have built and
                // stored the descriptor between the unlocked check and taking the lock. Without
                // it, two different descriptor objects could be published for one method, which
                // breaks the single-instance rule above.
                getSayHelloMethod = Stm32BridgeGrpc.sayHelloMethod;
                if (getSayHelloMethod == null) {
                    // The descriptor is built completely before the volatile write. Any thread
                    // that then reads a non-null field therefore also sees a finished descriptor.
                    // Every later call must return this same instance. bindService passes the
                    // getter's result next to the list built by getServiceDescriptor, and the
                    // server definition builder rejects a bound method that is a different object
                    // from its descriptor entry, even with an equal name.
                    Stm32BridgeGrpc.sayHelloMethod = getSayHelloMethod =
                        MethodDescriptor.<HelloRequest, HelloReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SayHello"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HelloRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HelloReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getSayHelloMethod;
    }

    /**
     * As a static field this starts null and is written only by getSayHelloMethod, once. volatile
     * is what makes the unlocked read in the getter see a fully built descriptor. Without it, a
     * thread could see the reference before the object's contents. The same holds for every
     * descriptor field below.
     */
    private static volatile MethodDescriptor<HelloRequest, HelloReply> sayHelloMethod;

    /**
     * The getter and field drop the leading "Get" of the wire name "GetPrinterInfo", as
     * getPrinterInfoMethod and printerInfoMethod. The reply is PrinterInfo, the same type
     * SetPrinterInfo takes as its request.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "GetPrinterInfo",
        requestType = PrinterRequest.class,
        responseType = PrinterInfo.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrinterRequest, PrinterInfo> getPrinterInfoMethod() {
        MethodDescriptor<PrinterRequest, PrinterInfo> getPrinterInfoMethod = Stm32BridgeGrpc.printerInfoMethod;
        if (getPrinterInfoMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getPrinterInfoMethod = Stm32BridgeGrpc.printerInfoMethod;
                if (getPrinterInfoMethod == null) {
                    Stm32BridgeGrpc.printerInfoMethod = getPrinterInfoMethod =
                        MethodDescriptor.<PrinterRequest, PrinterInfo>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPrinterInfo"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterInfo.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getPrinterInfoMethod;
    }

    private static volatile MethodDescriptor<PrinterRequest, PrinterInfo> printerInfoMethod;

    /**
     * The request here is PrinterInfo, the same message GetPrinterInfo returns. A received
     * PrinterInfo can therefore be sent back through this call as it is. The reply is only an
     * IntReply.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "SetPrinterInfo",
        requestType = PrinterInfo.class,
        responseType = IntReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrinterInfo, IntReply> getSetPrinterInfoMethod() {
        MethodDescriptor<PrinterInfo, IntReply> getSetPrinterInfoMethod = Stm32BridgeGrpc.setPrinterInfoMethod;
        if (getSetPrinterInfoMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSetPrinterInfoMethod = Stm32BridgeGrpc.setPrinterInfoMethod;
                if (getSetPrinterInfoMethod == null) {
                    Stm32BridgeGrpc.setPrinterInfoMethod = getSetPrinterInfoMethod =
                        MethodDescriptor.<PrinterInfo, IntReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetPrinterInfo"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterInfo.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getSetPrinterInfoMethod;
    }

    private static volatile MethodDescriptor<PrinterInfo, IntReply> setPrinterInfoMethod;

    /**
     * SERVER_STREAMING means one StartPrintRequest in and a sequence of ProgressReply messages
     * out. This call type decides which ServerCalls entry bindService uses and which ClientCalls
     * entry each stub uses. FutureStub has no method for it.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "StartPrintImage",
        requestType = StartPrintRequest.class,
        responseType = ProgressReply.class,
        methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor<StartPrintRequest, ProgressReply> getStartPrintImageMethod() {
        MethodDescriptor<StartPrintRequest, ProgressReply> getStartPrintImageMethod = Stm32BridgeGrpc.startPrintImageMethod;
        if (getStartPrintImageMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStartPrintImageMethod = Stm32BridgeGrpc.startPrintImageMethod;
                if (getStartPrintImageMethod == null) {
                    Stm32BridgeGrpc.startPrintImageMethod = getStartPrintImageMethod =
                        MethodDescriptor.<StartPrintRequest, ProgressReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartPrintImage"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(StartPrintRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ProgressReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getStartPrintImageMethod;
    }

    private static volatile MethodDescriptor<StartPrintRequest, ProgressReply> startPrintImageMethod;

    /**
     * StopPrint takes VoidRequest and returns IntReply. So do StopCameraPreview, DisConnectDevice,
     * StartSearchDevice, StopSearchDevice, clearNearbyDevices and StopStm32PassThrough. Since only
     * the name tells these apart, swapping one descriptor or ID for another among them passes
     * every type check and the cast in the handler.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "StopPrint",
        requestType = VoidRequest.class,
        responseType = IntReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getStopPrintMethod() {
        MethodDescriptor<VoidRequest, IntReply> getStopPrintMethod = Stm32BridgeGrpc.stopPrintMethod;
        if (getStopPrintMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStopPrintMethod = Stm32BridgeGrpc.stopPrintMethod;
                if (getStopPrintMethod == null) {
                    Stm32BridgeGrpc.stopPrintMethod = getStopPrintMethod =
                        MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StopPrint"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getStopPrintMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> stopPrintMethod;

    /**
     * SERVER_STREAMING: one CameraPreviewRequest, then a sequence of CameraPreviewReply messages.
     * Like the other streaming methods, it is bound with ServerCalls.asyncServerStreamingCall and has no FutureStub form.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "StartCameraPreview",
        requestType = CameraPreviewRequest.class,
        responseType = CameraPreviewReply.class,
        methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor<CameraPreviewRequest, CameraPreviewReply> getStartCameraPreviewMethod() {
        MethodDescriptor<CameraPreviewRequest, CameraPreviewReply> getStartCameraPreviewMethod = Stm32BridgeGrpc.startCameraPreviewMethod;
        if (getStartCameraPreviewMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStartCameraPreviewMethod = Stm32BridgeGrpc.startCameraPreviewMethod;
                if (getStartCameraPreviewMethod == null) {
                    Stm32BridgeGrpc.startCameraPreviewMethod = getStartCameraPreviewMethod =
                        MethodDescriptor.<CameraPreviewRequest, CameraPreviewReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartCameraPreview"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CameraPreviewRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CameraPreviewReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getStartCameraPreviewMethod;
    }

    private static volatile MethodDescriptor<CameraPreviewRequest, CameraPreviewReply> startCameraPreviewMethod;

    /**
     * This is unary with VoidRequest in and IntReply out. Nothing in this class links it to
     * StartCameraPreview; any link between the two calls lives in the server implementation.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "StopCameraPreview",
        requestType = VoidRequest.class,
        responseType = IntReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getStopCameraPreviewMethod() {
        MethodDescriptor<VoidRequest, IntReply> getStopCameraPreviewMethod = Stm32BridgeGrpc.stopCameraPreviewMethod;
        if (getStopCameraPreviewMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStopCameraPreviewMethod = Stm32BridgeGrpc.stopCameraPreviewMethod;
                if (getStopCameraPreviewMethod == null) {
                    Stm32BridgeGrpc.stopCameraPreviewMethod = getStopCameraPreviewMethod =
                        MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StopCameraPreview"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getStopCameraPreviewMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> stopCameraPreviewMethod;

    /**
     * This takes CmdRequest and returns IntReply. It is one of several methods whose reply is only
     * an IntReply, so callers learn nothing beyond that value.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "SendCmd",
        requestType = CmdRequest.class,
        responseType = IntReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<CmdRequest, IntReply> getSendCmdMethod() {
        MethodDescriptor<CmdRequest, IntReply> getSendCmdMethod = Stm32BridgeGrpc.sendCmdMethod;
        if (getSendCmdMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSendCmdMethod = Stm32BridgeGrpc.sendCmdMethod;
                if (getSendCmdMethod == null) {
                    Stm32BridgeGrpc.sendCmdMethod = getSendCmdMethod =
                        MethodDescriptor.<CmdRequest, IntReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendCmd"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CmdRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getSendCmdMethod;
    }

    private static volatile MethodDescriptor<CmdRequest, IntReply> sendCmdMethod;

    /**
     * PrinterImage is the request here and also the reply of GetImages, so images read with one
     * call can be passed to the other unchanged.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "SetImages",
        requestType = PrinterImage.class,
        responseType = IntReply.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrinterImage, IntReply> getSetImagesMethod() {
        MethodDescriptor<PrinterImage, IntReply> getSetImagesMethod = Stm32BridgeGrpc.setImagesMethod;
        if (getSetImagesMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSetImagesMethod = Stm32BridgeGrpc.setImagesMethod;
                if (getSetImagesMethod == null) {
                    Stm32BridgeGrpc.setImagesMethod = getSetImagesMethod =
                        MethodDescriptor.<PrinterImage, IntReply>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetImages"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterImage.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getSetImagesMethod;
    }

    private static volatile MethodDescriptor<PrinterImage, IntReply> setImagesMethod;

    /**
     * The getter and field drop the "Get" of "GetImages", as getImagesMethod and imagesMethod. The
     * reply type PrinterImage is the request type of SetImages.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "GetImages",
        requestType = PrinterImageRequest.class,
        responseType = PrinterImage.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrinterImageRequest, PrinterImage> getImagesMethod() {
        MethodDescriptor<PrinterImageRequest, PrinterImage> getImagesMethod = Stm32BridgeGrpc.imagesMethod;
        if (getImagesMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getImagesMethod = Stm32BridgeGrpc.imagesMethod;
                if (getImagesMethod == null) {
                    Stm32BridgeGrpc.imagesMethod = getImagesMethod =
                        MethodDescriptor.<PrinterImageRequest, PrinterImage>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetImages"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterImageRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrinterImage.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getImagesMethod;
    }

    private static volatile MethodDescriptor<PrinterImageRequest, PrinterImage> imagesMethod;

    /**
     * This is unary. CalibrationRequest goes in and a single CalibrationResult comes back, with no
     * progress messages in between.
     */
    @io.grpc.stub.annotations.RpcMethod(
        fullMethodName = SERVICE_NAME + '/' + "CameraCalibration",
        requestType = CalibrationRequest.class,
        responseType = CalibrationResult.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<CalibrationRequest, CalibrationResult> getCameraCalibrationMethod() {
        MethodDescriptor<CalibrationRequest, CalibrationResult> getCameraCalibrationMethod = Stm32BridgeGrpc.cameraCalibrationMethod;
        if (getCameraCalibrationMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getCameraCalibrationMethod = Stm32BridgeGrpc.cameraCalibrationMethod;
                if (getCameraCalibrationMethod == null) {
                    Stm32BridgeGrpc.cameraCalibrationMethod = getCameraCalibrationMethod =
                        MethodDescriptor.<CalibrationRequest, CalibrationResult>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CameraCalibration"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CalibrationRequest.getDefaultInstance()))
                            .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CalibrationResult.getDefaultInstance()))
                            .build();
                }
            }
        }
        return getCameraCalibrationMethod;
    }

    private static volatile MethodDescriptor<CalibrationRequest, CalibrationResult> cameraCalibrationMethod;

    /**
     * ConnectDevice is the only method here that takes DeviceInfo. Its counterpart
     * DisConnectDevice takes VoidRequest, so it carries nothing that says which device to drop.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ConnectDevice",
            requestType = DeviceInfo.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<DeviceInfo, IntReply> getConnectDeviceMethod() {
        MethodDescriptor<DeviceInfo, IntReply> getConnectDeviceMethod = Stm32BridgeGrpc.connectDeviceMethod;
        if (getConnectDeviceMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getConnectDeviceMethod = Stm32BridgeGrpc.connectDeviceMethod;
                if (getConnectDeviceMethod == null) {
                    Stm32BridgeGrpc.connectDeviceMethod = getConnectDeviceMethod =
                            MethodDescriptor.<DeviceInfo, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ConnectDevice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(DeviceInfo.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getConnectDeviceMethod;
    }

    private static volatile MethodDescriptor<DeviceInfo, IntReply> connectDeviceMethod;

    /**
     * The wire name "DisConnectDevice" keeps its capital C, and method names are matched exactly.
     * The Java names getDisConnectDeviceMethod and disConnectDevice follow it, while the constant
     * is DISCONNECT_DEVICE_ID, so a search for one spelling will miss the other.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "DisConnectDevice",
            requestType = VoidRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getDisConnectDeviceMethod() {
        MethodDescriptor<VoidRequest, IntReply> getDisConnectDeviceMethod = Stm32BridgeGrpc.disConnectDeviceMethod;
        if (getDisConnectDeviceMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getDisConnectDeviceMethod = Stm32BridgeGrpc.disConnectDeviceMethod;
                if (getDisConnectDeviceMethod == null) {
                    Stm32BridgeGrpc.disConnectDeviceMethod = getDisConnectDeviceMethod =
                            MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DisConnectDevice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getDisConnectDeviceMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> disConnectDeviceMethod;

    /**
     * The request type Btserver.Upgrade comes from the btserver package, not from this one. The
     * reply stream uses ProgressReply, the same type as StartPrintImage, so a client reading one
     * can read the other the same way.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "Upgrade",
            requestType = Btserver.Upgrade.class,
            responseType = ProgressReply.class,
            methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor<Btserver.Upgrade, ProgressReply> getUpgradeMethod() {
        MethodDescriptor<Btserver.Upgrade, ProgressReply> getUpgradeMethod = Stm32BridgeGrpc.upgradeMethod;
        if (getUpgradeMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getUpgradeMethod = Stm32BridgeGrpc.upgradeMethod;
                if (getUpgradeMethod == null) {
                    Stm32BridgeGrpc.upgradeMethod = getUpgradeMethod =
                            MethodDescriptor.<Btserver.Upgrade, ProgressReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "Upgrade"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Btserver.Upgrade.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ProgressReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getUpgradeMethod;
    }

    private static volatile MethodDescriptor<Btserver.Upgrade, ProgressReply> upgradeMethod;

    /**
     * This is unary with its own request and reply pair. DistortionRequest and DistortionReply are
     * used by no other method here.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "DistortionCamera",
            requestType = DistortionRequest.class,
            responseType = DistortionReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<DistortionRequest, DistortionReply> getDistortionCameraMethod() {
        MethodDescriptor<DistortionRequest, DistortionReply> getDistortionCameraMethod = Stm32BridgeGrpc.distortionCameraMethod;
        if (getDistortionCameraMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getDistortionCameraMethod = Stm32BridgeGrpc.distortionCameraMethod;
                if (getDistortionCameraMethod == null) {
                    Stm32BridgeGrpc.distortionCameraMethod = getDistortionCameraMethod =
                            MethodDescriptor.<DistortionRequest, DistortionReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DistortionCamera"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(DistortionRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(DistortionReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getDistortionCameraMethod;
    }

    private static volatile MethodDescriptor<DistortionRequest, DistortionReply> distortionCameraMethod;

    /**
     * ColorRequest and ColorReply belong to this method only. It is unary, so one reply ends the
     * call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ColorCamera",
            requestType = ColorRequest.class,
            responseType = ColorReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<ColorRequest, ColorReply> getColorCameraMethod() {
        MethodDescriptor<ColorRequest, ColorReply> getColorCameraMethod = Stm32BridgeGrpc.colorCameraMethod;
        if (getColorCameraMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getColorCameraMethod = Stm32BridgeGrpc.colorCameraMethod;
                if (getColorCameraMethod == null) {
                    Stm32BridgeGrpc.colorCameraMethod = getColorCameraMethod =
                            MethodDescriptor.<ColorRequest, ColorReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ColorCamera"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ColorRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ColorReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getColorCameraMethod;
    }

    private static volatile MethodDescriptor<ColorRequest, ColorReply> colorCameraMethod;

    /**
     * MirrorRequest and MirrorReply are used only here. The call is unary.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "CheckMirror",
            requestType = MirrorRequest.class,
            responseType = MirrorReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<MirrorRequest, MirrorReply> getCheckMirrorMethod() {
        MethodDescriptor<MirrorRequest, MirrorReply> getCheckMirrorMethod = Stm32BridgeGrpc.checkMirrorMethod;
        if (getCheckMirrorMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getCheckMirrorMethod = Stm32BridgeGrpc.checkMirrorMethod;
                if (getCheckMirrorMethod == null) {
                    Stm32BridgeGrpc.checkMirrorMethod = getCheckMirrorMethod =
                            MethodDescriptor.<MirrorRequest, MirrorReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckMirror"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MirrorRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(MirrorReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCheckMirrorMethod;
    }

    private static volatile MethodDescriptor<MirrorRequest, MirrorReply> checkMirrorMethod;

    /**
     * NozzleCheckRequest and NozzleCheckReply are used only here. The call is unary.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "CheckNozzle",
            requestType = NozzleCheckRequest.class,
            responseType = NozzleCheckReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<NozzleCheckRequest, NozzleCheckReply> getCheckNozzleMethod() {
        MethodDescriptor<NozzleCheckRequest, NozzleCheckReply> getCheckNozzleMethod = Stm32BridgeGrpc.checkNozzleMethod;
        if (getCheckNozzleMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getCheckNozzleMethod = Stm32BridgeGrpc.checkNozzleMethod;
                if (getCheckNozzleMethod == null) {
                    Stm32BridgeGrpc.checkNozzleMethod = getCheckNozzleMethod =
                            MethodDescriptor.<NozzleCheckRequest, NozzleCheckReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CheckNozzle"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(NozzleCheckRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(NozzleCheckReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getCheckNozzleMethod;
    }

    private static volatile MethodDescriptor<NozzleCheckRequest, NozzleCheckReply> checkNozzleMethod;

    /**
     * SegmentInit, SegmentRun and SegmentDeinit are three separate unary methods. This class
     * routes each on its own and does not enforce any order between them; that is up to the server
     * implementation.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SegmentInit",
            requestType = SegmentInitRequest.class,
            responseType = SegmentInitReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<SegmentInitRequest, SegmentInitReply> getSegmentInitMethod() {
        MethodDescriptor<SegmentInitRequest, SegmentInitReply> getSegmentInitMethod = Stm32BridgeGrpc.segmentInitMethod;
        if (getSegmentInitMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSegmentInitMethod = Stm32BridgeGrpc.segmentInitMethod;
                if (getSegmentInitMethod == null) {
                    Stm32BridgeGrpc.segmentInitMethod = getSegmentInitMethod =
                            MethodDescriptor.<SegmentInitRequest, SegmentInitReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SegmentInit"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentInitRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentInitReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSegmentInitMethod;
    }

    private static volatile MethodDescriptor<SegmentInitRequest, SegmentInitReply> segmentInitMethod;

    /**
     * This is the closing member of the Segment group. As with SegmentInit, nothing in this class
     * stops it from being called before SegmentInit or twice.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SegmentDeinit",
            requestType = SegmentDeinitRequest.class,
            responseType = SegmentDeinitReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<SegmentDeinitRequest, SegmentDeinitReply> getSegmentDeinitMethod() {
        MethodDescriptor<SegmentDeinitRequest, SegmentDeinitReply> getSegmentDeinitMethod = Stm32BridgeGrpc.segmentDeinitMethod;
        if (getSegmentDeinitMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSegmentDeinitMethod = Stm32BridgeGrpc.segmentDeinitMethod;
                if (getSegmentDeinitMethod == null) {
                    Stm32BridgeGrpc.segmentDeinitMethod = getSegmentDeinitMethod =
                            MethodDescriptor.<SegmentDeinitRequest, SegmentDeinitReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SegmentDeinit"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentDeinitRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentDeinitReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSegmentDeinitMethod;
    }

    private static volatile MethodDescriptor<SegmentDeinitRequest, SegmentDeinitReply> segmentDeinitMethod;

    /**
     * This is unary. Each SegmentRunRequest produces one SegmentRunReply. Calls are not chained to
     * an earlier SegmentInit by anything shown here.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SegmentRun",
            requestType = SegmentRunRequest.class,
            responseType = SegmentRunReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<SegmentRunRequest, SegmentRunReply> getSegmentRunMethod() {
        MethodDescriptor<SegmentRunRequest, SegmentRunReply> getSegmentRunMethod = Stm32BridgeGrpc.segmentRunMethod;
        if (getSegmentRunMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSegmentRunMethod = Stm32BridgeGrpc.segmentRunMethod;
                if (getSegmentRunMethod == null) {
                    Stm32BridgeGrpc.segmentRunMethod = getSegmentRunMethod =
                            MethodDescriptor.<SegmentRunRequest, SegmentRunReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SegmentRun"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentRunRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SegmentRunReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSegmentRunMethod;
    }

    private static volatile MethodDescriptor<SegmentRunRequest, SegmentRunReply> segmentRunMethod;

    /**
     * The wire name is "PrintGenPA" with a capital A, while the Java names use printGenPa and
     * getPrintGenPaMethod. Only the quoted string has to match the peer.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "PrintGenPA",
            requestType = GenPARequest.class,
            responseType = GenPAResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<GenPARequest, GenPAResponse> getPrintGenPaMethod() {
        MethodDescriptor<GenPARequest, GenPAResponse> getPrintGenPaMethod = Stm32BridgeGrpc.printGenPaMethod;
        if (getPrintGenPaMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getPrintGenPaMethod = Stm32BridgeGrpc.printGenPaMethod;
                if (getPrintGenPaMethod == null) {
                    Stm32BridgeGrpc.printGenPaMethod = getPrintGenPaMethod =
                            MethodDescriptor.<GenPARequest, GenPAResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PrintGenPA"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(GenPARequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(GenPAResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getPrintGenPaMethod;
    }

    private static volatile MethodDescriptor<GenPARequest, GenPAResponse> printGenPaMethod;

    /**
     * PrintGetConfigRespons is a class name and is used exactly as spelled in the annotation, the
     * builder, the handler and all three stubs.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "PrintGetConfig",
            requestType = PrintGetConfigRequest.class,
            responseType = PrintGetConfigRespons.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrintGetConfigRequest, PrintGetConfigRespons> getPrintGetConfigMethod() {
        MethodDescriptor<PrintGetConfigRequest, PrintGetConfigRespons> getPrintGetConfigMethod = Stm32BridgeGrpc.printGetConfigMethod;
        if (getPrintGetConfigMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getPrintGetConfigMethod = Stm32BridgeGrpc.printGetConfigMethod;
                if (getPrintGetConfigMethod == null) {
                    Stm32BridgeGrpc.printGetConfigMethod = getPrintGetConfigMethod =
                            MethodDescriptor.<PrintGetConfigRequest, PrintGetConfigRespons>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PrintGetConfig"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrintGetConfigRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrintGetConfigRespons.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getPrintGetConfigMethod;
    }

    private static volatile MethodDescriptor<PrintGetConfigRequest, PrintGetConfigRespons> printGetConfigMethod;

    /**
     * PrintSetConfigRespons is likewise a class name used as spelled everywhere this method
     * appears.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "PrintSetConfig",
            requestType = PrintSetConfigRequest.class,
            responseType = PrintSetConfigRespons.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<PrintSetConfigRequest, PrintSetConfigRespons> getPrintSetConfigMethod() {
        MethodDescriptor<PrintSetConfigRequest, PrintSetConfigRespons> getPrintSetConfigMethod = Stm32BridgeGrpc.printSetConfigMethod;
        if (getPrintSetConfigMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getPrintSetConfigMethod = Stm32BridgeGrpc.printSetConfigMethod;
                if (getPrintSetConfigMethod == null) {
                    Stm32BridgeGrpc.printSetConfigMethod = getPrintSetConfigMethod =
                            MethodDescriptor.<PrintSetConfigRequest, PrintSetConfigRespons>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "PrintSetConfig"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrintSetConfigRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrintSetConfigRespons.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getPrintSetConfigMethod;
    }

    private static volatile MethodDescriptor<PrintSetConfigRequest, PrintSetConfigRespons> printSetConfigMethod;

    /**
     * The stm32Request and stm32Response types are imported from com.fensadex.grpcBridge, not this
     * package. Their default instances are needed when this descriptor is first built.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SendStm32Request",
            requestType = stm32Request.class,
            responseType = stm32Response.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<stm32Request, stm32Response> getSendStm32RequestMethod() {
        MethodDescriptor<stm32Request, stm32Response> getSendStm32RequestMethod = Stm32BridgeGrpc.sendStm32RequestMethod;
        if (getSendStm32RequestMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSendStm32RequestMethod = Stm32BridgeGrpc.sendStm32RequestMethod;
                if (getSendStm32RequestMethod == null) {
                    Stm32BridgeGrpc.sendStm32RequestMethod = getSendStm32RequestMethod =
                            MethodDescriptor.<stm32Request, stm32Response>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendStm32Request"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(stm32Request.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(stm32Response.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSendStm32RequestMethod;
    }

    private static volatile MethodDescriptor<stm32Request, stm32Response> sendStm32RequestMethod;

    /**
     * The wire name is "GetStm32Respone", while the getter is getStm32ResponseMethod and the
     * handler is getStm32Response. Only the string in the annotation and the builder reaches the
     * peer, so it must stay exactly as the peer spells it. The reply is the same stm32Response
     * type that SendStm32Request returns.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetStm32Respone",
            requestType = VoidRequest.class,
            responseType = stm32Response.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, stm32Response> getStm32ResponseMethod() {
        MethodDescriptor<VoidRequest, stm32Response> getStm32ResponseMethod = Stm32BridgeGrpc.stm32ResponseMethod;
        if (getStm32ResponseMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStm32ResponseMethod = Stm32BridgeGrpc.stm32ResponseMethod;
                if (getStm32ResponseMethod == null) {
                    Stm32BridgeGrpc.stm32ResponseMethod = getStm32ResponseMethod =
                            MethodDescriptor.<VoidRequest, stm32Response>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetStm32Respone"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(stm32Response.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStm32ResponseMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, stm32Response> stm32ResponseMethod;

    /**
     * The request and reply types are nested in Btserver and are used as spelled. GetMt7628Respone
     * returns the same reply type with only a VoidRequest as input.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SendMt7628Request",
            requestType = Btserver.BtReqest.class,
            responseType = Btserver.BtInfoRespone.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Btserver.BtReqest, Btserver.BtInfoRespone> getSendMt7628RequestMethod() {
        MethodDescriptor<Btserver.BtReqest, Btserver.BtInfoRespone> getSendMt7628RequestMethod = Stm32BridgeGrpc.sendMt7628RequestMethod;
        if (getSendMt7628RequestMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSendMt7628RequestMethod = Stm32BridgeGrpc.sendMt7628RequestMethod;
                if (getSendMt7628RequestMethod == null) {
                    Stm32BridgeGrpc.sendMt7628RequestMethod = getSendMt7628RequestMethod =
                            MethodDescriptor.<Btserver.BtReqest, Btserver.BtInfoRespone>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SendMt7628Request"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Btserver.BtReqest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Btserver.BtInfoRespone.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSendMt7628RequestMethod;
    }

    private static volatile MethodDescriptor<Btserver.BtReqest, Btserver.BtInfoRespone> sendMt7628RequestMethod;

    /**
     * The wire name is "GetMt7628Respone", while the Java names use "Response". Only the quoted
     * string is matched against the peer, so it must not be changed on one side alone. It returns
     * the same Btserver.BtInfoRespone type as SendMt7628Request.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetMt7628Respone",
            requestType = VoidRequest.class,
            responseType = Btserver.BtInfoRespone.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, Btserver.BtInfoRespone> getMt7628ResponseMethod() {
        MethodDescriptor<VoidRequest, Btserver.BtInfoRespone> getMt7628ResponseMethod = Stm32BridgeGrpc.mt7628ResponseMethod;
        if (getMt7628ResponseMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getMt7628ResponseMethod = Stm32BridgeGrpc.mt7628ResponseMethod;
                if (getMt7628ResponseMethod == null) {
                    Stm32BridgeGrpc.mt7628ResponseMethod = getMt7628ResponseMethod =
                            MethodDescriptor.<VoidRequest, Btserver.BtInfoRespone>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetMt7628Respone"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Btserver.BtInfoRespone.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getMt7628ResponseMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, Btserver.BtInfoRespone> mt7628ResponseMethod;

    /**
     * This is unary with VoidRequest and IntReply. It is paired in name only with
     * StopSearchDevice; this class keeps no search state.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "StartSearchDevice",
            requestType = VoidRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getStartSearchDeviceMethod() {
        MethodDescriptor<VoidRequest, IntReply> getStartSearchDeviceMethod = Stm32BridgeGrpc.startSearchDeviceMethod;
        if (getStartSearchDeviceMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStartSearchDeviceMethod = Stm32BridgeGrpc.startSearchDeviceMethod;
                if (getStartSearchDeviceMethod == null) {
                    Stm32BridgeGrpc.startSearchDeviceMethod = getStartSearchDeviceMethod =
                            MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartSearchDevice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStartSearchDeviceMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> startSearchDeviceMethod;

    /**
     * Same types as StartSearchDevice. Each of the two is a single unary call, not a stream that
     * stays open.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "StopSearchDevice",
            requestType = VoidRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getStopSearchDeviceMethod() {
        MethodDescriptor<VoidRequest, IntReply> getStopSearchDeviceMethod = Stm32BridgeGrpc.stopSearchDeviceMethod;
        if (getStopSearchDeviceMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStopSearchDeviceMethod = Stm32BridgeGrpc.stopSearchDeviceMethod;
                if (getStopSearchDeviceMethod == null) {
                    Stm32BridgeGrpc.stopSearchDeviceMethod = getStopSearchDeviceMethod =
                            MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StopSearchDevice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStopSearchDeviceMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> stopSearchDeviceMethod;

    /**
     * DiscoveryDevices takes a DeviceIpList from the client and returns only an IntReply, so the
     * list travels from client to server in this call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "DiscoveryDevices",
            requestType = DeviceIpList.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<DeviceIpList, IntReply> getDiscoveryDevicesMethod() {
        MethodDescriptor<DeviceIpList, IntReply> getDiscoveryDevicesMethod = Stm32BridgeGrpc.discoveryDevicesMethod;
        if (getDiscoveryDevicesMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getDiscoveryDevicesMethod = Stm32BridgeGrpc.discoveryDevicesMethod;
                if (getDiscoveryDevicesMethod == null) {
                    Stm32BridgeGrpc.discoveryDevicesMethod = getDiscoveryDevicesMethod =
                            MethodDescriptor.<DeviceIpList, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DiscoveryDevices"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(DeviceIpList.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getDiscoveryDevicesMethod;
    }

    private static volatile MethodDescriptor<DeviceIpList, IntReply> discoveryDevicesMethod;

    /**
     * This is the only wire name here that starts with a lowercase letter. Method names are
     * matched with case, so "ClearNearbyDevices" would not reach this handler.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "clearNearbyDevices",
            requestType = VoidRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getClearNearbyDevicesMethod() {
        MethodDescriptor<VoidRequest, IntReply> getClearNearbyDevicesMethod = Stm32BridgeGrpc.clearNearbyDevicesMethod;
        if (getClearNearbyDevicesMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getClearNearbyDevicesMethod = Stm32BridgeGrpc.clearNearbyDevicesMethod;
                if (getClearNearbyDevicesMethod == null) {
                    Stm32BridgeGrpc.clearNearbyDevicesMethod = getClearNearbyDevicesMethod =
                            MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "clearNearbyDevices"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getClearNearbyDevicesMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> clearNearbyDevicesMethod;

    /**
     * HrbLibPath is both the request and the reply. The same message type comes back from the
     * server, not an IntReply as with most setters here.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SetHrbLibPath",
            requestType = HrbLibPath.class,
            responseType = HrbLibPath.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<HrbLibPath, HrbLibPath> getSetHrbLibPathMethod() {
        MethodDescriptor<HrbLibPath, HrbLibPath> getSetHrbLibPathMethod = Stm32BridgeGrpc.setHrbLibPathMethod;
        if (getSetHrbLibPathMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getSetHrbLibPathMethod = Stm32BridgeGrpc.setHrbLibPathMethod;
                if (getSetHrbLibPathMethod == null) {
                    Stm32BridgeGrpc.setHrbLibPathMethod = getSetHrbLibPathMethod =
                            MethodDescriptor.<HrbLibPath, HrbLibPath>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetHrbLibPath"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HrbLibPath.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HrbLibPath.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSetHrbLibPathMethod;
    }

    private static volatile MethodDescriptor<HrbLibPath, HrbLibPath> setHrbLibPathMethod;

    /**
     * The getter drops the "Get" of the wire name, as getHrbLibPathMethod and hrbLibPathMethod. It
     * returns the same HrbLibPath type that SetHrbLibPath takes.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "GetHrbLibPath",
            requestType = VoidRequest.class,
            responseType = HrbLibPath.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, HrbLibPath> getHrbLibPathMethod() {
        MethodDescriptor<VoidRequest, HrbLibPath> getHrbLibPathMethod = Stm32BridgeGrpc.hrbLibPathMethod;
        if (getHrbLibPathMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getHrbLibPathMethod = Stm32BridgeGrpc.hrbLibPathMethod;
                if (getHrbLibPathMethod == null) {
                    Stm32BridgeGrpc.hrbLibPathMethod = getHrbLibPathMethod =
                            MethodDescriptor.<VoidRequest, HrbLibPath>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetHrbLibPath"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HrbLibPath.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getHrbLibPathMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, HrbLibPath> hrbLibPathMethod;

    /**
     * SERVER_STREAMING with an empty VoidRequest, then a sequence of Stm32PassThrough messages. It
     * is bound with ServerCalls.asyncServerStreamingCall, called with ClientCalls.asyncServerStreamingCall or the blocking Iterator form, and
     * has no FutureStub method.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "StartStm32PassThrough",
            requestType = VoidRequest.class,
            responseType = Stm32PassThrough.class,
            methodType = MethodDescriptor.MethodType.SERVER_STREAMING)
    public static MethodDescriptor<VoidRequest, Stm32PassThrough> getStartStm32PassThroughMethod() {
        MethodDescriptor<VoidRequest, Stm32PassThrough> getStartStm32PassThroughMethod = Stm32BridgeGrpc.startStm32PassThroughMethod;
        if (getStartStm32PassThroughMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStartStm32PassThroughMethod = Stm32BridgeGrpc.startStm32PassThroughMethod;
                if (getStartStm32PassThroughMethod == null) {
                    Stm32BridgeGrpc.startStm32PassThroughMethod = getStartStm32PassThroughMethod =
                            MethodDescriptor.<VoidRequest, Stm32PassThrough>newBuilder()
                                    .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StartStm32PassThrough"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Stm32PassThrough.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStartStm32PassThroughMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, Stm32PassThrough> startStm32PassThroughMethod;

    /**
     * This is unary with VoidRequest and IntReply. Nothing in this class ties it to an open
     * StartStm32PassThrough stream; it is a separate call.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "StopStm32PassThrough",
            requestType = VoidRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<VoidRequest, IntReply> getStopStm32PassThroughMethod() {
        MethodDescriptor<VoidRequest, IntReply> getStopStm32PassThroughMethod = Stm32BridgeGrpc.stopStm32PassThroughMethod;
        if (getStopStm32PassThroughMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getStopStm32PassThroughMethod = Stm32BridgeGrpc.stopStm32PassThroughMethod;
                if (getStopStm32PassThroughMethod == null) {
                    Stm32BridgeGrpc.stopStm32PassThroughMethod = getStopStm32PassThroughMethod =
                            MethodDescriptor.<VoidRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "StopStm32PassThrough"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(VoidRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getStopStm32PassThroughMethod;
    }

    private static volatile MethodDescriptor<VoidRequest, IntReply> stopStm32PassThroughMethod;

    /**
     * ObjectDetectInit, ObjectDetectRun and ObjectDetectDeinit are three independent unary
     * methods. Any required order between them is kept by the server implementation, not by this
     * routing.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ObjectDetectInit",
            requestType = ObjectDetectInitRequest.class,
            responseType = ObjectDetectInitReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<ObjectDetectInitRequest, ObjectDetectInitReply> getObjectDetectInitMethod() {
        MethodDescriptor<ObjectDetectInitRequest, ObjectDetectInitReply> getObjectDetectInitMethod = Stm32BridgeGrpc.objectDetectInitMethod;
        if (getObjectDetectInitMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getObjectDetectInitMethod = Stm32BridgeGrpc.objectDetectInitMethod;
                if (getObjectDetectInitMethod == null) {
                    Stm32BridgeGrpc.objectDetectInitMethod = getObjectDetectInitMethod =
                            MethodDescriptor.<ObjectDetectInitRequest, ObjectDetectInitReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ObjectDetectInit"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectInitRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectInitReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getObjectDetectInitMethod;
    }

    private static volatile MethodDescriptor<ObjectDetectInitRequest, ObjectDetectInitReply> objectDetectInitMethod;

    /**
     * ObjectDetectDeinitRequest and ObjectDetectDeinitReply are used only by this method.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ObjectDetectDeinit",
            requestType = ObjectDetectDeinitRequest.class,
            responseType = ObjectDetectDeinitReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<ObjectDetectDeinitRequest, ObjectDetectDeinitReply> getObjectDetectDeinitMethod() {
        MethodDescriptor<ObjectDetectDeinitRequest, ObjectDetectDeinitReply> getObjectDetectDeinitMethod = Stm32BridgeGrpc.objectDetectDeinitMethod;
        if (getObjectDetectDeinitMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getObjectDetectDeinitMethod = Stm32BridgeGrpc.objectDetectDeinitMethod;
                if (getObjectDetectDeinitMethod == null) {
                    Stm32BridgeGrpc.objectDetectDeinitMethod = getObjectDetectDeinitMethod =
                            MethodDescriptor.<ObjectDetectDeinitRequest, ObjectDetectDeinitReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ObjectDetectDeinit"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectDeinitRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectDeinitReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getObjectDetectDeinitMethod;
    }

    private static volatile MethodDescriptor<ObjectDetectDeinitRequest, ObjectDetectDeinitReply> objectDetectDeinitMethod;

    /**
     * The reply type is named ObjectDetectResponse, unlike the "Reply" names of its Init and
     * Deinit siblings. Use it as spelled.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ObjectDetectRun",
            requestType = ObjectDetectRequest.class,
            responseType = ObjectDetectResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<ObjectDetectRequest, ObjectDetectResponse> getObjectDetectRunMethod() {
        MethodDescriptor<ObjectDetectRequest, ObjectDetectResponse> getObjectDetectRunMethod = Stm32BridgeGrpc.objectDetectRunMethod;
        if (getObjectDetectRunMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getObjectDetectRunMethod = Stm32BridgeGrpc.objectDetectRunMethod;
                if (getObjectDetectRunMethod == null) {
                    Stm32BridgeGrpc.objectDetectRunMethod = getObjectDetectRunMethod =
                            MethodDescriptor.<ObjectDetectRequest, ObjectDetectResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ObjectDetectRun"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ObjectDetectResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getObjectDetectRunMethod;
    }

    private static volatile MethodDescriptor<ObjectDetectRequest, ObjectDetectResponse> objectDetectRunMethod;

    /**
     * ReInitWorkspace has the highest ID, 39. A new method takes a fresh ID, an entry in
     * getServiceDescriptor, a binding in bindService and a case in invoke.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ReInitWorkspace",
            requestType = WorkspaceRequest.class,
            responseType = IntReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WorkspaceRequest, IntReply> getReInitWorkspaceMethod() {
        MethodDescriptor<WorkspaceRequest, IntReply> getReInitWorkspaceMethod = Stm32BridgeGrpc.reInitWorkspaceMethod;
        if (getReInitWorkspaceMethod == null) {
            synchronized (Stm32BridgeGrpc.class) {
                getReInitWorkspaceMethod = Stm32BridgeGrpc.reInitWorkspaceMethod;
                if (getReInitWorkspaceMethod == null) {
                    Stm32BridgeGrpc.reInitWorkspaceMethod = getReInitWorkspaceMethod =
                            MethodDescriptor.<WorkspaceRequest, IntReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ReInitWorkspace"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(WorkspaceRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(IntReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getReInitWorkspaceMethod;
    }

    private static volatile MethodDescriptor<WorkspaceRequest, IntReply> reInitWorkspaceMethod;

    /**
     * This lists every method of the service exactly once, in ID order. Routing goes by name, so
     * the order here has no effect on calls. It only makes the list easy to compare with
     * bindService. A getter left out here but bound in bindService, or the reverse, makes
     * bindService throw.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (Stm32BridgeGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Each getter call below runs while the class lock is held. Any descriptor not
                    // yet built is created here, so after this returns all forty fields are set.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                        .addMethod(getSayHelloMethod())
                        .addMethod(getPrinterInfoMethod())
                        .addMethod(getSetPrinterInfoMethod())
                        .addMethod(getStartPrintImageMethod())
                        .addMethod(getStopPrintMethod())
                        .addMethod(getStartCameraPreviewMethod())
                        .addMethod(getStopCameraPreviewMethod())
                        .addMethod(getSendCmdMethod())
                        .addMethod(getSetImagesMethod())
                        .addMethod(getImagesMethod())
                        .addMethod(getCameraCalibrationMethod())
                        .addMethod(getConnectDeviceMethod())
                        .addMethod(getDisConnectDeviceMethod())
                        .addMethod(getUpgradeMethod())
                        .addMethod(getDistortionCameraMethod())
                        .addMethod(getColorCameraMethod())
                        .addMethod(getCheckMirrorMethod())
                        .addMethod(getCheckNozzleMethod())
                        .addMethod(getSegmentInitMethod())
                        .addMethod(getSegmentDeinitMethod())
                        .addMethod(getSegmentRunMethod())
                        .addMethod(getPrintGenPaMethod())
                        .addMethod(getPrintGetConfigMethod())
                        .addMethod(getPrintSetConfigMethod())
                        .addMethod(getSendStm32RequestMethod())
                        .addMethod(getStm32ResponseMethod())
                        .addMethod(getSendMt7628RequestMethod())
                        .addMethod(getMt7628ResponseMethod())
                        .addMethod(getStartSearchDeviceMethod())
                        .addMethod(getStopSearchDeviceMethod())
                        .addMethod(getDiscoveryDevicesMethod())
                        .addMethod(getClearNearbyDevicesMethod())
                        .addMethod(getSetHrbLibPathMethod())
                        .addMethod(getHrbLibPathMethod())
                        .addMethod(getStartStm32PassThroughMethod())
                        .addMethod(getStopStm32PassThroughMethod())
                        .addMethod(getObjectDetectInitMethod())
                        .addMethod(getObjectDetectDeinitMethod())
                        .addMethod(getObjectDetectRunMethod())
                        .addMethod(getReInitWorkspaceMethod())
                        .build();
                }
            }
        }
        return result;
    }

    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static AsyncStub newAsyncStub(Channel channel) {
        // The anonymous factory is how the library reaches the private AsyncStub constructor. Each
        // of the three new*Stub methods works the same way with its own stub type.
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<AsyncStub>() {
            @Override
            public AsyncStub newStub(Channel channel, CallOptions callOptions) {
                return new AsyncStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static BlockingStub newBlockingStub(Channel channel) {
        // The blocking stub is created the same way. The comment above notes that it supports
        // unary and streaming output calls, which matches the four Iterator-returning methods.
        return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<BlockingStub>() {
            @Override
            public BlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static FutureStub newFutureStub(Channel channel) {
        // Only unary calls are exposed by the stub this creates, as the comment above says and
        // FutureStub's method list confirms.
        return io.grpc.stub.AbstractFutureStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<FutureStub>() {
            @Override
            public FutureStub newStub(Channel channel, CallOptions callOptions) {
                return new FutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * This is the server side. Subclass it and override the methods to be served. A method left as
     * it is passes its own descriptor and the observer to ServerCalls.asyncUnimplementedUnaryCall and never reads the
     * request. Every instance is bound through bindService, and each bound method gets its own
     * ServiceMethodHandlers pointing back at this one object.
     */
    public static abstract class ImplBase implements BindableService {

        /**
         * The request is unused in this default. An override of a unary method like this should
         * send one reply and then complete, or report an error, through responseObserver, since
         * that observer is the only way back to the caller for this call.
         */
        public void sayHello(HelloRequest request,
                             io.grpc.stub.StreamObserver<HelloReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSayHelloMethod(), responseObserver);
        }

        public void getPrinterInfo(PrinterRequest request,
                                   io.grpc.stub.StreamObserver<PrinterInfo> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPrinterInfoMethod(), responseObserver);
        }

        public void setPrinterInfo(PrinterInfo request,
                                   io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetPrinterInfoMethod(), responseObserver);
        }

        /**
         * An override of this server-streaming method may send any number of ProgressReply
         * messages before completing. The call stays open until it completes or reports an error.
         */
        public void startPrintImage(StartPrintRequest request,
                                    io.grpc.stub.StreamObserver<ProgressReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartPrintImageMethod(), responseObserver);
        }

        public void stopPrint(VoidRequest request,
                              io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStopPrintMethod(), responseObserver);
        }

        /**
         * As with startPrintImage, this is a server-streaming handler. CameraPreviewReply messages
         * keep going out until the override completes or fails the observer.
         */
        public void startCameraPreview(CameraPreviewRequest request,
                                       io.grpc.stub.StreamObserver<CameraPreviewReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartCameraPreviewMethod(), responseObserver);
        }

        public void stopCameraPreview(VoidRequest request,
                                      io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStopCameraPreviewMethod(), responseObserver);
        }

        public void sendCmd(CmdRequest request,
                            io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendCmdMethod(), responseObserver);
        }

        public void setImages(PrinterImage request,
                              io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetImagesMethod(), responseObserver);
        }

        public void getImages(PrinterImageRequest request,
                              io.grpc.stub.StreamObserver<PrinterImage> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getImagesMethod(), responseObserver);
        }

        public void cameraCalibration(CalibrationRequest request,
                                      io.grpc.stub.StreamObserver<CalibrationResult> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCameraCalibrationMethod(), responseObserver);
        }

        public void connectDevice(DeviceInfo request,
                                      io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConnectDeviceMethod(), responseObserver);
        }

        public void disConnectDevice(VoidRequest request,
                                  io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDisConnectDeviceMethod(), responseObserver);
        }

        /**
         * This server-streaming handler takes Btserver.Upgrade from the btserver package and
         * reports through the same ProgressReply type as startPrintImage.
         */
        public void upgrade(Btserver.Upgrade request,
                                     io.grpc.stub.StreamObserver<ProgressReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpgradeMethod(), responseObserver);
        }

        public void distortionCamera(DistortionRequest request,
                                     io.grpc.stub.StreamObserver<DistortionReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDistortionCameraMethod(), responseObserver);
        }

        public void colorCamera(ColorRequest request,
                                     io.grpc.stub.StreamObserver<ColorReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getColorCameraMethod(), responseObserver);
        }

        public void checkMirror(MirrorRequest request,
                                        io.grpc.stub.StreamObserver<MirrorReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckMirrorMethod(), responseObserver);
        }

        public void checkNozzle(NozzleCheckRequest request,
                                io.grpc.stub.StreamObserver<NozzleCheckReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCheckNozzleMethod(), responseObserver);
        }

        public void segmentInit(SegmentInitRequest request,
                                        io.grpc.stub.StreamObserver<SegmentInitReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSegmentInitMethod(), responseObserver);
        }

        public void segmentDeinit(SegmentDeinitRequest request,
                                       io.grpc.stub.StreamObserver<SegmentDeinitReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSegmentDeinitMethod(), responseObserver);
        }

        public void segmentRun(SegmentRunRequest request,
                                              io.grpc.stub.StreamObserver<SegmentRunReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSegmentRunMethod(), responseObserver);
        }

        public void printGenPa(GenPARequest request,
                                           io.grpc.stub.StreamObserver<GenPAResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPrintGenPaMethod(), responseObserver);
        }

        public void printGetConfig(PrintGetConfigRequest request,
                                      io.grpc.stub.StreamObserver<PrintGetConfigRespons> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPrintGetConfigMethod(), responseObserver);
        }

        public void printSetConfig(PrintSetConfigRequest request,
                                   io.grpc.stub.StreamObserver<PrintSetConfigRespons> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPrintSetConfigMethod(), responseObserver);
        }

        public void sendStm32Request(stm32Request request,
                                       io.grpc.stub.StreamObserver<stm32Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendStm32RequestMethod(), responseObserver);
        }

        public void getStm32Response(VoidRequest request,
                                    io.grpc.stub.StreamObserver<stm32Response> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStm32ResponseMethod(), responseObserver);
        }

        public void sendMt7628Request(Btserver.BtReqest request,
                                 io.grpc.stub.StreamObserver<Btserver.BtInfoRespone> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSendMt7628RequestMethod(), responseObserver);
        }

        public void getMt7628Response(VoidRequest request,
                                  io.grpc.stub.StreamObserver<Btserver.BtInfoRespone> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMt7628ResponseMethod(), responseObserver);
        }

        public void startSearchDevice(VoidRequest request,
                                      io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartSearchDeviceMethod(), responseObserver);
        }

        public void stopSearchDevice(VoidRequest request,
                                     io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStopSearchDeviceMethod(), responseObserver);
        }

        public void discoveryDevices(DeviceIpList request,
                                     io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDiscoveryDevicesMethod(), responseObserver);
        }

        public void clearNearbyDevices(VoidRequest request,
                                     io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getClearNearbyDevicesMethod(), responseObserver);
        }

        public void setHrbLibPath(HrbLibPath request,
                                       io.grpc.stub.StreamObserver<HrbLibPath> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetHrbLibPathMethod(), responseObserver);
        }

        public void getHrbLibPath(VoidRequest request,
                                       io.grpc.stub.StreamObserver<HrbLibPath> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getHrbLibPathMethod(), responseObserver);
        }

        /**
         * This server-streaming handler receives only a VoidRequest. Every Stm32PassThrough
         * message sent afterwards comes from the override, not from anything in the request.
         */
        public void startStm32PassThrough(VoidRequest request,
                                          io.grpc.stub.StreamObserver<Stm32PassThrough> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartStm32PassThroughMethod(), responseObserver);
        }

        public void stopStm32PassThrough(VoidRequest request,
                                          io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStopStm32PassThroughMethod(), responseObserver);
        }

        public void objectDetectInit(ObjectDetectInitRequest request,
                                     io.grpc.stub.StreamObserver<ObjectDetectInitReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getObjectDetectInitMethod(), responseObserver);
        }

        public void objectDetectDeinit(ObjectDetectDeinitRequest request,
                                     io.grpc.stub.StreamObserver<ObjectDetectDeinitReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getObjectDetectDeinitMethod(), responseObserver);
        }

        public void objectDetectRun(ObjectDetectRequest request,
                                     io.grpc.stub.StreamObserver<ObjectDetectResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getObjectDetectRunMethod(), responseObserver);
        }

        public void reInitWorkspace(WorkspaceRequest request,
                                    io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReInitWorkspaceMethod(), responseObserver);
        }

        /**
         * bindService is final. A subclass changes behaviour only by overriding the handler
         * methods above, never the routing table. That keeps the ID-to-descriptor pairing in one
         * place.
         */
        @Override
        public final ServerServiceDefinition bindService() {
            // Each addMethod ties together a descriptor, a ServerCalls entry and an ID, and all
            // three must name the same RPC. The four SERVER_STREAMING descriptors
            // (StartPrintImage, StartCameraPreview, Upgrade, StartStm32PassThrough) go through
            // ServerCalls.asyncServerStreamingCall, and every UNARY one through ServerCalls.asyncUnaryCall. Keep that split when
            // adding a method. Because getServiceDescriptor() is passed to the builder, build()
            // throws IllegalStateException if a descriptor entry has no bound method, or a bound
            // method has no entry. It also throws if a bound descriptor is not the very same
            // object as the entry in the descriptor list.
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getSayHelloMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SAY_HELLO_ID)))
                    .addMethod(
                            getPrinterInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, GET_PRINTER_INFO_ID)))
                    .addMethod(
                            getSetPrinterInfoMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SET_PRINTER_INFO_ID)))
                    .addMethod(
                            getStartPrintImageMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new ServiceMethodHandlers<>(this, START_PRINT_IMAGE_ID)))
                    .addMethod(
                            getStopPrintMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, STOP_PRINT_ID)))
                    .addMethod(
                            getStartCameraPreviewMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new ServiceMethodHandlers<>(this, START_CAMERA_PREVIEW_ID)))
                    .addMethod(
                            getStopCameraPreviewMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, STOP_CAMERA_PREVIEW_ID)))
                    .addMethod(
                            getSendCmdMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEND_CMD_ID)))
                    .addMethod(
                            getSetImagesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SET_IMAGES_ID)))
                    .addMethod(
                            getImagesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, GET_IMAGES_ID)))
                    .addMethod(
                            getCameraCalibrationMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, CAMERA_CALIBRATION_ID)))
                    .addMethod(
                            getConnectDeviceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, CONNECT_DEVICE_ID)))
                    .addMethod(
                            getDisConnectDeviceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, DISCONNECT_DEVICE_ID)))
                    .addMethod(
                            getUpgradeMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new ServiceMethodHandlers<>(this, UPGRADE_ID)))
                    .addMethod(
                            getDistortionCameraMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, DISTORTION_CAMERA_ID)))
                    .addMethod(
                            getColorCameraMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, COLOR_CAMERA_ID)))
                    .addMethod(
                            getCheckMirrorMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, CHECK_MIRROR_ID)))
                    .addMethod(
                            getCheckNozzleMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, CHECK_NOZZLE_ID)))
                    .addMethod(
                            getSegmentInitMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEGMENT_INIT_ID)))
                    .addMethod(
                            getSegmentDeinitMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEGMENT_DEINIT_ID)))
                    .addMethod(
                            getSegmentRunMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEGMENT_RUN_ID)))
                    .addMethod(
                            getPrintGenPaMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, PRINT_GEN_PA_ID)))
                    .addMethod(
                            getPrintGetConfigMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, PRINT_GET_CONFIG_ID)))
                    .addMethod(
                            getPrintSetConfigMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, PRINT_SET_CONFIG_ID)))
                    .addMethod(
                            getSendStm32RequestMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEND_STM32_REQUEST_ID)))
                    .addMethod(
                            getStm32ResponseMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, GET_STM32_RESPONSE_ID)))
                    .addMethod(
                            getSendMt7628RequestMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SEND_MT7628_REQUEST_ID)))
                    .addMethod(
                            getMt7628ResponseMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, GET_MT7628_RESPONSE_ID)))
                    .addMethod(
                            getStartSearchDeviceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, START_SEARCH_DEVICE_ID)))
                    .addMethod(
                            getStopSearchDeviceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, STOP_SEARCH_DEVICE_ID)))
                    .addMethod(
                            getDiscoveryDevicesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, DISCOVERY_DEVICES_ID)))
                    .addMethod(
                            getClearNearbyDevicesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, CLEAR_NEARBY_DEVICES_ID)))
                    .addMethod(
                            getSetHrbLibPathMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, SET_HRB_LIB_PATH_ID)))
                    .addMethod(
                            getHrbLibPathMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, GET_HRB_LIB_PATH_ID)))
                    .addMethod(
                            getStartStm32PassThroughMethod(),
                            io.grpc.stub.ServerCalls.asyncServerStreamingCall(
                                    new ServiceMethodHandlers<>(this, START_STM32_PASS_THROUGH_ID)))
                    .addMethod(
                            getStopStm32PassThroughMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, STOP_STM32_PASS_THROUGH_ID)))
                    .addMethod(
                            getObjectDetectInitMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, OBJECT_DETECT_INIT_ID)))
                    .addMethod(
                            getObjectDetectDeinitMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, OBJECT_DETECT_DEINIT_ID)))
                    .addMethod(
                            getObjectDetectRunMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, OBJECT_DETECT_RUN_ID)))
                    .addMethod(
                            getReInitWorkspaceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new ServiceMethodHandlers<>(this, REINIT_WORKSPACE_ID)))
                    .build();
        }
    }

    /**
     * The async stub never blocks the caller; replies and errors go to the observer passed with
     * each call. Its constructor is private, so it is created only by newAsyncStub or by build.
     */
    public static final class AsyncStub extends io.grpc.stub.AbstractAsyncStub<AsyncStub> {
        private AsyncStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The abstract stub calls build to produce a copy with changed call options, such as a
         * deadline. It must return a new stub of this same type, which is why each stub class
         * overrides it with its own constructor.
         */
        @Override
        protected AsyncStub build(Channel channel,
                                   CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Unary calls here go through ClientCalls.asyncUnaryCall and the four server-streaming ones through
         * ClientCalls.asyncServerStreamingCall. A method that changes call type must switch entries along with its
         * descriptor.
         */
        public void sayHello(HelloRequest request,
                             io.grpc.stub.StreamObserver<HelloReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request, responseObserver);
        }

        public void getPrinterInfo(PrinterRequest request,
                                   io.grpc.stub.StreamObserver<PrinterInfo> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getPrinterInfoMethod(), getCallOptions()), request, responseObserver);
        }

        public void setPrinterInfo(PrinterInfo request,
                                   io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSetPrinterInfoMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * This is a streaming call. Every ProgressReply arrives at responseObserver, which may be
         * called many times before the stream ends.
         */
        public void startPrintImage(StartPrintRequest request,
                                    io.grpc.stub.StreamObserver<ProgressReply> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getStartPrintImageMethod(), getCallOptions()), request, responseObserver);
        }

        public void stopPrint(VoidRequest request,
                              io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStopPrintMethod(), getCallOptions()), request, responseObserver);
        }

        public void startCameraPreview(CameraPreviewRequest request,
                                       io.grpc.stub.StreamObserver<CameraPreviewReply> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getStartCameraPreviewMethod(), getCallOptions()), request, responseObserver);
        }

        public void stopCameraPreview(VoidRequest request,
                                      io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStopCameraPreviewMethod(), getCallOptions()), request, responseObserver);
        }

        public void sendCmd(CmdRequest request,
                            io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSendCmdMethod(), getCallOptions()), request, responseObserver);
        }

        public void setImages(PrinterImage request,
                              io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSetImagesMethod(), getCallOptions()), request, responseObserver);
        }

        public void getImages(PrinterImageRequest request,
                              io.grpc.stub.StreamObserver<PrinterImage> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getImagesMethod(), getCallOptions()), request, responseObserver);
        }

        public void cameraCalibration(CalibrationRequest request,
                                      io.grpc.stub.StreamObserver<CalibrationResult> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCameraCalibrationMethod(), getCallOptions()), request, responseObserver);
        }

        public void connectDevice(DeviceInfo request,
                                                  io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getConnectDeviceMethod(), getCallOptions()), request, responseObserver);
        }

        public void disConnectDevice(VoidRequest request,
                                 io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getDisConnectDeviceMethod(), getCallOptions()), request, responseObserver);
        }

        public void upgrade(Btserver.Upgrade request,
                                                io.grpc.stub.StreamObserver<ProgressReply> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getUpgradeMethod(), getCallOptions()), request, responseObserver);
        }

        public void distortionCamera(DistortionRequest request,
                                                io.grpc.stub.StreamObserver<DistortionReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getDistortionCameraMethod(), getCallOptions()), request, responseObserver);
        }

        public void colorCamera(ColorRequest request,
                                    io.grpc.stub.StreamObserver<ColorReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getColorCameraMethod(), getCallOptions()), request, responseObserver);
        }

        public void checkMirror(MirrorRequest request,
                                            io.grpc.stub.StreamObserver<MirrorReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCheckMirrorMethod(), getCallOptions()), request, responseObserver);
        }

        public void checkNozzle(NozzleCheckRequest request,
                                   io.grpc.stub.StreamObserver<NozzleCheckReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getCheckNozzleMethod(), getCallOptions()), request, responseObserver);
        }

        public void segmentInit(SegmentInitRequest request,
                                            io.grpc.stub.StreamObserver<SegmentInitReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSegmentInitMethod(), getCallOptions()), request, responseObserver);
        }

        public void segmentDeinit(SegmentDeinitRequest request,
                                          io.grpc.stub.StreamObserver<SegmentDeinitReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSegmentDeinitMethod(), getCallOptions()), request, responseObserver);
        }

        public void segmentRun(SegmentRunRequest request,
                                                  io.grpc.stub.StreamObserver<SegmentRunReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSegmentRunMethod(), getCallOptions()), request, responseObserver);
        }

        public void printGenPa(GenPARequest request,
                                               io.grpc.stub.StreamObserver<GenPAResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getPrintGenPaMethod(), getCallOptions()), request, responseObserver);
        }

        public void printGetConfig(PrintGetConfigRequest request,
                                          io.grpc.stub.StreamObserver<PrintGetConfigRespons> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getPrintGetConfigMethod(), getCallOptions()), request, responseObserver);
        }

        public void printSetConfig(PrintSetConfigRequest request,
                                                   io.grpc.stub.StreamObserver<PrintSetConfigRespons> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getPrintSetConfigMethod(), getCallOptions()), request, responseObserver);
        }

        public void sendStm32Request(stm32Request request,
                                       io.grpc.stub.StreamObserver<stm32Response> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSendStm32RequestMethod(), getCallOptions()), request, responseObserver);
        }

        public void getStm32Response(VoidRequest request,
                                    io.grpc.stub.StreamObserver<stm32Response> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStm32ResponseMethod(), getCallOptions()), request, responseObserver);
        }

        public void sendMt7628Request(Btserver.BtReqest request,
                                 io.grpc.stub.StreamObserver<Btserver.BtInfoRespone> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSendMt7628RequestMethod(), getCallOptions()), request, responseObserver);
        }

        public void getMt7628Response(VoidRequest request,
                                           io.grpc.stub.StreamObserver<Btserver.BtInfoRespone> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getMt7628ResponseMethod(), getCallOptions()), request, responseObserver);
        }

        public void startSearchDevice(VoidRequest request,
                                 io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStartSearchDeviceMethod(), getCallOptions()), request, responseObserver);
        }

        public void stopSearchDevice(VoidRequest request,
                                         io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStopSearchDeviceMethod(), getCallOptions()), request, responseObserver);
        }

        public void discoveryDevices(DeviceIpList request,
                                     io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getDiscoveryDevicesMethod(), getCallOptions()), request, responseObserver);
        }

        public void clearNearbyDevices(VoidRequest request,
                                     io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getClearNearbyDevicesMethod(), getCallOptions()), request, responseObserver);
        }

        public void setHrbLibPath(HrbLibPath request,
                                       io.grpc.stub.StreamObserver<HrbLibPath> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSetHrbLibPathMethod(), getCallOptions()), request, responseObserver);
        }

        public void getHrbLibPath(VoidRequest request,
                                       io.grpc.stub.StreamObserver<HrbLibPath> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getHrbLibPathMethod(), getCallOptions()), request, responseObserver);
        }

        public void startStm32PassThrough(VoidRequest request,
                                       io.grpc.stub.StreamObserver<Stm32PassThrough> responseObserver) {
            ClientCalls.asyncServerStreamingCall(
                    getChannel().newCall(getStartStm32PassThroughMethod(), getCallOptions()), request, responseObserver);
        }

        public void stopStm32PassThrough(VoidRequest request,
                                          io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getStopStm32PassThroughMethod(), getCallOptions()), request, responseObserver);
        }

        public void objectDetectInit(ObjectDetectInitRequest request,
                                          io.grpc.stub.StreamObserver<ObjectDetectInitReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getObjectDetectInitMethod(), getCallOptions()), request, responseObserver);
        }

        public void objectDetectDeinit(ObjectDetectDeinitRequest request,
                                     io.grpc.stub.StreamObserver<ObjectDetectDeinitReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getObjectDetectDeinitMethod(), getCallOptions()), request, responseObserver);
        }

        public void objectDetectRun(ObjectDetectRequest request,
                                     io.grpc.stub.StreamObserver<ObjectDetectResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getObjectDetectRunMethod(), getCallOptions()), request, responseObserver);
        }

        public void reInitWorkspace(WorkspaceRequest request,
                                    io.grpc.stub.StreamObserver<IntReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getReInitWorkspaceMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * The blocking stub holds the calling thread until the call finishes. Unary methods return
     * their reply through ClientCalls.blockingUnaryCall, and the four server-streaming ones return an Iterator
     * through ClientCalls.blockingServerStreamingCall.
     */
    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<BlockingStub> {
        private BlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub build(Channel channel,
                                                CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * This returns the reply itself rather than an observer or future, so a call on a thread
         * that must stay responsive should use AsyncStub or FutureStub instead.
         */
        public HelloReply sayHello(HelloRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSayHelloMethod(), getCallOptions(), request);
        }

        public PrinterInfo getPrinterInfo(PrinterRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getPrinterInfoMethod(), getCallOptions(), request);
        }

        public IntReply setPrinterInfo(PrinterInfo request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSetPrinterInfoMethod(), getCallOptions(), request);
        }

        /**
         * The replies of this stream are read by iterating the returned Iterator. Each
         * ProgressReply is taken one at a time on the calling thread.
         */
        public Iterator<ProgressReply> startPrintImage(
                StartPrintRequest request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), getStartPrintImageMethod(), getCallOptions(), request);
        }

        public IntReply stopPrint(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStopPrintMethod(), getCallOptions(), request);
        }

        public Iterator<CameraPreviewReply> startCameraPreview(
                CameraPreviewRequest request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), getStartCameraPreviewMethod(), getCallOptions(), request);
        }

        public IntReply stopCameraPreview(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStopCameraPreviewMethod(), getCallOptions(), request);
        }

        public IntReply sendCmd(CmdRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSendCmdMethod(), getCallOptions(), request);
        }

        public IntReply setImages(PrinterImage request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSetImagesMethod(), getCallOptions(), request);
        }

        public PrinterImage getImages(PrinterImageRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getImagesMethod(), getCallOptions(), request);
        }

        public CalibrationResult cameraCalibration(CalibrationRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCameraCalibrationMethod(), getCallOptions(), request);
        }

        public IntReply connectDevice(DeviceInfo request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getConnectDeviceMethod(), getCallOptions(), request);
        }

        public IntReply disConnectDevice(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getDisConnectDeviceMethod(), getCallOptions(), request);
        }

        /**
         * This is the blocking form of the Upgrade stream. Progress is read from the Iterator, and
         * the request type is again Btserver.Upgrade.
         */
        public Iterator<ProgressReply> upgrade(Btserver.Upgrade request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), getUpgradeMethod(), getCallOptions(), request);
        }

        public DistortionReply distortionCamera(DistortionRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getDistortionCameraMethod(), getCallOptions(), request);
        }

        public ColorReply colorCamera(ColorRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getColorCameraMethod(), getCallOptions(), request);
        }

        public MirrorReply checkMirror(MirrorRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCheckMirrorMethod(), getCallOptions(), request);
        }

        public NozzleCheckReply checkNozzle(NozzleCheckRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getCheckNozzleMethod(), getCallOptions(), request);
        }

        public SegmentInitReply segmentInit(SegmentInitRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSegmentInitMethod(), getCallOptions(), request);
        }

        public SegmentDeinitReply segmentDeinit(SegmentDeinitRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSegmentDeinitMethod(), getCallOptions(), request);
        }

        public SegmentRunReply segmentRun(SegmentRunRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSegmentRunMethod(), getCallOptions(), request);
        }

        public GenPAResponse printGenPa(GenPARequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getPrintGenPaMethod(), getCallOptions(), request);
        }

        public PrintGetConfigRespons printGetConfig(PrintGetConfigRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getPrintGetConfigMethod(), getCallOptions(), request);
        }

        public PrintSetConfigRespons printSetConfig(PrintSetConfigRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getPrintSetConfigMethod(), getCallOptions(), request);
        }

        public stm32Response sendStm32Request(stm32Request request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSendStm32RequestMethod(), getCallOptions(), request);
        }

        public stm32Response getStm32Response(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStm32ResponseMethod(), getCallOptions(), request);
        }

        public Btserver.BtInfoRespone sendMt7628Request(Btserver.BtReqest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSendMt7628RequestMethod(), getCallOptions(), request);
        }

        public Btserver.BtInfoRespone getMt7628Response(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getMt7628ResponseMethod(), getCallOptions(), request);
        }

        public IntReply startSearchDevice(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStartSearchDeviceMethod(), getCallOptions(), request);
        }

        public IntReply stopSearchDevice(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStopSearchDeviceMethod(), getCallOptions(), request);
        }

        public IntReply discoveryDevices(DeviceIpList request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getDiscoveryDevicesMethod(), getCallOptions(), request);
        }

        public IntReply clearNearbyDevices(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getClearNearbyDevicesMethod(), getCallOptions(), request);
        }

        public HrbLibPath setHrbLibPath(HrbLibPath request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSetHrbLibPathMethod(), getCallOptions(), request);
        }

        public HrbLibPath getHrbLibPath(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getHrbLibPathMethod(), getCallOptions(), request);
        }

        /**
         * The blocking form of StartStm32PassThrough returns an Iterator of Stm32PassThrough
         * messages. Reading them occupies the calling thread.
         */
        public Iterator<Stm32PassThrough> startStm32PassThrough(
                VoidRequest request) {
            return ClientCalls.blockingServerStreamingCall(
                    getChannel(), getStartStm32PassThroughMethod(), getCallOptions(), request);
        }

        public IntReply stopStm32PassThrough(VoidRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getStopStm32PassThroughMethod(), getCallOptions(), request);
        }

        public ObjectDetectInitReply objectDetectInit(ObjectDetectInitRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getObjectDetectInitMethod(), getCallOptions(), request);
        }

        public ObjectDetectDeinitReply objectDetectDeinit(ObjectDetectDeinitRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getObjectDetectDeinitMethod(), getCallOptions(), request);
        }

        public ObjectDetectResponse objectDetectRun(ObjectDetectRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getObjectDetectRunMethod(), getCallOptions(), request);
        }

        public IntReply reInitWorkspace(WorkspaceRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getReInitWorkspaceMethod(), getCallOptions(), request);
        }
    }

    /**
     * FutureStub covers only the unary methods. StartPrintImage, StartCameraPreview, Upgrade and
     * StartStm32PassThrough have no method here, so use AsyncStub or BlockingStub for those.
     */
    public static final class FutureStub extends io.grpc.stub.AbstractFutureStub<FutureStub> {
        private FutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected FutureStub build(Channel channel,
                                              CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        /**
         * Each method returns a ListenableFuture that completes with the single reply or fails
         * with the call's error. It is created through ClientCalls.futureUnaryCall for every unary method in
         * this class.
         */
        public com.google.common.util.concurrent.ListenableFuture<HelloReply> sayHello(
                HelloRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<PrinterInfo> getPrinterInfo(
                PrinterRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getPrinterInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> setPrinterInfo(
                PrinterInfo request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSetPrinterInfoMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> stopPrint(
                VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStopPrintMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> stopCameraPreview(
                VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStopCameraPreviewMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> sendCmd(
                CmdRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSendCmdMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> setImages(
                PrinterImage request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSetImagesMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<PrinterImage> getImages(
                PrinterImageRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getImagesMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<CalibrationResult> cameraCalibration(
                CalibrationRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCameraCalibrationMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> connectDevice(
                                                  DeviceInfo request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getConnectDeviceMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> disConnectDevice(
                                                  VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getDisConnectDeviceMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<DistortionReply> distortionCamera(
                DistortionRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getDistortionCameraMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ColorReply> colorCamera(
                ColorRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getColorCameraMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<MirrorReply> checkMirror(
                                                  MirrorRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCheckMirrorMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<NozzleCheckReply> checkNozzle(
                                             NozzleCheckRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getCheckNozzleMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<SegmentInitReply> segmentInit(
                                                             SegmentInitRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSegmentInitMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<SegmentDeinitReply> segmentDeinit(
                                                                SegmentDeinitRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSegmentDeinitMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<SegmentRunReply> segmentRun(
                                                                       SegmentRunRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSegmentRunMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GenPAResponse> printGenPa(
                                                                GenPARequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getPrintGenPaMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<PrintGetConfigRespons> printGetConfig(
                                                                   PrintGetConfigRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getPrintGetConfigMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<PrintSetConfigRespons> printSetConfig(
                                                                            PrintSetConfigRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getPrintSetConfigMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<stm32Response> sendStm32Request(
                stm32Request request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSendStm32RequestMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<stm32Response> getStm32Response(
                VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStm32ResponseMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Btserver.BtInfoRespone> sendMt7628Request(
                Btserver.BtReqest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSendMt7628RequestMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<Btserver.BtInfoRespone> getMt7628Response(
                VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getMt7628ResponseMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> startSearchDevice(
                VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStartSearchDeviceMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> stopSearchDevice(
                                                             VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStopSearchDeviceMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> discoveryDevices(
                                                         DeviceIpList request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getDiscoveryDevicesMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> clearNearbyDevices(
                                                         VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getClearNearbyDevicesMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<HrbLibPath> setHrbLibPath(
                                                                  HrbLibPath request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSetHrbLibPathMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<HrbLibPath> getHrbLibPath(
                                                                  VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getHrbLibPathMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> stopStm32PassThrough(
                                                         VoidRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getStopStm32PassThroughMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ObjectDetectInitReply> objectDetectInit(
                ObjectDetectInitRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getObjectDetectInitMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ObjectDetectDeinitReply> objectDetectDeinit(
                ObjectDetectDeinitRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getObjectDetectDeinitMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<ObjectDetectResponse> objectDetectRun(
                ObjectDetectRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getObjectDetectRunMethod(), getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<IntReply> reInitWorkspace(
                                                         WorkspaceRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getReInitWorkspaceMethod(), getCallOptions()), request);
        }
    }

    // Routes an incoming server call to the ImplBase method selected by methodId.
    private static final class ServiceMethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Each handler keeps the service object it was created with in bindService. All the
         * handlers of one binding share that single ImplBase, so any state it keeps is seen by
         * every method.
         */
        private final ImplBase serviceImpl;
        private final int methodId;

        /**
         * Nothing here checks methodId. An unknown value is only noticed when a call arrives and
         * invoke reaches its default branch.
         */
        ServiceMethodHandlers(ImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts below hold only because bindService pairs each ID with the
         * descriptor whose request and response types match that case. Pairing an ID with another
         * method's descriptor still compiles. It then fails with ClassCastException when a request
         * of the other type arrives. Among methods that share VoidRequest in and IntReply out,
         * such as STOP_PRINT_ID and STOP_CAMERA_PREVIEW_ID, nothing fails at all and the wrong
         * handler runs.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Every ID handed to ServiceMethodHandlers in bindService needs a case here. An ID
            // that is bound but has no case is not caught when the service is bound. It falls to
            // the default branch and throws AssertionError on the first call that reaches it.
            switch (methodId) {
                case SAY_HELLO_ID:
                    serviceImpl.sayHello((HelloRequest) request,
                            (io.grpc.stub.StreamObserver<HelloReply>) responseObserver);
                    break;
                case GET_PRINTER_INFO_ID:
                    serviceImpl.getPrinterInfo((PrinterRequest) request,
                            (io.grpc.stub.StreamObserver<PrinterInfo>) responseObserver);
                    break;
                case SET_PRINTER_INFO_ID:
                    serviceImpl.setPrinterInfo((PrinterInfo) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case START_PRINT_IMAGE_ID:
                    serviceImpl.startPrintImage((StartPrintRequest) request,
                            (io.grpc.stub.StreamObserver<ProgressReply>) responseObserver);
                    break;
                case STOP_PRINT_ID:
                    serviceImpl.stopPrint((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case START_CAMERA_PREVIEW_ID:
                    serviceImpl.startCameraPreview((CameraPreviewRequest) request,
                            (io.grpc.stub.StreamObserver<CameraPreviewReply>) responseObserver);
                    break;
                case STOP_CAMERA_PREVIEW_ID:
                    serviceImpl.stopCameraPreview((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case SEND_CMD_ID:
                    serviceImpl.sendCmd((CmdRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case SET_IMAGES_ID:
                    serviceImpl.setImages((PrinterImage) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case GET_IMAGES_ID:
                    serviceImpl.getImages((PrinterImageRequest) request,
                            (io.grpc.stub.StreamObserver<PrinterImage>) responseObserver);
                    break;
                case CAMERA_CALIBRATION_ID:
                    serviceImpl.cameraCalibration((CalibrationRequest) request,
                            (io.grpc.stub.StreamObserver<CalibrationResult>) responseObserver);
                    break;
                case CONNECT_DEVICE_ID:
                    serviceImpl.connectDevice((DeviceInfo) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case DISCONNECT_DEVICE_ID:
                    serviceImpl.disConnectDevice((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case UPGRADE_ID:
                    serviceImpl.upgrade((Btserver.Upgrade) request,
                            (io.grpc.stub.StreamObserver<ProgressReply>) responseObserver);
                    break;
                case DISTORTION_CAMERA_ID:
                    serviceImpl.distortionCamera((DistortionRequest) request,
                            (io.grpc.stub.StreamObserver<DistortionReply>) responseObserver);
                    break;
                case COLOR_CAMERA_ID:
                    serviceImpl.colorCamera((ColorRequest) request,
                            (io.grpc.stub.StreamObserver<ColorReply>) responseObserver);
                    break;
                case CHECK_MIRROR_ID:
                    serviceImpl.checkMirror((MirrorRequest) request,
                            (io.grpc.stub.StreamObserver<MirrorReply>) responseObserver);
                    break;
                case CHECK_NOZZLE_ID:
                    serviceImpl.checkNozzle((NozzleCheckRequest) request,
                            (io.grpc.stub.StreamObserver<NozzleCheckReply>) responseObserver);
                    break;
                case SEGMENT_INIT_ID:
                    serviceImpl.segmentInit((SegmentInitRequest) request,
                            (io.grpc.stub.StreamObserver<SegmentInitReply>) responseObserver);
                    break;
                case SEGMENT_DEINIT_ID:
                    serviceImpl.segmentDeinit((SegmentDeinitRequest) request,
                            (io.grpc.stub.StreamObserver<SegmentDeinitReply>) responseObserver);
                    break;
                case SEGMENT_RUN_ID:
                    serviceImpl.segmentRun((SegmentRunRequest) request,
                            (io.grpc.stub.StreamObserver<SegmentRunReply>) responseObserver);
                    break;
                case PRINT_GEN_PA_ID:
                    serviceImpl.printGenPa((GenPARequest) request,
                            (io.grpc.stub.StreamObserver<GenPAResponse>) responseObserver);
                    break;
                case PRINT_GET_CONFIG_ID:
                    serviceImpl.printGetConfig((PrintGetConfigRequest) request,
                            (io.grpc.stub.StreamObserver<PrintGetConfigRespons>) responseObserver);
                    break;
                case PRINT_SET_CONFIG_ID:
                    serviceImpl.printSetConfig((PrintSetConfigRequest) request,
                            (io.grpc.stub.StreamObserver<PrintSetConfigRespons>) responseObserver);
                    break;
                case SEND_STM32_REQUEST_ID:
                    serviceImpl.sendStm32Request((stm32Request) request,
                            (io.grpc.stub.StreamObserver<stm32Response>) responseObserver);
                    break;
                case GET_STM32_RESPONSE_ID:
                    serviceImpl.getStm32Response((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<stm32Response>) responseObserver);
                    break;
                case SEND_MT7628_REQUEST_ID:
                    serviceImpl.sendMt7628Request((Btserver.BtReqest) request,
                            (io.grpc.stub.StreamObserver<Btserver.BtInfoRespone>) responseObserver);
                    break;
                case GET_MT7628_RESPONSE_ID:
                    serviceImpl.getMt7628Response((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<Btserver.BtInfoRespone>) responseObserver);
                    break;
                case START_SEARCH_DEVICE_ID:
                    serviceImpl.startSearchDevice((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case STOP_SEARCH_DEVICE_ID:
                    serviceImpl.stopSearchDevice((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case DISCOVERY_DEVICES_ID:
                    serviceImpl.discoveryDevices((DeviceIpList) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case CLEAR_NEARBY_DEVICES_ID:
                    serviceImpl.clearNearbyDevices((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case SET_HRB_LIB_PATH_ID:
                    serviceImpl.setHrbLibPath((HrbLibPath) request,
                            (io.grpc.stub.StreamObserver<HrbLibPath>) responseObserver);
                    break;
                case GET_HRB_LIB_PATH_ID:
                    serviceImpl.getHrbLibPath((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<HrbLibPath>) responseObserver);
                    break;
                case START_STM32_PASS_THROUGH_ID:
                    serviceImpl.startStm32PassThrough((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<Stm32PassThrough>) responseObserver);
                    break;
                case STOP_STM32_PASS_THROUGH_ID:
                    serviceImpl.stopStm32PassThrough((VoidRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                case OBJECT_DETECT_INIT_ID:
                    serviceImpl.objectDetectInit((ObjectDetectInitRequest) request,
                            (io.grpc.stub.StreamObserver<ObjectDetectInitReply>) responseObserver);
                    break;
                case OBJECT_DETECT_DEINIT_ID:
                    serviceImpl.objectDetectDeinit((ObjectDetectDeinitRequest) request,
                            (io.grpc.stub.StreamObserver<ObjectDetectDeinitReply>) responseObserver);
                    break;
                case OBJECT_DETECT_RUN_ID:
                    serviceImpl.objectDetectRun((ObjectDetectRequest) request,
                            (io.grpc.stub.StreamObserver<ObjectDetectResponse>) responseObserver);
                    break;
                case REINIT_WORKSPACE_ID:
                    serviceImpl.reInitWorkspace((WorkspaceRequest) request,
                            (io.grpc.stub.StreamObserver<IntReply>) responseObserver);
                    break;
                // The IDs come only from the private constants, never from the network, so
                // reaching this branch means a bound ID lacks a case above. Bad client input
                // cannot get here.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * This form serves methods whose requests arrive as a stream. Every descriptor in this
         * service is UNARY or SERVER_STREAMING, so no binding ever reaches it, and it throws
         * AssertionError if anything does. Adding a client-streaming or bidirectional method needs
         * real cases here, plus a matching ServerCalls entry in bindService.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            throw new AssertionError();
        }
    }
}

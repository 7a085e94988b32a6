/*
 * Declares the gRPC contract for a service with two unary calls, one taking an
 * image-classification request and one a hello request, plus the client and server plumbing around
 * it. Method descriptors and the service descriptor are built on first use and cached in static
 * volatile fields, then shared by every stub and by the server binding. Clients get an async,
 * blocking or future stub for a Channel. Servers subclass ImageClassifyImplBase and register it
 * through bindService, which routes each incoming call through MethodHandlers by a numeric id.
 */
package com.syrerex.grpcBridge.imageClassify;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class ImageClassifyBridgeGrpc {
    /**
     * Prefix of every full method name on the wire. The descriptor getters repeat this text as a
     * literal, so a rename has to change this constant and those literals together, or the
     * annotations and the actual call paths will disagree.
     */
    public static final String SERVICE_NAME = "ImageClasify.ImageClasifyBridge";
    /**
     * Ids that MethodHandlers switches on to pick the service method. They must stay distinct and
     * each must match the descriptor bindService pairs it with, because the handler casts types by
     * id alone.
     */
    private static final int METHODID_SAY_HELLO = 0;
    private static final int METHODID_IMAGE_CLASSIFY = 1;
    /**
     * Cached descriptor, null until first requested. volatile lets threads that read it outside
     * the lock see the fully built object.
     */
    private static volatile MethodDescriptor<HelloRequest,
            HelloReply> sayHelloMethod;
    private static volatile MethodDescriptor<ImageClasifyRequest,
            ImageClasifyResponse> imageClassifyMethod;
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Only static members are used, so the holder is never instantiated.
     */
    private ImageClassifyBridgeGrpc() {
    }

    /**
     * Returns the unary descriptor for imageClasify, building it only once. Its marshallers come
     * from the protobuf-lite default instances, so requests and responses travel in protobuf
     * binary form.
     */
    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "imageClasify", requestType = ImageClasifyRequest.class, responseType = ImageClasifyResponse.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<ImageClasifyRequest,
            ImageClasifyResponse> getImageClassifyMethod() {
        MethodDescriptor<ImageClasifyRequest, ImageClasifyResponse> getImageClassifyMethod;
        // Double-checked locking: the unlocked read serves the common case, and the second read
        // inside the lock stops two threads that both saw null from each building a descriptor.
        if ((getImageClassifyMethod = ImageClassifyBridgeGrpc.imageClassifyMethod) == null) {
            synchronized (ImageClassifyBridgeGrpc.class) {
                if ((getImageClassifyMethod = ImageClassifyBridgeGrpc.imageClassifyMethod) == null) {
                    ImageClassifyBridgeGrpc.imageClassifyMethod = getImageClassifyMethod =
                            MethodDescriptor.<ImageClasifyRequest, ImageClasifyResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "ImageClasify.ImageClasifyBridge", "imageClasify"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(
                                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                                    ImageClasifyRequest.getDefaultInstance()))
                                    .setResponseMarshaller(
                                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                                    ImageClasifyResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getImageClassifyMethod;
    }

    /**
     * Same one-time lazy build as getImageClassifyMethod, with HelloRequest and HelloReply
     * marshallers.
     */
    @io.grpc.stub.annotations.RpcMethod(fullMethodName = SERVICE_NAME + '/' + "sayHello", requestType = HelloRequest.class, responseType = HelloReply.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<HelloRequest,
            HelloReply> getSayHelloMethod() {
        MethodDescriptor<HelloRequest, HelloReply> getSayHelloMethod;
        if ((getSayHelloMethod = ImageClassifyBridgeGrpc.sayHelloMethod) == null) {
            synchronized (ImageClassifyBridgeGrpc.class) {
                if ((getSayHelloMethod = ImageClassifyBridgeGrpc.sayHelloMethod) == null) {
                    ImageClassifyBridgeGrpc.sayHelloMethod = getSayHelloMethod =
                            MethodDescriptor.<HelloRequest, HelloReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "ImageClasify.ImageClasifyBridge", "sayHello"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(
                                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                                    HelloRequest.getDefaultInstance()))
                                    .setResponseMarshaller(
                                            io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                                    HelloReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getSayHelloMethod;
    }

    /**
     * Builds the service descriptor on first call from both method descriptors, creating them too
     * if nothing has asked for them yet. bindService hands it to the server definition, whose
     * methods must match it.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ImageClassifyBridgeGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The field is assigned only after build finishes, so an unlocked reader sees
                    // either null or the complete descriptor.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getSayHelloMethod())
                            .addMethod(getImageClassifyMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static ImageClassifyStub newStub(io.grpc.Channel channel) {
        // The factory lets the stub base class create the first stub on this channel; build in the
        // stub class makes later copies.
        io.grpc.stub.AbstractStub.StubFactory<ImageClassifyStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ImageClassifyStub>() {
                    @Override
                    public ImageClassifyStub newStub(
                            io.grpc.Channel channel,
                            io.grpc.CallOptions callOptions) {
                        return new ImageClassifyStub(channel, callOptions);
                    }
                };
        // The new stub starts with default call options; the stub's with-methods, such as a
        // deadline, each return a new stub.
        return ImageClassifyStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static ImageClassifyBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        io.grpc.stub.AbstractStub.StubFactory<ImageClassifyBlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ImageClassifyBlockingStub>() {
                    @Override
                    public ImageClassifyBlockingStub newStub(
                            io.grpc.Channel channel,
                            io.grpc.CallOptions callOptions) {
                        return new ImageClassifyBlockingStub(channel, callOptions);
                    }
                };
        return ImageClassifyBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static ImageClassifyFutureStub newFutureStub(
            io.grpc.Channel channel) {
        io.grpc.stub.AbstractStub.StubFactory<ImageClassifyFutureStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<ImageClassifyFutureStub>() {
                    @Override
                    public ImageClassifyFutureStub newStub(
                            io.grpc.Channel channel,
                            io.grpc.CallOptions callOptions) {
                        return new ImageClassifyFutureStub(channel, callOptions);
                    }
                };
        return ImageClassifyFutureStub.newStub(factory, channel);
    }

    /**
     * Server base class: a subclass overrides the calls it serves and registers itself through
     * bindService. A call left unoverridden answers with an UNIMPLEMENTED status.
     */
    public static abstract class ImageClassifyImplBase implements io.grpc.BindableService {

        public void imageClassify(
                ImageClasifyRequest request,
                StreamObserver<ImageClasifyResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getImageClassifyMethod(), responseObserver);
        }

        public void sayHello(
                HelloRequest request,
                StreamObserver<HelloReply> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSayHelloMethod(), responseObserver);
        }

        /**
         * Pairs each descriptor with a MethodHandlers holding this instance and the matching id,
         * wrapped as a unary handler. Swapping an id would send requests to the wrong method and
         * fail in its casts.
         */
        @Override
        public final ServerServiceDefinition bindService() {
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getSayHelloMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            HelloRequest,
                                            HelloReply>(
                                            this, METHODID_SAY_HELLO)))
                    .addMethod(
                            getImageClassifyMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            ImageClasifyRequest,
                                            ImageClasifyResponse>(
                                            this, METHODID_IMAGE_CLASSIFY)))
                    .build();
        }
    }

    /**
     * Async stub: each call returns at once and the outcome arrives on the given StreamObserver.
     */
    public static final class ImageClassifyStub extends io.grpc.stub.AbstractAsyncStub<ImageClassifyStub> {
        private ImageClassifyStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the stub base class to copy this stub onto the same channel with new call
         * options.
         */
        @Override
        protected ImageClassifyStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new ImageClassifyStub(channel, callOptions);
        }

        /**
         * Opens a new call with the stub's current options; the observer gets one onNext then
         * onCompleted, or onError on failure.
         */
        public void imageClassify(ImageClasifyRequest request,
                                  StreamObserver<ImageClasifyResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getImageClassifyMethod(), getCallOptions()), request, responseObserver);
        }

        public void sayHello(HelloRequest request,
                             StreamObserver<HelloReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking stub: each call waits on the calling thread for the single response.
     */
    public static final class ImageClassifyBlockingStub extends io.grpc.stub.AbstractBlockingStub<ImageClassifyBlockingStub> {
        private ImageClassifyBlockingStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ImageClassifyBlockingStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new ImageClassifyBlockingStub(channel, callOptions);
        }

        /**
         * Throws StatusRuntimeException when the call ends with a non-OK status.
         */
        public ImageClasifyResponse imageClassify(ImageClasifyRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getImageClassifyMethod(), getCallOptions(), request);
        }

        public HelloReply sayHello(HelloRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSayHelloMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future stub: each call returns a ListenableFuture that completes with the response or fails
     * with the call's error.
     */
    public static final class ImageClassifyFutureStub extends io.grpc.stub.AbstractFutureStub<ImageClassifyFutureStub> {
        private ImageClassifyFutureStub(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ImageClassifyFutureStub build(
                io.grpc.Channel channel,
                io.grpc.CallOptions callOptions) {
            return new ImageClassifyFutureStub(channel, callOptions);
        }

        public ListenableFuture<ImageClasifyResponse> imageClassify(
                ImageClasifyRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getImageClassifyMethod(), getCallOptions()), request);
        }

        public ListenableFuture<HelloReply> sayHello(
                HelloRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request);
        }
    }

    /**
     * Handler the server invokes for incoming calls. It implements all four ServerCalls handler
     * shapes, but only the unary invoke has cases.
     */
    private static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Target implementation and the id chosen in bindService, fixed for the handler's life.
         */
        private final ImageClassifyImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(ImageClassifyImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(
                Req request,
                StreamObserver<Resp> responseObserver) {
            // The unchecked casts hold only because bindService pairs each id with a descriptor of
            // the same request and response types.
            switch (methodId) {
                case METHODID_SAY_HELLO:
                    serviceImpl.sayHello((HelloRequest) request,
                            (StreamObserver<HelloReply>) responseObserver);
                    break;
                case METHODID_IMAGE_CLASSIFY:
                    serviceImpl.imageClassify((ImageClasifyRequest) request,
                            (StreamObserver<ImageClasifyResponse>) responseObserver);
                    break;
                // Reached only if a handler was built with an id this switch does not list.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point; its switch has only a default case, so any call throws
         * AssertionError. bindService wraps handlers with asyncUnaryCall, which uses the unary
         * invoke.
         */
        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }
}

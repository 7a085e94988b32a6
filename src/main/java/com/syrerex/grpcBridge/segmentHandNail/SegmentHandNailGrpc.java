/*
 * Defines the client and server bindings for the gRPC service
 * segmentHandNail.SegmentHandNailGrpcBridge, which has two unary calls, sayHello and
 * segmentHandNail, with messages marshalled as protobuf-lite. The method and service descriptors
 * are built lazily once and then shared by every stub and every server binding. Clients get a
 * blocking, future or async stub from a Channel, and each stub call passes the channel the
 * matching descriptor plus its CallOptions. Servers subclass SegmentHandNailImplBase and register
 * it. bindService routes each incoming call through MethodHandlers, which uses an integer method
 * id to reach the overridden method.
 */
package com.syrerex.grpcBridge.segmentHandNail;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class SegmentHandNailGrpc {

    /**
     * Only static members and nested types are used, so this class is never instantiated.
     */
    private SegmentHandNailGrpc() {}

    /**
     * Used by the RpcMethod annotations and the service descriptor. The descriptor builders below
     * spell the same name as a literal, so a rename must change both places or the full method
     * names stop matching the service.
     */
    public static final String SERVICE_NAME = "segmentHandNail.SegmentHandNailGrpcBridge";

    // Static method descriptors that strictly reflect the proto.
    private static volatile MethodDescriptor<HelloRequest,
            HelloReply> sayHelloMethod;

    /**
     * Returns the shared descriptor for segmentHandNail.SegmentHandNailGrpcBridge/sayHello and
     * builds it on first use with double-checked locking. The volatile field is read into a local,
     * and only when that is null does the thread lock the class and check again, so concurrent
     * first callers end up with a single instance.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "sayHello",
            requestType = HelloRequest.class,
            responseType = HelloReply.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<HelloRequest,
            HelloReply> getSayHelloMethod() {
        MethodDescriptor<HelloRequest, HelloReply> sayHelloMethod;
        if ((sayHelloMethod = SegmentHandNailGrpc.sayHelloMethod) == null) {
            synchronized (SegmentHandNailGrpc.class) {
                if ((sayHelloMethod = SegmentHandNailGrpc.sayHelloMethod) == null) {
                    // The marshallers parse and serialize through the default instances, so bytes
                    // are read as the lite HelloRequest and HelloReply types. The field is written
                    // before returning, so later calls skip the lock.
                    SegmentHandNailGrpc.sayHelloMethod = sayHelloMethod =
                            MethodDescriptor.<HelloRequest, HelloReply>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "segmentHandNail.SegmentHandNailGrpcBridge", "sayHello"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            HelloRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            HelloReply.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return sayHelloMethod;
    }

    private static volatile MethodDescriptor<SegmentHandNailRequest,
            SegmentHandNailResponse> segmentHandNailMethod;

    /**
     * Uses the same lazy, locked construction as getSayHelloMethod, for the call that carries
     * SegmentHandNailRequest and SegmentHandNailResponse.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "segmentHandNail",
            requestType = SegmentHandNailRequest.class,
            responseType = SegmentHandNailResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<SegmentHandNailRequest,
            SegmentHandNailResponse> getSegmentHandNailMethod() {
        MethodDescriptor<SegmentHandNailRequest, SegmentHandNailResponse> segmentHandNailMethod;
        if ((segmentHandNailMethod = SegmentHandNailGrpc.segmentHandNailMethod) == null) {
            synchronized (SegmentHandNailGrpc.class) {
                if ((segmentHandNailMethod = SegmentHandNailGrpc.segmentHandNailMethod) == null) {
                    SegmentHandNailGrpc.segmentHandNailMethod = segmentHandNailMethod =
                            MethodDescriptor.<SegmentHandNailRequest, SegmentHandNailResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "segmentHandNail.SegmentHandNailGrpcBridge", "segmentHandNail"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SegmentHandNailRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                            SegmentHandNailResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return segmentHandNailMethod;
    }

    /**
     * Built from both method descriptors. bindService must register a handler for exactly these
     * methods, because ServerServiceDefinition rejects a definition whose handlers differ from its
     * descriptor's methods.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    public static ServiceDescriptor getServiceDescriptor() {
        // Reading the volatile field once into result makes the null check and the return see the
        // same value. The second read inside the lock stops a thread that waited on the lock from
        // building a second descriptor.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (SegmentHandNailGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getSayHelloMethod())
                            .addMethod(getSegmentHandNailMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static SegmentHandNailBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // The anonymous factory creates the first stub with default CallOptions. Later option
        // changes, such as a deadline, go through the stub's build method instead.
        return io.grpc.stub.AbstractBlockingStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<SegmentHandNailBlockingStub>() {
                    @Override
                    public SegmentHandNailBlockingStub newStub(
                            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new SegmentHandNailBlockingStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static SegmentHandNailFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Uses the same factory pattern. Calls made through this stub return at once with a
        // ListenableFuture that completes with the reply or fails with the call's status.
        return io.grpc.stub.AbstractFutureStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<SegmentHandNailFutureStub>() {
                    @Override
                    public SegmentHandNailFutureStub newStub(
                            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new SegmentHandNailFutureStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Creates a new async-style stub that supports all types of calls on the service
     */
    public static SegmentHandNailAsyncStub newAsyncStub(
            io.grpc.Channel channel) {
        // Uses the same factory pattern. Replies and errors arrive on the StreamObserver passed to
        // each call rather than as return values.
        return io.grpc.stub.AbstractAsyncStub.newStub(
                new io.grpc.stub.AbstractStub.StubFactory<SegmentHandNailAsyncStub>() {
                    @Override
                    public SegmentHandNailAsyncStub newStub(
                            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new SegmentHandNailAsyncStub(channel, callOptions);
                    }
                }, channel);
    }

    /**
     * Server-side base class whose subclasses override sayHello and segmentHandNail. A method that
     * is not overridden answers the caller with an UNIMPLEMENTED status.
     */
    public static abstract class SegmentHandNailImplBase implements io.grpc.BindableService {

        public void sayHello(HelloRequest request,
                             StreamObserver<HelloReply> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSayHelloMethod(), responseObserver);
        }

        public void segmentHandNail(SegmentHandNailRequest request,
                                    StreamObserver<SegmentHandNailResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getSegmentHandNailMethod(), responseObserver);
        }

        /**
         * Final so every subclass binds the same way. Each descriptor is paired with a
         * MethodHandlers carrying the matching method id, and together they must agree with
         * getServiceDescriptor.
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
                            getSegmentHandNailMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            SegmentHandNailRequest,
                                            SegmentHandNailResponse>(
                                            this, METHODID_SEGMENT_HAND_NAIL)))
                    .build();
        }
    }

    /**
     * Each call blocks the calling thread until the reply arrives. A non-OK status surfaces as a
     * StatusRuntimeException.
     */
    public static final class SegmentHandNailBlockingStub extends io.grpc.stub.AbstractBlockingStub<SegmentHandNailBlockingStub> {
        private SegmentHandNailBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when a with-method creates a copy with new CallOptions, so the
         * copy keeps this subclass type.
         */
        @Override
        protected SegmentHandNailBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SegmentHandNailBlockingStub(channel, callOptions);
        }

        public HelloReply sayHello(HelloRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSayHelloMethod(), getCallOptions(), request);
        }

        public SegmentHandNailResponse segmentHandNail(SegmentHandNailRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getSegmentHandNailMethod(), getCallOptions(), request);
        }
    }

    public static final class SegmentHandNailFutureStub extends io.grpc.stub.AbstractFutureStub<SegmentHandNailFutureStub> {
        private SegmentHandNailFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SegmentHandNailFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SegmentHandNailFutureStub(channel, callOptions);
        }

        public ListenableFuture<HelloReply> sayHello(
                HelloRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request);
        }

        public ListenableFuture<SegmentHandNailResponse> segmentHandNail(
                SegmentHandNailRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getSegmentHandNailMethod(), getCallOptions()), request);
        }
    }

    public static final class SegmentHandNailAsyncStub extends io.grpc.stub.AbstractAsyncStub<SegmentHandNailAsyncStub> {
        private SegmentHandNailAsyncStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected SegmentHandNailAsyncStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new SegmentHandNailAsyncStub(channel, callOptions);
        }

        /**
         * Returns before the reply arrives. onNext and onCompleted, or onError, are later
         * delivered to responseObserver.
         */
        public void sayHello(HelloRequest request,
                             StreamObserver<HelloReply> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSayHelloMethod(), getCallOptions()), request, responseObserver);
        }

        public void segmentHandNail(SegmentHandNailRequest request,
                                    StreamObserver<SegmentHandNailResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getSegmentHandNailMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * These are the ids that MethodHandlers switches on, and each must match the case that calls
     * the like-named ImplBase method. A new RPC needs a new id, a case, a descriptor and a
     * bindService entry.
     */
    private static final int METHODID_SAY_HELLO = 0;
    private static final int METHODID_SEGMENT_HAND_NAIL = 1;

    /**
     * Adapter that the unary server call invokes; it carries the service instance and a method id
     * instead of one class per method. No RPC here streams, so the stream-returning invoke has
     * only a default branch.
     */
    private static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final SegmentHandNailImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(SegmentHandNailImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts hold because bindService only pairs an id with the descriptor of the
         * same request and response types. An id outside the cases throws AssertionError.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request,
                         StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_SAY_HELLO:
                    serviceImpl.sayHello((HelloRequest) request,
                            (StreamObserver<HelloReply>) responseObserver);
                    break;
                case METHODID_SEGMENT_HAND_NAIL:
                    serviceImpl.segmentHandNail((SegmentHandNailRequest) request,
                            (StreamObserver<SegmentHandNailResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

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

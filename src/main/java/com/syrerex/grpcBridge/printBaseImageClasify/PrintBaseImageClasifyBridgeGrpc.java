/*
 * Defines the gRPC client and server plumbing for a service with two unary calls, sayHello and
 * printBaseImageClasify. Each method descriptor is built lazily on first use, using double-checked
 * locking on the class lock, and cached in a volatile static field. Protobuf lite marshallers
 * built from each message's default instance handle the bytes. Clients choose one of three stub
 * styles, and each style opens a call on a Channel using the shared descriptor and the stub's
 * CallOptions. Servers extend the ImplBase class, and bindService routes each incoming call
 * through a MethodHandlers instance keyed by an integer method id.
 */
package com.syrerex.grpcBridge.printBaseImageClasify;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.StreamObserver;

/**
 * The class is final and its constructor is private, so it serves only as a holder for static
 * members and nested types.
 */
public final class PrintBaseImageClasifyBridgeGrpc {

  private PrintBaseImageClasifyBridgeGrpc() {}

  /**
   * generateFullMethodName joins this name and a method name with a slash, giving for example
   * "PrintBaseImageClasify.PrintBaseImageClasifyBridge/sayHello". That result must equal the
   * fullMethodName in the matching RpcMethod annotation.
   */
  public static final String SERVICE_NAME = "PrintBaseImageClasify.PrintBaseImageClasifyBridge";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<HelloRequest,
      HelloReply> getSayHelloMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "PrintBaseImageClasify.PrintBaseImageClasifyBridge/sayHello",
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
      requestType = HelloRequest.class,
      responseType = HelloReply.class)
  public static io.grpc.MethodDescriptor<HelloRequest,
      HelloReply> getSayHelloMethod() {
    // The volatile field is read once into a local, so that after the first call the fast path
    // costs a single volatile read and no lock.
    io.grpc.MethodDescriptor<HelloRequest, HelloReply> getSayHelloMethod;
    if ((getSayHelloMethod = PrintBaseImageClasifyBridgeGrpc.getSayHelloMethod) == null) {
      // This lock is the class monitor, which getPrintBaseImageClasifyMethod and
      // getServiceDescriptor also use, so the three lazy builds serialize against each other.
      synchronized (PrintBaseImageClasifyBridgeGrpc.class) {
        // The second check is needed because another thread may have built the descriptor between
        // the first check and taking the lock. Without it, two different descriptor objects could
        // be published.
        if ((getSayHelloMethod = PrintBaseImageClasifyBridgeGrpc.getSayHelloMethod) == null) {
          // The chained assignment stores the descriptor in both the field and the local. The
          // volatile write publishes the object only after it is fully built.
          PrintBaseImageClasifyBridgeGrpc.getSayHelloMethod = getSayHelloMethod =
              io.grpc.MethodDescriptor.<HelloRequest, HelloReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "sayHello"))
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
    // Every call after the first returns the same cached descriptor, so descriptors can be
    // compared by identity.
    return getSayHelloMethod;
  }

  private static volatile io.grpc.MethodDescriptor<PrintBaseImageClasifyRequest,
      PrintBaseImageClasifyResponse> getPrintBaseImageClasifyMethod;

  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "PrintBaseImageClasify.PrintBaseImageClasifyBridge/printBaseImageClasify",
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
      requestType = PrintBaseImageClasifyRequest.class,
      responseType = PrintBaseImageClasifyResponse.class)
  public static io.grpc.MethodDescriptor<PrintBaseImageClasifyRequest,
      PrintBaseImageClasifyResponse> getPrintBaseImageClasifyMethod() {
    // This getter follows the same pattern as getSayHelloMethod and caches its descriptor in its
    // own volatile field.
    io.grpc.MethodDescriptor<PrintBaseImageClasifyRequest, PrintBaseImageClasifyResponse> getPrintBaseImageClasifyMethod;
    if ((getPrintBaseImageClasifyMethod = PrintBaseImageClasifyBridgeGrpc.getPrintBaseImageClasifyMethod) == null) {
      synchronized (PrintBaseImageClasifyBridgeGrpc.class) {
        // The field is rechecked while holding the lock so that concurrent first callers build
        // only one descriptor.
        if ((getPrintBaseImageClasifyMethod = PrintBaseImageClasifyBridgeGrpc.getPrintBaseImageClasifyMethod) == null) {
          PrintBaseImageClasifyBridgeGrpc.getPrintBaseImageClasifyMethod = getPrintBaseImageClasifyMethod =
              io.grpc.MethodDescriptor.<PrintBaseImageClasifyRequest, PrintBaseImageClasifyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "printBaseImageClasify"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      PrintBaseImageClasifyRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      PrintBaseImageClasifyResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getPrintBaseImageClasifyMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PrintBaseImageClasifyBridgeStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the base class construct this stub type even though the stub's
    // constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeStub>() {
        @java.lang.Override
        public PrintBaseImageClasifyBridgeStub newStub(
            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrintBaseImageClasifyBridgeStub(channel, callOptions);
        }
      };
    // The base class calls the factory with this channel and default call options. Per-call
    // settings are added afterwards through the stub's with-methods.
    return io.grpc.stub.AbstractAsyncStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PrintBaseImageClasifyBridgeBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This method mirrors newStub, but its factory produces blocking stubs.
    io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeBlockingStub>() {
        @java.lang.Override
        public PrintBaseImageClasifyBridgeBlockingStub newStub(
            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrintBaseImageClasifyBridgeBlockingStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PrintBaseImageClasifyBridgeFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // This method mirrors newStub, but its factory produces future-returning stubs.
    io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PrintBaseImageClasifyBridgeFutureStub>() {
        @java.lang.Override
        public PrintBaseImageClasifyBridgeFutureStub newStub(
            io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PrintBaseImageClasifyBridgeFutureStub(channel, callOptions);
        }
      };
    return io.grpc.stub.AbstractFutureStub.newStub(factory, channel);
  }

  /**
   * Servers subclass this and override the two RPC methods. A method left as it is does not
   * produce a reply and passes its descriptor and observer to ServerCalls.asyncUnimplementedUnaryCall.
   */
  public static abstract class PrintBaseImageClasifyBridgeImplBase implements io.grpc.BindableService {

    public void sayHello(HelloRequest request,
        StreamObserver<HelloReply> responseObserver) {
      // A server that does not override this method answers sayHello with an UNIMPLEMENTED status
      // instead of a reply.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSayHelloMethod(), responseObserver);
    }

    public void printBaseImageClasify(PrintBaseImageClasifyRequest request,
        StreamObserver<PrintBaseImageClasifyResponse> responseObserver) {
      // A server that does not override this method answers printBaseImageClasify with an
      // UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPrintBaseImageClasifyMethod(), responseObserver);
    }

    /**
     * Because bindService is final, subclasses cannot change the method table. Each METHODID
     * passed to MethodHandlers here must match the descriptor it sits beside, or invoke would call
     * the wrong override.
     */
    @java.lang.Override public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(
        PrintBaseImageClasifyBridgeGrpc.getServiceDescriptor())
            .addMethod(
              getSayHelloMethod(),
              io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                  HelloRequest,
                  HelloReply>(
                  this, METHODID_SAY_HELLO)))
            .addMethod(
              getPrintBaseImageClasifyMethod(),
              io.grpc.stub.ServerCalls.asyncUnaryCall(
                new MethodHandlers<
                  PrintBaseImageClasifyRequest,
                  PrintBaseImageClasifyResponse>(
                  this, METHODID_PRINT_BASE_IMAGE_CLASIFY)))
              .build();
    }
  }

  /**
   * Stubs are immutable, and changing an option produces a new stub through build.
   */
  public static final class PrintBaseImageClasifyBridgeStub extends io.grpc.stub.AbstractAsyncStub<PrintBaseImageClasifyBridgeStub> {
    private PrintBaseImageClasifyBridgeStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods call build to copy this stub onto a changed channel or changed
     * CallOptions.
     */
    @java.lang.Override
    protected PrintBaseImageClasifyBridgeStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PrintBaseImageClasifyBridgeStub(channel, callOptions);
    }

    public void sayHello(HelloRequest request,
        StreamObserver<HelloReply> responseObserver) {
      // This call returns at once. The reply or error is later delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSayHelloMethod(), getCallOptions()), request, responseObserver);
    }

    public void printBaseImageClasify(PrintBaseImageClasifyRequest request,
        StreamObserver<PrintBaseImageClasifyResponse> responseObserver) {
      // Each invocation opens a new ClientCall from the channel with this stub's current
      // CallOptions.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPrintBaseImageClasifyMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * This stub's methods hold the calling thread until the reply arrives.
   */
  public static final class PrintBaseImageClasifyBridgeBlockingStub extends io.grpc.stub.AbstractBlockingStub<PrintBaseImageClasifyBridgeBlockingStub> {
    private PrintBaseImageClasifyBridgeBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PrintBaseImageClasifyBridgeBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PrintBaseImageClasifyBridgeBlockingStub(channel, callOptions);
    }

    public HelloReply sayHello(HelloRequest request) {
      // blockingUnaryCall waits for the single reply and throws a runtime exception carrying the
      // status if the call fails.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSayHelloMethod(), getCallOptions(), request);
    }

    public PrintBaseImageClasifyResponse printBaseImageClasify(PrintBaseImageClasifyRequest request) {
      // This behaves like sayHello, but uses the printBaseImageClasify descriptor and message
      // types.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPrintBaseImageClasifyMethod(), getCallOptions(), request);
    }
  }

  /**
   * This stub's methods return at once with a future for the reply.
   */
  public static final class PrintBaseImageClasifyBridgeFutureStub extends io.grpc.stub.AbstractFutureStub<PrintBaseImageClasifyBridgeFutureStub> {
    private PrintBaseImageClasifyBridgeFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PrintBaseImageClasifyBridgeFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PrintBaseImageClasifyBridgeFutureStub(channel, callOptions);
    }

    public ListenableFuture<HelloReply> sayHello(
        HelloRequest request) {
      // futureUnaryCall returns a ListenableFuture that completes with the reply or fails with the
      // call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSayHelloMethod(), getCallOptions()), request);
    }

    public ListenableFuture<PrintBaseImageClasifyResponse> printBaseImageClasify(
        PrintBaseImageClasifyRequest request) {
      // The future completes when the single response message arrives.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPrintBaseImageClasifyMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids exist only as switch keys in MethodHandlers.invoke and must stay distinct; for
   * example, 1 selects printBaseImageClasify.
   */
  private static final int METHODID_SAY_HELLO = 0;
  private static final int METHODID_PRINT_BASE_IMAGE_CLASIFY = 1;

  /**
   * The class implements all four handler interfaces, but bindService registers it only through
   * asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the server object that receives dispatched calls, and it is fixed per handler.
     */
    private final PrintBaseImageClasifyBridgeImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(PrintBaseImageClasifyBridgeImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked. They hold because bindService pairs each id with a descriptor of
     * exactly these request and response types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a handler built with id 0 casts the request to HelloRequest and calls
      // sayHello on serviceImpl.
      switch (methodId) {
        case METHODID_SAY_HELLO:
          serviceImpl.sayHello((HelloRequest) request,
              (StreamObserver<HelloReply>) responseObserver);
          break;
        case METHODID_PRINT_BASE_IMAGE_CLASIFY:
          serviceImpl.printBaseImageClasify((PrintBaseImageClasifyRequest) request,
              (StreamObserver<PrintBaseImageClasifyResponse>) responseObserver);
          break;
        default:
          // An id with no case ends up here and signals a mismatch between bindService and this
          // switch.
          throw new AssertionError();
      }
    }

    /**
     * This is the streaming entry point. The service has no streaming methods, so every id falls
     * to default and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The descriptor is built lazily, and the volatile field publishes it to other threads once it
   * is complete.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // A single read of the volatile field serves the fast path once the descriptor exists.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PrintBaseImageClasifyBridgeGrpc.class) {
        result = serviceDescriptor;
        // The descriptor is rebuilt under the lock only if no other thread finished it first. It
        // is built by calling both method getters, so both descriptors are created along with it.
        if (result == null) {
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getSayHelloMethod())
              .addMethod(getPrintBaseImageClasifyMethod())
              .build();
        }
      }
    }
    // bindService passes this same instance to ServerServiceDefinition.builder on every bind.
    return result;
  }
}

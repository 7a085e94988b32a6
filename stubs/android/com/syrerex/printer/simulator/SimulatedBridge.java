/*
 * Stand-in for the native printer bridge (libPrinterDataBridge) and the printer behind it (neither
 * is available). stubs/native/PrinterDataBridge.c hands the five JNI calls of
 * com.syrerex.printer.databridge.PrinterDataBridgeJNI to the static methods here: a handle per
 * PrinterDataBridgeApi, and per handle the Stm32Bridge gRPC server on 127.0.0.1 (SimulatedStm32Bridge)
 * in front of the simulated printers (SimulatedPrinter).
 */
package com.syrerex.printer.simulator;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class SimulatedBridge {

    private static final Map<Long, SimulatedBridge> BRIDGES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final long handle;
    private String workspace = "";
    private Server server;
    private SimulatedStm32Bridge service;

    private SimulatedBridge(long handle) {
        this.handle = handle;
    }

    private static SimulatedBridge bridge(long handle) {
        SimulatedBridge bridge = BRIDGES.get(handle);
        if (bridge == null) throw new IllegalArgumentException("no printer bridge " + handle);
        return bridge;
    }

    /** new_PrinterDataBridgeApi: a new bridge, not yet serving. */
    public static long create() {
        SimulatedPrinter.nearby(); // the printers in range are on
        long handle = NEXT_HANDLE.getAndIncrement();
        BRIDGES.put(handle, new SimulatedBridge(handle));
        return handle;
    }

    /** PrinterDataBridgeApi_setWorkspace: the folder the bridge keeps its models and files in. */
    public static void setWorkspace(long handle, String path) {
        SimulatedBridge bridge = bridge(handle);
        synchronized (bridge) {
            bridge.workspace = path;
            if (bridge.service != null) bridge.service.setWorkspace(path);
        }
    }

    /**
     * PrinterDataBridgeApi_setUpBridge: starts the gRPC server on a free loopback port and returns
     * the port; a bridge already up keeps serving and returns its port again.
     */
    public static int setUpBridge(long handle, int workspaceMode) throws IOException {
        SimulatedBridge bridge = bridge(handle);
        synchronized (bridge) {
            if (bridge.server == null) {
                SimulatedStm32Bridge service = new SimulatedStm32Bridge("127.0.0." + (100 + handle % 150), bridge.workspace);
                bridge.server = OkHttpServerBuilder
                        .forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), InsecureServerCredentials.create())
                        .maxInboundMessageSize(Integer.MAX_VALUE)
                        .addService(service)
                        .build()
                        .start();
                bridge.service = service;
            }
            return bridge.server.getPort();
        }
    }

    /** PrinterDataBridgeApi_shutdownBridge: ends the streams, frees the printer and stops serving. */
    public static int shutdownBridge(long handle) throws InterruptedException {
        SimulatedBridge bridge = bridge(handle);
        synchronized (bridge) {
            if (bridge.server != null) {
                bridge.service.close();
                bridge.server.shutdown();
                if (!bridge.server.awaitTermination(2, TimeUnit.SECONDS)) bridge.server.shutdownNow();
                bridge.server = null;
                bridge.service = null;
            }
            return 0;
        }
    }

    /** delete_PrinterDataBridgeApi: shuts the bridge down and forgets the handle. */
    public static void delete(long handle) throws InterruptedException {
        if (BRIDGES.containsKey(handle)) {
            shutdownBridge(handle);
            BRIDGES.remove(handle);
        }
    }
}

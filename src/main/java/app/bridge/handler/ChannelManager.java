/*
 * Holds one lazily built gRPC channel and one blocking Stm32Bridge stub as static state shared by
 * the whole app. setTarget must run before the first getChannel or getStub, which build on demand.
 * shutdown closes the channel and clears both, so the next call builds fresh ones from the current
 * host and port.
 */
package app.bridge.handler;

import android.util.Log;

import com.fensadex.databridge.Stm32BridgeGrpc;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

public class ChannelManager {

    private ChannelManager() {
    }

    private static final ChannelManager instance = new ChannelManager();
    private static ManagedChannel channel;
    private static String host;
    private static int port;

    public static ChannelManager getInstance() {
        return instance;
    }

    public synchronized ManagedChannel getChannel() {
        if (channel == null) {
            // Plaintext, with the inbound size limit raised to Integer.MAX_VALUE so large replies
            // are not rejected by the default limit.
            channel = ManagedChannelBuilder.forAddress(host, port).usePlaintext()
                    .maxInboundMessageSize(Integer.MAX_VALUE).build();
        }
        return channel;
    }

    public synchronized ConnectivityState getChannelState() {
        // Does not build a channel: with none it reports SHUTDOWN, and getState(true) also asks an
        // idle channel to start connecting.
        return (channel == null) ? ConnectivityState.SHUTDOWN : channel.getState(true);
    }

    private static Stm32BridgeGrpc.BlockingStub stub;
    public synchronized Stm32BridgeGrpc.BlockingStub getStub() {
        if (stub == null) {
            stub = Stm32BridgeGrpc.newBlockingStub(getChannel());
        }
        return stub;
    }

    /**
     * Takes effect only when the next channel is built, so a change after the first getChannel
     * needs shutdown first.
     */
    public void setTarget(String h, int p) {
        host = h;
        port = p;
    }

    /**
     * Tries a graceful shutdown, then a forced one if the channel has not terminated, each waiting
     * up to 2 seconds and logging a timeout.
     */
    public  void shutdown() {
        if (channel != null && !channel.isShutdown()) {
            try {
                channel.shutdown();
                if (!channel.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.w("ManagedChannelManager","Timed out gracefully shutting down connection");
                }
            } catch (Exception e) {
                Log.e("ManagedChannelManager","Unexpected exception while waiting for channel termination");
            }
        }
        // send a forceful shutdown if the graceful shutdown has not terminated the channel
        if (channel != null && !channel.isTerminated()) {
            try {
                channel.shutdownNow();
                if (!channel.awaitTermination(2, TimeUnit.SECONDS)) {
                    Log.w("ManagedChannelManager","Timed out forcefully shutting down connection");
                }
            } catch (Exception e) {
                Log.e("ManagedChannelManager","Unexpected exception while waiting for channel termination");
            }
        }
        // Both are cleared so getStub cannot hand out a stub bound to the closed channel.
        channel = null;
        stub = null;
    }
}

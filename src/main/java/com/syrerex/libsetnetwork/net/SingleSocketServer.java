/*
 * Runs a TCP server on its own thread that binds a system-chosen port, reports it through
 * SocketListener.onBound, then serves one client at a time and passes each chunk read from it to
 * onMessage as UTF-8 text. A new client is accepted only after the current one closes its stream.
 * closeAll shares the object lock with run's startup block: it sets closed, closes both sockets
 * and joins the thread, so a blocked accept or read throws and run ends by calling onStopped.
 * restart calls closeAll and then start.
 */
package com.syrerex.libsetnetwork.net;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SingleSocketServer extends Thread {
    private final String TAG = SingleSocketServer.class.getName();

    /**
     * Set by run before binding and cleared when its loop exits; closeAll joins the thread only
     * while this is set.
     */
    private volatile boolean running;

    private volatile boolean closed;

    private int port;

    private ServerSocket serverSocket;
    private Socket clientSocket;

    SocketListener listener;

    public interface SocketListener {
        void onMessage(String message);

        void onBound(int port);

        void onStopped();
    }

    public SingleSocketServer(int port, SocketListener listener) {
        this.port = port;
        this.listener = listener;
    }

    /**
     * Blocks on the current client until it closes its stream or a read fails; chunks follow read
     * boundaries, up to 4096 bytes each, not the sender's writes.
     */
    private void handleClient() {
        try {
            InputStream in = clientSocket.getInputStream();

            int len = 0;
            String buffer;
            byte[] buf = new byte[1024 * 4];

            while ((len = in.read(buf)) != -1) {
                buffer = new String(buf, 0, len, StandardCharsets.UTF_8);
                Log.d("onAcceptRemotePeer", buffer);
                if (listener != null) {
                    listener.onMessage(buffer);
                }
            }

            // Closing here returns run's loop to accept for the next client.
            clientSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public synchronized void restart() {
        closeAll();

        closed = false;
        start();
    }

    public synchronized void closeAll() {
        closed = true;
        if (clientSocket != null) {
            try {
                clientSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            clientSocket = null;
        }

        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            serverSocket = null;
        }

        // Waits for run to finish; the socket closes above make a blocked accept or read throw,
        // which ends the loop.
        if (running) {
            if (isAlive()) {
                try {
                    join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        closeAll();
    }

    @Override
    public void run() {
        try {
            InetSocketAddress sockAddress = new InetSocketAddress(0);
            synchronized (this) {
                running = true;
                serverSocket = new ServerSocket();
                // closeAll may have run before this block; closing the socket now makes bind
                // throw, so the thread goes straight to onStopped.
                if (closed) {
                    serverSocket.close();
                }
            }

            // bind(null) picks a free port on a local address, so the actual port is read back and
            // reported.
            serverSocket.bind(null);
            Log.d(TAG, "ble single socket server bind port: " + serverSocket.getLocalPort());

            if (listener != null) {
                listener.onBound(serverSocket.getLocalPort());
            }

            while (running) {
                Socket acceptSocket = serverSocket.accept();
                if (acceptSocket != null) {
                    clientSocket = acceptSocket;

                    Log.d("doProcSync", "remotePeer......" + acceptSocket.getRemoteSocketAddress().toString());
                    handleClient();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        running = false;

        if (listener != null) {
            listener.onStopped();
        }
    }
}

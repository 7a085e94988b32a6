/*
 * Chainable holder of a port and listener that owns at most one SingleSocketServer: start closes
 * any previous server and launches a new one, and stop closes it and drops the reference.
 */
package com.syrerex.libsetnetwork.net;

public class SocketServerController {

    private static final String TAG = "MonitorSocketServer";

    private int port;
    private SingleSocketServer server = null;
    private SingleSocketServer.SocketListener listener;

    public SocketServerController() {
    }

    public void start() {
        if (server != null) {
            server.closeAll();
        }
        server = new SingleSocketServer(port, listener);

        // On a fresh server, closeAll finds no sockets and running still false, so restart only
        // clears closed and starts the thread.
        server.restart();
    }

    public void stop() {
        if (server != null) {
            server.closeAll();
            server = null;
        }
    }

    public SocketServerController setListener(SingleSocketServer.SocketListener listener) {
        this.listener = listener;
        return this;
    }

    public SocketServerController setPort(int port) {
        this.port = port;
        return this;
    }
}

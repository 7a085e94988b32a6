/*
 * Sends an AirKissEncoder's integer codes to targetAddress over UDP, in one pass per run, on a
 * broadcast-enabled socket opened for that pass. Another thread can end the pass early:
 * requestStop and release both set stopRequested, which is checked before each send, and release
 * also closes the shared socket so a send in progress throws. Any exception ends the pass and is
 * only logged, and finally closes the socket.
 */
package com.syrerex.libsetnetwork.net;

import android.util.Log;

import com.syrerex.libsetnetwork.AirKissEncoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Broadcasts the encoder's codes as datagrams to port DEFAULT_PORT (24333), one every 4 ms.
 */
public class UdpBroadcaster extends Thread {
    public static final String TAG = "AllockNetwork";
    /**
     * Public and not final, so a change made anywhere applies to every instance's later sends.
     */
    public static int DEFAULT_PORT = 24333;

    private DatagramSocket socket = null;

    private boolean stopRequested;

    private AirKissEncoder config;
    private String targetAddress;

    public UdpBroadcaster(AirKissEncoder config, String addr) {
        this.config = config;

        this.targetAddress = addr;
    }

    public void release() {
        if (socket != null) {
            stopRequested = true;

            if (socket.isConnected()) {
                socket.disconnect();
            }
            if (!socket.isClosed()) {
                socket.close();
            }
            socket = null;
            Log.d(TAG, "UDPSender  release...");
        }
    }

    // Each code is sent as the length of an otherwise empty datagram
    public void sendBroadcast() {

        DatagramSocket sendSocket = null;
        byte[] dataBuffer = new byte[1500];

        try {
            sendSocket = new DatagramSocket();
            // Stored in the field so release, called from another thread, can close it mid-pass.
            socket = sendSocket;
            socket.setBroadcast(true);

            int[] codes = this.config.getCodes();

            Log.d(TAG, "currBroadcastAddr: " + targetAddress);
            for (int code : codes) {
                if (stopRequested == true) {
                    Log.e(TAG, "stop to send broadcast");
                    break;
                }

                // A code below 0 or above 1500 makes this constructor throw
                // IllegalArgumentException, which ends the pass through the catch below.
                DatagramPacket packet = new DatagramPacket(dataBuffer, code, InetAddress.getByName(this.targetAddress), DEFAULT_PORT);
                socket.send(packet);
                Thread.sleep(4);
            }

            Log.i(TAG, "udp msg send success ");
        } catch (Exception ex) {
            Log.e(TAG, "udp msg send error :" + ex.getMessage());
        } finally {
            // Runs after release too; closing an already closed DatagramSocket has no effect.
            if (sendSocket != null) {
                sendSocket.close();
                sendSocket.disconnect();
                Log.e(TAG, "sendSocket is close");
            }
        }


    }

    public void requestStop() {
        this.stopRequested = true;
    }

    @Override
    public void run() {

        sendBroadcast();
    }
}

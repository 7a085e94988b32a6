/*
 * Waits once, up to two minutes, for one UDP datagram on DEFAULT_PORT and logs its payload. It
 * then takes the sender's address, looks up its MAC and pings it only for logging, and passes the
 * address to the ResultCallback's onSuccess. Bind errors, the timeout and other failures go to
 * onError with the exception message instead. run does a single receiveOnce; release lets another
 * thread close the socket, which makes a blocked receive throw and so report an error.
 */
package com.syrerex.libsetnetwork.net;

import android.util.Log;

import com.syrerex.libsetnetwork.HexUtils;
import com.syrerex.libsetnetwork.MacAddressResolver;
import com.syrerex.libsetnetwork.Pinger;
import com.syrerex.libsetnetwork.callback.ResultCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UdpReceiver extends Thread {

    public static final String TAG = "AllockNetwork";
    public static int DEFAULT_PORT = 10000;

    private int port;

    /**
     * Volatile so release, on another thread, sees the socket that receiveOnce is blocked on.
     */
    private volatile DatagramSocket socket = null;
    private ResultCallback callback;

    public UdpReceiver(int port) {
        this.port = port;
    }

    /**
     * Returns the sender's textual address, or null when the packet carries none; the ping outcome
     * only chooses a log line and never changes the result.
     */
    private String extractSenderIp(DatagramPacket packet) {
        InetAddress ia = packet.getAddress();
        String ipAddress = null;
        if (ia != null) {
            ipAddress = ia.getHostAddress();
            String macAddress = MacAddressResolver.getMacAddress(ia);

            Log.d(TAG, "packet ipAddress : " + ipAddress);
            Log.d(TAG, "mac address : " + macAddress);

            int val = Pinger.ping(ipAddress);
            Log.d(TAG, "ping value :" + val);
            if (val > 0) {
                Log.d(TAG, "ping ip success, sor set network success.");
            } else {
                Log.e(TAG, "ping ip is time out");
            }
        } else {
            Log.e(TAG, "ipAddress is null ");
        }
        return ipAddress;
    }

    private void logPacket(int currRandomNum, DatagramPacket packet) {
        if (packet == null) {
            Log.e(TAG, "receive package is null");
        }

        byte[] data = packet.getData();
        // Decodes only the received length, up to 15000 bytes, with the platform default charset.
        String ssid = new String(data, 0, packet.getLength());

        Log.i(TAG, "receive data :" + ssid + "  Hex:" + HexUtils.stringToHex(ssid) + "  currRandomNum:" + currRandomNum);
    }

    public void receiveOnce() {

        byte[] receiveByte = new byte[15000];
        try {

            // Listens on DEFAULT_PORT (10000); the port field is used only as the number logged by
            // logPacket.
            socket =new DatagramSocket(DEFAULT_PORT);
            // 2 × 60 × 1000 = 120000 ms; when it expires, receive throws SocketTimeoutException
            // and the catch reports onError.
            socket.setSoTimeout(2 * 60 * 1000);

            DatagramPacket packet = new DatagramPacket(receiveByte, receiveByte.length);

            Log.d(TAG, "receive start...");
            socket.receive(packet);
            Log.d(TAG, "receive end");

            logPacket(port, packet);

            String ipAddress = extractSenderIp(packet);
            if (this.callback != null) {
                // Called even when extractSenderIp returned null.
                this.callback.onSuccess(ipAddress);
            }

        } catch (Exception e) {
            Log.e(TAG, "receiver error : " + e.getMessage());

            if (this.callback != null) {
                this.callback.onError(e.getMessage());
            }
        } finally {
            // Reads the volatile field once, since release may set it to null at the same time;
            // the extra close after release has no effect.
            DatagramSocket s = socket;
            if (s != null) {
                s.close();
                s.disconnect();
                Log.d(TAG, "udpServerSocket is close ");
            }
        }
    }


    public void release() {
        try {
            Log.d(TAG, "UDPReceiver  release 1...");
            if (socket != null) {
                Log.d(TAG, "UDPReceiver  release2...");
                if (socket.isConnected()) {
                    Log.d(TAG, "UDPReceiver  release3...");
                    socket.disconnect();
                }
                if (!socket.isClosed()) {
                    Log.d(TAG, "UDPReceiver  release4...");
                    socket.close();
                }
                socket = null;
                Log.d(TAG, "UDPReceiver  release5...");
            }
        } catch (Exception ex) {
            Log.e(TAG, "UDPReceiver  release error :" + ex.getMessage());
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        receiveOnce();
    }
}

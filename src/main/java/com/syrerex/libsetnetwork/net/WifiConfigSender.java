/*
 * Connects over TCP to host and port, writes the ssid and password as a JSON object with keys ssid
 * and pwd and no trailing newline, then waits for one reply. Any bytes received count as success,
 * and onSuccess gets the fixed string success whatever the reply says. End of stream before any
 * byte gives onError("read error"), and an exception gives onError with its message. The socket is
 * closed in finally on every path, and each instance performs a single exchange when its thread
 * runs.
 */
package com.syrerex.libsetnetwork.net;

import android.util.Log;

import com.syrerex.libsetnetwork.callback.ResultCallback;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class WifiConfigSender extends Thread {
    public static final String TAG = "AllockNetwork";
    public static String DEFAULT_HOST = "192.168.51.1";
    public static int DEFAULT_PORT = 9999;
    private String host;
    private int port;
    private String ssid;
    private String password;

    private ResultCallback callback;

    public WifiConfigSender(String host, int port, String ssid, String pass) {
        this.host = host;
        this.port = port;
        this.ssid = ssid;
        this.password = pass;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    // Escapes characters that would end or break a JSON string value
    private static String escapeJson(String value) {
        // A null value reaches the concatenation as the text null, so a null ssid is sent as
        // "ssid":"null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes are not doubled
        // again: a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void run() {
        Socket socket = null;
        try {
            Log.d(TAG, "config start");

            socket = new Socket(this.host, this.port);

            OutputStream out = socket.getOutputStream();

            // OutputStreamWriter uses the platform default charset to encode the JSON.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
            String json = "{\"ssid\":\"" + escapeJson(ssid) + "\", \"pwd\":\"" + escapeJson(this.password) + "\"}";
            writer.write(json);
            // Without the flush the JSON may stay in the writer's buffer, and the read below would
            // wait for a reply to a request that was never sent.
            writer.flush();
            Log.d(TAG, "send finished, ssid: " + ssid);

            InputStream in = socket.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            byte[] buf = new byte[1024];

            // A single read blocks until some bytes arrive or the peer closes; only the first 1024
            // bytes of a longer reply are logged.
            int len = in.read(buf);
            if (len != -1) {
                Log.d(TAG, "read feed back, len: " + len);
                Log.d(TAG, new String(buf, 0, len));
                if (callback != null) {
                    callback.onSuccess("success");
                }
            } else {
                Log.d(TAG, "read error!");
                if (callback != null) {
                    callback.onError("read error");
                }
            }

            Log.d(TAG, "Config Finished!");
        } catch (Exception e) {
            Log.d(TAG, "config Exception!");
            e.printStackTrace();
            if (callback != null) {
                callback.onError("exception:" + e.getMessage());
            }
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            Log.d(TAG, "config stopped!");
        }
    }
}

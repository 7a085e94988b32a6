package com.syrerex.libsetnetwork;

import java.net.InetAddress;

/**
 * Reachability check for a device address.
 */
public class Pinger {
    private static final int TIMEOUT_MS = 3000;

    /**
     * Returns the round-trip time in milliseconds (at least 1) when the host answers, or -1 when
     * it does not answer within the timeout.
     */
    public static int ping(String ip) {
        try {
            long start = System.currentTimeMillis();
            if (InetAddress.getByName(ip).isReachable(TIMEOUT_MS)) {
                return (int) Math.max(1, System.currentTimeMillis() - start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}

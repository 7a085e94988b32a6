/*
 * Defines int codes for TCP and UDP as separate bit values 1 and 2.
 */
package com.syrerex.libsetnetwork;

public class ProtocolType {
    public static final int TCP = 0x1;
    public static final int UDP = 0x2;

}

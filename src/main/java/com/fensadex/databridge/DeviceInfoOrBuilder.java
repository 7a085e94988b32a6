/*
 * Read-only accessors for a device status record; each text field, such as the serial or MAC, also
 * has a ByteString accessor that returns its raw bytes.
 */
package com.fensadex.databridge;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by the message and its builder, so both can be read.
 */
public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {

    String getConnectBy();

    /**
     * Same value as getConnectBy, returned as UTF-8 bytes rather than a String.
     */
    ByteString getConnectByBytes();

    int getCurrentAction();

    String getDevIP();

    ByteString getDevIPBytes();

    float getFreeRoom();

    String getHostSsid();

    ByteString getHostSsidBytes();

    int getHrbMode();

    String getMac();

    ByteString getMacBytes();

    int getMcuVersion();

    int getMt7628Version();

    String getSn();

    ByteString getSnBytes();

    int getStm32Temprature();
}

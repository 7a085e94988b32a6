/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.fragment;

/**
 * One BLE frame: a 4-byte header then the payload. Header in this stand-in: byte 0 msgId,
 * byte 1 command, byte 2 bit 7 fixed-length flag, bits 4-6 last frame index, bits 0-3 frame
 * index, byte 3 payload length.
 */
public class Pdu {
    private final byte[] bytes;

    public Pdu(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Pdu fromBytes(byte[] bytes) {
        return new Pdu(bytes == null || bytes.length < 4 ? new byte[4] : bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getMsgId() {
        return bytes[0] & 0xFF;
    }

    public int getCommand() {
        return bytes[1] & 0xFF;
    }

    public boolean isFixedLength() {
        return (bytes[2] & 0x80) != 0;
    }

    public int getFrameIndex() {
        return bytes[2] & 0x0F;
    }

    public int getLastFrameIndex() {
        return (bytes[2] >> 4) & 0x07;
    }

    public int getLength() {
        return bytes[3] & 0xFF;
    }

    public byte[] getPayload() {
        int len = Math.min(getLength(), bytes.length - 4);
        byte[] payload = new byte[len];
        System.arraycopy(bytes, 4, payload, 0, len);
        return payload;
    }
}

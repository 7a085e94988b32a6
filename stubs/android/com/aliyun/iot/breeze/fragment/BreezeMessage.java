/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.fragment;

import com.aliyun.iot.breeze.util.BreezeSettings;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A message made of one or more PDUs; its payload is the PDU payloads joined.
 */
public class BreezeMessage {
    private final List<Pdu> pdus;

    public BreezeMessage(List<Pdu> pdus) {
        this.pdus = pdus;
    }

    public Pdu getFirstPdu() {
        return pdus.get(0);
    }

    public List<Pdu> getPdus() {
        return pdus;
    }

    public byte[] getPayload() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Pdu pdu : pdus) {
            byte[] p = pdu.getPayload();
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    public interface MessageListener {
        void onMessage(BreezeMessage message);
    }

    /**
     * Collects fed PDUs and hands a message to the listener when its last frame arrives.
     */
    public static class MessageParser {
        private MessageListener listener;
        private BreezeSettings settings;
        private List<Pdu> pending = new ArrayList<>();

        public void setListener(MessageListener listener) {
            this.listener = listener;
        }

        public void applySettings(BreezeSettings settings) {
            this.settings = settings;
        }

        public void feed(byte[] value) {
            Pdu pdu = Pdu.fromBytes(value);
            pending.add(pdu);
            if (pdu.getFrameIndex() >= pdu.getLastFrameIndex()) {
                BreezeMessage message = new BreezeMessage(pending);
                pending = new ArrayList<>();
                if (listener != null) {
                    listener.onMessage(message);
                }
            }
        }
    }
}

/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.util;

import com.aliyun.iot.ble.util.BleUtils;
import com.aliyun.iot.breeze.fragment.Pdu;

public class Util {
    public static void dump(StringBuilder sb, int indent, Pdu pdu) {
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        sb.append("msgId:").append(pdu.getMsgId())
                .append(" cmd:").append(pdu.getCommand())
                .append(" len:").append(pdu.getLength())
                .append(" fixed:").append(pdu.isFixedLength())
                .append(" bytes:").append(BleUtils.toHexString(pdu.getBytes()));
    }
}

/*
 * Computes MD5 digests of strings and files and writes them as 32 lowercase hex characters. md5
 * formats its digest inline, while md5File streams the file through a 1 MiB direct buffer and
 * formats with toHexString. Both print the error and return null on failure.
 */
package com.android.commonbase.Utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * 获取字符串的MD5
     */
    public final static String md5(String s) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Encodes with the platform default charset, UTF-8 on Android; a null s throws here
            // and yields null.
            byte[] dtr = s.getBytes();
            MessageDigest mdigest = MessageDigest.getInstance("MD5");
            mdigest.update(dtr);
            byte[] md = mdigest.digest();
            int j = md.length;
            char dtsv[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Shift binds tighter than &, and the mask drops sign extension: byte 0xAB widens
                // to 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, & 0xf gives 0xA, so 'a' and then 'b' are
                // written.
                dtsv[k++] = hexDigits[byte0 >>> 4 & 0xf];
                dtsv[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(dtsv).toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    // 将 16 字节的摘要转为 32 位十六进制字符串
    public static String toHexString(byte[] b) {
        // Reads exactly the first 16 bytes, an MD5 digest's length; a shorter array throws
        // ArrayIndexOutOfBoundsException and extra bytes are ignored.
        StringBuilder sb = new StringBuilder(32);
        for (int i = 0; i < 16; i++) {
            byte b1 = b[i];
            sb.append(HEX_DIGITS[(b1 >>> 4) & 0x0f]);
            sb.append(HEX_DIGITS[b1 & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * 获取文件的MD5
     */
    public static String md5File(File file) throws FileNotFoundException {
        MessageDigest md5 = null;
        FileChannel channel = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // A missing file makes FileInputStream throw, and the catch below turns that into
            // null.
            channel = new FileInputStream(file).getChannel();
            ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 1024);
            while (channel.read(buffer) != -1) {
                // flip exposes the bytes just read, update consumes all of them, and compact
                // readies the buffer for the next read; read returns -1 only at end of file.
                buffer.flip();
                md5.update(buffer);
                buffer.compact();
            }
            return toHexString(md5.digest()).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (channel != null) {
                    channel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

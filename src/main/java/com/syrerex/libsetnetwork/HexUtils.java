/*
 * Converts between hex text, binary digit strings, byte arrays and chars, and parses integers with
 * a fallback value. Some methods build on others: hexToChars and chunkedHexToString decode each
 * chunk with hexToInt, binaryToBytes expands its input with hexToBinary and sums bits with
 * binaryToInt, and intToPaddedHex uses padLeft. Most inputs are not validated, so unexpected
 * characters give wrong values rather than errors.
 */
package com.syrerex.libsetnetwork;

import java.util.Locale;

public class HexUtils {

    public static String hexToChars(String hex) {
        // Reads two hex digits per char and ignores a trailing odd digit, e.g. "414" gives size 1,
        // and "41" decodes to 65, which is 'A'.
        int size = hex.length() / 2;
        String str = "";
        for (int i = 0; i < size; i++)
            str += String.valueOf((char) hexToInt(hex.substring(i * 2, (i + 1) * 2)));
        return str;
    }

    public static String stringToHex(String str) {
        int lens = str.length();
        String hex = "";
        for (int i = 0; i < lens; i++)
            hex += Integer.toHexString(str.charAt(i));
        return hex;
    }

    public static String intToHex(int n) {
        String hex = Integer.toHexString(n);
        // Pads to an even digit count, e.g. 10 gives "a", then "0A", while 255 gives "FF";
        // negative n gives eight two's-complement digits.
        if (hex.length() % 2 == 1)
            hex = "0" + hex;
        return hex.toUpperCase(Locale.getDefault());
    }

    public static String intToPaddedHex(int n, int size) {
        String hex = Integer.toHexString(n);
        if (hex.length() % 2 == 1)
            hex = "0" + hex;
        // padLeft also truncates, keeping only the leftmost size characters.
        return padLeft(hex.toUpperCase(Locale.getDefault()), size);
    }

    public static int binaryToInt(String binary) {
        int len = binary.length();
        int sum = 0;
        for (int i = len; i > 0; i--)
            sum += (binary.charAt(i - 1) - 48) * Math.pow(2, len - i);
        return sum;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes 255 and gives "ff", not
            // "ffffffff".
            String temp = Integer.toHexString(aByte & 0xFF);
            if (temp.length() == 1) {
                buf.append("0");
                buf.append(temp);
            } else
                buf.append(temp);
        }
        return buf.toString().toUpperCase();
    }

    public static String bytesToString(byte[] bytes) {
        String str = "";
        for (byte aByte : bytes)
            str += (char) aByte;
        return str;
    }


    /**
     * 将16进制字符串转为byte数组
     *
     * @param hexStr 16进制的字符串 如016A..
     * @return 每两个hexstring中的字节数组 如01，6A
     * @throws IllegalArgumentException
     */
    public static final byte[] hexToBytes(String hexStr) throws IllegalArgumentException {
        if (hexStr.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }
        char[] stack = hexStr.toCharArray();
        byte[] resultStack = new byte[hexStr.length() / 2];
        int i = 0;
        // Each pass reads two chars by advancing i twice inside the expression, so i / 2 - 1 is
        // the slot for the pair just read, e.g. i = 2 writes index 0.
        for (int j = hexStr.length(); i < j; ) {
            String temp = "" + stack[i++] + stack[i++];
            int value = Integer.parseInt(temp, 16) & 0xFF;
            resultStack[i / 2 - 1] = Integer.valueOf(value).byteValue();
        }
        return resultStack;
    }

    public static int hexToInt(String hex) {
        hex = hex.toUpperCase(Locale.getDefault());
        int len = hex.length();
        int sum = 0;
        for (int i = len; i > 0; i--) {
            int n = hex.charAt(i - 1);
            // Digits map via -48 and any other char is taken as A to F via -55, e.g. 'A' (65)
            // gives 10. Sums beyond Integer.MAX_VALUE clamp there because the double-to-int cast
            // saturates.
            n = (n >= 48) && (n <= 57) ? n - 48 : n - 55;
            sum = (int) (sum + n * Math.pow(16, len - i));
        }
        return sum;
    }

    public static String hexToBinary(String hex) {
        hex = hex.toUpperCase(Locale.getDefault());
        int len = hex.length();
        String bin = "";
        for (int i = 0; i < len; i++) {
            // Characters outside 0 to F match no case and add no bits.
            switch (hex.charAt(i)) {
                case '0':
                    bin += "0000";
                    break;
                case '1':
                    bin += "0001";
                    break;
                case '2':
                    bin += "0010";
                    break;
                case '3':
                    bin += "0011";
                    break;
                case '4':
                    bin += "0100";
                    break;
                case '5':
                    bin += "0101";
                    break;
                case '6':
                    bin += "0110";
                    break;
                case '7':
                    bin += "0111";
                    break;
                case '8':
                    bin += "1000";
                    break;
                case '9':
                    bin += "1001";
                    break;
                case 'A':
                    bin += "1010";
                    break;
                case 'B':
                    bin += "1011";
                    break;
                case 'C':
                    bin += "1100";
                    break;
                case 'D':
                    bin += "1101";
                    break;
                case 'E':
                    bin += "1110";
                    break;
                case 'F':
                    bin += "1111";
            }
        }
        return bin;
    }

    public static byte[] binaryToBytes(String bin) {
        // Despite its name, the argument is hex text: each two digits give one byte. Each 8-bit
        // group is read as sign and magnitude, so "FF" yields magnitude 127 from the low seven
        // bits and then -127.
        byte[] bytes = new byte[bin.length() / 2];
        String binStr = hexToBinary(bin);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) binaryToInt(binStr.substring(i * 8 + 1, (i + 1) * 8));
            if (binStr.charAt(i * 8) == '1')
                bytes[i] = ((byte) (0 - bytes[i]));
        }
        return bytes;
    }

    public static String chunkedHexToString(String hexChunks, int chunkSize) {
        // A chunkSize of 0 throws ArithmeticException, and leftover characters past the last full
        // chunk are ignored.
        int chunks = hexChunks.length() / chunkSize;
        String str = "";
        for (int i = 0; i < chunks; i++)
            str += (char) hexToInt(hexChunks.substring(i * chunkSize, (i + 1) * chunkSize));
        return str;
    }


    public static int parseIntOrDefault(String str, int defaultVal) {
        int result;
        try {
            // A null string also ends in NumberFormatException here, so it returns defaultVal.
            result = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            result = defaultVal;
        }
        return result;
    }

    public static int parseIntRadixOrDefault(String str, int defaultVal, int radix) {
        int result;
        try {
            result = Integer.parseInt(str, radix);
        } catch (NumberFormatException e) {
            result = defaultVal;
        }
        return result;
    }

    /**
     * 在字符串左边填充字符
     */
    public static String padLeft(String str, int size) {
        String zero = "";
        // Zeros are added only while size exceeds the length, e.g. ("A", 3) gives "00A", and
        // ("ABC", 2) gives "AB" after the substring.
        for (int i = 0; i < size - str.length(); i++)
            zero = "0" + zero;
        return (zero + str).substring(0, size);
    }

}

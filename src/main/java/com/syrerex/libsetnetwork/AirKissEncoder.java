/*
 * Turns an SSID and password into a sequence of integer codes, read back through getCodes. The
 * constructor runs 30 rounds, and each round writes a preamble and a header holding the combined
 * length and the SSID's CRC-8. Each round then writes 15 repeats of a password-length field
 * followed by the payload password + random character + SSID, split into indexed 4-byte chunks.
 * The preamble uses 1 to 4, header codes stay below 0x40, the length field uses 0x40 to 0x7F,
 * chunk CRC and index are or-ed with 0x80, and data bytes are or-ed with 0x100.
 */
package com.syrerex.libsetnetwork;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Random;

public class AirKissEncoder {
  private static final String TAG = "AirKissEncoder";


  /**
   * Drawn from 0 to 126, so it always encodes as one UTF-8 byte. It is redrawn each round, so
   * getRandomChar returns the last round's value.
   */
  private char randomChar ;
  /**
   * Starts at 32768 entries and is doubled by append when full; length counts the used prefix.
   */
  private int[] buffer = new int[32768];
  private int length = 0;
  /**
   * 包含所有的随机字母的总和
   */
  private String randomChars ="";

  public AirKissEncoder(String ssid, String password) {
    Random random = new java.util.Random();
    randomChar = (char) random.nextInt(127);

      int i = 30;

    while (i-- > 0) {
      writePreamble();
      writeHeader(ssid, password);
      random = new java.util.Random();
      randomChar = (char) random.nextInt(127);

      // Records each round's random code, for example /65/12, for the log line at the end.
      randomChars += "/" + (int)randomChar;
      for (int j = 0; j < 15; j++) {
        writeLengthPrefix(password);

        byte[] text = (password + randomChar + ssid).getBytes(StandardCharsets.UTF_8);

        byte[] number = new byte[4];
        int i1;
        // Whole 4-byte chunks come first, and i1 ends as the index of the leftover tail.
        for (i1 = 0; i1 < text.length / 4; i1++) {
          System.arraycopy(text, i1 * 4, number, 0, 4);
          writeDataChunk(i1, number);
        }

        // Leftover tail chunk. Text of 10 bytes gives chunks 0 and 1 of 4 bytes and chunk 2 of 2.
        if (text.length % 4 != 0) {
          int length = text.length % 4;
          number = new byte[length];
          System.arraycopy(text, i1 * 4, number, 0, length);
          writeDataChunk(i1, number);
        }

      }

    }

    Log.d(TAG, "mRandomChars: " + randomChars);
  }

  private int computeCrc(String string) {
    return crc8(string.getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Bitwise CRC-8, least significant bit first: for each of 8 bits it XORs the low bits of crc and
   * data, shifts crc right, and XORs in 0x8c when that bit was 1. Empty input returns 0.
   */
  private int crc8(byte[] buffer) {
    byte crc = 0x00;
    int i = buffer.length;
    int buf_index = 0;
    while (i-- > 0) {
      byte extract = buffer[buf_index++];
      for (byte tempI = 8; tempI != 0; tempI--) {
        byte sum = (byte) ((crc & 0xFF) ^ (extract & 0xFF));
        sum = (byte) ((sum & 0xFF) & 0x01);
        crc = (byte) ((crc & 0xFF) >>> 1);
        if (sum != 0) {
          crc = (byte) ((crc & 0xFF) ^ 0x8c);
        }
        extract = (byte) ((extract & 0xFF) >>> 1);
      }
    }
    return crc & 0xff;
  }

  private void append(int value) {
    if (length == buffer.length) {
      buffer = Arrays.copyOf(buffer, buffer.length * 2);
    }
    buffer[length++] = value;
  }


  private void writePreamble() {
    for (int i = 0; i < 50; i++) {
      for (int c = 1; c <= 4; c++) {
        append(c);
      }
    }
  }


  /**
   * len counts the SSID bytes, one byte for the random character and the password bytes, which
   * matches the payload length. Only its low 8 bits are sent, as two nibbles, and the four codes
   * are repeated 20 times for 80 entries.
   */
  private void writeHeader(String ssid, String password) {
    int len = 0;
    len += (ssid.getBytes(StandardCharsets.UTF_8).length + 1);
    len += password.getBytes(StandardCharsets.UTF_8).length;

    int[] code = new int[4];
    // Example: ssid of 4 bytes and password of 8 give len 13 = 0x0D, so code[0] is 0x00, sent as
    // 0x08, and code[1] is 0x1D.
    code[0] = (0x0 | ((len >>> 4) & 0x0f));
    if (code[0] == 0) {
      code[0] = 0x08;
    }

    code[1] = (0x10 | (len & 0x0f));
    int crc = computeCrc(ssid);

    code[2] = (0x20 | ((crc >>> 4) & 0x0f));
    code[3] = (0x30 | (crc & 0x0f));


    for (int i = 0; i < 20; i++) {
      for (int code1 = 0; code1 < 4; code1++) append(code[code1]);
    }
  }

  private void writeLengthPrefix(String password) {
    int length = password.getBytes(StandardCharsets.UTF_8).length;
    int[] code = new int[4];
    // Sends the password byte length as two nibbles under 0x40 and 0x50, then the CRC-8 of that
    // single byte split the same way under 0x60 and 0x70. Lengths over 255 keep only their low 8
    // bits.
    code[0] = (0x40 | (((length) >>> 4) & 0x0f));
    code[1] = (0x50 | ((length) & 0x0f));

    int crc = crc8(new byte[]{(byte) (length)});
    code[2] = (0x60 | ((crc >>> 4) & 0x0f));
    code[3] = (0x70 | (crc & 0x0f));
    for (int i = 0; i < 4; i++) {
      append(code[i]);
    }
  }

  /**
   * The CRC covers the index byte followed by the data. A full chunk with index 1 checks 5 bytes
   * and emits 6 codes: CRC, index, then four data codes.
   */
  private void writeDataChunk(int index, byte[] data) {
    byte[] indexData = new byte[data.length + 1];
    indexData[0] = (byte) (index & 0x00ff);
    System.arraycopy(data, 0, indexData, 1, data.length);

    int crc = crc8(indexData);
    append(0x80 | crc);
    append(0x80 | index);

    int lengthData = data.length;
    byte[] entity = data;

    for (int i = 0; i < lengthData; i++) {
      byte b = entity[i];
      append(0x100 | (b & 0xff));
    }
  }


  /**
   * Returns a copy trimmed to the used length, so callers cannot write into the encoder's buffer.
   */
  public int[] getCodes() {
    return Arrays.copyOf(buffer, length);
  }

  public char getRandomChar() {
    return randomChar;
  }


}

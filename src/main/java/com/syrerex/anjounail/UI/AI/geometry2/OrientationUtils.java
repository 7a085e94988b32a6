/*
 * Angle helpers for photo orientation: rounding sensor readings to the nearest quarter turn,
 * adding angles modulo 360, and reading the rotation stored in a JPEG's EXIF orientation tag.
 * getExifRotation walks the JPEG segments, then the TIFF header and first directory, using
 * readInteger for each multi-byte field.
 */
package com.syrerex.anjounail.UI.AI.geometry2;

public class OrientationUtils {

    /**
     * Each quarter turn owns a 90° band with its upper bound inclusive: 45 gives 0, 46 gives 90,
     * 315 gives 270 and 316 gives 0.
     */
    public static int quantizeOrientation(int orientation) {
        if (orientation > 315 || orientation <= 45) {
            return 0;
        }
        if (orientation > 45 && orientation <= 135) {
            return 90;
        }
        if (orientation > 135 && orientation <= 225) {
            return 180;
        }
        if (orientation > 225 && orientation <= 315) {
            return 270;
        }
        return 0;
    }

    /**
     * (270 + 180) % 360 = 90; a negative sum stays negative because Java's % keeps the dividend's
     * sign.
     */
    public static int addAngles(int angle1, int angle2) {
        return (angle1 + angle2) % 360;
    }

    public static int getExifRotation(byte[] jpegData) {
        if (jpegData == null) {
            return 0;
        }
        int offset = 0;
        int length = 0;

        // Each pass expects 0xFF, skips repeated 0xFF fill bytes, and stops at end of image or
        // start of scan; segments other than the EXIF APP1 are skipped by their length, which
        // counts its own two bytes.
        while (offset + 3 < jpegData.length && (jpegData[offset++] & 0xFF) == 0xFF) {
            int marker = jpegData[offset] & 0xFF;

            if (marker == 0xFF) {
                continue;
            }
            offset++;

            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }

            length = readInteger(jpegData, offset, 2, false);
            if (length < 2 || (offset + length) > jpegData.length) {
                return 0;
            }
            // Moves past the length field and the 6-byte EXIF header so offset lands on the TIFF
            // header and length covers only TIFF data.
            if (marker == 0xE1 && length >= 8
                    && readInteger(jpegData, offset + 2, 4, false) == 0x45786966
                    && readInteger(jpegData, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;

                break;
            }
            offset += length;
            length = 0;
        }
        if (length > 8) {
            int tag = readInteger(jpegData, offset, 4, false);

            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0;
            }

            boolean littleEndian = (tag == 0x49492A00);
            // The first directory's offset is relative to the TIFF header; adding 2 also skips its
            // entry count, e.g. offset 8 gives 10, the smallest allowed.
            int count = readInteger(jpegData, offset + 4, 4, littleEndian) + 2;

            if (count < 10 || count > length) {
                return 0;
            }
            offset += count;
            length -= count;
            count = readInteger(jpegData, offset - 2, 2, littleEndian);

            // Entries are 12 bytes; the orientation tag's value sits 8 bytes in, and EXIF values
            // 1, 3, 6 and 8 map to 0, 180, 90 and 270, with anything else giving 0.
            while (count-- > 0 && length >= 12) {
                tag = readInteger(jpegData, offset, 2, littleEndian);

                if (tag == 0x0112) {
                    int orientation = readInteger(jpegData, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        return 0;
    }

    /**
     * With the flag false, bytes are read forward with the first as most significant; with it
     * true, reading starts at the last byte, so bytes 08 00 give 8.
     */
    private static int readInteger(byte[] jpeg, int offset, int length, boolean bigEndian) {
        int result = 0;

        if (bigEndian) {
            offset += (length - 1);
        }
        while (length-- > 0) {
            result = (result << 8) | (jpeg[offset] & 0xFF);
            offset += (bigEndian ? -1 : 1);
        }
        return result;
    }
}

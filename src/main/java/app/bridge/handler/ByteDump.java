/*
 * Formats a byte array as hex text, and declares level constants and two public-field holders for
 * detection data, a box with areas and measurements and a result with image planes, scaling, crop
 * and points.
 */
package app.bridge.handler;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;

public class ByteDump  {

    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static class DetectionBox {
        public Rect printArea;
        public List<Rect> areas;
        public int errorCode;
        public float diffVertical;
        public float diffHorizontal;
        public float angle;
        public float pixelPerInch;
    }
    public static class DetectionResult {
        public byte[] yPlane;
        public byte[] uPlane;
        public byte[] vPlane;
        public byte[] alphaPlane;
        public int format;
        public float scaleX, scaleY;
        public Rect cropRect;
        public int orientation;
        public List<PointF> points;
    }

    // Hex dump of the first size bytes followed by the last ten bytes.
    public static String dumpBytes(byte[] bytes, int size){
        if (bytes == null)
            return "null";
        // A size past the array's end returns "0" instead of a dump, while a negative size just
        // prints no leading bytes.
        if (size > bytes.length)
            return "0";
        String s = "BYTES:";
        // The formatter treats a negative byte as unsigned, so -1 prints as 0xff.
        for (int i = 0; i < size; i++)
            s = s + String.format("0x%02x ", bytes[i]) ;
        s = s + "...";
        // Starting at max(0, length - 10) prints short arrays whole, and the tail can repeat
        // leading bytes: with length 12 and size 5, bytes 0–4 are printed and then bytes 2–11.
        for (int i = Math.max(0, bytes.length - 10); i < bytes.length; i++)
            s = s + String.format("0x%02x ", bytes[i]) ;

        return s;
    }

}

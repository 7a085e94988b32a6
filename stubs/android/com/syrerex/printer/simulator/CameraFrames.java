/*
 * Stand-in for the native printer bridge and the printer (not available): the printer's camera.
 * Draws what the simulated printer's camera would see from its state (LED brightness, the test card
 * with the patterns printed on it, the nail) and encodes it as JPEG with android.graphics, like the
 * bridge sends camera frames. Kept apart so the rest of the simulator needs no Android graphics.
 */
package com.syrerex.printer.simulator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fensadex.databridge.Rect;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class CameraFrames {

    public static final int VIEW_CAMERA = 0;
    public static final int VIEW_PREVIEW = 1;
    public static final int VIEW_MIRROR = 2;
    public static final int VIEW_NAIL_MASK = 3;

    private CameraFrames() {
    }

    /** One JPEG frame of the given view. VIEW_PREVIEW also marks the print area in use. */
    public static byte[] frame(SimulatedPrinter printer, int view) {
        Bitmap bitmap;
        if (view == VIEW_MIRROR) {
            bitmap = Bitmap.createBitmap(SimulatedPrinter.FRAME_WIDTH / 2, 120, Bitmap.Config.ARGB_8888);
            drawMirror(new Canvas(bitmap), printer);
        } else {
            bitmap = Bitmap.createBitmap(SimulatedPrinter.FRAME_WIDTH, SimulatedPrinter.FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (view == VIEW_NAIL_MASK) {
                canvas.drawColor(Color.BLACK);
                drawNail(canvas, printer, Color.WHITE);
            } else {
                drawTop(canvas, printer, view == VIEW_PREVIEW);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    private static void drawTop(Canvas canvas, SimulatedPrinter printer, boolean markArea) {
        int light = 30 + printer.getLedLevel() * 200 / 255;
        canvas.drawColor(Color.rgb(light / 3, light / 3, light / 3));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(light, light, light));
        canvas.drawRect(rectF(printer.physicalArea()), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
        for (Rect rect : printer.getPrinted()) {
            canvas.drawRect(rectF(rect), paint);
        }
        drawNail(canvas, printer, Color.rgb(light, light * 3 / 4, light * 3 / 4));
        if (markArea) {
            paint.setColor(Color.BLUE);
            canvas.drawRect(rectF(printer.getPrintArea()), paint);
        }
    }

    private static void drawNail(Canvas canvas, SimulatedPrinter printer, int color) {
        List<Integer> outline = printer.nailOutline();
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = 0, maxY = 0;
        for (int i = 0; i + 1 < outline.size(); i += 2) {
            minX = Math.min(minX, outline.get(i));
            maxX = Math.max(maxX, outline.get(i));
            minY = Math.min(minY, outline.get(i + 1));
            maxY = Math.max(maxY, outline.get(i + 1));
        }
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawOval(new RectF(minX, minY, maxX, maxY), paint);
    }

    /** Side view through the mirror: the base line and the nail standing nailHeight above it. */
    private static void drawMirror(Canvas canvas, SimulatedPrinter printer) {
        int light = 30 + printer.getLedLevel() * 200 / 255;
        canvas.drawColor(Color.rgb(light / 3, light / 3, light / 3));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(light, light, light));
        int base = 100;
        canvas.drawRect(0, base, canvas.getWidth(), base + 4, paint);
        paint.setColor(Color.rgb(light, light * 3 / 4, light * 3 / 4));
        int cx = canvas.getWidth() / 2;
        canvas.drawOval(new RectF(cx - 70, base - printer.nailHeight(), cx + 70, base + printer.nailHeight()), paint);
    }

    private static RectF rectF(Rect rect) {
        return new RectF(rect.getX(), rect.getY(), rect.getX() + rect.getWidth(), rect.getY() + rect.getHeight());
    }
}
